/*
 * Shows a bottom sheet where the user writes or edits a text insight with a title and body, and
 * hands the result to a callback on submit. When no existing request is passed, each keystroke in
 * either field copies both fields into the persisted draft values from MMKVAction, and the next
 * new popup restores that draft. When a request is passed, its title and content are shown and the
 * draft is left alone. The library hook h() binds the layout, then initViews fills the fields,
 * styles them for appThemeModel and attaches the text watchers last, and finally initClick wires
 * the submit button.
 */
package net.renralix.app.home.ui.views.dialogs.insight

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

import net.renralix.app.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.ToastAction
import net.renralix.app.commonlibs.base.interfaces.dialog.insight.InsightSaveCallback
import net.renralix.app.commonlibs.basebean.request.insight.InsightSaveRequest
import net.renralix.app.commonlibs.configs.Constants
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.databinding.PopupInsightEditBinding

/**
 * The constructor takes a request and a callback, so the view cannot be inflated from XML. A null
 * request means a new insight; a non-null one means editing that insight.
 */
@SuppressLint("ViewConstructor")
class InsightEditPopup(
    context: Context,
    private val insightSaveRequest: InsightSaveRequest?,
    private val insightSaveCallback: InsightSaveCallback
) :
    BottomPopupView(context), ResourceAction, MMKVAction, ToastAction {

    /**
     * Assigned in h(). Every other method reads it, so they must run only after h() has bound it,
     * or the access throws.
     */
    lateinit var binding: PopupInsightEditBinding

    override fun getImplLayoutId(): Int = R.layout.popup_insight_edit

    override fun h() {
        // popupImplView holds the layout from getImplLayoutId. The binding must be assigned before
        // the two init calls, since both dereference it.
        binding = PopupInsightEditBinding.bind(popupImplView)
        initViews()
        initClick()
    }

    /**
     * Applies shadow, blur and keyboard-following settings to this popup. show() is not called
     * here, so the caller still has to display it.
     */
    init {
        XPopup.Builder(context).hasShadowBg(true).hasBlurBg(true)
            .moveUpToKeyboard(true)
            .asCustom(this)
    }

    /**
     * Both watchers write title and content together, so the cached draft stays a matching pair
     * even if only one field was typed in. Example: typing "a" into an empty title while content
     * is "x" stores title "a" and content "x".
     */
    private fun editorListener() {
        binding.edtTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 若是从编辑中保存的，则不保存到缓存中
                if (insightSaveRequest == null) {
                    mmkvInsightTitle = s.toString()
                    mmkvInsightContent = binding.edtContent.text.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 若是从编辑中保存的，则不保存到缓存中
                if (insightSaveRequest == null) {
                    mmkvInsightContent = s.toString()
                    mmkvInsightTitle = binding.edtTitle.text.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    private fun initClick() {
        binding.imgSubmit.setSingleClickListener(object : OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                // A fresh request is built rather than changing the passed one. The id is copied
                // when editing and is an empty string for a new insight, and the type is always
                // the text type.
                val request = InsightSaveRequest()
                request.id = insightSaveRequest?.id ?: ""
                request.insightType = Constants.InsightType.INSIGHT_TYPE_TXT.type
                request.title = binding.edtTitle.text.toString()
                request.content = binding.edtContent.text.toString()
                // The callback receives the request before the popup closes. The cached draft is
                // not cleared on submit.
                insightSaveCallback.inSubmit(request)
                dismiss()
            }
        })
    }


    /**
     * Must run before editorListener attaches the watchers. Otherwise, setting the content first
     * would fire its watcher and overwrite the cached title with the still-empty title field
     * before that title is restored.
     */
    private fun initData() {
        if (insightSaveRequest == null) {
            // A missing cached value falls back to an empty string, so the field starts blank.
            binding.edtContent.setText(mmkvInsightContent ?: "")
            binding.edtTitle.setText(mmkvInsightTitle ?: "")
            // Puts the cursor at the end of the restored text in both fields, so typing continues
            // the draft.
            binding.edtTitle.setSelection(binding.edtTitle.text.length)
            binding.edtContent.setSelection(binding.edtContent.text.length)

        } else {
            // Editing: the insight's own title and content are shown. The cached new-insight draft
            // is not used here.
            binding.edtContent.setText(insightSaveRequest.content)
            binding.edtTitle.setText(insightSaveRequest.title)
            binding.edtTitle.setSelection(binding.edtTitle.text.length)
            binding.edtContent.setSelection(binding.edtContent.text.length)
        }
    }

    private fun initViews() {
        // The fields are filled first (see initData). The watchers are attached only at the end of
        // whichever branch runs, so once per call.
        initData()
        // Sixteen dp is converted to pixels for the corner radius passed to the background builder
        // below.
        val dp_16 = ScreenUtil.dp2px(16f)
        val dp_8 = ScreenUtil.dp2px(8f)
        // Only "white" gets the light styling. "grey", "black" and any other value all get the
        // same dark styling with the black send icon.
        when (appThemeModel) {
            "white" -> {
                // Builds a background with two corners rounded by 16dp and two square, with a
                // white fill and a 1f-wide translucent black stroke.
                val drawable =
                    DialogHelper.roundedBuilderPerCorner(0f, 0f, dp_16, dp_16).setSolidColor(getResColor(R.color.c_ffffff))
                        .setStrokeWidth(1f).setStrokeColor(getResColor(R.color.c_40000000)).build()
                binding.dialogSight.background = drawable
                binding.imgSubmit.setImageDrawable(getResDrawable(R.drawable.ic_insight_send_white))

                binding.edtTitle.setHintTextColor(getResColor(R.color.c_999999))
                binding.edtContent.setHintTextColor(getResColor(R.color.c_999999))
                binding.edtTitle.setTextColor(getResColor(R.color.c_000000))
                binding.edtContent.setTextColor(getResColor(R.color.c_000000))

                binding.viewLine.setBackgroundColor(getResColor(R.color.c_e7e7e7))
                editorListener()

            }

            "grey" -> {
                // A dark fill with a translucent white stroke. The hint and text colors switch to
                // light values so they stay readable on it.
                val drawable =
                    DialogHelper.roundedBuilderPerCorner(0f, 0f, dp_16, dp_16).setSolidColor(getResColor(R.color.c_0a0a0a))
                        .setStrokeWidth(1f).setStrokeColor(getResColor(R.color.c_40ffffff)).build()
                binding.dialogSight.background = drawable
                binding.imgSubmit.setImageDrawable(getResDrawable(R.drawable.ic_insight_send_black))

                binding.edtTitle.setHintTextColor(getResColor(R.color.c_33ffffff))
                binding.edtContent.setHintTextColor(getResColor(R.color.c_33ffffff))
                binding.edtTitle.setTextColor(getResColor(R.color.c_cccccc))
                binding.edtContent.setTextColor(getResColor(R.color.c_cccccc))

                binding.viewLine.setBackgroundColor(getResColor(R.color.c_0a0a0a))
                editorListener()

            }

            "black" -> {
                val drawable =
                    DialogHelper.roundedBuilderPerCorner(0f, 0f, dp_16, dp_16).setSolidColor(getResColor(R.color.c_0a0a0a))
                        .setStrokeWidth(1f).setStrokeColor(getResColor(R.color.c_40ffffff)).build()
                binding.dialogSight.background = drawable
                binding.imgSubmit.setImageDrawable(getResDrawable(R.drawable.ic_insight_send_black))

                binding.edtTitle.setHintTextColor(getResColor(R.color.c_33ffffff))
                binding.edtContent.setHintTextColor(getResColor(R.color.c_33ffffff))
                binding.edtTitle.setTextColor(getResColor(R.color.c_cccccc))
                binding.edtContent.setTextColor(getResColor(R.color.c_cccccc))

                binding.viewLine.setBackgroundColor(getResColor(R.color.c_0a0a0a))
                editorListener()
            }

            else -> {
                val drawable =
                    DialogHelper.roundedBuilderPerCorner(0f, 0f, dp_16, dp_16).setSolidColor(getResColor(R.color.c_0a0a0a))
                        .setStrokeWidth(1f).setStrokeColor(getResColor(R.color.c_40ffffff)).build()
                binding.dialogSight.background = drawable
                binding.imgSubmit.setImageDrawable(getResDrawable(R.drawable.ic_insight_send_black))

                binding.edtTitle.setHintTextColor(getResColor(R.color.c_33ffffff))
                binding.edtContent.setHintTextColor(getResColor(R.color.c_33ffffff))
                binding.edtTitle.setTextColor(getResColor(R.color.c_cccccc))
                binding.edtContent.setTextColor(getResColor(R.color.c_cccccc))

                binding.viewLine.setBackgroundColor(getResColor(R.color.c_0a0a0a))
                editorListener()
            }
        }
    }

}
