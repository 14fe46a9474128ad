/*
 * Centred popup that asks the user to confirm logging out, built on XPopup's CenterPopupView. When
 * XPopup creates the view, onCreate binds the layout named by getImplLayoutId, colours it for the
 * current theme and then wires the two buttons. Confirm calls the caller's callback and then
 * closes the popup, while cancel only closes it.
 */
package net.renralix.app.minemodule.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.minemodule.R
import net.renralix.app.minemodule.databinding.PopupExitLoginBinding

/**
 * 退出登录dialog
 * */
@SuppressLint("ViewConstructor")
class ExitLoginDialog(context: Context, private val commonDialogCallback: CommonDialogCallback) :
    CenterPopupView(context), MMKVAction, ResourceAction {

    /**
     * Set in onCreate; because it is lateinit, reading it earlier throws.
     */
    lateinit var binding: PopupExitLoginBinding

    /**
     * Passes this view to XPopup.Builder.asCustom as soon as the object is constructed, with the
     * builder's default settings.
     */
    init {
        XPopup.Builder(context)
            .asCustom(this)
    }

    /**
     * Picks background, text and divider colours from appThemeModel. White gets a light fill with
     * dark text, grey and black share the same dark fill with light text, and any other value
     * keeps the layout's own colours.
     */
    private fun initViews() {

        // Both sizes are converted from dp to pixels: a 12dp corner radius and a 1dp border.
        val cornerRadius = ScreenUtil.dp2px(12f) // 圆块半径（像素）
        val strokeWidth = ScreenUtil.dp2px(1f)    // 边框宽度

        // 根据主题模式动态设置样式
        when (appThemeModel) {
            "white" -> {
                // 对话框背景
                val backgroundDrawable = DialogHelper.roundedBuilder(cornerRadius)
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .setStrokeColor(getResColor(R.color.c_40000000))
                    .setStrokeWidth(strokeWidth)
                    .build()
                // A rounded drawable with a fill and a border replaces the layout's background.
                binding.bclBg.background = backgroundDrawable
                binding.tvTitle.setTextColor(getResColor(R.color.c_333333))
                // 内容文字
                binding.tvContent.setTextColor(getResColor(R.color.c_333333))
                // 线条
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_1a000000))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.c_1a000000))
                // 取消
                binding.tvCancel.setTextColor(getResColor(R.color.c_99000000))
                // 确认（主按钮）
                binding.tvConfirm.setTextColor(getResColor(R.color.c_000000))
            }
            "grey" -> {
                // 对话框背景
                val backgroundDrawable = DialogHelper.roundedBuilder(cornerRadius)
                    .setSolidColor(getResColor(R.color.c_0a0a0a))
                    .setStrokeColor(getResColor(R.color.c_40ffffff))
                    .setStrokeWidth(strokeWidth)
                    .build()
                binding.bclBg.background = backgroundDrawable
                // 内容文字
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvContent.setTextColor(getResColor(R.color.c_ffffff))
                // 线条
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_313446))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.c_313446))
                // 取消
                binding.tvCancel.setTextColor(getResColor(R.color.c_b0dfdfdf))
                // 确认（主按钮）
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
            }
            "black" -> {
                // 对话框背景
                val backgroundDrawable = DialogHelper.roundedBuilder(cornerRadius)
                    .setSolidColor(getResColor(R.color.c_0a0a0a))
                    .setStrokeColor(getResColor(R.color.c_40ffffff))
                    .setStrokeWidth(strokeWidth)
                    .build()
                binding.bclBg.background = backgroundDrawable
                // 内容文字
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvContent.setTextColor(getResColor(R.color.c_ffffff))
                // 线条
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_313446))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.c_313446))
                // 取消
                binding.tvCancel.setTextColor(getResColor(R.color.c_b0dfdfdf))
                // 确认（主按钮）
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
            }
        }
    }

    private fun initClick() {

        //确认
        binding.tvConfirm.setOnClickListener {
            // The callback runs before the dismiss, so it executes while the popup is still
            // showing.
            commonDialogCallback.submit()
            this@ExitLoginDialog.dismiss()
        }

        //取消
        binding.tvCancel.setOnClickListener {
            // Cancel closes the popup without calling the callback.
            this@ExitLoginDialog.dismiss()
        }
    }

    override fun onCreate() {
        // The binding comes first because initViews and initClick both read it.
        binding = PopupExitLoginBinding.bind(popupImplView)
        initViews()
        initClick()
    }

    /**
     * XPopup inflates this layout into popupImplView, which onCreate then binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_exit_login
    }

}
