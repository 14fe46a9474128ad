/*
 * Shows a centered loading indicator on the popup_web_loading layout, kept open on touches outside
 * and drawn without a shadow. h() binds the layout, picks the spinner image and text colour for
 * the SkinManager theme and starts a linear rotation. i() and onDestroy both clear that rotation.
 */
package net.renralix.app.commonlibs.base.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.databinding.PopupWebLoadingBinding

@SuppressLint("ViewConstructor")
class LoadingWebPopupDialog(context: Context) :
    CenterPopupView(context), ResourceAction {

    /**
     * Public and lateinit; it is assigned only in h(), and i() and onDestroy read it without a
     * guard, so both need h() to have run first.
     */
    lateinit var binding: PopupWebLoadingBinding

    init {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_web_loading
    }

    public override fun h() {
        binding = PopupWebLoadingBinding.bind(popupImplView)
        // Black and grey share the night spinner with white text; any other theme value keeps the
        // layout's defaults while the rotation still starts.
        when (SkinManager.appThemeModel) {
            "white" -> {
                binding.imgLoading.setImageDrawable(getResDrawable(R.drawable.ic_loading_light))
                binding.tvLoading.setTextColor(getResColor(R.color.c_4d4d4d))
            }
            "black" -> {
                binding.imgLoading.setImageDrawable(getResDrawable(R.drawable.ic_loading_night))
                binding.tvLoading.setTextColor(getResColor(R.color.c_ffffff))
            }
            "grey" -> {
                binding.imgLoading.setImageDrawable(getResDrawable(R.drawable.ic_loading_night))
                binding.tvLoading.setTextColor(getResColor(R.color.c_ffffff))
            }
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        val interpolator = LinearInterpolator() // 匀速
        // Set before startAnimation so the rotation runs at a constant rate from its first frame,
        // replacing any interpolator in the rotate resource.
        animation.setInterpolator(interpolator)
        binding.imgLoading.startAnimation(animation) // 开始动画
    }

    public override fun i() {
        // Stops the rotation that h() started on imgLoading.
        binding.imgLoading.clearAnimation()
    }

    public override fun onDestroy() {
        super.onDestroy()
        binding.imgLoading.clearAnimation()
    }
}
