/*
 * Shows a centered confirmation popup. The caller supplies its title, and its confirm button
 * forwards to a CommonDialogCallback. The constructor hands the view to an XPopup builder. When
 * h() runs, it binds the inflated layout, colours it for the current skin and then wires the two
 * buttons. Confirm calls submit() and then dismisses the popup. Cancel only dismisses, so the
 * callback is never told about a cancel.
 */
package net.renralix.app.minemodule.ui.dialog

import android.annotation.SuppressLint
import android.content.Context

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.minemodule.R
import net.renralix.app.minemodule.databinding.PopupRecycleDeleteBinding

/**
 * ViewConstructor lint is suppressed because the only constructor takes a callback and a title
 * besides the Context, so this view cannot be created from XML with the standard View
 * constructors.
 */
@SuppressLint("ViewConstructor")
class RecycleDeleteDialog(
    context: Context,
    private val commonDialogCallback: CommonDialogCallback,
    private val titleStr: String
) : CenterPopupView(context), ResourceAction {
    /**
     * popupImplView is inflated from this layout, and the bind in h() expects it to hold bclBg,
     * tvTitle, tvContent, viewLine, viewLineV, tvCancel and tvConfirm.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_recycle_delete
    }

    /**
     * Assigned only in h(); reading it from any method before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupRecycleDeleteBinding

    /**
     * The builder that asCustom returns is not kept; the call is made only for its effect on this
     * view during construction.
     */
    init {
        XPopup.Builder(context)
            .asCustom(this)
    }
    /**
     * The binding must be assigned first because initViews and initClick both read it; colours and
     * text are applied before any click listener exists.
     */
    override fun h() {
        binding = PopupRecycleDeleteBinding.bind(popupImplView)
        initViews()
        initClick()
    }

    private fun initClick() {
        binding.tvConfirm.setOnClickListener {
            onConfirmClick()
        }
        binding.tvCancel.setOnClickListener {
            onCancelClick()
        }
    }

    /**
     * submit() runs before dismiss(), so the callback executes while the popup is still showing;
     * if submit throws, dismiss is never reached.
     */
    private fun onConfirmClick() {
        commonDialogCallback.submit()
        dismiss()
    }

    private fun onCancelClick() {
        dismiss()
    }

    /**
     * Sets the caller's title first, so it is applied whatever the theme; corner radius and stroke
     * width are converted once and shared by every branch.
     */
    private fun initViews() {
        binding.tvTitle.text = titleStr
        //圆角和描边
        val cornerRadius = ScreenUtil.dp2px(12f)
        val strokeWidth = ScreenUtil.dp2px(1f)
        // Only the exact strings white, grey and black are handled; any other value matches no
        // branch, so the background and colours stay as the layout defines them.
        when (SkinManager.appThemeModel) {
            "white" -> {
                binding.bclBg.background = DialogHelper
                    .roundedBuilder(cornerRadius)
                    .setSolidColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
                    .setStrokeColor(getResColor(net.renralix.app.commonlibs.R.color.c_40000000))
                    .setStrokeWidth(strokeWidth)
                    .build()
                binding.tvTitle.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_333333))
                binding.viewLine.setBackgroundColor(getResColor(net.renralix.app.commonlibs.R.color.c_1a000000))
                binding.viewLineV.setBackgroundColor(getResColor(net.renralix.app.commonlibs.R.color.c_1a000000))
                binding.tvCancel.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_99000000))
                binding.tvConfirm.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_000000))
                binding.tvContent.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_666666))
            }

            "grey" -> {
                // The grey and black branches apply identical colours, so the dialog looks the
                // same under either theme.
                binding.bclBg.background = DialogHelper
                    .roundedBuilder(cornerRadius)
                    .setSolidColor(getResColor(net.renralix.app.commonlibs.R.color.c_0a0a0a))
                    .setStrokeColor(getResColor(net.renralix.app.commonlibs.R.color.c_40ffffff))
                    .setStrokeWidth(strokeWidth)
                    .build()
                binding.tvTitle.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(net.renralix.app.commonlibs.R.color.c_313446))
                binding.viewLineV.setBackgroundColor(getResColor(net.renralix.app.commonlibs.R.color.c_313446))
                binding.tvCancel.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_b0dfdfdf))
                binding.tvConfirm.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
                binding.tvContent.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
            }

            "black" -> {
                binding.bclBg.background = DialogHelper
                    .roundedBuilder(cornerRadius)
                    .setSolidColor(getResColor(net.renralix.app.commonlibs.R.color.c_0a0a0a))
                    .setStrokeColor(getResColor(net.renralix.app.commonlibs.R.color.c_40ffffff))
                    .setStrokeWidth(strokeWidth)
                    .build()
                binding.tvTitle.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(net.renralix.app.commonlibs.R.color.c_313446))
                binding.viewLineV.setBackgroundColor(getResColor(net.renralix.app.commonlibs.R.color.c_313446))
                binding.tvCancel.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_b0dfdfdf))
                binding.tvConfirm.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
                binding.tvContent.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
            }
        }
    }
}
