/*
 * Shows a bottom popup with four options (forest, tree, branch, fruit) for changing how one
 * tree-list item is shown, and sends the chosen option to a callback. h() binds the inflated
 * layout first, then initViews sets which options can be tapped and applies the theme colors, then
 * initClick attaches a listener to each option. Which options are enabled depends on two fields of
 * the TreeListResponse: whether parentId is null, and the iconType value. Each listener calls its
 * matching callback method and then dismisses the popup, so the popup handles at most one choice.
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
import net.renralix.app.commonlibs.base.interfaces.dialog.HomeMoreChangeIconPopupCallback
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.databinding.PopupHomeMoreChangeIconBinding
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ScreenUtil

/**
 * The popup holds the item it was opened for and the callback that receives the choice; neither is
 * changed after construction.
 */
@SuppressLint("ViewConstructor")
class HomeMoreChangeIconPopupDialog(context: Context,
                                    private val treeListResponse: TreeListResponse,
                                    private val homeMoreChangeIconPopupCallback: HomeMoreChangeIconPopupCallback) : BottomPopupView(context), ResourceAction, MMKVAction {
    /**
     * 初始设置
     */
    override fun h() {
        // binding must be assigned before initViews and initClick run, because both read the
        // lateinit binding and would throw if it were unset. bind() expects popupImplView to be
        // inflated from popup_home_more_change_icon, the layout this binding class is generated
        // from.
        binding = PopupHomeMoreChangeIconBinding.bind(popupImplView)
        initViews()
        initClick()
    }

    /**
     * Supplies the popup content layout; it must stay the layout that
     * PopupHomeMoreChangeIconBinding is generated from, or the bind call in h() will not find its
     * views.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_home_more_change_icon
    }

    /**
     * Assigned only in h(); any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupHomeMoreChangeIconBinding

    /**
     * 配置视图
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {

        // Sets the fruit option's label, then its icon by theme; the theme block further down sets
        // this icon again, along with the icons of the other options.
        binding.itvChangeFruit.text = "切换为果实"
        // Only the values "white", "black" and "grey" are handled; any other appThemeModel value
        // leaves the icon from the layout in place.
        when (this.appThemeModel) {
            "white" -> {
                binding.itvChangeFruit.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_fruit_light))
            }
            "black" -> {
                binding.itvChangeFruit.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_fruit_dark))
            }
            "grey" -> {
                binding.itvChangeFruit.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_fruit_dark))
            }
        }

        // A disabled option is dimmed to alpha 0.4 and an enabled one is shown at full alpha 1.0,
        // so each branch below sets both properties for all four options. A disabled Android view
        // does not deliver its click listener, which keeps the callback from receiving options
        // that are not allowed for this item.
        if (treeListResponse.parentId == null) {
            // With no parent, only one option is offered: iconType 2 enables only the tree option,
            // and every other iconType, null included, enables only the forest option.
            when (treeListResponse.iconType) {
                2 -> {
                    binding.itvChangeForest.isEnabled = false
                    binding.itvChangeForest.alpha = 0.4f
                    binding.itvChangeTree.isEnabled = true
                    binding.itvChangeTree.alpha = 1.0f
                    binding.itvChangeBranch.isEnabled = false
                    binding.itvChangeBranch.alpha = 0.4f
                    binding.itvChangeFruit.isEnabled = false
                    binding.itvChangeFruit.alpha = 0.4f
                }
                else -> {
                    binding.itvChangeForest.isEnabled = true
                    binding.itvChangeForest.alpha = 1.0f
                    binding.itvChangeTree.isEnabled = false
                    binding.itvChangeTree.alpha = 0.4f
                    binding.itvChangeBranch.isEnabled = false
                    binding.itvChangeBranch.alpha = 0.4f
                    binding.itvChangeFruit.isEnabled = false
                    binding.itvChangeFruit.alpha = 0.4f
                }
            }
        } else {
            // With a parent, the offered options depend on iconType. For example, parentId set and
            // iconType 99 enables forest, branch and fruit, and dims tree.
            when (treeListResponse.iconType) {
                2 -> {
                    binding.itvChangeForest.isEnabled = false
                    binding.itvChangeForest.alpha = 0.4f
                    binding.itvChangeTree.isEnabled = true
                    binding.itvChangeTree.alpha = 1.0f
                    binding.itvChangeBranch.isEnabled = true
                    binding.itvChangeBranch.alpha = 1.0f
                    binding.itvChangeFruit.isEnabled = true
                    binding.itvChangeFruit.alpha = 1.0f
                }
                // For iconType 0 or 1, every option except fruit is enabled.
                0, 1 -> {
                    binding.itvChangeForest.isEnabled = true
                    binding.itvChangeForest.alpha = 1.0f
                    binding.itvChangeTree.isEnabled = true
                    binding.itvChangeTree.alpha = 1.0f
                    binding.itvChangeBranch.isEnabled = true
                    binding.itvChangeBranch.alpha = 1.0f
                    binding.itvChangeFruit.isEnabled = false
                    binding.itvChangeFruit.alpha = 0.4f
                }
                // For iconType 99, every option except tree is enabled.
                99 -> {
                    binding.itvChangeForest.isEnabled = true
                    binding.itvChangeForest.alpha = 1.0f
                    binding.itvChangeTree.isEnabled = false
                    binding.itvChangeTree.alpha = 0.4f
                    binding.itvChangeBranch.isEnabled = true
                    binding.itvChangeBranch.alpha = 1.0f
                    binding.itvChangeFruit.isEnabled = true
                    binding.itvChangeFruit.alpha = 1.0f
                }
                else -> {
                    // Any other iconType, null included, enables all four options.
                    binding.itvChangeForest.isEnabled = true
                    binding.itvChangeForest.alpha = 1.0f
                    binding.itvChangeTree.isEnabled = true
                    binding.itvChangeTree.alpha = 1.0f
                    binding.itvChangeBranch.isEnabled = true
                    binding.itvChangeBranch.alpha = 1.0f
                    binding.itvChangeFruit.isEnabled = true
                    binding.itvChangeFruit.alpha = 1.0f
                }
            }
        }
        // The popup background uses the larger radius and the action list background uses the
        // smaller one; both are passed to the drawable builders as pixel values.
        var dialogRadius = ScreenUtil.dp2px(16f)
        var actionRadius = ScreenUtil.dp2px(8f)
        // Theme styling replaces the background, title and divider colors and all four option
        // icons. "black" and "grey" get identical values, and an unmatched theme keeps the
        // layout's own styling.
        when (this.appThemeModel) {
            "white" -> {
                // Only the last two corner arguments take dialogRadius; the first two corners stay
                // square.
                val dialogDrawable = DialogHelper.roundedBuilderPerCorner(
                    0f,
                    0f,
                    dialogRadius,
                    dialogRadius
                ).setSolidColor(getResColor(R.color.color_ececec)).build()
                binding.bclDialog.setBackground(dialogDrawable)
                binding.tvTitle.setTextColor(getResColor(R.color.c_666666))
                binding.viewLine.setBackgroundColor(getResColor(R.color.color_c6c6c6))
                // Unlike the popup background, the action list gets the same radius on all four
                // corners.
                val actionDrawable = DrawableCreator.Builder().setCornersRadius(actionRadius).setSolidColor(getResColor(R.color.c_ffffff)).build()
                binding.bclVerticalAction.setBackground(actionDrawable)
                binding.itvChangeForest.setTextColor(getResColor(R.color.c_666666))
                binding.itvChangeTree.setTextColor(getResColor(R.color.c_666666))
                binding.itvChangeBranch.setTextColor(getResColor(R.color.c_666666))
                binding.itvChangeFruit.setTextColor(getResColor(R.color.c_666666))
                binding.viewLineForest.setBackgroundColor(getResColor(R.color.c_e7e7e7))
                binding.viewLineTree.setBackgroundColor(getResColor(R.color.c_e7e7e7))
                binding.viewLineBranch.setBackgroundColor(getResColor(R.color.c_e7e7e7))
                binding.itvChangeForest.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_forest_light))
                binding.itvChangeTree.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_tree_light))
                binding.itvChangeBranch.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_branch_light))
                binding.itvChangeFruit.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_fruit_light))
            }
            "black" -> {
                // Dark palette: white text, dark backgrounds and dark-variant icons.
                val dialogDrawable = DialogHelper.roundedBuilderPerCorner(
                    0f,
                    0f,
                    dialogRadius,
                    dialogRadius
                ).setSolidColor(getResColor(R.color.color_181818)).build()
                binding.bclDialog.setBackground(dialogDrawable)
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.color_343434))
                val actionDrawable = DrawableCreator.Builder().setCornersRadius(actionRadius)
                    .setSolidColor(getResColor(R.color.color_292929)).build()
                binding.bclVerticalAction.setBackground(actionDrawable)
                binding.itvChangeForest.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvChangeTree.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvChangeBranch.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvChangeFruit.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLineForest.setBackgroundColor(getResColor(R.color.color_434343))
                binding.viewLineTree.setBackgroundColor(getResColor(R.color.color_434343))
                binding.viewLineBranch.setBackgroundColor(getResColor(R.color.color_434343))
                binding.itvChangeForest.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_forest_dark))
                binding.itvChangeTree.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_tree_dark))
                binding.itvChangeBranch.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_branch_dark))
                binding.itvChangeFruit.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_fruit_dark))
            }
            "grey" -> {
                // Same colors, radii and icons as the "black" branch.
                val dialogDrawable = DialogHelper.roundedBuilderPerCorner(
                    0f,
                    0f,
                    dialogRadius,
                    dialogRadius
                ).setSolidColor(getResColor(R.color.color_181818)).build()
                binding.bclDialog.setBackground(dialogDrawable)
                binding.tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLine.setBackgroundColor(getResColor(R.color.color_343434))
                val actionDrawable = DrawableCreator.Builder().setCornersRadius(actionRadius).setSolidColor(getResColor(R.color.color_292929)).build()
                binding.bclVerticalAction.setBackground(actionDrawable)
                binding.itvChangeForest.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvChangeTree.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvChangeBranch.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvChangeFruit.setTextColor(getResColor(R.color.c_ffffff))
                binding.viewLineForest.setBackgroundColor(getResColor(R.color.color_434343))
                binding.viewLineTree.setBackgroundColor(getResColor(R.color.color_434343))
                binding.viewLineBranch.setBackgroundColor(getResColor(R.color.color_434343))
                binding.itvChangeForest.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_forest_dark))
                binding.itvChangeTree.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_tree_dark))
                binding.itvChangeBranch.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_branch_dark))
                binding.itvChangeFruit.setDrawable(getResDrawable(R.drawable.ic_adapter_tree_fruit_dark))
            }
        }
    }

    /**
     * 设置点击事件
     */
    private fun initClick() {

        // Each option has the same listener shape: it notifies the callback first and dismisses
        // the popup afterward. The callback therefore runs while the popup is still showing.
        binding.itvChangeForest.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                // Forwards only which option was chosen; the callback receives no argument, so it
                // must already know which item this popup was opened for.
                homeMoreChangeIconPopupCallback.inChangeForest()
                dismiss()
            }
        })
        binding.itvChangeTree.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                homeMoreChangeIconPopupCallback.inChangeTree()
                dismiss()
            }
        })
        binding.itvChangeBranch.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                homeMoreChangeIconPopupCallback.inChangeBranch()
                dismiss()
            }
        })
        binding.itvChangeFruit.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                homeMoreChangeIconPopupCallback.inChangeFruit()
                dismiss()
            }
        })
    }

    init {
        XPopup.Builder(context)
            .asCustom(this)
    }

}
