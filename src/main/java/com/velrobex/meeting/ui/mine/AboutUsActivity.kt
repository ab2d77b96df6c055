/*
 * Runs the about screen: initView subscribes to the version result from VersionViewModel, and
 * initData wires the row click listeners, shows the installed version and asks the view model to
 * check for a newer one. The observer stores a non-empty result and toggles a new-version row and
 * label. A single onClick routes the five rows: the version row reuses the stored result to offer
 * an update popup that leads to a download page, three rows open WebAct with a page address and
 * title, and the cancellation row shows a one-button notice. isNewerVersion is shared by the
 * observer and the click handler, so both decide the same way.
 */
package com.velrobex.meeting.ui.mine

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.binding.getString2
import app.binding.handleState as onResultNet
import app.solvalio.TitleBarHelper
import app.util.ToastUtils
import app.mine.viewmodel.VersionViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.common.pop.CommonTipPop
import com.velrobex.meeting.databinding.ActivityAboutUsBinding
import com.velrobex.meeting.ui.mine.bean.VersionInfoBean
import com.velrobex.meeting.ui.mine.pop.UpdateNewVersionPop

class AboutUsActivity : BaseActivity<VersionViewModel, ActivityAboutUsBinding>(), View.OnClickListener {
    /**
     * Set only by the version observer when the returned list is non-empty, so the version-row
     * click must check isInitialized before reading it.
     */
    private lateinit var mVersionInfo: VersionInfoBean

    override fun initView() {
        super.initView()
        // Success results go to the first lambda and failures to the second, which shows the error
        // message as a toast; the observer follows this activity's lifecycle.
        viewModel.versionLiveData.observe(this) { state ->
            onResultNet(state, {
                // An empty list leaves the earlier UI state and mVersionInfo untouched.
                if (!it.list.isEmpty()) {
                    mVersionInfo = it
                    // Only the first list entry is compared, component by component, against
                    // the installed version name.
                    if (isNewerVersion(it.list.get(0).version, AppUtils.getAppVersionName())) {
                        // The rvView row is visible only while a newer version is offered;
                        // otherwise it is hidden and the label shows the installed version
                        // instead.
                        binding.rvView.visibility = View.VISIBLE
                        binding.tvNewVersion.setText("新版本V" + (it.list.get(0).version))
                    } else {
                        binding.rvView.visibility = View.GONE
                        binding.tvNewVersion.setText("当前版本V" + AppUtils.getAppVersionName())
                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
        TitleBarHelper.setTitleAndBack(this, getString2(R.string.setting_about_us))
        binding.lyCheckVersion.setOnClickListener(this)
        binding.lyCheckEmailAgreement.setOnClickListener(this)
        binding.lyPersonalInfomationAgreement.setOnClickListener(this)
        binding.lyHelp.setOnClickListener(this)
        binding.lyCancellation.setOnClickListener(this)
        // This label always shows the installed version name, whatever the server returns.
        binding.tvVersion.setText("Version V" + AppUtils.getAppVersionName())
        // Starts the request whose result reaches the versionLiveData observer registered in
        // initView.
        viewModel.checkVersion()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.ly_check_version -> {
                // Both guards matter: reading an uninitialized lateinit property throws, and
                // get(0) on an empty list throws, so a click before a usable response does
                // nothing.
                if (::mVersionInfo.isInitialized && !mVersionInfo.list.isEmpty()) {
                    if (isNewerVersion(mVersionInfo.list.get(0).version, AppUtils.getAppVersionName())) {
                        // The title runs from the installed to the offered version, e.g. installed
                        // 1.2.0 and offered 1.3.0 give V1.2.0-V1.3.0.
                        val title = "V" + AppUtils.getAppVersionName() + "-V" + (mVersionInfo.list.get(0).version)
                        var content = mVersionInfo.list.get(0).updateContent
                        UpdateNewVersionPop(this, title, content) {
                            openDownloadPage()
                        }.showPopupWindow()
                    } else {
                        // When the stored version is not newer, only a toast is shown.
                        ToastUtils.show(getString2(R.string.version_info))
                    }

                }
            }

            R.id.ly_check_email_agreement -> {
                val url = "https://meeting.example/static/meeting-agreement.html"
                startActivity(
                    WebAct.createIntent(
                        this,
                        url,
                        getString2(R.string.service_agreement)
                    )
                )
            }

            R.id.ly_personal_infomation_agreement -> {
                val url = "https://meeting.example/static/meeting-privacy.html"
                startActivity(
                    WebAct.createIntent(
                        this,
                        url,
                        getString2(R.string.privacy_policy)
                    )
                )
            }

            R.id.ly_help -> {
                val language = LanguageUtils.ˊ().language
                var url = ""
                // Only the language values zh and zh_CN select the Chinese help page; every other
                // value, including other Chinese variants, gets the default page.
                url = if (language == "zh" || language == "zh_CN") {
                    "https://meeting.example/static/user-help?language=zh-Hans"
                } else {
                    "https://meeting.example/static/user-help"
                }
                startActivity(
                    WebAct.createIntent(
                        this,
                        url,
                        getString2(R.string.help_book)
                    )
                )
            }

            R.id.ly_cancellation -> {
                var pop = CommonTipPop(this)
                // The notice is built as a single-button popup that cannot be cancelled; this
                // branch itself makes no change to the account.
                pop.switchButtons(1)
                pop.setContentText(getString2(R.string.cancellation_account_content))
                pop.setConfirmTextColor(R.color.main_color)
                pop.setConfirmText(getString2(R.string.know))
                pop.setCancelable(false)
                pop.setOnCancelClick {

                }
                pop.showPopupWindow()
            }
        }
    }

    // Compares dot-separated versions numerically per component, falling back to text for non-numeric parts
    private fun isNewerVersion(latest: String, current: String): Boolean {
        // Missing components count as 0, so 2 against 2.0 compares equal and yields false.
        val a = latest.split(".")
        val b = current.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i) ?: "0"
            val y = b.getOrNull(i) ?: "0"
            val xn = x.toIntOrNull()
            val yn = y.toIntOrNull()
            // Numeric when both parts parse, e.g. 1.10 against 1.9 gives 10 > 9, so newer;
            // otherwise the parts compare as text, e.g. 1.2b against 1.2a is newer because b > a.
            val cmp = if (xn != null && yn != null) xn.compareTo(yn) else x.compareTo(y)
            // The first differing component decides; if all compare equal the loop ends and the
            // same version never counts as newer.
            if (cmp != 0) return cmp > 0
        }
        return false
    }

    // Opens the download page for the store channel named in the manifest meta-data
    private fun openDownloadPage() {
        try {
            val packageManger = packageManager
            val applicationInfo = packageManger.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            if (applicationInfo == null) return
            // Reads CHANNEL_NAME from the manifest meta-data; only the two channel values checked
            // below open a page, and any other value does nothing.
            val channelName = applicationInfo.metaData.getString("CHANNEL_NAME")
            System.out.println("CHANNEL_NAME:"+ channelName)
            if (channelName.equals("google_store")) {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse("https://meeting.example/static/meeting-download.html")
                }
                startActivity(intent)
            } else if (channelName.equals("other_store")) {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse("https://meeting.example/static/meeting-download.html")
                }
                startActivity(intent)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
