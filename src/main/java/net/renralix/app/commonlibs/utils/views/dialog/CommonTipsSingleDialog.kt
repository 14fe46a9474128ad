/*
 * Shows a centred popup with a title, a message and a single confirm button, coloured to match the
 * current theme value. The constructor passes the view to an XPopup builder and discards the
 * result, so the caller still has to show it. When h() runs, it binds the inflated layout, applies
 * the theme colours and the two strings, and then wires the confirm button. That button reports to
 * the callback first and then dismisses the popup.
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
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.databinding.PopupTokenFailureBinding
import net.renralix.app.commonlibs.utils.ScreenUtil

@SuppressLint("ViewConstructor")
class CommonTipsSingleDialog(context: Context,
                             private val titleStr: String?,
                             private val contentStr: String?,
                             private val commonDialogCallback: CommonDialogCallback
) : CenterPopupView(context), MMKVAction, ResourceAction {


    /**
     * Set only inside h(); reading it before h() has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupTokenFailureBinding


    /**
     * Back presses and outside taps are turned off, so inside this class a confirm tap is the only
     * call to dismiss().
     */
    init {
        XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(this)
    }

    /**
     * The popup inflates this layout, and h() binds it with PopupTokenFailureBinding, so the view
     * ids in the layout must match that binding.
     */
    public override fun getImplLayoutId(): Int {
        return R.layout.popup_token_failure
    }


    public override fun h() {
        binding = PopupTokenFailureBinding.bind(popupImplView)

        // Styling runs before the listener is attached, and both steps need binding to be assigned
        // first.
        initViews()
        initClick()
    }

    private fun initClick() {
        binding.tvConfirm.setOnClickListener {
            // The callback fires before dismiss(), so it runs while the popup is still on screen.
            commonDialogCallback.submit()
            dismiss()
        }
    }

    private fun initViews() {
        val radius = ScreenUtil.dp2px(12f)
        // The when has no else branch, so any theme value other than these three strings keeps the
        // layout's own colours; the title and content are still set below. The grey and black
        // branches apply identical colours.
        when (appThemeModel) {
            "white" -> {
                val bg: Drawable =
                    DialogHelper.roundedBuilder(radius).setSolidColor(getResColor(R.color.c_ffffff)).build()
                binding.bclBg.background = bg
                binding.tvTitle.setTextColor(getResColor(R.color.c_333333))
                binding.tvContent.setTextColor(getResColor(R.color.c_333333))
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_efefef))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_4d4d4d))
            }
            "grey" -> {
                val bg: Drawable =
                    DialogHelper.roundedBuilder(radius).setSolidColor(getResColor(R.color.color_4c4c4c)).build()
                binding.bclBg.background = bg
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvContent.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.color_606060))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
            }
            "black" -> {
                val bg: Drawable =
                    DialogHelper.roundedBuilder(radius).setSolidColor(getResColor(R.color.color_4c4c4c)).build()
                binding.bclBg.background = bg
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvContent.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.color_606060))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
            }
        }
        // A null title or content leaves that TextView empty rather than failing.
        binding.tvTitle.text = titleStr
        binding.tvContent.text = contentStr
    }
}
