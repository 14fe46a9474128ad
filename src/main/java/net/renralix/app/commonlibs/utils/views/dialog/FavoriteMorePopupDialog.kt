/*
 * Shows a bottom sheet of four text actions for a favorite item, and each tap forwards to a
 * MorePopupCallback and then closes the sheet. onCreate binds the inflated layout first, then
 * initViews colors it from the stored theme value, and initClick wires the taps. During
 * construction the popup passes itself to XPopup.Builder.asCustom, which applies the builder's
 * settings to this instance.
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
import net.renralix.app.commonlibs.databinding.PopupFavoriteMoreBinding
import net.renralix.app.commonlibs.utils.ScreenUtil

/**
 * @desc    : 收藏 更多的pop
 */
@SuppressLint("ViewConstructor")
class FavoriteMorePopupDialog(context: Context, private val morePopupCallback: MorePopupCallback) :
    BottomPopupView(context), ResourceAction, MMKVAction {
    /**
     * Set only in onCreate, so reading it before the popup is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PopupFavoriteMoreBinding

    init {
        // The builder result is not kept; the call matters only for what asCustom attaches to this
        // popup.
        XPopup.Builder(context)
            .asCustom(this)
    }

    override fun onCreate() {
        // popupImplView holds the layout named by getImplLayoutId, and binding must exist before
        // initViews and initClick read it.
        binding = PopupFavoriteMoreBinding.bind(popupImplView)
        initViews()
        initClick()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_favorite_more
    }

    private fun initClick() {
        // Each handler calls the callback before dismiss, so the callback runs while the sheet is
        // still on screen.
        binding.tvPopupRename.setOnClickListener { v: View? ->
            morePopupCallback.inRename()
            dismiss()
        }
        binding.tvPopupFast.setOnClickListener { v: View? ->
            morePopupCallback.inToFast()
            dismiss()
        }
        binding.tvPopupShare.setOnClickListener { v: View? ->
            morePopupCallback.inShare()
            dismiss()
        }
        binding.tvPopupCancel.setOnClickListener { v: View? ->
            morePopupCallback.inCancel()
            dismiss()
        }
    }

    private fun initViews() {
        // One radius is shared by every theme branch for the cancel button's rounded background.
        val roundRadius = ScreenUtil.dp2px(8f).toFloat()
        // appThemeModel comes from MMKVAction. Any value other than these three strings matches no
        // branch, so the layout keeps its XML colors.
        when (appThemeModel) {
            "black" -> {
                val backgroundDrawable = DialogHelper.roundedBuilder(roundRadius)
                    .setSolidColor(getResColor(R.color.c_333333)).build()
                binding.bclPopupTop.setBackgroundColor(getResColor(R.color.c_333333))
                binding.tvPopupRename.setTextColor(getResColor(R.color.c_ffffff))
                // The cancel button gets a rounded drawable filled with the same color as the top
                // block, which makes it look like a separate card.
                binding.tvPopupCancel.background = backgroundDrawable
                binding.tvPopupFast.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupShare.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewPopupLine1.setBackgroundColor(getResColor(R.color.c_666666))
                binding.viewPopupLine2.setBackgroundColor(getResColor(R.color.c_666666))
            }
            "white" -> {
                val backgroundDrawable = DialogHelper.roundedBuilder(roundRadius)
                    .setSolidColor(getResColor(R.color.c_ffffff)).build()
                binding.bclPopupTop.setBackgroundColor(getResColor(R.color.c_ffffff))
                binding.tvPopupRename.setTextColor(getResColor(R.color.c_333333))
                binding.tvPopupCancel.background = backgroundDrawable
                binding.tvPopupFast.setTextColor(getResColor(R.color.c_333333))
                binding.tvPopupShare.setTextColor(getResColor(R.color.c_333333))
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_333333))
                // The light theme uses a pale divider color instead of the grey used by the dark
                // themes.
                binding.viewPopupLine1.setBackgroundColor(getResColor(R.color.color_e2e2e2))
                binding.viewPopupLine2.setBackgroundColor(getResColor(R.color.color_e2e2e2))
            }
            "grey" -> {
                // The grey theme uses exactly the same colors as the black theme.
                val backgroundDrawable = DialogHelper.roundedBuilder(roundRadius)
                    .setSolidColor(getResColor(R.color.c_333333)).build()
                binding.bclPopupTop.setBackgroundColor(getResColor(R.color.c_333333))
                binding.tvPopupRename.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.background = backgroundDrawable
                binding.tvPopupFast.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupShare.setTextColor(getResColor(R.color.c_ffffff))
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewPopupLine1.setBackgroundColor(getResColor(R.color.c_666666))
                binding.viewPopupLine2.setBackgroundColor(getResColor(R.color.c_666666))
            }
        }
    }


}
