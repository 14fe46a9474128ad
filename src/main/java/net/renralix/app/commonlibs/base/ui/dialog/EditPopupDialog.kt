/*
 * Shows a centered popup that lets the user edit one line of text, optionally prefilled, and
 * passes the result to a callback. The constructor gives the popup to an XPopup builder and passes
 * on the caller's choice about dismissing on outside touches. h() binds the inflated layout and
 * then runs initViews, which sets the title, the prefill and the theme colours. After that it runs
 * initClick, which wires the buttons. On confirm, the EditText's current text is sent to the
 * callback's submit before the popup dismisses; cancel dismisses without calling the callback.
 */
package net.renralix.app.commonlibs.base.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator

import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.databinding.PopupEditSingleBinding
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper

/**
 * The lint check for the standard view constructors is silenced because this view takes a
 * callback, strings and a flag, so it is built in code and not from XML.
 */
@SuppressLint("ViewConstructor")
class EditPopupDialog(
    context: Context,
    private val editPopupCallback: EditPopupCallback,
    private val titleStr: String,
    private val contentStr: String,
    private var dismissOnTouch: Boolean
) :
    CenterPopupView(context), ResourceAction {
    /**
     * Assigned in h(); reading it earlier throws, since it is lateinit.
     */
    lateinit var binding: PopupEditSingleBinding

    init {
        // The dismissOnTouch flag goes straight to dismissOnTouchOutside. Passing false stops a
        // tap outside the popup from closing it.
        XPopup.Builder(context).dismissOnTouchOutside(dismissOnTouch)
            .asCustom(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_edit_single
    }

    override fun h() {
        // Both helpers read views through binding, so it must be set before they run.
        binding = PopupEditSingleBinding.bind(popupImplView)

        initViews()
        initClick()
    }

    private fun initClick() {
        binding.tvConfirm.setOnClickListener {
            // The text is converted to a String at the moment confirm is pressed. The !! assumes
            // the EditText never reports null text. If submit throws, dismiss is skipped.
            editPopupCallback.submit(binding.editContent.text!!.toString())
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun initViews() {
        binding.tvTitle.text = titleStr
        // An empty contentStr leaves the field as the layout defines it. Otherwise the field is
        // prefilled and the cursor is placed after the last character; for "abc", the selection is
        // 3.
        if (!TextUtils.isEmpty(contentStr)) {
            binding.editContent.setText(contentStr)
            binding.editContent.setSelection(contentStr.length)
        }


        val mRadius: Float = ScreenUtil.dp2px(12.0f)
        // Despite its name, mStroke is used below as the corner radius of the input box, not as a
        // stroke width.
        val mStroke: Float = ScreenUtil.dp2px(2.0f)
        // Only "black", "white" and "grey" are handled; any other value hits the empty else branch
        // and keeps the layout's own colours.
        when (SkinManager.appThemeModel) {
            "black" -> {
                // The outer panel here has no outline, unlike DeletePopupDialog, and is just a
                // rounded solid fill.
                val roundDrawable = DialogHelper.roundedBuilder(mRadius).setSolidColor(
                    getResColor(R.color.color_4c4c4c)
                )
                    .build()
                binding.bclBg.background = roundDrawable
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))

                // The input box's border has the same colour as its fill, so it gets rounded
                // corners but no visible outline.
                val drawableContent: Drawable =
                    DrawableCreator.Builder().setCornersRadius(mStroke)
                        .setSolidColor(getResColor(R.color.c_666666))
                        .setStrokeColor(getResColor(R.color.c_666666)).setStrokeWidth(1f)
                        .build()
                binding.editContent.background = drawableContent
                binding.editContent.setTextColor(getResColor(R.color.color_cfcfcf))

                binding.viewLine.setBackgroundColor(getResColor(R.color.color_606060))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.color_606060))

                binding.tvCancel.setTextColor(getResColor(R.color.c_e9e9e9))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
            }
            "white" -> {
                val roundDrawable = DialogHelper.roundedBuilder(mRadius).setSolidColor(
                    getResColor(R.color.c_ffffff)
                )
                    .build()
                binding.bclBg.background = roundDrawable
                binding.tvTitle.setTextColor(getResColor(R.color.color_303030))

                // In the light scheme, the input box's border uses the divider colour on a white
                // fill, so a thin outline is visible around the field.
                val drawableContent: Drawable =
                    DrawableCreator.Builder().setCornersRadius(mStroke)
                        .setSolidColor(getResColor(R.color.c_ffffff))
                        .setStrokeColor(getResColor(R.color.color_e2e2e2)).setStrokeWidth(1f)
                        .build()
                binding.editContent.background = drawableContent
                binding.editContent.setTextColor(getResColor(R.color.c_333333))

                binding.viewLine.setBackgroundColor(getResColor(R.color.color_e2e2e2))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.color_e2e2e2))

                binding.tvCancel.setTextColor(getResColor(R.color.c_666666))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_4d4d4d))
            }
            "grey" -> {
                // Uses the same colours as the "black" branch throughout, so grey and black
                // produce an identical dialog.
                val roundDrawable = DialogHelper.roundedBuilder(mRadius).setSolidColor(
                    getResColor(R.color.color_4c4c4c)
                )
                    .build()
                binding.bclBg.background = roundDrawable
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))

                val drawableContent: Drawable =
                    DrawableCreator.Builder().setCornersRadius(mStroke)
                        .setSolidColor(getResColor(R.color.c_666666))
                        .setStrokeColor(getResColor(R.color.c_666666)).setStrokeWidth(1f)
                        .build()
                binding.editContent.background = drawableContent
                binding.editContent.setTextColor(getResColor(R.color.color_cfcfcf))

                binding.viewLine.setBackgroundColor(getResColor(R.color.color_606060))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.color_606060))

                binding.tvCancel.setTextColor(getResColor(R.color.c_e9e9e9))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
            }
            else -> {
            }
        }
    }
}
