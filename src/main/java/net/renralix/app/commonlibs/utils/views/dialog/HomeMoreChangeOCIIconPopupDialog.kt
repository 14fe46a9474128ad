/*
 * Shows a bottom sheet that lets the user pick a new mark for one tree item: red, blue, green,
 * yellow, or back to default. The constructor registers the view with an XPopup builder, and the
 * popup shell inflates the layout returned by getImplLayoutId. Inside h(), the layout is bound
 * first, and then initViews and initClick run in that order. initViews reads the item's current
 * taskStateMark to disable the option that is already applied, then restyles the sheet for the
 * stored app theme. Each enabled option reports the choice through the callback and closes the
 * sheet.
 */
package net.renralix.app.commonlibs.utils.views.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.interfaces.dialog.HomeMoreChangeOCIIconPopupCallback
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.databinding.PopupHomeMoreChangeOciIconBinding
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ScreenUtil

/**
 * 主页-更多-更改OCI图标
 */
@SuppressLint("ViewConstructor")
class HomeMoreChangeOCIIconPopupDialog(
    context: Context,
    private val treeListResponse: TreeListResponse,
    private val homeMoreChangeOCIIconPopupCallback: HomeMoreChangeOCIIconPopupCallback
) : BottomPopupView(context), ResourceAction, MMKVAction {


    /**
     * Assigned only in h(). Reading it earlier, for example from code that runs before the popup
     * content is created, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupHomeMoreChangeOciIconBinding

    /**
     * Attaches the builder's popup settings to this view without calling show(), so the caller
     * still has to show the returned popup.
     */
    init {
        XPopup.Builder(context).asCustom(this)
    }

    /**
     * BottomPopupView inflates this layout into popupImplView, which h() then binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_home_more_change_oci_icon
    }

    /**
     * The binding is assigned before initViews and initClick because both read it. Enabled states
     * are set before the listeners are attached, though clicks can only arrive once the sheet is
     * visible.
     */
    public override fun h() {
        binding = PopupHomeMoreChangeOciIconBinding.bind(popupImplView)
        initViews()
        initClick()
    }

    private fun initViews() {
        // If exts is null, the safe call yields null, and the when below falls to its else branch.
        // That branch also covers any mark string not listed.
        val taskStateMark = treeListResponse.exts?.taskStateMark
        // The option matching the current mark is disabled and dimmed
        when (taskStateMark) {
            "#14ED6B", "#2FFF82" -> {
                // Exactly one of the five options is disabled and dimmed to alpha 0.4 in each
                // branch, and the other four are reset to enabled at full alpha. For example, the
                // mark "#5ACBFF" disables only itvChangeBlue. Both "#14ED6B" and "#2FFF82" disable
                // only itvChangeGreen.
                binding.itvChangeRed.isEnabled = true
                binding.itvChangeRed.alpha = 1f
                binding.itvChangeBlue.isEnabled = true
                binding.itvChangeBlue.alpha = 1f
                binding.itvChangeGreen.isEnabled = false
                binding.itvChangeGreen.alpha = 0.4f
                binding.itvChangeYellow.isEnabled = true
                binding.itvChangeYellow.alpha = 1f
                binding.itvChangeDefault.isEnabled = true
                binding.itvChangeDefault.alpha = 1f
            }
            "#5ACBFF" -> {
                binding.itvChangeRed.isEnabled = true
                binding.itvChangeRed.alpha = 1f
                binding.itvChangeBlue.isEnabled = false
                binding.itvChangeBlue.alpha = 0.4f
                binding.itvChangeGreen.isEnabled = true
                binding.itvChangeGreen.alpha = 1f
                binding.itvChangeYellow.isEnabled = true
                binding.itvChangeYellow.alpha = 1f
                binding.itvChangeDefault.isEnabled = true
                binding.itvChangeDefault.alpha = 1f
            }
            "#E13737" -> {
                binding.itvChangeRed.isEnabled = false
                binding.itvChangeRed.alpha = 0.4f
                binding.itvChangeBlue.isEnabled = true
                binding.itvChangeBlue.alpha = 1f
                binding.itvChangeGreen.isEnabled = true
                binding.itvChangeGreen.alpha = 1f
                binding.itvChangeYellow.isEnabled = true
                binding.itvChangeYellow.alpha = 1f
                binding.itvChangeDefault.isEnabled = true
                binding.itvChangeDefault.alpha = 1f
            }
            "#FFB800" -> {
                binding.itvChangeRed.isEnabled = true
                binding.itvChangeRed.alpha = 1f
                binding.itvChangeBlue.isEnabled = true
                binding.itvChangeBlue.alpha = 1f
                binding.itvChangeGreen.isEnabled = true
                binding.itvChangeGreen.alpha = 1f
                binding.itvChangeYellow.isEnabled = false
                binding.itvChangeYellow.alpha = 0.4f
                binding.itvChangeDefault.isEnabled = true
                binding.itvChangeDefault.alpha = 1f
            }
            else -> {
                // A null or unrecognised mark counts as the default state, so "restore default" is
                // the dimmed option and every colored option stays selectable.
                binding.itvChangeRed.isEnabled = true
                binding.itvChangeRed.alpha = 1f
                binding.itvChangeBlue.isEnabled = true
                binding.itvChangeBlue.alpha = 1f
                binding.itvChangeGreen.isEnabled = true
                binding.itvChangeGreen.alpha = 1f
                binding.itvChangeYellow.isEnabled = true
                binding.itvChangeYellow.alpha = 1f
                binding.itvChangeDefault.isEnabled = false
                binding.itvChangeDefault.alpha = 0.4f
            }
        }
        //主题自适应
        val dialogHeight = ScreenUtil.dp2px(16f)
        // dialogHeight is the outer sheet's corner radius and solidBackgroundHeight is the radius
        // of the inner options panel. Both are converted from dp to pixels once and shared by
        // every theme branch.
        val solidBackgroundHeight = ScreenUtil.dp2px(8f)
        // Only "white", "black" and "grey" are handled. Any other value, including an empty
        // string, skips restyling, so the layout's own XML colors stay in place.
        when (appThemeModel) {
            "white" -> {
                // Two corners get radius 0 and the other two get dialogHeight. The same corner
                // pattern is used in every theme, and only the fill color changes.
                DialogHelper.roundedBuilderPerCorner(
                    0f,
                    0f,
                    dialogHeight,
                    dialogHeight
                )
                    .setSolidColor(getResColor(R.color.color_ececec))
                    .build()
                    .also {
                        binding.bclDialog.background = it
                    }
                binding.tvTitle.setTextColor(getResColor(R.color.c_666666))

                binding.viewLine.setBackgroundColor(getResColor(R.color.color_c6c6c6))

                // This separate rounded drawable fills the options panel, so it shows as a lighter
                // card on the darker sheet background in this theme.
                DrawableCreator.Builder()
                    .setCornersRadius(solidBackgroundHeight)
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .build()
                    .also {
                        binding.bclVerticalAction.background = it
                    }
                // Only the default option's text color is themed here. The four colored options
                // keep the text colors set in the layout.
                binding.itvChangeDefault.setTextColor(getResColor(R.color.c_666666))
                // The four divider lines are all set to the same color.
                binding.lineBlue.setBackgroundColor(getResColor(R.color.c_e7e7e7))
                binding.lineGreen.setBackgroundColor(getResColor(R.color.c_e7e7e7))
                binding.lineYellow.setBackgroundColor(getResColor(R.color.c_e7e7e7))
                binding.lineDefault.setBackgroundColor(getResColor(R.color.c_e7e7e7))

            }
            "black" -> {
                // The dark theme uses the same corner setup as white, with dark fills for the
                // sheet and panel and white text.
                DialogHelper.roundedBuilderPerCorner(
                    0f,
                    0f,
                    dialogHeight,
                    dialogHeight
                )
                    .setSolidColor(getResColor(R.color.color_181818))
                    .build()
                    .also {
                        binding.bclDialog.background = it
                    }
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.color_343434))

                DrawableCreator.Builder()
                    .setCornersRadius(solidBackgroundHeight)
                    .setSolidColor(getResColor(R.color.color_292929))
                    .build()
                    .also {
                        binding.bclVerticalAction.background = it
                    }
                binding.itvChangeDefault.setTextColor(getResColor(R.color.c_ffffff))
                binding.lineBlue.setBackgroundColor(getResColor(R.color.color_434343))
                binding.lineGreen.setBackgroundColor(getResColor(R.color.color_434343))
                binding.lineYellow.setBackgroundColor(getResColor(R.color.color_434343))
                binding.lineDefault.setBackgroundColor(getResColor(R.color.color_434343))
            }
            "grey" -> {
                // The "grey" branch applies exactly the same colors as "black", so the two themes
                // look identical in this popup.
                DialogHelper.roundedBuilderPerCorner(
                    0f,
                    0f,
                    dialogHeight,
                    dialogHeight
                )
                    .setSolidColor(getResColor(R.color.color_181818))
                    .build()
                    .also {
                        binding.bclDialog.background = it
                    }
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.color_343434))
                DrawableCreator.Builder()
                    .setCornersRadius(solidBackgroundHeight)
                    .setSolidColor(getResColor(R.color.color_292929))
                    .build()
                    .also {
                        binding.bclVerticalAction.background = it
                    }
                binding.itvChangeDefault.setTextColor(getResColor(R.color.c_ffffff))
                binding.lineBlue.setBackgroundColor(getResColor(R.color.color_434343))
                binding.lineGreen.setBackgroundColor(getResColor(R.color.color_434343))
                binding.lineYellow.setBackgroundColor(getResColor(R.color.color_434343))
                binding.lineDefault.setBackgroundColor(getResColor(R.color.color_434343))
            }
        }
    }

    /**
     * Android does not deliver onClick to a disabled view. This means the option that initViews
     * disabled cannot be picked again, and its callback method is never reached for the current
     * mark.
     */
    private fun initClick() {
        //恢复默认
        setSingleClickListener(binding.itvChangeDefault, object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // The callback runs before dismiss(), so the receiver handles the choice while the
                // popup is still attached. Nothing in this listener passes the chosen item, so the
                // callback implementation must already know which item it is acting on.
                homeMoreChangeOCIIconPopupCallback.inChangeDefault()
                dismiss()
            }
        })
        //绿色图标
        setSingleClickListener(binding.itvChangeGreen, object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // Same pattern as the default option: report the choice first, then close. This
                // option is unreachable when the mark is "#14ED6B" or "#2FFF82".
                homeMoreChangeOCIIconPopupCallback.inChangeGreen()
                dismiss()
            }
        })
        //蓝色图标
        setSingleClickListener(binding.itvChangeBlue, object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // Reports the blue choice and closes the sheet. This option is disabled when the
                // mark is "#5ACBFF".
                homeMoreChangeOCIIconPopupCallback.inChangeBlue()
                dismiss()
            }
        })
        //黄色图标
        setSingleClickListener(binding.itvChangeYellow, object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // Reports the yellow choice and closes the sheet. This option is disabled when the
                // mark is "#FFB800".
                homeMoreChangeOCIIconPopupCallback.inChangeYellow()
                dismiss()
            }
        })
        //红色图标
        setSingleClickListener(binding.itvChangeRed, object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // Reports the red choice and closes the sheet. This option is disabled when the
                // mark is "#E13737".
                homeMoreChangeOCIIconPopupCallback.inChangeRed()
                dismiss()
            }
        })
    }
}
