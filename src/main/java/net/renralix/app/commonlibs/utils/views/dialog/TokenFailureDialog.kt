/*
 * Shows a centred notice that the login credential has expired, with a single confirm button and
 * no other way out. The constructor sets its XPopup options; once the popup content is ready, h()
 * binds the layout, recolours it from the stored theme string, and wires the button to the
 * caller's callback and to dismissal.
 */
package net.renralix.app.commonlibs.utils.views.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.databinding.PopupTokenFailureBinding
import net.renralix.app.commonlibs.utils.ScreenUtil

/**
 * @desc 登录凭证失效提示弹窗
 */
@SuppressLint("ViewConstructor")
class TokenFailureDialog(
    context: Context,
    private val commonDialogCallback: CommonDialogCallback
) : CenterPopupView(context), MMKVAction, ResourceAction {

    /**
     * Assigned in h(); touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PopupTokenFailureBinding

    override fun getImplLayoutId() = R.layout.popup_token_failure

    /**
     * Binding must happen first, because initViews and initClick both read the lateinit binding.
     */
    override fun h() {
        binding = PopupTokenFailureBinding.bind(popupImplView)
        initViews()
        initClick()
    }

    private fun initClick() {
        // The callback's submit runs before dismiss, so it fires while the popup is still showing.
        binding.tvConfirm.setOnClickListener {
            commonDialogCallback.submit()
            dismiss()
        }
    }


    /**
     * Back press and outside touches are switched off, leaving the confirm button as the way to
     * close it; isDestroyOnDismiss releases the popup after it closes.
     */
    init {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(this)
    }

    private fun initViews() {
        // A 12 dp corner radius converted to pixels, shared by every theme branch.
        val roundRadius = ScreenUtil.dp2px(12F).toFloat()
        // There is no else branch, so any theme value other than these three keeps the layout's
        // own colours.
        when (appThemeModel) {

            "white" -> {
                val whiteDrawable = DialogHelper.roundedBuilder(roundRadius)
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .build()
                binding.bclBg.background = whiteDrawable
                binding.tvTitle.setTextColor(getResColor(R.color.c_333333))
                binding.tvContent.setTextColor(getResColor(R.color.c_333333))
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_efefef))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_4d4d4d))
            }

            "black" -> {
                val blackDrawable = DialogHelper.roundedBuilder(roundRadius)
                    .setSolidColor(getResColor(R.color.color_4c4c4c))
                    .build()
                binding.bclBg.background = blackDrawable
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvContent.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.color_606060))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
            }

            "grey" -> {
                // Same colours as the black branch.
                val greyDrawable = DialogHelper.roundedBuilder(roundRadius)
                    .setSolidColor(getResColor(R.color.color_4c4c4c))
                    .build()
                binding.bclBg.background = greyDrawable
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvContent.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.color_606060))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
            }
        }
    }
}
