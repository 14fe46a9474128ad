/*
 * Shows a centered popup with an animated verification image decoded from raw bytes, a text field
 * for the answer and a confirm button that only becomes active once something is typed. When the
 * popup content is ready, h() binds the layout, applies theme colors, and wires the close,
 * refresh, input and confirm handlers. Refresh and confirm only report to the
 * VerifyDialogCallback; the caller supplies a new image through refreshVerify. Because binding is
 * assigned in h(), refreshVerify must not be called before the content has been bound.
 */
package net.renralix.app.home.ui.views.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator

import net.renralix.app.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.dialog.VerifyDialogCallback
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.databinding.PopupVerifyBinding

/**
 * The only constructor takes the image bytes and callback as well as the context, so the view
 * cannot be inflated from XML; this suppresses that lint warning.
 */
@SuppressLint("ViewConstructor")
class GifVerifyPopDialog(
    context: Context,
    private val gifFromBytes: ByteArray,
    private val verifyDialogCallback: VerifyDialogCallback
) : CenterPopupView(context), ResourceAction {

    /**
     * Assigned only in h(); reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupVerifyBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_verify
    }

    /**
     * Applies the popup options without showing it: the soft keyboard is not opened automatically,
     * there is no dimmed backdrop, and touching outside does not dismiss it, so the close icon is
     * the visible way out.
     */
    init {
        XPopup.Builder(context).autoOpenSoftInput(false).hasShadowBg(false).dismissOnTouchOutside(false).asCustom(this)
    }

    // Binds the popup content view, then sets up the views and click handling
    override fun h() {
        // Binding has to come first because both initView and setClickEvent read views through it.
        binding = PopupVerifyBinding.bind(this.popupImplView)
        initView()
        setClickEvent()
    }

    private fun initView() {
        // A load failure is only printed, so the dialog still opens with an empty image.
        try {
            Glide.with(context).load(gifFromBytes).into(binding.imgGifVerify)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The confirm button starts disabled to match the empty input; the text watcher in
        // setClickEvent toggles it afterwards.
        binding.tvConfirm.isEnabled = false

        // A null theme or any value other than the three below leaves the layout's own colors and
        // icons. "black" and "grey" apply identical values.
        SkinManager.appThemeModel?.also {
            when (it) {
                "white" -> {
                    // The light theme rounds the dialog by 12dp, while the dark themes use 16dp.
                    val dialogBackground = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(12f).toFloat())
                        .setSolidColor(getResColor(R.color.c_ffffff))
                        .build()
                    binding.bclBg.background = dialogBackground

                    binding.imgClose.setImageDrawable(getResDrawable(R.drawable.ic_dialog_close_light))
                    binding.imgRefresh.setImageDrawable(getResDrawable(R.drawable.ic_dialog_refresh_light))

                    val blBackground = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(8f).toFloat())
                        .setSolidColor(getResColor(R.color.color_f6f6f6))
                        .build()
                    binding.blEdtVerify.background = blBackground
                    binding.blEdtVerify.setTextColor(getResColor(R.color.c_333333))
                    binding.blEdtVerify.setHintTextColor(getResColor(R.color.color_bfbfbf))


                    // This grey matches the disabled color the text watcher uses, so the button
                    // looks inactive until text is entered.
                    val confirmBackground = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(8f).toFloat())
                        .setSolidColor(getResColor(R.color.color_7e7e7e))
                        .build()
                    binding.tvConfirm.background = confirmBackground
                }
                "black" -> {
                    val dialogBackground = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(16f).toFloat())
                        .setSolidColor(getResColor(R.color.color_1a1b1f))
                        .build()
                    binding.bclBg.background = dialogBackground

                    binding.imgClose.setImageDrawable(getResDrawable(R.drawable.ic_dialog_close_night))
                    binding.imgRefresh.setImageDrawable(getResDrawable(R.drawable.ic_dialog_refresh_night))

                    val blBackground = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(8f).toFloat())
                        .setSolidColor(getResColor(R.color.color_101218))
                        .build()
                    binding.blEdtVerify.background = blBackground
                    binding.blEdtVerify.setTextColor(getResColor(R.color.c_ffffff))
                    binding.blEdtVerify.setHintTextColor(getResColor(R.color.color_8b8b8b))


                    val confirmBackground = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(8f).toFloat())
                        .setSolidColor(getResColor(R.color.color_7e7e7e))
                        .build()
                    binding.tvConfirm.background = confirmBackground
                }
                "grey" -> {
                    val dialogBackground = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(16f).toFloat())
                        .setSolidColor(getResColor(R.color.color_1a1b1f))
                        .build()
                    binding.bclBg.background = dialogBackground

                    binding.imgClose.setImageDrawable(getResDrawable(R.drawable.ic_dialog_close_night))
                    binding.imgRefresh.setImageDrawable(getResDrawable(R.drawable.ic_dialog_refresh_night))

                    val blBackground = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(8f).toFloat())
                        .setSolidColor(getResColor(R.color.color_101218))
                        .build()
                    binding.blEdtVerify.background = blBackground
                    binding.blEdtVerify.setTextColor(getResColor(R.color.c_ffffff))
                    binding.blEdtVerify.setHintTextColor(getResColor(R.color.color_8b8b8b))


                    val confirmBackground = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(8f).toFloat())
                        .setSolidColor(getResColor(R.color.color_7e7e7e))
                        .build()
                    binding.tvConfirm.background = confirmBackground
                }
            }
        }
    }

    private fun setClickEvent() {
        binding.imgClose.setOnClickListener { dismiss() }
        // Refresh only notifies the callback; the new image is shown only when the caller passes
        // it to refreshVerify.
        binding.imgRefresh.setSingleClickListener(object : OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                verifyDialogCallback.refresh()
            }
        })

        binding.blEdtVerify.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field directly instead of s. Any non-empty text, for example one
                // space, enables the button with the blue background; clearing it disables the
                // button and restores the grey. A new drawable is built on every change.
                if (binding.blEdtVerify.editableText.isNotEmpty()) {
                    binding.tvConfirm.isEnabled = true
                    val confirmBackground = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(8f).toFloat())
                        .setSolidColor(getResColor(R.color.color_7287bf))
                        .build()
                    binding.tvConfirm.background = confirmBackground
                } else {
                    binding.tvConfirm.isEnabled = false
                    val confirmBackground = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(8f).toFloat())
                        .setSolidColor(getResColor(R.color.color_7e7e7e))
                        .build()
                    binding.tvConfirm.background = confirmBackground
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Passes the raw text, untrimmed, to the callback; the popup does not dismiss itself after
        // submitting.
        binding.tvConfirm.setSingleClickListener(object : OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                verifyDialogCallback.submit(binding.blEdtVerify.text.toString())
            }
        })
    }

    /**
     * Reloads the image view with new bytes using the same Glide path and error handling as
     * initView; binding must already be set.
     */
    fun refreshVerify(gifDrawable: ByteArray) {
        try {
            Glide.with(context).load(gifDrawable).into(binding.imgGifVerify)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
