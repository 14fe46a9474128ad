/*
 * Shows a bottom sheet popup with rename, share and cancel actions, and reports the chosen one
 * through a MorePopupCallback. The layout id comes from getImplLayoutId, and onCreate binds that
 * inflated layout before the theme and click setup run. Each button calls its callback method and
 * then dismisses the popup. Colors are picked from appThemeModel when the popup is created.
 */
package net.renralix.app.commonlibs.utils.views.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.interfaces.dialog.MorePopupCallback
import net.renralix.app.commonlibs.databinding.PopupLatestMoreBinding
import net.renralix.app.commonlibs.utils.ScreenUtil

/**
 * Lint expects custom views to have the standard (Context, AttributeSet) constructor, but this one
 * is only built in code with a callback.
 */
@SuppressLint("ViewConstructor")
class LatestMorePopupDialog(context: Context, private val morePopupCallback: MorePopupCallback) :
    BottomPopupView(context), ResourceAction, MMKVAction {

    /**
     * Only set in onCreate, so initViews and the click setters must not run before it.
     */
    private lateinit var binding: PopupLatestMoreBinding

    init {
        // Applies a default XPopup configuration to this view; the returned popup object is not
        // kept.
        XPopup.Builder(context).asCustom(this@LatestMorePopupDialog)
    }

    /**
     * In every handler the callback runs before dismiss, so it fires while the popup is still
     * showing.
     */
    private fun initClick() {
        onRenameClick()
        onShareClick()
        onCancelClick()
    }

    private fun onRenameClick() {
        binding.tvPopupRename.setOnClickListener{
            morePopupCallback.inRename()
            dismiss()
        }
    }

    private fun onShareClick() {
        binding.tvPopupShare.setOnClickListener{
            morePopupCallback.inShare()
            dismiss()
        }
    }

    private fun onCancelClick() {
        binding.tvPopupCancel.setOnClickListener{
            morePopupCallback.inCancel()
            dismiss()
        }
    }

    // Colors follow the stored app theme; unknown or missing themes keep the layout defaults.
    private fun initViews() {
        // 8dp converted to pixels for the corner radius of the cancel button background.
        val radius = ScreenUtil.dp2px(8f).toFloat()
        when (appThemeModel) {
            "white" -> {
                // Only the cancel button gets the rounded drawable; the top container gets a flat
                // color.
                val gd = DialogHelper.roundedBuilder(radius).setSolidColor(getResColor(R.color.c_ffffff)).build()
                binding.bclPopupTop.setBackgroundColor(getResColor(R.color.c_ffffff))
                binding.tvPopupRename.setTextColor(getResColor(R.color.c_333333))
                binding.tvPopupCancel.background = gd
                binding.tvPopupShare.setTextColor(getResColor(R.color.c_333333))
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_333333))
                binding.viewPopupLine1.setBackgroundColor(getResColor(R.color.color_e2e2e2))
            }
            "black" -> {
                val gd = DialogHelper.roundedBuilder(radius).setSolidColor(getResColor(R.color.c_333333)).build()
                binding.bclPopupTop.setBackgroundColor(getResColor(R.color.c_333333))
                binding.tvPopupRename.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.background = gd
                binding.tvPopupShare.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewPopupLine1.setBackgroundColor(getResColor(R.color.c_666666))
            }
            "grey" -> {
                // Uses the same palette as "black".
                val gd = DialogHelper.roundedBuilder(radius).setSolidColor(getResColor(R.color.c_333333)).build()
                binding.bclPopupTop.setBackgroundColor(getResColor(R.color.c_333333))
                binding.tvPopupRename.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.background = gd
                binding.tvPopupShare.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewPopupLine1.setBackgroundColor(getResColor(R.color.c_666666))
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_latest_more
    }

    override fun onCreate() {
        // popupImplView is the layout inflated from getImplLayoutId; binding must exist before
        // initViews and initClick read it.
        binding = PopupLatestMoreBinding.bind(popupImplView)
        initViews()
        initClick()
    }
}
