/*
 * A bottom popup for creating or renaming a group. The constructor registers the view with XPopup.
 * The body of h() binds the inflated layout, then fills and themes it from tag, title and
 * appThemeModel, then wires the submit button. Submit hands groupId and the typed name to the
 * callback and then dismisses the popup. The binding field is shared by every step, so it must be
 * set before initViews or initClick touch it.
 */
package net.renralix.app.home.ui.views.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import net.renralix.app.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.ToastAction
import net.renralix.app.commonlibs.base.interfaces.dialog.GroupAddPopCallback
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.databinding.PopupGroupEditBinding

/**
 * 编辑分组
 */
@SuppressLint("ViewConstructor")
class GroupEditPopDialog(
    context: Context,
    private val tag: Int, //0 新建 1 编辑
    private val groupId: String?,//编辑的分组Id
    private val title: String?,//编辑的分组的标题
    private val groupAddPopCallback: GroupAddPopCallback
) : BottomPopupView(context), ResourceAction, MMKVAction, ToastAction {

    /**
     * Assigned only in h(); reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupGroupEditBinding

    init {
        // Configures a shadowed, blurred backdrop that does not move up for the keyboard, and
        // attaches this view as the popup content; the builder's result is not kept here.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .hasBlurBg(true)
            .moveUpToKeyboard(false)
            .asCustom(this)
    }

    /**
     * This layout is the one h() binds through popupImplView.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_group_edit
    }

    override fun h() {
        // Binding has to come first because both following calls read it.
        binding = PopupGroupEditBinding.bind(popupImplView)

        initViews()
        initClick()
    }

    private fun initClick() {
        binding.tvSubmit.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // Only null or empty text is rejected, so a name made only of spaces passes and is
                // submitted.
                if (binding.bEdtName.text.isNullOrEmpty()) {
                    toast("请输入分组标题")
                    return
                }
                // groupId is passed unchanged, so in create mode it is whatever the caller
                // supplied, possibly null. Dismissal happens only after the callback returns.
                groupAddPopCallback.inSubmit(groupId, binding.bEdtName.text.toString())
                dismiss()
            }
        })
    }

    private fun initViews() {
        // Any tag other than 0 counts as edit. For example, tag 1 or 7 both show the edit title
        // and prefill the field with title; a null title leaves the field empty.
        if (tag == 0) {
            binding.tvTitle.text = "新建分组"
            binding.bEdtName.setText("")
        } else {
            binding.tvTitle.text = "编辑分组"
            binding.bEdtName.setText(title)
        }
        // dp is converted to pixels; the panel's first two corner arguments are 0 and the last two
        // use the 16dp radius.
        val radiusMore = ScreenUtil.dp2px(16f).toFloat()
        val radius = ScreenUtil.dp2px(8f).toFloat()
        // An unmatched theme value skips every branch, so the layout's own backgrounds and colours
        // stay. The "grey" branch applies exactly the same colours as "black".
        when (appThemeModel) {
            "white" -> {
                binding.bclDialog.background =
                    DialogHelper.roundedBuilderPerCorner(0f, 0f, radiusMore, radiusMore)
                        .setSolidColor(getResColor(R.color.c_ffffff)).setStrokeWidth(1f)
                        .setStrokeColor(getResColor(R.color.c_40000000)).build()
                binding.tvTitle.setTextColor(getResColor(R.color.c_000000))
                binding.tvSubmit.setTextColor(getResColor(R.color.c_000000))
                binding.bEdtName.background =
                    DrawableCreator.Builder().setCornersRadius(radius).setSolidColor(getResColor(R.color.c_0d000000)).build()
                binding.bEdtName.setTextColor(getResColor(R.color.c_000000))
                binding.bEdtName.setHintTextColor(getResColor(R.color.c_99000000))
            }
            "black" -> {
                binding.bclDialog.background =
                    DialogHelper.roundedBuilderPerCorner(0f, 0f, radiusMore, radiusMore)
                        .setSolidColor(getResColor(R.color.c_0a0a0a)).setStrokeWidth(1f)
                        .setStrokeColor(getResColor(R.color.c_40ffffff)).build()
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvSubmit.setTextColor(getResColor(R.color.c_ffffff))
                binding.bEdtName.background =
                    DrawableCreator.Builder().setCornersRadius(radius).setSolidColor(getResColor(R.color.c_141414)).build()
                binding.bEdtName.setTextColor(getResColor(R.color.c_ffffff))
                binding.bEdtName.setHintTextColor(getResColor(R.color.color_bfbfbf))
            }
            "grey" -> {
                binding.bclDialog.background =
                    DialogHelper.roundedBuilderPerCorner(0f, 0f, radiusMore, radiusMore)
                        .setSolidColor(getResColor(R.color.c_0a0a0a)).setStrokeWidth(1f)
                        .setStrokeColor(getResColor(R.color.c_40ffffff)).build()
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvSubmit.setTextColor(getResColor(R.color.c_ffffff))
                binding.bEdtName.background =
                    DrawableCreator.Builder().setCornersRadius(radius).setSolidColor(getResColor(R.color.c_141414)).build()
                binding.bEdtName.setTextColor(getResColor(R.color.c_ffffff))
                binding.bEdtName.setHintTextColor(getResColor(R.color.color_bfbfbf))
            }
        }
    }
}
