/*
 * Binds a phone number to the account through an SMS code. Text watchers on the phone and code
 * fields restyle the bind button, using colours picked by appThemeModel. Tapping the verify text
 * checks the number and asks AccountViewModel to send an SMS. The reply on bindMobileSendSmsLive
 * starts a 60-second countdown on that text, and countDownTimer stays non-null while it runs.
 * Tapping the bind button checks both inputs and posts a BindMobileRequest, and a reply on
 * bindMobileLive leads to the main screen. accountViewModel is assigned only in initEvents, so the
 * click handlers set up in initData need that to have run first.
 */
package net.renralix.app.home.ui.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import java.util.Objects

import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.AccountViewModel
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.basebean.request.user.BindMobileRequest
import net.renralix.app.commonlibs.basebean.request.user.SmsLoginRequest
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.RegularUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.databinding.ActivityBindPhoneBinding

@Route(path = "/App/BindPhoneActivity")
class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>() {

    /**
     * lateinit, so any use before initEvents assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountViewModel: AccountViewModel

    /**
     * Non-null exactly while a countdown runs. onFinish and onDestroy clear it, and
     * setApiDataSmsCode reads it to avoid starting a second timer.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Checks only that both fields are non-empty, not that they are valid. For example, "1" and
     * "2" already give the active look. The button stays clickable either way, and setSmsLogin
     * does the real validation.
     */
    private fun btnLoginListener() {
        val inputPhoneText = binding.edtPhone.text.toString()
        val inputSmsVerifyText = binding.edtSmsVerify.text.toString()
        // No trim here, so a field holding only spaces counts as filled, while setSmsLogin trims
        // before it validates.
        if (!TextUtils.isEmpty(inputPhoneText) && !TextUtils.isEmpty(inputSmsVerifyText)) {
            setBtnBindState(true)
        } else {
            setBtnBindState(false)
        }
    }

    private fun initEditListener() {
        binding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //当文本改变之前调用
            }

            // Runs on every edit in the phone field, so the button style always tracks the current
            // text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //当文本改变的时候调用
                btnLoginListener()
            }

            override fun afterTextChanged(s: Editable?) {
                //当文本改变之后调用
            }
        })
        binding.edtSmsVerify.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //当文本改变之前调用
            }

            // Same re-check for the code field; either field changing can switch the button style.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //当文本改变的时候调用
                btnLoginListener()
            }

            override fun afterTextChanged(s: Editable?) {
                //当文本改变之后调用
            }
        })
    }

    /**
     * The phone now counts as bound, so the next start goes straight to the main screen.
     * Finishing after navigating keeps Back from returning to this screen once binding succeeds.
     */
    private fun setApiDataBindMobile() {
        bindingPhone = true
        ARouter.getInstance().build("/App/MainActivity").navigation()
        finish()
    }

    /**
     * The returned data is only logged. The reply itself is what starts the countdown.
     */
    private fun setApiDataSmsCode(data: String) {
        LogUtils.d("-获取短信验证码-$data")
        // If a countdown is already running, a repeated reply leaves it as it is instead of
        // restarting it.
        if (null != countDownTimer) return
        // Starts the countdown through postDelayed with zero delay rather than directly inside the
        // observer callback.
        postDelayed({
            startSmsCountDown()
        }, 0)

    }

    /**
     * true gives the active look and false the dimmed look. Only colours and background change,
     * never the enabled state. A theme value other than the three handled here leaves the button
     * untouched.
     */
    private fun setBtnBindState(type: Boolean) {
        val radiusValue = ScreenUtil.dp2px(8f)
        // "black" and "grey" use identical colours; only "white" differs.
        when (appThemeModel) {
            "black" -> {
                if (type) {
                    val drawableTrue = DialogHelper.roundedBuilder(radiusValue)
                        .setSolidColor(getResColor(R.color.c_ffffff)).build()
                    binding.btnLogin.background = drawableTrue
                    binding.btnLogin.setTextColor(getResColor(R.color.c_333333))
                } else {
                    val drawableFalse = DialogHelper.roundedBuilder(radiusValue)
                        .setSolidColor(getResColor(R.color.c_333333)).build()
                    binding.btnLogin.background = drawableFalse
                    binding.btnLogin.setTextColor(getResColor(R.color.c_ccffffff))
                }
            }
            "grey" -> {
                if (type) {
                    val drawableTrue = DialogHelper.roundedBuilder(radiusValue)
                        .setSolidColor(getResColor(R.color.c_ffffff)).build()
                    binding.btnLogin.background = drawableTrue
                    binding.btnLogin.setTextColor(getResColor(R.color.c_333333))
                } else {
                    val drawableFalse = DialogHelper.roundedBuilder(radiusValue)
                        .setSolidColor(getResColor(R.color.c_333333)).build()
                    binding.btnLogin.background = drawableFalse
                    binding.btnLogin.setTextColor(getResColor(R.color.c_ccffffff))
                }
            }
            "white" -> {
                if (type) {
                    val drawableTrue = DialogHelper.roundedBuilder(radiusValue)
                        .setSolidColor(getResColor(R.color.c_000000)).build()
                    binding.btnLogin.background = drawableTrue
                    binding.btnLogin.setTextColor(getResColor(R.color.c_ffffff))
                } else {
                    val drawableFalse = DialogHelper.roundedBuilder(radiusValue)
                        .setSolidColor(getResColor(R.color.c_4d000000)).build()
                    binding.btnLogin.background = drawableFalse
                    binding.btnLogin.setTextColor(getResColor(R.color.c_dddddd))
                }
            }
        }
    }

    /**
     * Despite the name, this only sends the SMS request. The countdown starts later, when the
     * reply arrives through bindMobileSendSmsLive.
     */
    private fun setSmsCodeTimer() {
        //执行短信发送
        val mobile = Objects.requireNonNull(binding.edtPhone.text).toString().trim { it <= ' ' }
        // The mobile is trimmed of spaces and control characters (anything <= ' ') before it is
        // sent.
        val smsLoginRequest = SmsLoginRequest()
        smsLoginRequest.mobile = mobile
        accountViewModel.postApiBindMobileSms(
            bindToLifecycle(),
            smsLoginRequest
        )
    }

    /**
     * Checks the phone first, then the code, and stops at the first failure. Each failure shows a
     * toast and moves the caret to the end of the text.
     */
    private fun setSmsLogin() {
        //执行登录
        val mobile = Objects.requireNonNull(binding.edtPhone.text).toString().trim { it <= ' ' }
        val smsCode = binding.edtSmsVerify.text.toString().trim { it <= ' ' }
        if (RegularUtils.isInvalidPhoneNum(mobile)) {
            toast(R.string.login_mobile_error)
            binding.edtPhone.requestFocus()
            // Selection length puts the caret after the last character, so the user can keep
            // typing or deleting.
            Selection.setSelection(binding.edtPhone.text, binding.edtPhone.text!!.length)
            return
        }
        if (RegularUtils.isInvalidSmsCode(smsCode)) {
            toast(R.string.login_verification_code_error)
            // Unlike the phone check, this one does not request focus; it only moves the caret in
            // the code field.
            Selection.setSelection(binding.edtSmsVerify.text, binding.edtSmsVerify.text.length)
            return
        }
        //请求数据
        accountViewModel.postApiBindMobile(
            bindToLifecycle(),
            BindMobileRequest(mobile, smsCode)
        )
    }

    override fun initConfig() {}
    override fun initEvents() { //初始化ViewModel对象
        // Scoped to this activity through ViewModelProvider(this), so the same instance survives
        // configuration changes.
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)

        accountViewModel.bindMobileSendSmsLive.observe(this) {
            // it!! throws if the LiveData ever emits null.
            setApiDataSmsCode(it!!)
        }
        accountViewModel.bindMobileLive.observe(this) {
            // The emitted value is ignored, so any emission counts as a successful bind.
            setApiDataBindMobile()
        }
    }

    override fun initData() { //点击获取验证码
        // Only the phone format is checked. Tapping during a countdown still sends a new SMS
        // request, but the countDownTimer guard keeps the running countdown as it is.
        binding.tvVerify.setOnClickListener {
            //手机号必填
            val phoneNumber = Objects.requireNonNull(binding.edtPhone.text).toString().trim { it <= ' ' }
            if (RegularUtils.isInvalidPhoneNum(phoneNumber)) {
                toast(R.string.login_mobile_error)
                binding.edtPhone.requestFocus()
                Selection.setSelection(binding.edtPhone.text, binding.edtPhone.text!!.length)
                return@setOnClickListener
            }
            setSmsCodeTimer()
        }

        //登录
        binding.btnLogin.setOnClickListener {
            setSmsLogin()
        }

        // Leaves without binding. bindingPhone is not set on this path, unlike
        // setApiDataBindMobile.
        binding.tvBindPass.setOnClickListener {
            ARouter.getInstance().build("/App/MainActivity").navigation()
            finish()
        }
    }

    override fun initViews() {
        val radiusValue = ScreenUtil.dp2px(8f)
        // Each theme styles both fields, the code container and the verify text, and then shows
        // the button dimmed, since both fields start empty.
        when (appThemeModel) {
            "black" -> {
                val drawableEdt = DialogHelper.roundedBuilder(radiusValue)
                    .setSolidColor(getResColor(R.color.c_141414)).build()
                val drawableEdtBD = DialogHelper.roundedBuilder(radiusValue)
                    .setSolidColor(getResColor(R.color.c_141414)).build()
                binding.edtPhone.background = drawableEdt
                binding.edtPhone.setHintTextColor(getResColor(R.color.c_4dffffff))
                binding.edtPhone.setTextColor(getResColor(R.color.c_ffffff))
                binding.edtSmsVerify.setHintTextColor(getResColor(R.color.c_4dffffff))
                binding.edtSmsVerify.setTextColor(getResColor(R.color.c_ffffff))
                binding.bclVerify.background = drawableEdtBD
                binding.tvVerify.setTextColor(getResColor(R.color.c_4d4d4d))
                setBtnBindState(false)
            }
            "grey" -> {
                val drawableEdt = DialogHelper.roundedBuilder(radiusValue)
                    .setSolidColor(getResColor(R.color.c_141414)).build()
                val drawableEdtBD = DialogHelper.roundedBuilder(radiusValue)
                    .setSolidColor(getResColor(R.color.c_141414)).build()
                binding.edtPhone.background = drawableEdt
                binding.edtPhone.setHintTextColor(getResColor(R.color.c_4dffffff))
                binding.edtPhone.setTextColor(getResColor(R.color.c_ffffff))
                binding.edtSmsVerify.setHintTextColor(getResColor(R.color.c_4dffffff))
                binding.edtSmsVerify.setTextColor(getResColor(R.color.c_ffffff))
                binding.bclVerify.background = drawableEdtBD
                binding.tvVerify.setTextColor(getResColor(R.color.c_4d4d4d))
                setBtnBindState(false)
            }
            "white" -> {
                val drawableEdt = DialogHelper.roundedBuilder(radiusValue)
                    .setSolidColor(getResColor(R.color.c_1a000000)).build()
                val drawableEdtBD = DialogHelper.roundedBuilder(radiusValue)
                    .setSolidColor(getResColor(R.color.c_1a000000)).build()
                binding.edtPhone.background = drawableEdt
                binding.edtPhone.setHintTextColor(getResColor(R.color.c_4d000000))
                binding.edtPhone.setTextColor(getResColor(R.color.c_000000))
                binding.edtSmsVerify.setHintTextColor(getResColor(R.color.c_4d000000))
                binding.edtSmsVerify.setTextColor(getResColor(R.color.c_000000))
                binding.bclVerify.background = drawableEdtBD
                binding.tvVerify.setTextColor(getResColor(R.color.c_4d4d4d))
                setBtnBindState(false)
            }
        }
        // Watchers are attached after the initial styling, so only user edits re-run
        // btnLoginListener.
        initEditListener()
    }

    private fun startSmsCountDown() {
        // Counts 60000 ms in 1000 ms ticks. For example, a tick at 59000 ms left shows "59S后"
        // followed by the get-again string.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // The colour is set again on every tick, so the text stays dimmed for the whole
                // countdown.
                binding.tvVerify.setTextColor(getResColor(R.color.c_4d4d4d))
                binding.tvVerify.text =
                    (millisUntilFinished / 1000).toString() + "S后" + getResString(R.string.get_verify_code_again)
            }

            override fun onFinish() {
                // Restores c_000000 whatever the theme, and the label goes back to the plain
                // get-code string.
                binding.tvVerify.setTextColor(getResColor(R.color.c_000000))
                // Clearing the field lets the next SMS reply start a fresh countdown.
                countDownTimer = null
                binding.tvVerify.text = getResString(R.string.get_verify_code)
            }
        }
        countDownTimer!!.start()
    }

    override fun onDestroy() {
        // Cancelling stops any pending ticks from touching binding views after the activity is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun initRequest() {}
}
