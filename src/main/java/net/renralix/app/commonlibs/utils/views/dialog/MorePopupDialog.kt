/*
 * Shows a bottom-sheet menu whose rows each forward one choice to a MorePopupCallback and then
 * close the sheet. XPopup inflates the layout named by getImplLayoutId, then calls onCreate.
 * onCreate binds that view, then initViews styles it, then initClick wires the rows. The nullable
 * iconType decides whether an extra row for setting or clearing an important fruit is shown, and a
 * stored theme name picks a dark or light palette.
 */
package net.renralix.app.commonlibs.utils.views.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.interfaces.dialog.MorePopupCallback
import net.renralix.app.commonlibs.databinding.PopupTreeEditBinding
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.ScreenUtil

/**
 * The class has only a code-side constructor and no (Context, AttributeSet) one, so it cannot be
 * inflated from XML; the lint warning for that is suppressed.
 */
@SuppressLint("ViewConstructor")
class MorePopupDialog(
    context: Context,
    private val iconType: Int?,
    private val morePopupCallback: MorePopupCallback
) : BottomPopupView(context), ResourceAction, MMKVAction {
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupTreeEditBinding

    init {
        // Passes this view to XPopup.Builder.asCustom so the popup gets the builder's settings;
        // nothing here calls show(), so displaying it is left to the caller.
        XPopup.Builder(context).asCustom(this)
    }


    /**
     * Each row runs its callback first and then dismisses, so the callback fires while the sheet
     * is still attached.
     */
    private fun initClick() {
        binding.tvPopupRename.setOnClickListener {
            morePopupCallback.inRename()
            dismiss()
        }
        binding.tvPopupFast.setOnClickListener {
            morePopupCallback.inToFast()
            dismiss()
        }
        binding.tvPopupShare.setOnClickListener {
            morePopupCallback.inShare()
            dismiss()
        }
        binding.tvPopupDelete.setOnClickListener {
            morePopupCallback.inDelete()
            dismiss()
        }
        binding.tvPopupCancel.setOnClickListener {
            morePopupCallback.inCancel()
            dismiss()
        }
        //根据 iconType 切换或取消重要果实
        binding.tvFruit.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                // Only 0 and 1 trigger a callback; any other value, null included, just dismisses,
                // though initViews hides this row in that case anyway.
                when (iconType) {
                    0 -> {
                        morePopupCallback.toImportantFruit()
                    }

                    1 -> {
                        morePopupCallback.cancelImportantFruit()
                    }
                }
                dismiss()
            }
        })
    }

    /**
     * Must run after binding is assigned; it sets the fruit row's label and visibility from
     * iconType, then colours every row and divider from the theme.
     */
    private fun initViews() {
        LogUtils.d("----------------传入的树级别--------------------$iconType")

        // The label matches what a click does: 0 offers switching to an important fruit and 1
        // offers cancelling it. Any other value or null hides the row and its divider viewLine3
        // and clears the text.
        when (iconType) {
            0 -> {
                binding.tvFruit.text = "切换重要果实"
                binding.tvFruit.visibility = View.VISIBLE
                binding.viewLine3.visibility = View.VISIBLE
            }

            1 -> {
                binding.tvFruit.text = "取消重要果实"
                binding.tvFruit.visibility = View.VISIBLE
                binding.viewLine3.visibility = View.VISIBLE
            }

            else -> {
                binding.tvFruit.visibility = View.GONE
                binding.viewLine3.visibility = View.GONE
                binding.tvFruit.text = ""
            }
        }

        // An 8 dp corner radius converted to pixels, used only for the rounded background of the
        // cancel row.
        val radiu = ScreenUtil.dp2px(8f)

        // The theme string is matched exactly and case-sensitively. "black", "grey" and any
        // unmatched value, including null, all get the same dark palette: a 4c4c4c background,
        // white text and 606060 dividers.
        when (appThemeModel) {
            "black" -> {
                // A new drawable is built in each branch, so the cancel row gets its own rounded
                // background filled with that branch's background colour.
                val builder = DialogHelper.roundedBuilder(radiu)
                val drawable = builder.setSolidColor(getResColor(R.color.color_4c4c4c)).build()
                binding.bclPopupTop.setBackgroundColor(getResColor(R.color.color_4c4c4c))
                binding.tvPopupRename.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.background = drawable
                binding.tvPopupFast.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupShare.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvFruit.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewPopupLine1.setBackgroundColor(getResColor(R.color.color_606060))
                binding.viewPopupLine2.setBackgroundColor(getResColor(R.color.color_606060))
                binding.viewPopupLine4.setBackgroundColor(getResColor(R.color.color_606060))
                binding.viewLine3.setBackgroundColor(getResColor(R.color.color_606060))

            }

            "grey" -> {
                val builder = DialogHelper.roundedBuilder(radiu)
                val drawable = builder.setSolidColor(getResColor(R.color.color_4c4c4c)).build()
                binding.bclPopupTop.setBackgroundColor(getResColor(R.color.color_4c4c4c))
                binding.tvPopupRename.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.background = drawable
                binding.tvPopupFast.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupShare.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvFruit.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewPopupLine1.setBackgroundColor(getResColor(R.color.color_606060))
                binding.viewPopupLine2.setBackgroundColor(getResColor(R.color.color_606060))
                binding.viewPopupLine4.setBackgroundColor(getResColor(R.color.color_606060))
                binding.viewLine3.setBackgroundColor(getResColor(R.color.color_606060))
            }

            "white" -> {
                // The only light palette: white background and cancel-row fill, 303030 text and
                // e2e2e2 dividers.
                val builder = DialogHelper.roundedBuilder(radiu)
                val drawable = builder.setSolidColor(getResColor(R.color.c_ffffff)).build()
                binding.bclPopupTop.setBackgroundColor(getResColor(R.color.c_ffffff))
                binding.tvPopupRename.setTextColor(getResColor(R.color.color_303030))
                binding.tvPopupCancel.background = drawable
                binding.tvPopupFast.setTextColor(getResColor(R.color.color_303030))
                binding.tvPopupShare.setTextColor(getResColor(R.color.color_303030))
                binding.tvPopupCancel.setTextColor(getResColor(R.color.color_303030))
                binding.tvFruit.setTextColor(getResColor(R.color.color_303030))
                binding.viewPopupLine1.setBackgroundColor(getResColor(R.color.color_e2e2e2))
                binding.viewPopupLine2.setBackgroundColor(getResColor(R.color.color_e2e2e2))
                binding.viewPopupLine4.setBackgroundColor(getResColor(R.color.color_e2e2e2))
                binding.viewLine3.setBackgroundColor(getResColor(R.color.color_e2e2e2))
            }

            else -> {
                // Fallback for unrecognised theme names; it repeats the dark palette, so a missing
                // setting renders dark.
                val builder = DialogHelper.roundedBuilder(radiu)
                val drawable = builder.setSolidColor(getResColor(R.color.color_4c4c4c)).build()
                binding.bclPopupTop.setBackgroundColor(getResColor(R.color.color_4c4c4c))
                binding.tvPopupRename.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.background = drawable
                binding.tvPopupFast.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupShare.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvFruit.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewPopupLine1.setBackgroundColor(getResColor(R.color.color_606060))
                binding.viewPopupLine2.setBackgroundColor(getResColor(R.color.color_606060))
                binding.viewPopupLine4.setBackgroundColor(getResColor(R.color.color_606060))
                binding.viewLine3.setBackgroundColor(getResColor(R.color.color_606060))
            }
        }
    }

    /**
     * BottomPopupView inflates this layout into popupImplView before onCreate runs, which is what
     * makes the bind call in onCreate valid.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_tree_edit
    }

    override fun onCreate() {
        // Binding comes first because initViews and initClick both read binding, and styling comes
        // before listeners, though neither depends on the other.
        binding = PopupTreeEditBinding.bind(popupImplView)
        initViews()
        initClick()
    }
}
