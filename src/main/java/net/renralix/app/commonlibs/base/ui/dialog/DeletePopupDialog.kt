/*
 * Shows a centered confirmation popup with a title, a confirm button and a cancel button, and
 * restyles it for the current app theme. The constructor passes the popup to an XPopup builder.
 * h() then binds the inflated layout, and two helpers run in order: initViews sets the title and
 * theme colours, and initClick wires the buttons. Confirm calls the callback's submit and then
 * dismisses, while cancel only dismisses. The binding is the one piece of state the methods share,
 * and h() must assign it before either helper reads it.
 */
package net.renralix.app.commonlibs.base.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.databinding.PopupTreeDeleteBinding
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper

/**
 * The lint check for the standard view constructors is silenced because this view needs a callback
 * and a title, so it can only be built in code and not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class DeletePopupDialog(
    context: Context,
    private val commonDialogCallback: CommonDialogCallback,
    private val titleStr: String
) :
    CenterPopupView(context), ResourceAction {
    /**
     * Assigned only in h(), so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupTreeDeleteBinding

    /**
     * asCustom attaches the builder's popup options to this view; none are customised here, so the
     * library defaults apply.
     */
    init {
        XPopup.Builder(context)
            .asCustom(this)
    }

    /**
     * Names the layout that the popup inflates as popupImplView, which h() later binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_tree_delete
    }

    override fun h() {
        // Binding has to happen first because initViews and initClick reach every view through it.
        binding = PopupTreeDeleteBinding.bind(popupImplView)

        initViews()
        initClick()
    }

    private fun initClick() {
        binding.tvConfirm.setOnClickListener {
            // If submit throws, the dismiss below is never reached and the popup stays open.
            commonDialogCallback.submit()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun initViews() {
        binding.tvTitle.text = titleStr

        // Radius and stroke width pass through ScreenUtil.dp2px, so both follow whatever
        // conversion it applies rather than being raw pixels.
        val mRadius: Float = ScreenUtil.dp2px(12.0f)
        val mStroke: Float = ScreenUtil.dp2px(1.0f)
        // Only "black", "white" and "grey" restyle the popup. Any other value falls to the empty
        // else branch and keeps the colours defined in the layout XML.
        when (SkinManager.appThemeModel) {
            "black" -> {
                // Dark fill with a translucent light outline; the text and dividers are tinted to
                // contrast with it.
                val drawableSure: Drawable =
                    DialogHelper.roundedBuilder(mRadius).setSolidColor(getResColor(R.color.c_0a0a0a))
                        .setStrokeColor(getResColor(R.color.c_40ffffff))
                        .setStrokeWidth(mStroke).build()
                binding.bclBg.background = drawableSure
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvContent.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_313446))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.c_313446))
                binding.tvCancel.setTextColor(getResColor(R.color.c_b0dfdfdf))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
            }
            "white" -> {
                // The light scheme uses a white fill with a translucent dark outline, dark text
                // and faint dark dividers.
                val drawableSure: Drawable =
                    DialogHelper.roundedBuilder(mRadius).setSolidColor(getResColor(R.color.c_ffffff))
                        .setStrokeColor(getResColor(R.color.c_40000000))
                        .setStrokeWidth(mStroke).build()
                binding.bclBg.background = drawableSure
                binding.tvTitle.setTextColor(getResColor(R.color.c_000000))
                binding.tvContent.setTextColor(getResColor(R.color.c_000000))
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_1a000000))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.c_1a000000))
                binding.tvCancel.setTextColor(getResColor(R.color.c_99000000))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_000000))
            }
            "grey" -> {
                // Applies exactly the same colours as the "black" branch, so grey and black look
                // the same here.
                val drawableSure: Drawable =
                    DialogHelper.roundedBuilder(mRadius).setSolidColor(getResColor(R.color.c_0a0a0a))
                        .setStrokeColor(getResColor(R.color.c_40ffffff))
                        .setStrokeWidth(mStroke).build()
                binding.bclBg.background = drawableSure
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvContent.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_313446))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.c_313446))
                binding.tvCancel.setTextColor(getResColor(R.color.c_b0dfdfdf))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
            }
            else -> {
            }
        }

    }
}
