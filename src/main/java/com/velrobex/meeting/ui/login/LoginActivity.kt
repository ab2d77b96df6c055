/*
 * Runs a login screen that collects an account, a password and a space-grouped dynamic password,
 * and requires the agreement checkbox before it logs in. doLogin validates the input, shows a
 * loading popup, starts a countdown and calls loginWithCaptcha on the view model; the three
 * LiveData observers registered in initView handle the results. A token success saves the token
 * and fetches the login info. The activity moves to MainActivity only after both the countdown has
 * finished and the login info has arrived, whichever of the two comes last. Moving focus into the
 * dynamic-password field also sends a plain login request with the account and password.
 */
package com.velrobex.meeting.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import cn.jpush.android.api.JPushInterface

import app.binding.LoadingRequestHelper
import app.binding.getString2
import app.solvalio.CommonUtils
import app.solvalio.saveLoginInfo
import app.solvalio.saveTokenInfo
import androidx.core.content.ContextCompat as ColorCompat
import app.base.UiState
import app.util.ToastUtils

import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.LayoutLoginBinding
import com.velrobex.meeting.ui.home.JoinMeetingActivity
import com.velrobex.meeting.ui.home.MainActivity
import com.velrobex.meeting.ui.login.bean.CheckCodeBean
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.login.bean.TokenBean
import com.velrobex.meeting.ui.login.pop.DynamicPasswordPop
import com.velrobex.meeting.ui.login.pop.SafeLoadingPop
import com.velrobex.meeting.ui.mine.LanguagesSetActivity
import com.velrobex.meeting.ui.mine.WebAct

import viewmodel.login.LoginViewModel

/**
 * Its view model and view binding come from BaseActivity, and the activity itself is the click
 * listener for every button wired at the end of initData.
 */
class LoginActivity : BaseActivity<LoginViewModel, LayoutLoginBinding>(),
    View.OnClickListener {

    /**
     * Tracks whether the password is shown as plain text; togglePasswordVisibility flips it and
     * picks the matching transformation and icon.
     */
    private var passwordVisible = false
    /**
     * Despite its name, only the countdown's onFinish sets this; handleLoginInfoState reads it to
     * decide whether it is the last step before navigation.
     */
    private var tokenReceived = false
    /**
     * Set on login-info success; the countdown callback reads it, so the two flags together gate
     * the move to MainActivity.
     */
    private var loginInfoReceived = false
    /**
     * Created on first use and reused, so the same popup that doLogin shows is the one each
     * success or error path dismisses.
     */
    private val loadingPop by lazy { SafeLoadingPop() }

    /**
     * Each observer passes its UiState to a handler, which unwraps it through
     * LoadingRequestHelper.handleState.
     */
    override fun initView() {
        viewModel.tokenData.observe(this) { state ->
            handleTokenState(state)
        }
        viewModel.loginInfoData.observe(this) { state ->
            handleLoginInfoState(state)
        }
        viewModel.checkCodeData.observe(this) { state ->
            handleCheckCodeState(state)
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
        // Must be assigned before applyAgreementLinks, which builds its spans from this field.
        agreementText = getString2(R.string.tips)
        applyAgreementLinks(mDataBind.tvContent)
        mDataBind.etEmail.requestFocus()
        mDataBind.etEmail.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            onEmailFocusChanged(v, hasFocus)
        }
        mDataBind.etPwd.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            onPwdFocusChanged(v, hasFocus)
        }
        // Pressing Next on the account field moves focus to the password field through
        // onPwdEditorAction.
        mDataBind.etEmail.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            onPwdEditorAction(v, actionId, event)
        }
        // 输入时按固定位置自动插入空格分组
        mDataBind.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    mDataBind.btnDelEmail.visibility = View.INVISIBLE
                } else {
                    mDataBind.btnDelEmail.visibility = View.VISIBLE
                    val sb = StringBuilder()
                    for (i in s.indices) {
                        // A space is kept only at a separator position (3, 8, 13, 18, 23, 28);
                        // spaces anywhere else are dropped, so stray or shifted separators are
                        // removed before regrouping.
                        if (i != 3 && i != 8 && i != 13 && i != 18 && i != 23 && i != 28 && s[i] == ' ') {
                            continue
                        } else {
                            sb.append(s[i])
                            // When the built text reaches one of these lengths with a non-space
                            // last character, a space goes in before that character. Typing "1234"
                            // gives "123 4" and "123 45678" gives "123 4567 8", so the first group
                            // holds three characters and later groups four, up to 29 characters.
                            if ((sb.length == 4 || sb.length == 9 || sb.length == 14
                                        || sb.length == 19 || sb.length == 24 || sb.length == 29)
                                && sb[sb.length - 1] != ' '
                            ) {
                                sb.insert(sb.length - 1, ' ')
                            }
                        }
                    }
                    // setText below fires this watcher again; on that second pass the grouped text
                    // equals the input, so the comparison stops the recursion.
                    if (sb.toString() != s.toString()) {
                        // The cursor defaults to just after the edited character. If a separator
                        // now sits at the edit point, typing (before == 0) moves the cursor past
                        // it, and deleting a separator steps back before it (the shortened text
                        // set first is replaced by the grouped text, so the separator stays). A
                        // plain one-character delete keeps the cursor at start.
                        var index = start + 1
                        // Example: typing '4' after "123" gives start 3, before 0 and sb "123 4";
                        // sb[3] is a space, so index goes from 4 to 5, just after the '4'.
                        if (start < sb.length && sb[start] == ' ') {
                            if (before == 0) {
                                index++
                            } else {
                                mDataBind.etEmail.setText(sb.subSequence(0, sb.length - 1))
                                index--
                            }
                        } else {
                            if (before == 1) index--
                        }
                        mDataBind.etEmail.setText(sb.toString())
                        // minOf clamps the cursor so it never passes the end of the regrouped
                        // text.
                        mDataBind.etEmail.setSelection(minOf(index, sb.length))
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Next on the password field moves focus to the dynamic-password field, and that focus
        // change sends a login request through onJoinFocusChanged.
        mDataBind.etPwd.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            onJoinEditorAction(v, actionId, event)
        }
        mDataBind.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The password is not regrouped, so only the delete button's visibility follows
            // whether the text is empty.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    mDataBind.btnDelPwd.visibility = View.INVISIBLE
                } else {
                    mDataBind.btnDelPwd.visibility = View.VISIBLE
                }
            }
        })
        // 动态密码输入时按固定位置自动插入空格分组
        mDataBind.etJoinMeeting.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    mDataBind.imgCodeDelete.visibility = View.INVISIBLE
                } else {
                    mDataBind.imgCodeDelete.visibility = View.VISIBLE
                    val sb = StringBuilder()
                    for (i in s.indices) {
                        // Same method as the account field, with separators at 3, 7 and 11: "1234"
                        // becomes "123 4" and "1234567890" becomes "123 456 789 0", so every group
                        // holds three characters and grouping stops at 12 characters.
                        if (i != 3 && i != 7 && i != 11 && s[i] == ' ') {
                            continue
                        } else {
                            sb.append(s[i])
                            if ((sb.length == 4 || sb.length == 8 || sb.length == 12)
                                && sb[sb.length - 1] != ' '
                            ) {
                                sb.insert(sb.length - 1, ' ')
                            }
                        }
                    }
                    // Cursor handling matches the account field: typing across a separator moves
                    // past it, and deleting steps back.
                    if (sb.toString() != s.toString()) {
                        var index = start + 1
                        if (start < sb.length && sb[start] == ' ') {
                            if (before == 0) {
                                index++
                            } else {
                                mDataBind.etJoinMeeting.setText(sb.subSequence(0, sb.length - 1))
                                index--
                            }
                        } else {
                            if (before == 1) index--
                        }
                        mDataBind.etJoinMeeting.setText(sb.toString())
                        mDataBind.etJoinMeeting.setSelection(minOf(index, sb.length))
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        mDataBind.etJoinMeeting.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            onJoinFocusChanged(v, hasFocus)
        }
        mDataBind.imgCheck.setOnClickListener(this)
        mDataBind.lyChangeLanguage.setOnClickListener(this)
        mDataBind.btnDelEmail.setOnClickListener(this)
        mDataBind.btnDelPwd.setOnClickListener(this)
        mDataBind.btnShowPwd.setOnClickListener(this)
        mDataBind.btnLogin.setOnClickListener(this)
        mDataBind.btnJoinMeeting.setOnClickListener(this)
        mDataBind.imgCodeDelete.setOnClickListener(this)

    }

    /**
     * Handles clicks for all eight views wired at the end of initData.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnDelPwd -> mDataBind.etPwd.setText("")
            R.id.btn_del_email -> mDataBind.etEmail.setText("")
            R.id.btn_join_meeting -> {
                startActivity(JoinMeetingActivity.createIntent(this, "1"))
            }
            // Spaces added by the grouping watcher are removed from the account before validation;
            // the password is only trimmed, and doLogin strips the dynamic password's spaces.
            R.id.btn_login -> {
                val email = mDataBind.etEmail.text.trim().toString()
                var acc = email
                if (email.contains(" ")) {
                    acc = acc.replace(" ", "")
                }
                val pwd = mDataBind.etPwd.text.trim().toString()
                val dynamicPassword = mDataBind.etJoinMeeting.text.trim().toString()
                doLogin(acc, pwd, dynamicPassword)
            }
            R.id.btn_show_pwd -> togglePasswordVisibility()
            R.id.imgCodeDelete -> mDataBind.etJoinMeeting.setText("")
            // Each tap flips agreementChecked and its icon; doLogin refuses to proceed while it is
            // false.
            R.id.img_check -> {
                if (agreementChecked) {
                    agreementChecked = false
                    mDataBind.imgCheck.setImageResource(R.mipmap.icon_nocheck)
                } else {
                    agreementChecked = true
                    mDataBind.imgCheck.setImageResource(R.mipmap.icon_check)
                }
            }
            R.id.ly_change_language -> {
                startActivity(
                    Intent(
                        this,
                        LanguagesSetActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Time of the last back press, compared against the next one to detect a second press within
     * 2000 ms.
     */
    private var lastBackPressTime = 0L //记录双击返回

    /**
     * The first back press shows a hint. A second press within 2000 ms sends the task to the
     * background without finishing the activity. Returning true consumes the key either way.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show(getString2(R.string.exit_hint))
                lastBackPressTime = System.currentTimeMillis()
            } else {
                moveTaskToBack(true)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Starts unchecked on every launch, so the user must tick the box before each login in this
     * activity.
     */
    private var agreementChecked = false

    var agreementText: String = ""
    /**
     * A leading space is prepended to the text, so every index found in agreementText is shifted
     * by one. For example, if the protocol phrase starts at index 10 and is 5 characters long, its
     * span covers 11 to 16 in the built string.
     */
    private fun applyAgreementLinks(tv_content: TextView?) {
        val builder = SpannableString(" ${agreementText}")
        val spanUserAgreement: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    WebAct.createIntent(
                        this@LoginActivity,
                        "https://docs.example/static/meeting-agreement.html",
                        getString2(R.string.title_service)
                    )
                )
            }

            // Overriding this without calling the base sets only the colour, so the default link
            // underline is not applied.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorCompat.getColor(this@LoginActivity, R.color.blue_2877)
            }
        }
        val spanUserPrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    WebAct.createIntent(
                        this@LoginActivity,
                        "https://docs.example/static/meeting-privacy.html",
                        getString2(R.string.title_privacy)
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorCompat.getColor(this@LoginActivity, R.color.blue_2877)
            }
        }

        val userAgreementText = getString2(R.string.protocol)
        val userPrivacyText = getString2(R.string.policy)
        // Exclusive-exclusive spans do not grow when text is inserted at either boundary.
        builder.setSpan(
            spanUserAgreement, agreementText.indexOf(userAgreementText) + 1,
            agreementText.indexOf(userAgreementText) + userAgreementText.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            spanUserPrivacy, agreementText.indexOf(userPrivacyText) + 1,
            agreementText.indexOf(userPrivacyText) + userPrivacyText.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_content?.text =
            builder
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // hides the press background behind a tapped link.
        tv_content?.movementMethod = LinkMovementMethod.getInstance()
        tv_content?.highlightColor = resources.getColor(android.R.color.transparent)
    }

    /**
     * Checks run in order: account, password, dynamic password, then agreement. The first failure
     * shows its message and stops. A missing agreement also shakes the checkbox row.
     */
    fun doLogin(email: String, pwd: String, dynamicPassword: String) {
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(getString2(R.string.login_account_hint))
            return
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(getString2(R.string.login_pwd_hint))
            return
        }
        if (TextUtils.isEmpty(dynamicPassword)) {
            ToastUtils.show(getString2(R.string.login_dynamic_password_hint))
            return
        }
        if (!agreementChecked) {
            val shake: Animation = AnimationUtils.loadAnimation(this, R.anim.shake)
            mDataBind.lyCheck.startAnimation(shake)
            ToastUtils.show(getString2(R.string.login_agreement_hint))
            return
        }
        // The countdown starts before the request is sent, so navigation waits for at least the
        // full countdown even when the login info returns sooner.
        startLoginFlow()
        loadingPop.showPopupWindow()
        JPushInterface.getRegistrationID(this)
        val joinPwd = dynamicPassword.replace(" ", "")
        viewModel.loginWithCaptcha(email, joinPwd, pwd)
    }


    private fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            // HideReturnsTransformationMethod shows the text as typed, and
            // PasswordTransformationMethod masks it again.
            mDataBind.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            mDataBind.btnShowPwd
                .setImageResource(R.mipmap.icon_login_look_hise)
        } else {
            mDataBind.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            mDataBind.btnShowPwd.setImageResource(R.mipmap.icon_login_show)
        }
    }

    // 倒计时结束且登录信息已返回后才进入主页
    private fun startLoginFlow() {
        // When the countdown ends it raises the flag and navigates only if the login info is
        // already in; otherwise handleLoginInfoState navigates when that info arrives. The
        // isFinishing check keeps it from starting MainActivity after the activity is closing.
        CommonUtils.startCountdown(3, onFinish = {
            tokenReceived = true
            if (loginInfoReceived && !isFinishing) {
                loadingPop.dismiss()
                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                finish()
            }
        })
    }

    /**
     * The underline view turns blue while the field is focused. The delete button shows only when
     * the field is focused and its trimmed text is not empty.
     */
    private fun onEmailFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            mDataBind.viewEmail.background = getDrawable(R.color.blue_2877)
            val email = mDataBind.etEmail.text.trim().toString()
            if (TextUtils.isEmpty(email)) {
                mDataBind.btnDelEmail.visibility = View.INVISIBLE
            } else {
                mDataBind.btnDelEmail.visibility = View.VISIBLE
            }
        } else {
            mDataBind.viewEmail.background = getDrawable(R.color.border_color_n6)
            mDataBind.btnDelEmail.visibility = View.INVISIBLE
        }
    }

    private fun onPwdFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            mDataBind.viewPwd.background = getDrawable(R.color.blue_2877)
            val pwd = mDataBind.etPwd.text.trim().toString()
            if (TextUtils.isEmpty(pwd)) {
                mDataBind.btnDelPwd.visibility = View.INVISIBLE
            } else {
                mDataBind.btnDelPwd.visibility = View.VISIBLE
            }
        } else {
            mDataBind.btnDelPwd.visibility = View.INVISIBLE
            mDataBind.viewPwd.background = getDrawable(R.color.border_color_n6)
        }
    }

    /**
     * Returning false, including after moving focus, leaves the IME's default handling of the
     * action in place.
     */
    private fun onPwdEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // The password field is made focusable before requestFocus, and showSoftInput keeps
            // the keyboard open for it.
            mDataBind.etPwd.isFocusable = true
            mDataBind.etPwd.isFocusableInTouchMode = true
            mDataBind.etPwd.requestFocus()
            val inputManager =
                mDataBind.etPwd.getContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(mDataBind.etPwd, 0)
            return false
        }
        return false
    }

    /**
     * Moves focus from the password field to the dynamic-password field, which triggers
     * onJoinFocusChanged and with it the login request.
     */
    private fun onJoinEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            mDataBind.etJoinMeeting.isFocusable = true
            mDataBind.etJoinMeeting.isFocusableInTouchMode = true
            mDataBind.etJoinMeeting.requestFocus()
            val inputManager =
                mDataBind.etJoinMeeting.getContext()
                    .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(mDataBind.etJoinMeeting, 0)
        }

        return false
    }

    /**
     * Gaining focus repeats the account and password checks and, if both pass, calls
     * viewModel.login. This fires on every focus gain, so returning to the field sends the request
     * again.
     */
    private fun onJoinFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            mDataBind.viewDynamicPasswordView.background = getDrawable(R.color.blue_2877)
            val code = mDataBind.etJoinMeeting.text.trim().toString()
            if (TextUtils.isEmpty(code)) {
                mDataBind.imgCodeDelete.visibility = View.INVISIBLE
            } else {
                mDataBind.imgCodeDelete.visibility = View.VISIBLE
            }
            // Spaces inserted by the grouping watcher are stripped the same way the login button
            // does.
            val email = mDataBind.etEmail.text.trim().toString()
            var acc = email
            if (acc.contains(" ")) {
                acc = acc.replace(" ", "")
            }
            if (TextUtils.isEmpty(acc)) {
                ToastUtils.show(getString2(R.string.login_account_hint))
                return
            }
            if (TextUtils.isEmpty(mDataBind.etPwd.text.trim().toString())) {
                ToastUtils.show(getString2(R.string.login_pwd_hint))
                return
            }
            viewModel.login(acc, mDataBind.etPwd.text.trim().toString())


        } else {
            mDataBind.imgCodeDelete.visibility = View.INVISIBLE
            mDataBind.viewDynamicPasswordView.background = getDrawable(R.color.border_color_n6)
        }
    }

    /**
     * On success the token is stored first and login info is requested next, so fetchLoginInfo
     * runs only after saveTokenInfo. On error the loading popup is closed so the user can retry.
     */
    private fun handleTokenState(state: UiState<TokenBean>) {
        LoadingRequestHelper.handleState(
            activity = this,
            state = state,
            onSuccess = { data ->
                saveTokenInfo(data)
                viewModel.fetchLoginInfo()
            },
            onError = { error ->
                ToastUtils.show(error.errorMsg)
                loadingPop.dismiss()
            }
        )
    }

    /**
     * Marks the info as received and navigates at once if the countdown has already finished;
     * otherwise the countdown callback navigates later. An error closes the popup, leaving both
     * flags as they were.
     */
    private fun handleLoginInfoState(state: UiState<LoginInfoBean>) {
        LoadingRequestHelper.handleState(
            activity = this,
            state = state,
            onSuccess = { data ->
                saveLoginInfo(data)
                this@LoginActivity.loginInfoReceived = true
                if (tokenReceived) {
                    loadingPop.dismiss()
                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                    finish()
                }
            },
            onError = { error ->
                loadingPop.dismiss()
                ToastUtils.show(error.errorMsg)
            }
        )
    }

    /**
     * Shows the dynamic-password popup only when the returned secret is not empty; an empty secret
     * produces no visible change.
     */
    private fun handleCheckCodeState(state: UiState<CheckCodeBean>) {
        LoadingRequestHelper.handleState(
            activity = this,
            state = state,
            onSuccess = { data ->
                if (data.secret.isNotEmpty()) {
                    DynamicPasswordPop(this,{}).showPopupWindow()
                }
            },
            onError = { error ->
                ToastUtils.show(error.errorMsg)
            }
        )
    }

}
