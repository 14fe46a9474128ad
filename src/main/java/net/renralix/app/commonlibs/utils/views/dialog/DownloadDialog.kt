/*
 * Shows a centred popup with a title and a progress bar, styled by the theme value, which outside
 * code advances through updateProgress. Neither a back press nor an outside tap closes it, and no
 * button here calls dismiss, so showing it and closing it are up to the callers. The builder call
 * in the constructor only configures the view. h() binds the layout and applies colours, and
 * progress updates work only once that binding exists.
 */
package net.renralix.app.commonlibs.utils.views.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.databinding.PopupDownloadBinding
import net.renralix.app.commonlibs.utils.ScreenUtil

@SuppressLint("ViewConstructor")
class DownloadDialog(context: Context) : CenterPopupView(context), MMKVAction, ResourceAction {

    /**
     * Assigned only in h(); updateProgress reads it.
     */
    lateinit var binding: PopupDownloadBinding

    /**
     * With both dismiss paths off, the popup stays until code dismisses it;
     * isDestroyOnDismiss(true) asks XPopup to destroy the view once it is dismissed.
     */
    init {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(this)
    }

    public override fun getImplLayoutId(): Int {
        return R.layout.popup_download
    }


    public override fun h() {
        binding = PopupDownloadBinding.bind(popupImplView)

        initViews()
        initClick()
    }

    private fun initClick() {

    }

    private fun initViews() {
        val radius = ScreenUtil.dp2px(16f)

        // There is no else branch, so unknown theme values keep the layout's defaults. Grey and
        // black share the same dark fill and light stroke, while white uses a light fill with a
        // dark stroke.
        when (appThemeModel) {
            "white" -> {

                val bg: Drawable = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .setStrokeWidth(1f)
                    .setStrokeColor(getResColor(R.color.c_40000000)).build()
                binding.bclBg.background = bg
                binding.tvTitle.setTextColor(getResColor(R.color.c_333333))
            }
            "grey" -> {
                val bg: Drawable = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_0a0a0a))
                    .setStrokeWidth(1f)
                    .setStrokeColor(getResColor(R.color.c_40ffffff)).build()
                binding.bclBg.background = bg
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
            }
            "black" -> {
                val bg: Drawable = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_0a0a0a))
                    .setStrokeWidth(1f)
                    .setStrokeColor(getResColor(R.color.c_40ffffff)).build()
                binding.bclBg.background = bg
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
            }
        }
    }

    /**
     * Because binding is lateinit, calling this before h() has run throws. The ProgressBar clamps
     * the value to its range, so 150 against a max of 100 shows a full bar.
     */
    fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
    }
}
