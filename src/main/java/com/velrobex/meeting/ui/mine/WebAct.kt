/*
 * Shows a web page in a WebView inside an activity, with the url and title passed as extras that
 * createIntent builds. initData sets the title bar, enables JavaScript and DOM storage, and
 * installs a client that keeps navigation inside the view, then loads the url. Both the hardware
 * back key and the title bar's left button route through goBackOrFinish. That method steps back
 * through the WebView history and closes the activity only once no history is left.
 */
package com.velrobex.meeting.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseViewModel
import app.solvalio.TitleBarHelper
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.LayoutWebviewBinding

class WebAct: BaseActivity<BaseViewModel, LayoutWebviewBinding>() {
    companion object{
        /**
         * The keys "url" and "title" must match the getStringExtra calls in initData.
         */
        fun createIntent(context: Context, url: String, title: String): Intent {
            val intent = Intent(context, WebAct::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            return intent
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed here, so the activity closes only through goBackOrFinish; other
        // keys fall through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK ){
            goBackOrFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun goBackOrFinish() {
        if (mDataBind.webview.canGoBack()) {
            mDataBind.webview.goBack()
        }else{
            finish()
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
        // A missing extra gives null, and toString() turns it into the text "null", which is then
        // loaded or shown as the title.
        val url = intent.getStringExtra("url").toString()
        val title = intent.getStringExtra("title").toString()
        TitleBarHelper.setTitleWithLeftClickOnly(this@WebAct,title){
            goBackOrFinish()
        }
        //设置webview有关信息
        val webSetting: WebSettings = mDataBind.webview.settings
        //开启DOM存储
        webSetting.domStorageEnabled = true
        //设置WebView属性，能够执行JavaScript脚本
        webSetting.javaScriptEnabled = true
        //不阻止加载网络图片
        webSetting.blockNetworkImage = false
        // 支持通过Js打开新的窗口
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.loadsImagesAutomatically = true
        mDataBind.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?
            ): Boolean {
                // A redirect is left to the WebView, so it adds no history entry of its own.
                // Returning true keeps every other link inside this WebView. A null request
                // reloads the starting url.
                if (request?.isRedirect == true) return false
                view.loadUrl(request?.url?.toString() ?: url)   //在当前的webview中跳转到新的url
                return true
            }
        }
        // The client is assigned before this load, so links on the first page already pass through
        // shouldOverrideUrlLoading.
        mDataBind.webview.loadUrl(url)
        // Progress updates are received but ignored.
        mDataBind.webview.webChromeClient = object : WebChromeClient(){
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
            }
        }
    }
}
