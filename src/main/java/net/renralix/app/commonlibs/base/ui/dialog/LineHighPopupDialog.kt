/*
 * Shows a centered popup where the user picks one of three line-spacing values and hands the
 * choice back through CommonValueDialogCallback. After h() binds the layout, initViews styles the
 * frame for the current SkinManager theme and resets the choice to the "0" marker, then initClick
 * wires the buttons. Each spacing button stores its value in lineHigh and calls setBtvState to
 * highlight only that button. Confirm refuses to submit while lineHigh is still "0"; otherwise it
 * submits the string and dismisses.
 */
package net.renralix.app.commonlibs.base.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.ToastAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonValueDialogCallback
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.databinding.PopupMarkdownLineHighBinding
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper

@SuppressLint("ViewConstructor")
class LineHighPopupDialog(
    context: Context,
    private val commonValueDialogCallback: CommonValueDialogCallback
) :
    CenterPopupView(context), ResourceAction, ToastAction {

    /**
     * Assigned only in h() from popupImplView, so every method that reads it needs h() to have run
     * first.
     */
    lateinit var binding: PopupMarkdownLineHighBinding
    /**
     * Null until initViews sets "0", meaning nothing chosen yet; after that only the buttons
     * change it, to "1", "1.5" or "2", and that string goes to submit unchanged.
     */
    private var lineHigh: String? = null

    /**
     * Runs the builder over this view with default options; the returned popup is discarded and
     * nothing here calls show().
     */
    init {
        XPopup.Builder(context)
            .asCustom(this)
    }

    private fun initClick() {
        binding.tvConfirm.setOnClickListener { v: View ->
            if (lineHigh == "0") {
                toast("请先选择行间距")
                return@setOnClickListener
            }
            // By this point lineHigh is "1", "1.5" or "2", because initViews runs before these
            // listeners exist.
            commonValueDialogCallback.submit(lineHigh)
            dismiss()
        }
        binding.tvCancel.setOnClickListener { v: View? -> dismiss() }
        // Each spacing button passes true only in its own position to setBtvState, so exactly one
        // button looks selected and tapping another moves the highlight.
        binding.btvLine100.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View) {
                lineHigh = "1"
                setBtvState(true, false, false)
            }
        })
        binding.btvLine150.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View) {
                lineHigh = "1.5"
                setBtvState(false, true, false)
            }
        })
        binding.btvLine200.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View) {
                lineHigh = "2"
                setBtvState(false, false, true)
            }
        })
    }

    private fun initViews() {
        // Resets the choice every time the view is bound, which is the value the confirm check
        // looks for.
        lineHigh = "0"
        val radius = ScreenUtil.dp2px(12f).toFloat()
        val strokeWidth = ScreenUtil.dp2px(1f)
        // Only "white", "black" and "grey" are handled; any other theme value keeps the layout's
        // own colours, and setBtvState is not called either.
        when (SkinManager.appThemeModel) {
            "white" -> {
                val bg = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .setStrokeWidth(strokeWidth)
                    .setStrokeColor(getResColor(R.color.c_40000000))
                    .build()
                binding.bclBg.background = bg
                binding.tvCancel.setTextColor(getResColor(R.color.c_99000000))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_000000))
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_1a000000))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.c_1a000000))
                binding.tvTitle.setTextColor(getResColor(R.color.c_000000))
                // All three false draws every spacing button unselected, matching the "0" marker.
                setBtvState(false, false, false)
            }
            "black" -> {
                val bg = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_0a0a0a))
                    .setStrokeWidth(strokeWidth)
                    .setStrokeColor(getResColor(R.color.c_40ffffff))
                    .build()
                binding.bclBg.background = bg
                binding.tvCancel.setTextColor(getResColor(R.color.c_e9e9e9))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_313446))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.c_313446))
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                setBtvState(false, false, false)
            }
            "grey" -> {
                // Grey builds the same dark background and text colours as black.
                val bg = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_0a0a0a))
                    .setStrokeWidth(strokeWidth)
                    .setStrokeColor(getResColor(R.color.c_40ffffff))
                    .build()
                binding.bclBg.background = bg
                binding.tvCancel.setTextColor(getResColor(R.color.c_e9e9e9))
                binding.tvConfirm.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_313446))
                binding.viewLineV.setBackgroundColor(getResColor(R.color.c_313446))
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                setBtvState(false, false, false)
            }
        }
    }

    private fun setBtvState(isBtv100: Boolean, isBtv150: Boolean, isBtv200: Boolean) {
        // Four rounded backgrounds are built on each call, and only the pair for the current theme
        // is used.
        val radius = ScreenUtil.dp2px(6f).toFloat()
        val bgNormalNight = DialogHelper.roundedBuilder(radius)
            .setSolidColor(getResColor(R.color.c_151515))
            .build()
        val bgSelectNight = DialogHelper.roundedBuilder(radius)
            .setSolidColor(getResColor(R.color.c_ffffff))
            .build()
        val bgNormalLight = DialogHelper.roundedBuilder(radius)
            .setSolidColor(getResColor(R.color.c_0d000000))
            .build()
        val bgSelectLight = DialogHelper.roundedBuilder(radius)
            .setSolidColor(getResColor(R.color.c_000000))
            .build()
        // For example, under "white", setBtvState(false, true, false) gives btvLine150 the
        // c_000000 fill with c_ffffff text, while the other two get the c_0d000000 fill with
        // c_000000 text.
        when (SkinManager.appThemeModel) {
            "white" -> {
                setBtvStateInternal(
                    isBtv100, isBtv150, isBtv200,
                    bgNormalLight!!, bgSelectLight!!,
                    R.color.c_000000, R.color.c_ffffff
                )
            }
            "black", "grey" -> {
                setBtvStateInternal(
                    isBtv100, isBtv150, isBtv200,
                    bgNormalNight!!, bgSelectNight!!,
                    R.color.c_cacaca, R.color.c_333333
                )
            }
        }
    }

    /**
     * Text colours arrive as resource ids and are resolved here with getResColor; each button
     * takes the select or normal pair from its own flag.
     */
    private fun setBtvStateInternal(
        isBtv100: Boolean,
        isBtv150: Boolean,
        isBtv200: Boolean,
        bgNormal: Drawable,
        bgSelect: Drawable,
        textColorNormal: Int,
        textColorSelect: Int
    ) {
        binding.btvLine100.background = if (isBtv100) bgSelect else bgNormal
        binding.btvLine100.setTextColor(
            getResColor(if (isBtv100) textColorSelect else textColorNormal)
        )

        binding.btvLine150.background = if (isBtv150) bgSelect else bgNormal
        binding.btvLine150.setTextColor(
            getResColor(if (isBtv150) textColorSelect else textColorNormal)
        )

        binding.btvLine200.background = if (isBtv200) bgSelect else bgNormal
        binding.btvLine200.setTextColor(
            getResColor(if (isBtv200) textColorSelect else textColorNormal)
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_markdown_line_high
    }

    /**
     * Binding comes first because initViews and initClick both read it, and styling runs before
     * the listeners so lineHigh is "0" before any tap.
     */
    public override fun h() {
        binding = PopupMarkdownLineHighBinding.bind(popupImplView)
        initViews()
        initClick()
    }
}
