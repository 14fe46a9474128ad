/*
 * Shows a centered loading indicator whose spinner image and text colour follow the SkinManager
 * theme. The builder in init keeps it open on touches outside and draws no shadow behind it. h()
 * binds the layout, applies the theme's resources and starts a rotation on the image; onDestroy
 * stops that rotation.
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
import net.renralix.app.commonlibs.databinding.PopupNetLoadingBinding

@SuppressLint("ViewConstructor")
class LoadingPopupDialog(context: Context) :
    CenterPopupView(context), ResourceAction {

    private lateinit var binding: PopupNetLoadingBinding

    init {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_net_loading
    }

    public override fun h() {
        binding = PopupNetLoadingBinding.bind(popupImplView)
        // Black and grey share the night spinner and white text; any other theme value keeps the
        // layout's defaults, though the rotation below still starts.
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
        // The interpolator is set before startAnimation, replacing whatever the loaded rotate
        // resource defines, so the spin is linear from its first frame.
        animation.setInterpolator(interpolator)
        binding.imgLoading.startAnimation(animation) // 开始动画
    }

    public override fun onDestroy() {
        // super.onDestroy() runs before the guarded clear, so base teardown still happens even if
        // reading the lateinit binding throws.
        super.onDestroy()
        try {
            binding.imgLoading.clearAnimation()
        }catch (e: Exception){
            // binding may not have been initialized
        }
    }
}
