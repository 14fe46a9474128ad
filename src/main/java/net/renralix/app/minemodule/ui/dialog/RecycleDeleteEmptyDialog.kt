/*
 * Shows a centered confirmation popup with no caller-supplied text, whose confirm button forwards
 * to a CommonDialogCallback. Construction passes the view to an XPopup builder. When h() runs, it
 * binds the inflated layout, colours it for the theme held in appThemeModel and then attaches the
 * button listeners. Confirm goes through setSingleClickListener and calls submit() before
 * dismissing. Cancel only dismisses, so the callback is never told about a cancel.
 */
package net.renralix.app.minemodule.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.minemodule.R
import net.renralix.app.minemodule.databinding.PopupRecycleEmptyBinding

/**
 * Suppressed because the constructor needs a callback as well as a Context, so the view cannot be
 * created from XML with the standard View constructors.
 */
@SuppressLint("ViewConstructor")
class RecycleDeleteEmptyDialog(
    context: Context,
    private val commonDialogCallback: CommonDialogCallback,
) : CenterPopupView(context), ResourceAction, MMKVAction {
    /**
     * The bind in h() expects this layout to contain clAll, tvTitle, tvContent, viewLine,
     * viewLineV, tvCancel and tvConfirm.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_recycle_empty
    }

    /**
     * Assigned only in h(); any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupRecycleEmptyBinding

    /**
     * The builder returned by asCustom is discarded; only its effect on this view while it is
     * being built is used.
     */
    init {
        XPopup.Builder(context)
            .asCustom(this)
    }

    /**
     * The binding has to be assigned before initViews and initClick, because both dereference it.
     */
    override fun h() {
        binding = PopupRecycleEmptyBinding.bind(popupImplView)
        initViews()
        initClick()
    }

    private fun initClick() {
        // Confirm goes through setSingleClickListener with a @SingleClick-annotated onClick, while
        // cancel gets a plain listener, so whatever click filtering that helper adds applies only
        // to confirm.
        binding.tvConfirm.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                onConfirmClick()
            }
        })
        binding.tvCancel.setOnClickListener {
            onCancelClick()
        }
    }

    /**
     * The callback runs before dismiss(), while the popup is still visible; an exception from
     * submit leaves the popup open.
     */
    private fun onConfirmClick() {
        commonDialogCallback.submit()
        dismiss()
    }

    private fun onCancelClick() {
        dismiss()
    }

    /**
     * Unlike the dialog that takes a title, this one sets no text, so tvTitle and tvContent keep
     * the layout's text and are only recoloured; dimensions are converted once and reused by every
     * branch.
     */
    private fun initViews() {
        //圆角和描边
        val cornerRadius = ScreenUtil.dp2px(12f)
        val strokeWidth = ScreenUtil.dp2px(1f)

        // appThemeModel is read without a qualifier, so it resolves through the implemented
        // interfaces rather than SkinManager. Any string other than white, grey or black matches
        // no branch and leaves the layout's own colours.
        when (appThemeModel) {
            "white" -> {
                binding.clAll.background = DialogHelper
                    .roundedBuilder(cornerRadius)
                    .setSolidColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
                    .setStrokeColor(getResColor(net.renralix.app.commonlibs.R.color.c_40000000))
                    .setStrokeWidth(strokeWidth)
                    .build()
                //标题颜色
                binding.tvTitle.setTextColor(
                    getResColor(
                        net.renralix.app.commonlibs.R.color.c_333333
                    )
                )
                binding.tvConfirm.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_000000))
                binding.tvCancel.setTextColor(
                    getResColor(
                        net.renralix.app.commonlibs.R.color.c_99000000
                    )
                )
                binding.tvContent.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_000000))
                binding.viewLine.setBackgroundColor(getResColor(net.renralix.app.commonlibs.R.color.c_1a000000))
                binding.viewLineV.setBackgroundColor(getResColor(net.renralix.app.commonlibs.R.color.c_1a000000))
            }

            "grey" -> {
                // The grey and black branches set the same colours, so the popup looks identical
                // under either theme.
                binding.clAll.background = DialogHelper
                    .roundedBuilder(cornerRadius)
                    .setSolidColor(getResColor(net.renralix.app.commonlibs.R.color.c_0a0a0a))
                    .setStrokeColor(getResColor(net.renralix.app.commonlibs.R.color.c_40ffffff))
                    .setStrokeWidth(strokeWidth)
                    .build()
                //标题颜色
                binding.tvTitle.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
                binding.tvConfirm.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
                binding.tvCancel.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_e9e9e9))
                binding.tvContent.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(net.renralix.app.commonlibs.R.color.c_313446))
                binding.viewLineV.setBackgroundColor(getResColor(net.renralix.app.commonlibs.R.color.c_313446))
            }

            "black" -> {
                binding.clAll.background = DialogHelper
                    .roundedBuilder(cornerRadius)
                    .setSolidColor(getResColor(net.renralix.app.commonlibs.R.color.c_0a0a0a))
                    .setStrokeColor(getResColor(net.renralix.app.commonlibs.R.color.c_40ffffff))
                    .setStrokeWidth(strokeWidth)
                    .build()
                //标题颜色
                binding.tvTitle.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
                binding.tvConfirm.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
                binding.tvCancel.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_e9e9e9))
                binding.tvContent.setTextColor(getResColor(net.renralix.app.commonlibs.R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(net.renralix.app.commonlibs.R.color.c_313446))
                binding.viewLineV.setBackgroundColor(getResColor(net.renralix.app.commonlibs.R.color.c_313446))
            }
        }
    }
}
