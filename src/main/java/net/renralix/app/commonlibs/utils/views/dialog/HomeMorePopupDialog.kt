/*
 * Builds a bottom sheet of actions for one tree item held in a TreeListResponse and reports the
 * user's choice through HomeMorePopupCallback. onCreate binds the inflated layout. initViews then
 * fills a horizontal list of five icon actions and themes the fixed rows, and initClick wires the
 * list items and the fixed rows to callback methods. Most handlers forward to the callback and
 * then dismiss the popup; the mark handler first builds a MarkIconRequest that flips the item's
 * current mark. The string appThemeModel picks icons and colors in both setup steps.
 */
package net.renralix.app.commonlibs.utils.views.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.adapter.HomeMoreActionDialogAdapter
import net.renralix.app.commonlibs.base.interfaces.dialog.HomeMorePopupCallback
import net.renralix.app.commonlibs.basebean.local.HomeMoreActionBean
import net.renralix.app.commonlibs.basebean.request.article.MarkIconRequest
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.databinding.PopupHomeMoreActionBinding
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.FeaturesUtils
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.ScreenUtil

/**
 * A bottom popup bound to one TreeListResponse. The item's parentId decides whether grouping is
 * offered, and its iconDetail decides both the mark label and the value put in the mark request.
 */
@SuppressLint("ViewConstructor")
class HomeMorePopupDialog(
    context: Context,
    private val treeResponseBean:TreeListResponse,
    private val homeMorePopupCallback: HomeMorePopupCallback
    ) :
    BottomPopupView(context), ResourceAction,MMKVAction {

    /**
     * Set in onCreate from popupImplView; it is lateinit, so any access before onCreate throws.
     */
    lateinit var binding:PopupHomeMoreActionBinding

    /**
     * Created lazily in initActionAdapter and reused if that method runs again; initClick
     * dereferences it with !!, so it must be filled first.
     */
    private var homeMoreActionDialogAdapter:HomeMoreActionDialogAdapter?=null

    /**
     * Applies XPopup options (shadow and blurred backdrop) to this view through asCustom. The
     * builder's result is not kept and show is not called here, so the caller still has to display
     * the popup.
     */
    init {
        XPopup.Builder(context)
            .hasShadowBg(true)
            .hasBlurBg(true)
            .asCustom(this)
    }

    /**
     * Layout that XPopup inflates into popupImplView before onCreate runs.
     */
    override fun getImplLayoutId(): Int {
       return R.layout.popup_home_more_action
    }

    override fun onCreate() {
        // popupImplView already holds the inflated popup_home_more_action layout, so bind only
        // looks up its children and does not inflate again.
        binding = PopupHomeMoreActionBinding.bind(popupImplView)
        // initViews must run before initClick. It creates the adapter through initActionAdapter,
        // and initClick uses that adapter with !!, which would throw a NullPointerException if the
        // order were swapped.
        initViews()
        initClick()
    }

    /**
     * Fills the horizontal action list with five HomeMoreActionBean entries. Their labels must
     * match, character for character, the literals that initClick compares against; changing a
     * label in one place only makes that item do nothing but dismiss.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initActionAdapter() {
        // 设置更多操作
        if (homeMoreActionDialogAdapter==null){
            homeMoreActionDialogAdapter= HomeMoreActionDialogAdapter()
        }
        // A new LinearLayoutManager is set on every call, and its orientation is switched to
        // horizontal so the five actions sit in one scrolling row.
        binding.rvAction.layoutManager=
            LinearLayoutManager(activity()).apply {
                orientation=LinearLayoutManager.HORIZONTAL
            }
        // Adds the spacing decoration (built by FeaturesUtils.bindLinear with 8F and a transparent
        // color) only when none is present, so a repeated call does not stack a second one.
        // activity() is force-unwrapped and must be non-null here.
        if (binding.rvAction.itemDecorationCount==0) {
            binding.rvAction.addItemDecoration(
                FeaturesUtils.bindLinear(
                    activity()!!,
                    false,
                    false,
                    8F,
                    getResColor(R.color.transparent)
                ).build()
            )
        }
        // The same adapter instance is attached each time, so the item click listener set in
        // initClick stays with it.
        binding.rvAction.adapter=homeMoreActionDialogAdapter
        homeMoreActionDialogAdapter!!.apply {
            val actionList= mutableListOf<HomeMoreActionBean>()
            // "white" takes the _light icons; "black" and any other value, including "grey", take
            // the _dark icons, so the else branch repeats the "black" branch. Each branch adds the
            // same five labels in the same order: mind, rename, change_icon, shrink, expand
            // drawables.
            when (appThemeModel) {
                "white" -> {
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_main_more_mind_light,
                            "\u5207\u6362\u5bfc\u56fe"
                        )
                    )
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_home_more_rename_light,
                            "\u91cd\u547d\u540d"
                        )
                    )
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_home_more_change_icon_light,
                            "\u5207\u6362\u56fe\u6807"
                        )
                    )
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_home_more_shrink_light,
                            "\u4e00\u952e\u6536\u7f29"
                        )
                    )
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_home_more_expand_light,
                            "\u4e00\u952e\u5c55\u5f00"
                        )
                    )
                }

                "black" -> {
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_main_more_mind_dark,
                            "\u5207\u6362\u5bfc\u56fe"
                        )
                    )
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_home_more_rename_dark,
                            "\u91cd\u547d\u540d"
                        )
                    )
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_home_more_change_icon_dark,
                            "\u5207\u6362\u56fe\u6807"
                        )
                    )
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_home_more_shrink_dark,
                            "\u4e00\u952e\u6536\u7f29"
                        )
                    )
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_home_more_expand_drak,
                            "\u4e00\u952e\u5c55\u5f00"
                        )
                    )
                }

                else -> {
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_main_more_mind_dark,
                            "\u5207\u6362\u5bfc\u56fe"
                        )
                    )
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_home_more_rename_dark,
                            "\u91cd\u547d\u540d"
                        )
                    )
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_home_more_change_icon_dark,
                            "\u5207\u6362\u56fe\u6807"
                        )
                    )
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_home_more_shrink_dark,
                            "\u4e00\u952e\u6536\u7f29"
                        )
                    )
                    actionList.add(
                        HomeMoreActionBean(
                            R.drawable.ic_home_more_expand_drak,
                            "\u4e00\u952e\u5c55\u5f00"
                        )
                    )
                }
            }
            // setList replaces the adapter's data with these five beans, and notifyDataSetChanged
            // then redraws the whole row.
            setList(actionList)
            notifyDataSetChanged()
        }
    }

    /**
     * Wires every interactive view to the callback; it relies on initViews having already created
     * the adapter.
     */
    private fun initClick() {
        homeMoreActionDialogAdapter!!.apply {
            // Dispatch goes by the item's label text, not by position: the clicked bean's meauName
            // is matched against the same literals used in initActionAdapter. A label that matches
            // none of them falls through without a callback.
            setOnItemClickListener { adapter, _, i->
                val dataBean=(adapter.getItem(i) as HomeMoreActionBean).meauName
                when(dataBean){
                    "\u91cd\u547d\u540d"->{
                        homeMorePopupCallback.inRename()
                    }
                    "\u5207\u6362\u56fe\u6807"->{
                        homeMorePopupCallback.inChangeIcon()
                    }
                    "\u4e00\u952e\u6536\u7f29"->{
                        homeMorePopupCallback.inShrink()
                    }
                    "\u4e00\u952e\u5c55\u5f00"->{
                        homeMorePopupCallback.inExpand()
                    }
                    "\u5207\u6362\u5bfc\u56fe"->{
                        homeMorePopupCallback.inMind()
                    }
                }
                // Runs after any label, matched or not, so one tap on a list item always closes
                // the popup.
                dismiss()
            }
        }
        // Each of the four fixed rows forwards one callback and then dismisses. They use plain
        // click listeners, unlike the group and mark rows below, which use setSingleClickListener.
        binding.itvCopy.setOnClickListener{
            homeMorePopupCallback.inCopy()
            dismiss()
        }
        binding.itvShare.setOnClickListener {
            homeMorePopupCallback.inShare()
            dismiss()
        }
        binding.itvMove.setOnClickListener {
            homeMorePopupCallback.inMove()
            dismiss()
        }
        binding.itvDelete.setOnClickListener {
            homeMorePopupCallback.inDelete()
            dismiss()
        }
        // The parentId check is repeated here because disabling itvGroup in initViews does not
        // disable its container clGroup, which receives this click. Only an item with a null or
        // empty parentId calls inGroup, and neither branch dismisses the popup.
        binding.clGroup.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                if (treeResponseBean.parentId.isNullOrEmpty()){
                    binding.itvGroup.isEnabled = true
                    homeMorePopupCallback.inGroup()
                }else{
                    binding.itvGroup.isEnabled = false
                }
            }
        })
        // The request built here depends on the mark state captured when the popup was created,
        // not on any later change to the item.
        binding.itvMarked.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // The request carries the item id and the mark value to apply, which is the
                // opposite of the current one. Example: iconDetail null gives marked = true;
                // iconDetail.marked true gives false; marked false or null gives true.
                val nBean=MarkIconRequest()
                nBean.articleId = treeResponseBean.id
                LogUtils.d("--------------------",treeResponseBean.iconDetail)
                nBean.marked =  if (treeResponseBean.iconDetail ==null){
                     true
                }else{
                    val mBean= treeResponseBean.iconDetail!!
                    mBean.marked != true
                }
                // The callback receives the request; this popup sends nothing itself and dismisses
                // right after.
                homeMorePopupCallback.inMarked(nBean)
                dismiss()
            }
        })
    }

    /**
     * Sets the mark label, theme colors and group state from the bound item. It is called once
     * from onCreate, before initClick.
     */
    private  fun initViews(){
        initActionAdapter()

        // The label choice uses the same condition as the toggle in the mark handler. No
        // iconDetail, or marked not true, shows the first label; marked == true shows the second.
        // So the shown label and the value sent in MarkIconRequest always agree.
        if (treeResponseBean.iconDetail !=null){
            val mBean=treeResponseBean.iconDetail!!
            if (mBean.marked != true){
                binding.itvMarked.text = "\u6807\u8bb0\u4e3a\u91cd\u70b9"
            }else{
                binding.itvMarked.text = "\u53d6\u6d88\u91cd\u70b9\u6807\u8bb0"
            }
        }else{
            binding.itvMarked.text = "\u6807\u8bb0\u4e3a\u91cd\u70b9"
        }
        // Unlike initActionAdapter, this when has no else branch. A theme string other than
        // "white", "black" or "grey" leaves the layout's own colors and icons untouched, and
        // "black" and "grey" set identical values.
        when(appThemeModel){
            "white"->{
                // Two corners get a 16dp radius and the other two 0, with a c_ffffff fill, stroke
                // width 1f and stroke color c_40000000.
                binding.bclDialog.background= DialogHelper.roundedBuilderPerCorner(
                    0f, 0f, ScreenUtil.dp2px(16f), ScreenUtil.dp2px(16f)
                ).setSolidColor(getResColor(R.color.c_ffffff))
                    .setStrokeWidth(1f)
                    .setStrokeColor(getResColor(R.color.c_40000000))
                    .build()
                // Both action cards get 8dp corners and the c_0d000000 fill. bclAction1 uses
                // DrawableCreator directly, while bclAction2 goes through
                // DialogHelper.roundedBuilder with the same radius and color arguments.
                binding.bclAction1.background=DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(8f))
                    .setSolidColor(getResColor(R.color.c_0d000000))
                    .build()
                binding.bclAction2.background= DialogHelper.roundedBuilder(
                    ScreenUtil.dp2px(8f)
                ).setSolidColor(getResColor(R.color.c_0d000000)).build()
                // The light theme pairs c_000000 text with the _light drawables on each fixed row;
                // the divider lines below use c_0d000000.
                binding.itvCopy.setTextColor(getResColor(R.color.c_000000))
                binding.itvCopy.setDrawable(getResDrawable(R.drawable.ic_home_more_copy_light))
                binding.itvShare.setTextColor(getResColor(R.color.c_000000))
                binding.itvShare.setDrawable(getResDrawable(R.drawable.ic_home_more_share_light))
                binding.itvMove.setTextColor(getResColor(R.color.c_000000))
                binding.itvMove.setDrawable(getResDrawable(R.drawable.ic_home_more_move_light))
                binding.itvDelete.setTextColor(getResColor(R.color.c_000000))
                binding.itvDelete.setDrawable(getResDrawable(R.drawable.ic_home_more_delete_light))
                binding.itvMarked.setTextColor(getResColor(R.color.c_000000))
                binding.itvMarked.setDrawable(getResDrawable(R.drawable.ic_home_more_marked_light))
                binding.itvGroup.setTextColor(getResColor(R.color.c_000000))
                binding.itvGroup.setDrawable(getResDrawable(R.drawable.ic_home_more_group_light))
                binding.imgRight.setImageDrawable(getResDrawable(R.drawable.ic_arrow_right_light))
                binding.viewLineCopy.setBackgroundColor(getResColor(R.color.c_0d000000))
                binding.viewLineShare.setBackgroundColor(getResColor(R.color.c_0d000000))
                binding.viewLineMove.setBackgroundColor(getResColor(R.color.c_0d000000))
                binding.viewLineMarked.setBackgroundColor(getResColor(R.color.c_0d000000))
            }
            "black"->{
                // Same shapes and sizes as the white branch, but with a c_0a0a0a fill, c_40ffffff
                // stroke, c_151515 cards, c_ffffff text, _dark drawables and c_0dffffff dividers.
                binding.bclDialog.background= DialogHelper.roundedBuilderPerCorner(
                    0f, 0f, ScreenUtil.dp2px(16f), ScreenUtil.dp2px(16f)
                ).setSolidColor(getResColor(R.color.c_0a0a0a))
                    .setStrokeWidth(1f)
                    .setStrokeColor(getResColor(R.color.c_40ffffff))
                    .build()
                binding.bclAction1.background=DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(8f))
                    .setSolidColor(getResColor(R.color.c_151515))
                    .build()
                binding.bclAction2.background= DialogHelper.roundedBuilder(
                    ScreenUtil.dp2px(8f)
                ).setSolidColor(getResColor(R.color.c_151515)).build()
                binding.itvCopy.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvCopy.setDrawable(getResDrawable(R.drawable.ic_home_more_copy_dark))
                binding.itvShare.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvShare.setDrawable(getResDrawable(R.drawable.ic_home_more_share_dark))
                binding.itvMove.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvMove.setDrawable(getResDrawable(R.drawable.ic_home_more_move_dark))
                binding.itvDelete.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvDelete.setDrawable(getResDrawable(R.drawable.ic_home_more_delete_dark))
                binding.itvMarked.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvMarked.setDrawable(getResDrawable(R.drawable.ic_home_more_marked_dark))
                binding.itvGroup.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvGroup.setDrawable(getResDrawable(R.drawable.ic_home_more_group_dark))
                binding.imgRight.setImageDrawable(getResDrawable(R.drawable.ic_arrow_right_dark))
                binding.viewLineCopy.setBackgroundColor(getResColor(R.color.c_0dffffff))
                binding.viewLineShare.setBackgroundColor(getResColor(R.color.c_0dffffff))
                binding.viewLineMove.setBackgroundColor(getResColor(R.color.c_0dffffff))
                binding.viewLineMarked.setBackgroundColor(getResColor(R.color.c_0dffffff))
            }
            "grey"->{
                // Line-for-line copy of the "black" branch, so a change to the dark style must be
                // made in both.
                binding.bclDialog.background= DialogHelper.roundedBuilderPerCorner(
                    0f, 0f, ScreenUtil.dp2px(16f), ScreenUtil.dp2px(16f)
                ).setSolidColor(getResColor(R.color.c_0a0a0a))
                    .setStrokeWidth(1f)
                    .setStrokeColor(getResColor(R.color.c_40ffffff))
                    .build()
                binding.bclAction1.background=DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(8f))
                    .setSolidColor(getResColor(R.color.c_151515))
                    .build()
                binding.bclAction2.background= DialogHelper.roundedBuilder(
                    ScreenUtil.dp2px(8f)
                ).setSolidColor(getResColor(R.color.c_151515)).build()
                binding.itvCopy.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvCopy.setDrawable(getResDrawable(R.drawable.ic_home_more_copy_dark))
                binding.itvShare.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvShare.setDrawable(getResDrawable(R.drawable.ic_home_more_share_dark))
                binding.itvMove.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvMove.setDrawable(getResDrawable(R.drawable.ic_home_more_move_dark))
                binding.itvDelete.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvDelete.setDrawable(getResDrawable(R.drawable.ic_home_more_delete_dark))
                binding.itvMarked.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvMarked.setDrawable(getResDrawable(R.drawable.ic_home_more_marked_dark))
                binding.itvGroup.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvGroup.setDrawable(getResDrawable(R.drawable.ic_home_more_group_dark))
                binding.imgRight.setImageDrawable(getResDrawable(R.drawable.ic_arrow_right_dark))
                binding.viewLineCopy.setBackgroundColor(getResColor(R.color.c_0dffffff))
                binding.viewLineShare.setBackgroundColor(getResColor(R.color.c_0dffffff))
                binding.viewLineMove.setBackgroundColor(getResColor(R.color.c_0dffffff))
                binding.viewLineMarked.setBackgroundColor(getResColor(R.color.c_0dffffff))
            }
        }
        // An item with no parent (null or "") keeps the group row enabled at full opacity. Any
        // other parentId disables itvGroup and dims both it and the arrow to 0.4.
        if (treeResponseBean.parentId.isNullOrEmpty()){
            binding.itvGroup.isEnabled = true
            binding.itvGroup.alpha = 1F
            binding.imgRight.alpha = 1F
        }else{
            binding.itvGroup.isEnabled = false
            binding.itvGroup.alpha = 0.4F
            binding.imgRight.alpha = 0.4F
        }
    }
}
