/*
 * Lets the user switch the app between Chinese and English from two rows on a settings screen.
 * initData sets the title bar and marks the row matching the current language; initView wires each
 * row's click to restyle both rows and apply the chosen Locale through LanguageUtils. In every
 * path the selected row gets the f7 background and a visible check image, and the other row gets
 * white with its image hidden.
 */
package com.velrobex.meeting.ui.mine

import android.os.Bundle
import app.binding.getString2
import app.solvalio.TitleBarHelper
import app.mine.viewmodel.NameUpdateViewModel
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LanguageUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.LayoutLanguagesSetBinding
import app.click.click
import app.click.gone
import app.click.visible
import java.util.Locale

class LanguagesSetActivity : BaseActivity<NameUpdateViewModel,LayoutLanguagesSetBinding>() {


    override fun initView() {
        super.initView()

        // The English handler below mirrors this one step for step, so a change to one row's
        // styling must be made in both.
        mDataBind.lyChinese.click{
            mDataBind.lyChinese.setBackgroundColor(ColorUtils.getColor(R.color.f7))
            mDataBind.lyEnglish.setBackgroundColor(ColorUtils.getColor(R.color.white))
            mDataBind.imgCh.visible()
            mDataBind.imgEn.gone()


            LanguageUtils.applyLanguage(Locale.CHINA, true)

        }

        mDataBind.lyEnglish.click{
            mDataBind.lyChinese.setBackgroundColor(ColorUtils.getColor(R.color.white))
            mDataBind.lyEnglish.setBackgroundColor(ColorUtils.getColor(R.color.f7))
            mDataBind.imgCh.gone()
            mDataBind.imgEn.visible()
            LanguageUtils.applyLanguage(Locale.ENGLISH, true)


        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
        // The empty right text and empty lambda leave the title bar's right action doing nothing.
        TitleBarHelper.setTitleWithRightTextAndLine(this, getString2(R.string.language_set), "", R.color.blue_F0F4, false) {}

        // If the code matches neither branch, neither row is restyled and both keep their
        // layout-defined look.
        val language = LanguageUtils.ˊ().language
        if (language =="en" ){
            mDataBind.lyChinese.setBackgroundColor(ColorUtils.getColor(R.color.white))
            mDataBind.lyEnglish.setBackgroundColor(ColorUtils.getColor(R.color.f7))
            mDataBind.imgCh.gone()
            mDataBind.imgEn.visible()
        }

        if (language == "zh" || language == "zh_CN"){
            mDataBind.lyChinese.setBackgroundColor(ColorUtils.getColor(R.color.f7))
            mDataBind.lyEnglish.setBackgroundColor(ColorUtils.getColor(R.color.white))
            mDataBind.imgCh.visible()
            mDataBind.imgEn.gone()
        }
    }
}
