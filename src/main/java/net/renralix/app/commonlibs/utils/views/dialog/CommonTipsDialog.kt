/*
 * Shows a centered confirm/cancel popup built on XPopup. The constructor registers this view with
 * XPopup.Builder, with back-press and outside-touch dismissal turned off and destroy-on-dismiss
 * turned on. When XPopup creates the popup, onCreate binds the inflated layout, fills in the texts
 * and theme colors, and then wires the two buttons. Confirm calls the callback's submit and then
 * dismisses; cancel only dismisses.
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
import net.renralix.app.commonlibs.databinding.PopupCommonTipsBinding

/**
 * Description: 通用 提醒 dialog
 */
@SuppressLint("ViewConstructor")
class CommonTipsDialog(
    context: Context,
    private val titleStr: String?,
    private val contentStr: String?,
    private var submitStr: String?,
    private var cancelStr: String?,
    private val commonDialogCallback: CommonDialogCallback,
) : CenterPopupView(context),
    ResourceAction,
    MMKVAction {

    /**
     * Set only in onCreate, so reading it before the popup is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupCommonTipsBinding

    /**
     * The value returned by asCustom is dropped; the builder only attaches its settings to this
     * instance, so a caller still has to call show() on it.
     */
    init {
        //禁止返回键和点击外部关闭，关闭后销毁
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(this)
    }

    /**
     * XPopup inflates this layout into the center container, and getPopupImplView returns that
     * inflated view in onCreate.
     */
    override fun getImplLayoutId(): Int = R.layout.popup_common_tips

    override fun onCreate() {
        // Must run first, because initViews and initClick both read binding.
        binding = PopupCommonTipsBinding.bind(this.getPopupImplView())
        initViews()
        initClick()
    }

    private fun initClick() {
        binding.tvConfirm.setOnClickListener {
            // submit runs while the popup is still showing; dismiss then destroys the view.
            commonDialogCallback.submit()
            dismiss()
        }
        // Cancel never notifies commonDialogCallback.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun initViews() {
        // A null title, content or button string leaves that TextView empty.
        binding.tvTitle.text = titleStr
        binding.tvContent.text = contentStr
        binding.tvConfirm.text = submitStr
        binding.tvCancel.text = cancelStr
        var uiModel: String? = appThemeModel
        // "black" and "grey" apply the same dark palette and "white" applies a light one; null or
        // any other value keeps the layout's default colors.
        when (uiModel) {
            "black" -> {
                binding.clAll.setBackgroundColor(getResColor(R.color.c_333333))
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvContent.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.color_606060))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.color_606060))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvCancel.setTextColor(getResColor(R.color.c_ffffff))
            }
            "grey" -> {
                binding.clAll.setBackgroundColor(getResColor(R.color.c_333333))
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvContent.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.color_606060))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.color_606060))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvCancel.setTextColor(getResColor(R.color.c_ffffff))
            }
            "white" -> {
                binding.clAll.setBackgroundColor(getResColor(R.color.c_ffffff))
                binding.tvTitle.setTextColor(getResColor(R.color.c_333333))
                binding.tvContent.setTextColor(getResColor(R.color.c_333333))
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_efefef))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.c_efefef))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_4d4d4d))
                binding.tvCancel.setTextColor(getResColor(R.color.c_4d4d4d))
            }
        }
    }
}
