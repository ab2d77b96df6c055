/*
 * Shows a language-picker bottom sheet with a source group and a target group of radio buttons,
 * and passes the two chosen codes to onConfirm when the confirm view is clicked. Checked-change
 * listeners write the two private fields, so confirming without touching a group sends its
 * default. The click helper turns clicks into a Flow collected in the view's lifecycle scope when
 * one is found, and otherwise sets a plain click listener.
 */
package com.velrobex.meeting.ui.mail.pop

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrobex.meeting.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TranslateBottomSheetDialog(
    context: Context,
    val onConfirm: (sourceLang: String, targetLang: String) -> Unit
) : BottomSheetDialog(context) {

    /**
     * Both codes start as "en" and keep that value until a group reports a checked button.
     */
    private var sourceLang: String = "en"
    private var targetLang: String = "en"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_dialog_translate)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Listeners are attached after setContentView, because the views they look up only exist
        // once the layout is inflated.
        initListeners()
    }

    /**
     * 处理原文语言选择状态变化
     */
    private fun RadioGroup.onOriginChecked(checkedId: Int) {
        val radioButton: RadioButton = findViewById(checkedId)
        // Only a button that is now checked updates the field; any id not matched in the when
        // falls back to "en".
        if (radioButton.isChecked) {
            // 根据选中的ID设置语言代码
            sourceLang = when (checkedId) {
                R.id.rb_or_cn -> "zh"      // 中文
                R.id.rb_or_jp -> "ja-JP"   // 日语
                R.id.rb_or_kr -> "ko-KR"   // 韩语
                else -> "en"
            }

        }
    }

    /**
     * 处理目标语言选择状态变化
     */
    private fun RadioGroup.onTargetChecked(checkedId: Int) {
        val radioButton: RadioButton = findViewById(checkedId)
        if (radioButton.isChecked) {
            targetLang = when (checkedId) {
                R.id.rb_to_cn -> "zh"      // 中文
                R.id.rb_to_jp -> "ja-JP"   // 日语
                R.id.rb_to_kr -> "ko-KR"   // 韩语
                else -> "en"
            }

        }
    }

    private fun initListeners() {
        // 原文语言选择
        findViewById<RadioGroup>(R.id.rg_origin)?.setOnCheckedChangeListener { group, checkedId ->
            group.onOriginChecked(checkedId)
        }

        // 目标语言选择
        findViewById<RadioGroup>(R.id.rg_to)?.setOnCheckedChangeListener { group, checkedId ->
            group.onTargetChecked(checkedId)
        }

        // 取消按钮
        findViewById<View>(R.id.tv_cancel)?.click {
            dismiss()
        }

        // 确定按钮
        findViewById<View>(R.id.tv_sure)?.click {
            // 传递用户选择的原文和目标语言
            onConfirm(sourceLang, targetLang)
            // The callback runs before dismiss, so it receives the selection while the dialog is
            // still showing.
            dismiss()
        }
    }
}

/**
 * 将点击事件转换为 Flow，关闭时移除监听
 */
private inline fun View.solvaLio() = callbackFlow<View> {
    setOnClickListener {
        // Clicks after the channel closes are dropped, and the trySend result is discarded, so a
        // failed send is silently lost.
        if (!isClosedForSend) {
            try {
                trySend(it).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
    // Suspends until the collecting scope is cancelled, then clears the click listener so the view
    // no longer feeds the closed channel.
    awaitClose { setOnClickListener(null) }
}

/**
 * 有生命周期时通过 Flow 分发点击，否则直接设置点击监听
 */
private inline fun View.click(noinline onClick: (View) -> Unit) {
    val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
    if (scope == null) {
        setOnClickListener { onClick(it) }
    } else {
        try {
            // The emitted view is ignored and the receiver view is passed instead; collection ends
            // when the lifecycle scope is cancelled, and any exception here is logged.
            solvaLio()
                .onEach { onClick(this@click) }
                .launchIn(findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
        } catch (e: Exception) {
            LogUtils.e("view\u83b7\u53d6lifecycleOwner\u4e3anull,\u53ef\u80fd\u5df2detach")
            e.printStackTrace()
        }
    }
}
