/*
 * Shows a bottom sheet with three share targets and a cancel button, and reports the user's choice
 * through the SharePopupCallback passed in. XPopup inflates the layout and calls onCreate, which
 * binds the view and then applies theme colours and click handlers. Colours are picked from the
 * current SkinManager theme string. Every button forwards to the callback and then closes the
 * sheet.
 */
package net.renralix.app.commonlibs.utils.views.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.base.interfaces.dialog.SharePopupCallback
import net.renralix.app.commonlibs.databinding.PopupTreeShareBinding
import net.renralix.app.commonlibs.utils.ScreenUtil

@SuppressLint("ViewConstructor")
class SharePopupDialog(
    context: Context,
    private val sharePopupCallback: SharePopupCallback,
) : BottomPopupView(context), ResourceAction {

    /**
     * Assigned only in onCreate, so touching it before XPopup creates the view throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PopupTreeShareBinding

    init {
        // Registering this view with a default XPopup builder at construction gives it popup
        // settings, but the caller still has to call show().
        XPopup.Builder(context).asCustom(this)
    }

    /**
     * The binding must be assigned before initViews and initClick, because both read it.
     */
    override fun onCreate() {
        // 绑定控件与点击事件
        binding = PopupTreeShareBinding.bind(popupImplView)
        initViews()
        initClick()
    }

    /**
     * XPopup inflates this layout into popupImplView, which onCreate then binds.
     */
    override fun getImplLayoutId() = R.layout.popup_tree_share

    /**
     * Each handler calls the callback before dismiss(), so the callback runs while the sheet is
     * still on screen.
     */
    private fun initClick() {
        binding.llShareMoment.setOnClickListener {
            sharePopupCallback.inShareMoment()
            dismiss()
        }
        binding.llShareWechat.setOnClickListener {
            sharePopupCallback.inShareWechat()
            dismiss()
        }
        binding.llShareLink.setOnClickListener {
            sharePopupCallback.inShareLink()
            dismiss()
        }
        binding.tvPopupCancel.setOnClickListener {
            sharePopupCallback.inShareCancel()
            dismiss()
        }
    }

    // 根据皮肤主题设置背景和文字颜色
    private fun initViews() {
        // Corner radius in pixels for the cancel button's rounded background.
        val cornersRadius = ScreenUtil.dp2px(8f)
        // "grey" applies the same dark palette as "black". Any other value matches no branch and
        // keeps the layout's own colours.
        when (SkinManager.appThemeModel) {
            "white" -> {
                // The cancel button's rounded fill uses the same colour as the top area, so it
                // blends into the sheet.
                val drawable = DialogHelper.roundedBuilder(cornersRadius)
                    .setSolidColor(getResColor(R.color.c_ffffff)).build()
                binding.bclPopupTop.setBackgroundColor(getResColor((R.color.c_ffffff)))
                binding.tvShareTitle.setTextColor(getResColor(R.color.c_333333))
                binding.tvShareWechat.setTextColor(getResColor(R.color.c_333333))
                binding.tvPopupCancel.background = drawable
                binding.tvShareMoment.setTextColor(getResColor(R.color.c_333333))
                binding.tvShareLink.setTextColor(getResColor(R.color.c_333333))
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_333333))
            }
            "black" -> {
                val drawable = DialogHelper.roundedBuilder(cornersRadius)
                    .setSolidColor(getResColor(R.color.c_333333)).build()
                binding.bclPopupTop.setBackgroundColor(getResColor((R.color.c_333333)))
                binding.tvShareTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvShareWechat.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.background = drawable
                binding.tvShareMoment.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvShareLink.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_ffffff))
            }
            "grey" -> {
                val drawable = DialogHelper.roundedBuilder(cornersRadius)
                    .setSolidColor(getResColor(R.color.c_333333)).build()
                binding.bclPopupTop.setBackgroundColor(getResColor((R.color.c_333333)))
                binding.tvShareTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvShareWechat.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.background = drawable
                binding.tvShareMoment.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvShareLink.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_ffffff))
            }
        }
    }
}
