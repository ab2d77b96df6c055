/*
 * Sets up the process-wide application: onCreate registers the instance with AppScope, starts
 * crash reporting and then runs initComponents, which configures screen adaptation, MMKV storage,
 * the default pull-to-refresh header and footer, the empty-state layout, logging and the
 * framework. The companion exposes three shared view models, each created on first read from the
 * provider of the instance AppScope holds, so they are meant to be read only after onCreate has
 * registered it.
 */
package com.velrobex.meeting.base

import android.content.Context
import android.content.Intent
import app.BaseApplication
import app.base.AppScope
import app.binding.getString2
import app.solvalio.CommonUtils
import app.meeting.viewmodel.MeetingImViewModel
import app.viewmodel.AppViewModel
import app.viewmodel.EventViewModel
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.velrobex.meeting.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import initializer.FrameworkInitializer
import me.jessyan.autosize.AutoSizeConfig
import statelayout.StateLayoutConfig
import app.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import version.ApplicationVersionManager

class App : BaseApplication() {
    var launchCount = 0;
    var launchIntent: Intent? = null;

    companion object {
        /**
         * Each lazy goes to the provider once, on first read; every later getter call returns that
         * same cached object.
         */
        private val appViewModelLazy: Lazy<AppViewModel> =
            lazy { AppScope.getAppInstance().getAppViewModelProvider().get(AppViewModel::class.java) }
        private val commonViewModelLazy: Lazy<EventViewModel> =
            lazy { AppScope.getAppInstance().getAppViewModelProvider().get(EventViewModel::class.java) }
        private val userViewModelLazy: Lazy<MeetingImViewModel> =
            lazy { AppScope.getAppInstance().getAppViewModelProvider().get(MeetingImViewModel::class.java) }

        fun getAppViewModel(): AppViewModel {
            return appViewModelLazy.value
        }

        fun getCommonViewModel(): EventViewModel {
            return commonViewModelLazy.value
        }

        fun getUserViewModel(): MeetingImViewModel {
            return userViewModelLazy.value
        }

        @JvmStatic
        fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            // Load more still works when the list does not fill the screen, and the footer keeps
            // following the content once no-more-data is set. With a footer height of 50 and a
            // trigger rate of 0.6, loading starts when the footer is pulled out 30.
            layout.setEnableLoadMoreWhenContentNotFull(true)
            layout.setEnableFooterFollowWhenNoMoreData(true)
            layout.setFooterHeight(50.0f)
            layout.setFooterTriggerRate(0.6f)
            // The footer is built on the context passed in.
            return ClassicsFooter(context)
        }

        @JvmStatic
        fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return MaterialHeader(context).setColorSchemeResources(R.color.main_color)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registered first so that AppScope.getAppInstance(), which the companion getters use,
        // returns this instance.
        AppScope.setAppInstance(this);
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false);
        initComponents()

    }

    fun checkSimulator() {
        // The app exits only when it is not in the foreground and the device reports itself as an
        // emulator, and a toast is shown first.
        if (!CommonUtils.isAppForeground()) {
            if (DeviceUtils.isEmulator()) {
                ToastUtils.showToast(getString2(R.string.tip_no_simulate))
                com.blankj.utilcode.util.AppUtils.exitApp()
            }
        }
    }

    fun initRefreshLayout() {
        // These are static defaults on SmartRefreshLayout, so every layout created afterwards gets
        // this header and footer unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            //创造头视图
            createRefreshHeader(context, layout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            return@setDefaultRefreshFooterCreator createRefreshFooter(context, layout)
        }
    }

    fun initComponents() {
        val autoSizeConfig = AutoSizeConfig.getInstance()
        // AutoSize leaves the system font scale out of its sizing, and takes the screen height
        // from ScreenUtils at startup.
        autoSizeConfig.setExcludeFontScale(true)
        autoSizeConfig.setScreenHeight(ScreenUtils.getScreenHeight())

        MMKV.initialize(this)
        ApplicationVersionManager.setBuildStatus(1)
        initRefreshLayout()
        StateLayoutConfig.setEmptyLayout(R.layout.empty_list_layout)
        // Whether logs print is fixed by the foreground check at the moment this runs. Console
        // output, headers, borders and file logging are all on, under the tag LOG.
        LogUtils.getConfig()
            .setLogSwitch(CommonUtils.isAppForeground())
            .setConsoleSwitch(true)
            .setLogHeadSwitch(true)
            .setBorderSwitch(true)
            .setGlobalTag("LOG")
            .setLog2FileSwitch(true)
        FrameworkInitializer.init(this)
    }
}
