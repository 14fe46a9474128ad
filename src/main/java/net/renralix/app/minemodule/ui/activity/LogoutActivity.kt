/*
 * Shows an account-deletion screen with a themed submit button, a consent checkbox whose state is
 * its selected flag, and a tips text containing an underlined, theme-coloured span. Pressing the
 * button sends a logout request through AccountViewModel only when the checkbox is selected. The
 * view model's logoutLive result then shows a toast and jumps to the login screen from whatever
 * activity is on top of the stack. accountViewModel is assigned in initEvents, which must run
 * before the button is pressed.
 */
package net.renralix.app.minemodule.ui.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator

import net.renralix.app.apilibs.viewmodels.AccountViewModel
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.events.ARouteJumpEvent
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ActivityStack
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.minemodule.R
import net.renralix.app.minemodule.databinding.ActivityMainLogoutBinding

@Route(path = "/Mine/LogoutActivity")
class LogoutActivity : BaseActivity<ActivityMainLogoutBinding>() {

    /**
     * setLogoutSubmit reads this, so using it before initEvents assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountViewModel: AccountViewModel

    private fun initLogoutSpannable() {
        val strTips = getResString(R.string.logout_submit_tips)!!
        // start finds the fixed notice title inside the resource string, and the span then runs
        // from start to start + 8.
        val start = strTips.indexOf("帐号注销注意事项")
        val spannable = SpannableString(strTips)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
            }

            // The colour follows appThemeModel: "white" uses c_666666, while "black" and "grey"
            // use c_99ffffff. Any other value keeps the colour set by super.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.isFakeBoldText = false
                when (appThemeModel) {
                    "white" -> ds.color = getResColor(R.color.c_666666)
                    "black" -> ds.color = getResColor(R.color.c_99ffffff)
                    "grey" -> ds.color = getResColor(R.color.c_99ffffff)
                }
            }
        }
        // The highlighted notice title is 8 characters long
        spannable.setSpan(clickableSpan, start, start + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what delivers taps to the ClickableSpan, and the transparent
        // highlight keeps a tapped span from showing a coloured background.
        binding.tvLogout.highlightColor = Color.TRANSPARENT
        binding.tvLogout.text = spannable
        binding.tvLogout.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setApiDataLogout() {
        toast("操作成功，7日后自动注销！期间重新登录自动终止注销！")
        // The !! throws if the stack is empty, and the login jump starts from the top activity
        // rather than necessarily this one.
        val activity = ActivityStack.instance().topActivity()!!
        ARouteJumpEvent.jumpToLogin(activity)
    }

    fun setLogoutSubmit() {
        // If the box was never toggled in initData, only a prompt is shown and no request is sent.
        if (!binding.imgLogoutCheck.isSelected) {
            toast(R.string.logout_submit_check)
            return
        }
        // No value is returned here; the result arrives through the logoutLive observer set up in
        // initEvents.
        accountViewModel.postApiLogout(bindToLifecycle())
    }

    override fun initConfig() {
    }

    override fun initEvents() {
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        // Every emission, whatever its value, runs setApiDataLogout. Observing with this as the
        // owner stops delivery once the activity is destroyed.
        accountViewModel.logoutLive.observe(this) { postValue ->
            setApiDataLogout()
        }
    }

    override fun initRequest() {
    }

    override fun initViews() {
        val builder = DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(8.0f))
        // The "white" theme gets a c_000000 button with 8dp corners, and every other theme a
        // c_ffffff one.
        val drawable = when (appThemeModel) {
            "white" -> builder.setSolidColor(getResColor(net.renralix.app.commonlibs.R.color.c_000000)).build()
            else -> builder.setSolidColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff)).build()
        }
        binding.btvLogout.background = drawable
    }

    override fun initData() {
        initLogoutSpannable()
        binding.imgBack.setOnClickListener { finish() }
        binding.imgLogoutCheck.setOnClickListener { v ->
            v.isSelected = !v.isSelected
        }
        binding.btvLogout.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                setLogoutSubmit()
            }
        })
    }

}
