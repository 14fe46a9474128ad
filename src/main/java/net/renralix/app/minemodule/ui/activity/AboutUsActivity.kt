/*
 * Shows the about screen: a version line and a policy sentence in which the two bracketed
 * agreement titles become tappable links. initViews builds both texts, and setOnClickEvent wires
 * the back button and a filing-number lookup link. Each agreement link's page depends on the
 * current theme value. Depending on the Android version, the page opens either through the
 * router's WebView route or in an external app.
 */
package net.renralix.app.minemodule.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.minemodule.R
import net.renralix.app.minemodule.databinding.ActivityMainAboutBinding

@Route(path = "/Mine/AboutUsActivity")
class AboutUsActivity : BaseActivity<ActivityMainAboutBinding>() {
    /**
     * 处理协议点击事件
     */
    private fun initPrivacySpannable() {
        // A theme value of "white" selects the light page variant, and any other value selects
        // dark. The choice is captured once when the text is built, so a later theme change needs
        // the text rebuilt.
        val theme = if (appThemeModel == "white") {
            "light"
        } else {
            "dark"
        }
        // 处理协议的点击事件
        val desc = getResString(R.string.about_policy)!!
        // Span bounds come from indexOf, so the links land on the titles only when the resource
        // text contains them exactly. Each title with its corner brackets is six characters long,
        // which gives the +6 end offsets below.
        val userIndex = desc.indexOf("《用户协议》")
        val privacyIndex = desc.indexOf("《隐私声明》")
        val spannableString = SpannableString(desc)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = "https://www.vendor.example/agreement/$theme"

                    // On API levels above 28 (Android 10 and later), the page opens in the WebView
                    // route with its title icon turned off. On 28 and below, it goes to whatever
                    // app handles ACTION_VIEW for the URL.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
                        ARouter.getInstance()
                            .build("/App/WebViewActivity")
                            .withString("webTitle", "用户协议")
                            .withString("webUrl", url)
                            .withBoolean("webTitleIcon", false)
                            .navigation()
                    else {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity()!!.startActivity(intent)
                    }
                }

                // Keeps the default link styling, then drops the underline, fakes bold and
                // overrides the color, so the title reads as bold colored text.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.isFakeBoldText = true

                    ds.color = getResColor(R.color.color_1380ff)
                }
            },
            userIndex,
            userIndex + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = "https://www.vendor.example/privacy/$theme"

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
                        ARouter.getInstance()
                            .build("/App/WebViewActivity")
                            .withString("webTitle", "隐私声明")
                            .withString("webUrl", url)
                            .withBoolean("webTitleIcon", false)
                            .navigation()
                    else {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity()!!.startActivity(intent)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.isFakeBoldText = true
                    ds.color = getResColor(R.color.color_1380ff)
                }
            },
            privacyIndex,
            privacyIndex + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight hides the tap highlight on the spans. LinkMovementMethod is what
        // lets the TextView deliver taps to ClickableSpan.onClick, and without it the links would
        // not respond.
        binding.tvPrivacy.highlightColor = Color.TRANSPARENT
        binding.tvPrivacy.text = spannableString
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initViews() {
        initPrivacySpannable()
        // The version label is the fixed app title followed directly by appVersionName, with no
        // separator.
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append("示例应用").append(appVersionName);
        binding.tvVersion.text = stringBuilder.toString()
    }

    override fun initEvents() {

    }

    override fun initRequest() {
    }

    override fun setOnClickEvent() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        // Opens a filing-number query page whose URL comes from a string resource.
        binding.tvQueryLink.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                ARouter.getInstance().build("/App/WebViewActivity")
                    .withString("webTitle", "备案号查询")
                    .withString("webUrl", getString(R.string.str_query_link))
                    .withBoolean("webTitleIcon", false)
                    .navigation()
            }
        })
    }

    override fun initConfig() {
    }
}
