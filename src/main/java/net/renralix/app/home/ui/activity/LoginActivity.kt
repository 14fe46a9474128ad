/*
 * Runs a login screen with two modes: account plus password, and phone number plus an SMS code.
 * Input from the binding's edit texts is checked in loginByAccount or setSmsLogin and then sent to
 * AccountViewModel as a request. Results come back through the observers registered in
 * initViewModel. The login handlers store the token, set bindingPhone, open MainActivity and
 * finish this screen. In SMS mode the get-code button first fetches an image captcha and shows it
 * in GifVerifyPopDialog. Submitting the captcha requests the SMS code, and the reply closes the
 * dialog and starts a 60-second countdown on that button.
 */
package net.renralix.app.home.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.smssdk.SMSSDK
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import java.io.IOException
import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.AccountViewModel
import net.renralix.app.commonlibs.base.actions.dialog.VerifyDialogCallback
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.basebean.request.user.AccountLoginRequest
import net.renralix.app.commonlibs.basebean.request.user.SmsCodeRequest
import net.renralix.app.commonlibs.basebean.request.user.SmsLoginRequest
import net.renralix.app.commonlibs.basebean.respone.user.LoginResponse
import net.renralix.app.commonlibs.basebean.respone.user.PwdLoginResponse
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.RegularUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.databinding.ActivityLoginBinding
import net.renralix.app.home.ui.fragment.ThirdLoginFragment
import net.renralix.app.home.ui.views.dialogs.GifVerifyPopDialog
import okhttp3.ResponseBody

/**
 * The route path lets ARouter open this screen by that string, and the binding type parameter
 * provides the typed views used throughout the class.
 */
@Route(path = "/App/LoginActivity")
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    companion object {
        private const val TAG = "LoginActivity"
        /**
         * Holds the current mode: 1 is account/password and 2 is SMS code. As a companion property
         * it is shared by every instance and outlives any one activity, which is why initViews
         * sets it back to 1 each time the screen is built.
         */
        private var LOGIN_METHOD = 1
    }

    private lateinit var accountViewModel: AccountViewModel
    /**
     * Kept across captcha replies so that a later captcha image refreshes the dialog already on
     * screen instead of opening a second one. It is dismissed when the SMS code reply arrives.
     */
    private var gifVerifyPopDialog: GifVerifyPopDialog? = null
    /**
     * Non-null while a countdown runs. onFinish sets it back to null, and setApiDataSmsCode
     * returns early while it is set, so only one countdown can run at a time.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initConfig() {}

    override fun initViews() {
        // (1) 账号密码登录 ; (2) 验证码登录
        LOGIN_METHOD = 1
        // Applies the mode-1 layout before theming, so the screen always opens in account/password
        // mode.
        setLoginMethod(LOGIN_METHOD)

        val radius = ScreenUtil.dp2px(8f)

        // Only the white, black and grey themes are styled. Any other theme string leaves the
        // layout's own drawables and colours in place, and setBtnLoginState likewise changes
        // nothing for it.
        when (appThemeModel) {
            "white" -> {
                val phoneBgView = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_1a000000)).build()
                val passwordBgView = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_1a000000)).build()
                val imgVerifyBgView = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_1a000000)).build()
                binding.edtPhone.background = phoneBgView
                binding.edtPhone.setHintTextColor(getResColor(R.color.c_4d000000))
                binding.edtPhone.setTextColor(getResColor(R.color.c_000000))
                binding.edtPassword.background = passwordBgView
                binding.edtPassword.setHintTextColor(getResColor(R.color.c_4d000000))
                binding.edtPassword.setTextColor(getResColor(R.color.c_000000))
                binding.edtImgVerify.background = imgVerifyBgView
                binding.edtImgVerify.setHintTextColor(getResColor(R.color.c_4d000000))
                binding.edtImgVerify.setTextColor(getResColor(R.color.c_000000))
                // This changes only the button's look. The click listener stays active, so tapping
                // still runs the validation in loginByAccount or setSmsLogin.
                setBtnLoginState(false)
                val btnGifVerifyBgView = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_e6e6e6)).build()
                binding.btnGifVerify.background = btnGifVerifyBgView
                binding.btnGifVerify.setTextColor(getResColor(R.color.c_000000))
            }
            "black" -> {
                // The black and grey branches use identical colours here and in setBtnLoginState,
                // so a colour change meant for both must be made twice.
                val phoneBgView = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_141414)).build()
                val passwordBgView = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_141414)).build()
                val imgVerifyBgView = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_141414)).build()
                binding.edtPhone.background = phoneBgView
                binding.edtPhone.setHintTextColor(getResColor(R.color.c_4dffffff))
                binding.edtPhone.setTextColor(getResColor(R.color.c_ffffff))
                binding.edtPassword.background = passwordBgView
                binding.edtPassword.setHintTextColor(getResColor(R.color.c_4dffffff))
                binding.edtPassword.setTextColor(getResColor(R.color.c_ffffff))
                binding.edtImgVerify.background = imgVerifyBgView
                binding.edtImgVerify.setHintTextColor(getResColor(R.color.c_4dffffff))
                binding.edtImgVerify.setTextColor(getResColor(R.color.c_ffffff))
                setBtnLoginState(false)
                val btnGifVerifyBgView = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_e6e6e6)).build()
                binding.btnGifVerify.background = btnGifVerifyBgView
                binding.btnGifVerify.setTextColor(getResColor(R.color.c_000000))
            }
            "grey" -> {
                val phoneBgView = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_141414)).build()
                val passwordBgView = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_141414)).build()
                val imgVerifyBgView = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_141414)).build()
                binding.edtPhone.background = phoneBgView
                binding.edtPhone.setHintTextColor(getResColor(R.color.c_4dffffff))
                binding.edtPhone.setTextColor(getResColor(R.color.c_ffffff))
                binding.edtPassword.background = passwordBgView
                binding.edtPassword.setHintTextColor(getResColor(R.color.c_4dffffff))
                binding.edtPassword.setTextColor(getResColor(R.color.c_ffffff))
                binding.edtImgVerify.background = imgVerifyBgView
                binding.edtImgVerify.setHintTextColor(getResColor(R.color.c_4dffffff))
                binding.edtImgVerify.setTextColor(getResColor(R.color.c_ffffff))
                setBtnLoginState(false)
                val btnGifVerifyBgView = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_e6e6e6)).build()
                binding.btnGifVerify.background = btnGifVerifyBgView
                binding.btnGifVerify.setTextColor(getResColor(R.color.c_000000))
            }
        }

        // The watchers are attached after the initial styling. From here on, each edit of the
        // phone or code field recomputes the login button's look through btnLoginListener.
        initEditListener()
    }

    override fun setOnClickEvent() {
        initPrivacySpannable()
        binding.btnLogin.setOnClickListener {
            // The mode is read when the button is tapped, so switching modes through
            // tvChangeLoginMethod takes effect on the very next tap.
            when (LOGIN_METHOD) {
                1 -> { // 账号密码登录
                    loginByAccount()
                }
                2 -> { // 手机号验证码登录
                    setSmsLogin()
                }
            }
        }

        // 第三方登录
        val fragmentManager = supportFragmentManager
        // The third-party login fragment is placed into layoutThirdLogin and kept in this variable
        // so that the agreement checkbox can pass its state to it.
        val fragment =
            ThirdLoginFragment.init(fragmentManager, R.id.layoutThirdLogin)
        // The checkbox state is simply the view's selected flag. loginByAccount and setSmsLogin
        // both refuse to send a request until it is selected.
        binding.imgLoginCheck.setOnClickListener { v: View ->
            v.isSelected = !v.isSelected
            fragment.setPolicyCheck(v.isSelected)
        }

        // Validates the phone number and then asks for an image captcha. The SMS code itself is
        // requested only after the user submits the captcha in the dialog.
        binding.btnGifVerify.setOnClickListener { getApiDataCaptcha() }
        binding.tvChangeLoginMethod.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // Flips between 1 and 2 and then reapplies the matching layout. No other value is
                // ever assigned, so the two branches cover every case.
                when (LOGIN_METHOD) {
                    1 -> {
                        LOGIN_METHOD = 2
                    }
                    2 -> {
                        LOGIN_METHOD = 1
                    }
                }
                setLoginMethod(LOGIN_METHOD)
            }
        })
    }

    override fun initViewModel() {
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        // Each handler force-unwraps the emitted value, so a null emission throws
        // NullPointerException. A non-null value goes to the matching setApiData method.
        accountViewModel.loginCaptchaLive.observe(this) { setApiDataCaptcha(it!!) }
        accountViewModel.smsCodeLive.observe(this) { setApiDataSmsCode(it!!) }
        accountViewModel.loginMobileLive.observe(this) { setApiDataSmsLogin(it!!) }
        accountViewModel.loginPwdLive.observe(this) { setApiDataPwdLogin(it!!) }
    }

    private fun initEditListener() {
        // Only the phone and code fields are watched, so typing a password never changes the login
        // button's look.
        binding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                btnLoginListener()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        });

        binding.edtImgVerify.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                btnLoginListener()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        });
    }

    /**
     * The text is checked without trimming, so a lone space counts as filled. For example, a
     * filled phone field with an empty code field gives the inactive look. The code field is
     * tested in both modes, even while it is hidden in password mode.
     */
    private fun btnLoginListener() {
        val phoneNum = binding.edtPhone.text.toString()
        val verifyNum = binding.edtImgVerify.text.toString()
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(verifyNum)) {
            setBtnLoginState(true)
        } else {
            setBtnLoginState(false)
        }
    }

    /**
     * 账号密码登录
     */
    private fun loginByAccount() {
        // Both values are trimmed, so entries made only of whitespace count as empty and are
        // rejected below.
        val userName: String = binding.edtPhone.text.toString().trim()
        val password = binding.edtPassword.text.toString().trim()
        if (userName.isEmpty()) {
            toast("账号输入有误")
            binding.edtPhone.requestFocus()
            // After focusing the field, the cursor is moved to the end of its text so the user can
            // keep typing where they stopped.
            Selection.setSelection(binding.edtPhone.text, binding.edtPhone.text!!.length)
            return
        }
        if (password.isEmpty()) {
            toast("密码输入有误")
            binding.edtPassword.requestFocus()
            Selection.setSelection(binding.edtPassword.getText(), binding.edtPassword.text!!.length)
            return
        }
        // This check comes after the field checks, so field errors are reported before the
        // agreement prompt.
        if (!binding.imgLoginCheck.isSelected) {
            toast(R.string.login_user_protocol)
            return
        }
        val accountLoginRequest = AccountLoginRequest(userName, password)
        accountViewModel.postApiAccountLogin(bindToLifecycle(), accountLoginRequest)
    }

    private fun setSmsCodeTimer() {
        if (countDownTimer != null) {
            return
        }
        SMSSDK.registerEventHandler(SmsEventHandler(this))
        SMSSDK.getVerificationCode("86", binding.edtPhone.getText().toString())
        postDelayed({ startSmsTimer() }, 0)
    }

    /**
     * 发送短信到手机
     */
    private fun setSmsCodeTimer(verifyCode: String) {
        // The trim lambda drops every character at or below the space character, which includes
        // control characters as well as whitespace.
        val phone = binding.edtPhone.text.toString().trim { it <= ' ' }
        val smsCodeRequest = SmsCodeRequest(phone, verifyCode, "86")
        accountViewModel.postApiSmsCode(bindToLifecycle(), smsCodeRequest)
    }

    /** 登录按钮样式 */
    private fun setBtnLoginState(checkState: Boolean) {

        // Only colours and background change here; the enabled state is never touched. The radius
        // is 8dp converted to pixels.
        val radius = ScreenUtil.dp2px(8f)

        when (appThemeModel) {
            "white" -> {
                // In the white theme the active look is black with white text and the inactive
                // look is translucent black. In the black and grey themes the active look is white
                // with dark text.
                if (checkState) {
                    val bgView = DialogHelper.roundedBuilder(radius)
                        .setSolidColor(getResColor(R.color.c_000000)).build()
                    binding.btnLogin.background = bgView
                    binding.btnLogin.setTextColor(getResColor(R.color.c_ffffff))
                } else {
                    val bgView = DialogHelper.roundedBuilder(radius)
                        .setSolidColor(getResColor(R.color.c_4d000000)).build()
                    binding.btnLogin.background = bgView
                    binding.btnLogin.setTextColor(getResColor(R.color.c_dddddd))
                }
            }
            "black" -> {
                if (checkState) {
                    val bgView = DialogHelper.roundedBuilder(radius)
                        .setSolidColor(getResColor(R.color.c_ffffff)).build()
                    binding.btnLogin.background = bgView
                    binding.btnLogin.setTextColor(getResColor(R.color.c_333333))
                } else {
                    val bgView = DialogHelper.roundedBuilder(radius)
                        .setSolidColor(getResColor(R.color.c_333333)).build()
                    binding.btnLogin.background = bgView
                    binding.btnLogin.setTextColor(getResColor(R.color.c_ccffffff))
                }
            }
            "grey" -> {
                if (checkState) {
                    val bgView = DialogHelper.roundedBuilder(radius)
                        .setSolidColor(getResColor(R.color.c_ffffff)).build()
                    binding.btnLogin.background = bgView
                    binding.btnLogin.setTextColor(getResColor(R.color.c_333333))
                } else {
                    val bgView = DialogHelper.roundedBuilder(radius)
                        .setSolidColor(getResColor(R.color.c_333333)).build()
                    binding.btnLogin.background = bgView
                    binding.btnLogin.setTextColor(getResColor(R.color.c_ccffffff))
                }
            }
        }

    }

    /**
     * 获取验证码 -> 刷新
     */
    private fun getApiDataCaptcha() {

        // 验证手机号
        val phoneNum = binding.edtPhone.text.toString().trim { it <= ' ' }
        // The phone format is checked before any network call, so an invalid number never triggers
        // a captcha request.
        if (RegularUtils.isInvalidPhoneNum(phoneNum)) {
            toast(R.string.login_mobile_error)
            binding.edtPhone.requestFocus()
            Selection.setSelection(binding.edtPhone.text, binding.edtPhone.text!!.length)
            return
        }

        accountViewModel.getApiLoginCaptcha(bindToLifecycle(),phoneNum)
    }

    private fun setApiDataCaptcha(responseBody: ResponseBody) {
        LogUtils.d("-图形验证码-", responseBody, responseBody.contentType(), responseBody.byteStream())
        try {
            // Reading the whole body into memory can throw IOException. That exception is caught
            // below and only printed, so no dialog appears in that case.
            val bytes = responseBody.byteString().toByteArray()
            // A new dialog is built when there is none or the previous one is no longer showing.
            // Otherwise the visible dialog only swaps in the new image, which is how its refresh
            // callback updates it in place.
            if (gifVerifyPopDialog == null || !gifVerifyPopDialog!!.isShow) {
                val callback: VerifyDialogCallback = object : VerifyDialogCallback {
                    override fun refresh() {
                        getApiDataCaptcha()
                    }

                    // Submitting the typed captcha sends the SMS code request together with the
                    // phone number. The dialog stays open until that reply arrives.
                    override fun submit(verifyCode: String) {
                        setSmsCodeTimer(verifyCode)
                    }
                }
                gifVerifyPopDialog = GifVerifyPopDialog(activity()!!, bytes, callback).also {
                    it.show()
                }
            } else {
                gifVerifyPopDialog!!.refreshVerify(bytes)
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs when the SMS code reply arrives. If a countdown is already running, it returns without
     * closing the dialog or restarting the timer.
     */
    private fun setApiDataSmsCode(s: String) {
        LogUtils.d("-获取短信验证码-" + s)
        if (countDownTimer != null) {
            return
        }
        // 关闭弹窗
        gifVerifyPopDialog!!.dismiss()
        postDelayed({ startSmsTimer() }, 0)
    }

    // 60秒倒计时, 期间禁用获取验证码按钮
    private fun startSmsTimer() {
        // Runs 60000 ms with a tick every 1000 ms. For example, with 42000 ms left the button
        // reads "42S后" followed by the retry text. Every tick keeps the button disabled, and
        // onFinish re-enables it and clears countDownTimer so a new code can be requested.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding.btnGifVerify.setTextColor(getResColor(R.color.c_4d4d4d))
                binding.btnGifVerify.isEnabled = false
                binding.btnGifVerify.text =
                    "${millisUntilFinished / 1000}S后" + getResString(R.string.get_verify_code_again)
            }

            override fun onFinish() {
                binding.btnGifVerify.setTextColor(getResColor(R.color.c_000000))
                binding.btnGifVerify.isEnabled = true
                countDownTimer = null
                binding.btnGifVerify.text = getResString(R.string.get_verify_code)
            }
        }.also {
            it.start()
        }
    }

    /**
     * 验证码登录
     */
    private fun setSmsLogin() {
        // Both inputs are trimmed the same way as in setSmsCodeTimer before validation, so spaces
        // typed around the number or code are ignored.
        val phoneNum = binding.edtPhone.text.toString().trim { it <= ' ' }
        val verifyCode = binding.edtImgVerify.text.toString().trim { it <= ' ' }

        if (RegularUtils.isInvalidPhoneNum(phoneNum)) {
            toast(R.string.login_mobile_error)
            binding.edtPhone.requestFocus()
            Selection.setSelection(binding.edtPhone.text, binding.edtPhone.text!!.length)
            return
        }
        // In this mode edtImgVerify holds the SMS code the user typed, and its format is checked
        // before the login request is built.
        if (RegularUtils.isInvalidSmsCode(verifyCode)) {
            toast(R.string.login_verification_code_error)
            binding.edtImgVerify.requestFocus()
            Selection.setSelection(binding.edtImgVerify.text, binding.edtImgVerify.text!!.length)
            return
        }
        if (!binding.imgLoginCheck.isSelected) {
            toast(R.string.login_user_protocol)
            return
        }
        val smsLoginRequest = SmsLoginRequest(phoneNum, verifyCode, "86")
        accountViewModel.postApiSmsLogin(bindToLifecycle(), smsLoginRequest)
    }

    private fun setApiDataMobMobileLogin(loginResponse: LoginResponse) {
       token = loginResponse.token
       bindingPhone = true
        ARouter.getInstance().build("/App/MainActivity").navigation()
        finish()
    }

    /**
     * Stores the token and sets bindingPhone before routing to MainActivity. finish() then removes
     * this screen so that Back does not return to it.
     */
    private fun setApiDataSmsLogin(loginResponse: LoginResponse) {
        // 登录成功之后就跳转到 MainActivity 页面
        token = loginResponse.token
        bindingPhone = true
        ARouter.getInstance().build("/App/MainActivity").navigation()
        finish()
    }


    /**
     * 密码登录 响应
     */
    private fun setApiDataPwdLogin(response: PwdLoginResponse) {
        // tokenInfo may be null, in which case the token is set to null and navigation still
        // happens.
        val tokenInfo = response.tokenInfo
        token = tokenInfo?.token
        bindingPhone = true
        ARouter.getInstance().build("/App/MainActivity").navigation()
        finish()
    }


    /**
     * Fields are hidden with INVISIBLE, so they keep their layout space and their text. Switching
     * modes clears neither field.
     */
    private fun setLoginMethod(loginMethod: Int) {
        when (loginMethod) {
            1 -> { // 账号密码登录
                binding.tvChangeLoginMethod.text = "验证码登录"
                binding.clImgVerify.visibility = View.INVISIBLE
                binding.edtPassword.visibility = View.VISIBLE
                binding.edtPhone.hint = "请输入账号"
                // edtPhone serves as the account field in mode 1, with a plain text keyboard, and
                // as the phone field in mode 2, with a phone keypad.
                binding.edtPhone.inputType = InputType.TYPE_CLASS_TEXT
            }
            2 -> { // 验证码登录
                binding.tvChangeLoginMethod.text = "账号密码登录"
                binding.clImgVerify.visibility = View.VISIBLE
                binding.edtPassword.visibility = View.INVISIBLE
                binding.edtPhone.hint = "请输入手机号"
                binding.edtPhone.inputType = InputType.TYPE_CLASS_PHONE
            }
        }
    }

    private fun initPrivacySpannable() {

        // 协议页面主题跟随应用主题
        var privacyTag = "dark"
        // Any theme string other than these three keeps the "dark" tag set above.
        when (appThemeModel) {
            "white" -> {
                privacyTag = "light"
            }
            "grey" -> {
                privacyTag = "gray"
            }
            "black" -> {
                privacyTag = "dark"
            }
        }

        val policyString = getResString(R.string.login_policy_agree)!!
        // The link ranges come from where each phrase sits in the string resource. For example, a
        // phrase starting at index 7 gives a span from 7 to 11. The resource must contain both
        // phrases for the spans to be placed.
        val beginServiceIndex = policyString.indexOf("服务条款")
        val endServiceIndex = beginServiceIndex + "服务条款".length

        val beginPrivacyIndex = policyString.indexOf("隐私政策")
        val endPrivacyIndex = beginPrivacyIndex + "隐私政策".length

        // 设置文本
        val sBuilder = SpannableString(policyString)
        // 协议ClickableSpan
        sBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "https://www.app.example/agreement/${privacyTag}"
                // On Android 9 and below the page opens in an external viewer through ACTION_VIEW.
                // Newer versions open it in WebViewActivity through ARouter, with a title and the
                // title icon turned off.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) { // 9.0及以下
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activity()!!.startActivity(intent)
                } else {
                    ARouter.getInstance()
                        .build("/App/WebViewActivity")
                        .withString("webTitle", "用户协议")
                        .withString("webUrl", url)
                        .withBoolean("webTitleIcon", false)
                        .navigation()
                }
            }

            // Draws the link underlined and not bold, in one fixed colour whatever the theme.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true //设置下划线
                ds.isFakeBoldText = false //设置是否为粗体字体
                ds.color = getResColor(R.color.c_2579e2)
            }
        }, beginServiceIndex, endServiceIndex, 33)

        // Handled the same way as the terms span, but it opens the privacy page under its own
        // title.
        sBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "https://www.app.example/privacy/${privacyTag}"
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) { // 9.0及以下
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activity()!!.startActivity(intent)
                } else {
                    ARouter.getInstance()
                        .build("/App/WebViewActivity")
                        .withString("webTitle", "隐私声明")
                        .withString("webUrl", url)
                        .withBoolean("webTitleIcon", false)
                        .navigation()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true //设置下划线
                ds.isFakeBoldText = false //设置是否为粗体字体
                ds.color = getResColor(R.color.c_2579e2)
            }
        }, beginPrivacyIndex, endPrivacyIndex, 33)
        // 添加到文本
        binding.tvLoginPrivacy.highlightColor = 0 //将高亮的颜色改成透明色
        binding.tvLoginPrivacy.text = sBuilder
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would do nothing.
        binding.tvLoginPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initRequest() {
        // Any message on the "bus_login_finish" channel closes this screen while it is registered.
        FlowBus.with<String>("bus_login_finish").register(this) { finish() }
    }

    override fun onDestroy() {
        // Cancelling stops any further ticks from updating the button once the activity is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

}
