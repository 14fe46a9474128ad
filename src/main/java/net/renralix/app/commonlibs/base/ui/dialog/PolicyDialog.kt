/*
 * A centered consent popup that shows the splash_policy text with four clickable phrases, plus
 * agree and reject buttons. Construction registers it with XPopup and turns off dismissal by
 * touching outside, so the two buttons are the only way to close it. h() binds the content view,
 * then initSpan() builds the linked text and initClick() wires the buttons. Each button reports to
 * the optional listener before dismissing. The first two links pick a light or dark page from the
 * current app theme, and open either in an external viewer or in an in-app web screen depending on
 * the Android version.
 */
package net.renralix.app.commonlibs.base.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.databinding.DialogPolicyBinding

@SuppressLint("ViewConstructor")
class PolicyDialog(context: Context, private val onClickListener: OnClickListener?) : CenterPopupView(context),
    ResourceAction {

    /**
     * Assigned in h() before initSpan() and initClick() run; reading it any earlier throws,
     * because it is lateinit.
     */
    lateinit var binding: DialogPolicyBinding

    init {
        XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(this)
    }

    override fun h() {
        binding = DialogPolicyBinding.bind(popupImplView)

        // 初始化
        initSpan()
        initClick()
    }

    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0

    private fun initClick() {
        // The listener is nullable, so with no listener the tap still dismisses the popup.
        binding.tvAgree.setOnClickListener { onClickListener?.agree();this@PolicyDialog.dismiss() }
        binding.tvReject.setOnClickListener { onClickListener?.reject();this@PolicyDialog.dismiss() }
    }

    private fun initSpan() {
        // Span bounds are measured in this string but applied to a second read of the same
        // resource further down, so both reads must yield identical text.
        val policyStr = getResString(R.string.splash_policy)!!


        // Each phrase is expected to occur in the policy text, and its span runs from its first
        // match to start plus length; for example, this 6-character phrase found at index 10
        // covers 10 up to, but not including, 16.
        val user = "《用户协议》"
        val userStart = policyStr.indexOf(user)
        val userEnd = userStart + user.length

        val privacy = "《隐私声明》"
        val privacyStart = policyStr.indexOf(privacy)
        val privacyEnd = privacyStart + privacy.length

        val tPolicyMobTech = "MobTech官网上的隐私政策条款"
        val mobTechPolicyStart = policyStr.indexOf(tPolicyMobTech)
        val mobEnd = mobTechPolicyStart + tPolicyMobTech.length

        val tPolicyMeng = "友盟+官网上的隐私政策条款"
        val mengPolicyStart = policyStr.indexOf(tPolicyMeng)
        val mengEnd = mengPolicyStart + tPolicyMeng.length

        val spannableString = SpannableString(getResString(R.string.splash_policy))

        // Only "white" maps to the light page; "grey", "black" and any other value fall back to
        // "dark".
        val requestTheme = when (SkinManager.appThemeModel) {
            "grey" -> {
                "dark"
            }
            "white" -> {
                "light"
            }
            "black" -> {
                "dark"
            }
            else -> {
                "dark"
            }
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase outside the
        // link.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                val url = "https://www.policy-site.example/agreement/$requestTheme"
                // On API 28 and below, the link opens through an ACTION_VIEW intent; on newer
                // versions it routes to the in-app web view screen with a title and the same URL.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    val uri: Uri = Uri.parse(url)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    this@PolicyDialog.context.startActivity(intent)
                } else {
                    ARouter.getInstance().build("/App/WebViewActivity").withString("webTitle", "用户协议")
                        .withString("webUrl", url).withBoolean("webTitleIcon", false).navigation()
                }
            }

            // All four spans share this styling: underlined, not bold, and drawn in c_2579e2
            // instead of the default link color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.isFakeBoldText = false
                ds.color = getResColor(R.color.c_2579e2)
            }
        }, userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                val url = "https://www.policy-site.example/privacy/$requestTheme"
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    val uri: Uri = Uri.parse(url)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    this@PolicyDialog.context.startActivity(intent)
                } else {
                    ARouter.getInstance().build("/App/WebViewActivity").withString("webTitle", "隐私政策")
                        .withString("webUrl", url).withBoolean("webTitleIcon", false).navigation()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.isFakeBoldText = false
                ds.color = getResColor(R.color.c_2579e2)
            }
        }, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The third and fourth spans always open the in-app web view with a fixed policy URL,
        // whatever the theme or API level.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/App/WebViewActivity").withString("webTitle", "MobTech隐私政策")
                    .withString("webUrl", "https://www.mob.com/about/policy1").navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.isFakeBoldText = false
                ds.color = getResColor(R.color.c_2579e2)
            }
        }, mobTechPolicyStart, mobEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/App/WebViewActivity").withString("webTitle", "友盟+隐私政策")
                    .withString("webUrl", "https://www.umeng.com/page/policy").navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.isFakeBoldText = false
                ds.color = getResColor(R.color.c_2579e2)
            }
        }, mengPolicyStart, mengEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // A transparent highlight hides the pressed background on tapped phrases, and
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan objects.
        binding.tvPolicy.highlightColor = Color.TRANSPARENT
        binding.tvPolicy.text = spannableString
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_policy
    }

    interface OnClickListener {
        fun agree()
        fun reject()
    }
}
