/*
 * Shows a bottom sheet of groups in which the user can toggle any number of entries, then passes
 * the chosen ids, an add request or a rename request to a GroupChoosePopCallback. When h() runs,
 * it binds the layout, builds the list adapter and preselects groups from the article's existing
 * links, colours the views from appThemeModel, and only then attaches the click handlers, because
 * they dereference the adapter. Selection state lives on the SimpleGroupResponse objects
 * themselves through isSelect. The groups passed in are changed in place, and submit reads them
 * back from the adapter.
 */
package net.renralix.app.home.ui.views.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import net.renralix.app.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.ToastAction
import net.renralix.app.commonlibs.base.interfaces.dialog.GroupChoosePopCallback
import net.renralix.app.commonlibs.basebean.respone.groups.ArticleGroupListResponse
import net.renralix.app.commonlibs.basebean.respone.groups.SimpleGroupResponse
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.FeaturesUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.databinding.PopupGroupChooseBinding
import net.renralix.app.home.ui.adapter.PopGroupChooseAdapter
import java.util.LinkedList

/**
 * Bottom popup whose constructor takes the full group list, the article's current group links
 * (null when there are none) and the callback that receives every outcome.
 */
@SuppressLint("ViewConstructor")
class GroupChoosePopDialog(
    context: Context,
    private val groups: List<SimpleGroupResponse>,
    private val articleGroupListChoose: List<ArticleGroupListResponse>?,
    private val groupChoosePopCallback: GroupChoosePopCallback,
) :
    BottomPopupView(context), ResourceAction, MMKVAction, ToastAction {

    /**
     * Created on the first initAdapter call and kept afterwards, so a later call reuses the same
     * adapter instead of replacing it.
     */
    private var popGroupChooseAdapter: PopGroupChooseAdapter? = null
    private var selectGroupResponse: SimpleGroupResponse? = null
    /**
     * Assigned only in h(), so any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupGroupChooseBinding


    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        popGroupChooseAdapter = popGroupChooseAdapter ?: PopGroupChooseAdapter()
        val layoutManager =
            LinearLayoutManager(activity()).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.apply {

            rvGroup.layoutManager = layoutManager
            // This guard adds the divider once on repeated setup, instead of stacking one more
            // decoration per call.
            if (rvGroup.itemDecorationCount == 0) {
                // "white" gets a dark translucent divider colour. Every other value, including
                // unknown ones, gets the light translucent one.
                rvGroup.addItemDecoration(
                    FeaturesUtils.bindLinear(
                        activity()!!,
                        false,
                        true,
                        1F,
                        when (appThemeModel) {
                            "white" -> getResColor(R.color.c_0d000000)
                            "black" -> getResColor(R.color.c_0dffffff)
                            "grey" -> getResColor(R.color.c_0dffffff)
                            else -> getResColor(R.color.c_0dffffff)
                        }
                    ).build()
                )
            }
            rvGroup.adapter = popGroupChooseAdapter
            // Marks each group whose id equals the groupId of any existing link. For example,
            // groups 1, 2 and 3 with links to 2 and 3 leave groups 2 and 3 selected. Groups with
            // no match keep whatever isSelect they already had. A duplicated link adds the same id
            // to selectGroups twice, while isSelect simply stays true.
            articleGroupListChoose?.let {
                for (index in groups.indices) {
                    for (i in articleGroupListChoose.indices) {
                        if (groups[index].id == articleGroupListChoose[i].groupId) {
                            groups[index].isSelect = true
                            selectGroups.add(articleGroupListChoose[i].groupId.toString())
                        }
                    }
                }
            }
            // A full refresh is needed because the preselection above may have changed any item,
            // not just one row.
            popGroupChooseAdapter!!.setList(groups)
            popGroupChooseAdapter!!.notifyDataSetChanged()
        }
    }


    private var selectGroups = LinkedList<String>()


    @SuppressLint("NotifyDataSetChanged")
    private fun initClick() {
        binding.apply {
            itvAdd.setSingleClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(v: View?) {
                    // The add request goes to the callback before the popup closes.
                    groupChoosePopCallback.inAdd()
                    dismiss()
                }
            })

            // isSelect != true turns null or false into true and true into false, so an item whose
            // flag was never set becomes selected on the first tap. Only the tapped row is
            // redrawn.
            popGroupChooseAdapter!!.setOnItemClickListener { adapter, _, position -> // 切换选中状态
                val item = adapter.getItem(position) as SimpleGroupResponse
                item.isSelect = item.isSelect != true
                popGroupChooseAdapter!!.notifyItemChanged(position)
            }
            btvSubmit.setSingleClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(v: View?) {
                    // Collects, in adapter order, the ids of items whose isSelect is exactly true;
                    // null counts as not chosen.
                    val dataChoose = LinkedList<String>()
                    (popGroupChooseAdapter!!.data as ArrayList<SimpleGroupResponse>).forEach {
                        if (it.isSelect == true) {
                            dataChoose.add(it.id.toString())
                        }
                    }
                    // An empty choice is rejected only when the article had no groups to begin
                    // with. If it had some, the empty list is still passed on, so all links can be
                    // removed. Unlike add and rename, submitting does not dismiss the popup.
                    if (dataChoose.isEmpty() && articleGroupListChoose.isNullOrEmpty()) {
                        toast("请先选择分组")
                        return
                    }
                    groupChoosePopCallback.inChoose(dataChoose)
                }
            })
            // Forwards the tapped item's id and name, then closes the popup.
            popGroupChooseAdapter!!.onRename(object : PopGroupChooseAdapter.OnItemClickEventListener {
                override fun onRename(position: Int, item: SimpleGroupResponse) {
                    groupChoosePopCallback.inRename(item.id, item.groupName)
                    dismiss()
                }
            })
        }
    }

    private fun initViews() {
        initAdapter()
        selectGroups.clear()
        // Radii are converted from dp so the corners keep the same physical size on any screen
        // density.
        val size = ScreenUtil.dp2px(16f)
        val topCorner = ScreenUtil.dp2px(8f)
        val btCorner = ScreenUtil.dp2px(12f)
        // The black and grey branches apply identical colours. A value matching none of the three
        // leaves the layout's own styling untouched.
        when (appThemeModel) {
            "white" -> {
                binding.apply {
                    // Only the last two corner arguments get the 16dp radius; the first two stay
                    // square.
                    DialogHelper.roundedBuilderPerCorner(
                        0f,
                        0f,
                        size,
                        size
                    ).setSolidColor(getResColor(R.color.c_ffffff)) // #FFF
                        .setStrokeWidth(1f).setStrokeColor(getResColor(R.color.c_40000000))
                        .let { bclDialog.setBackground(it.build()) }
                    tvTitle.setTextColor(getResColor(R.color.c_000000))

                    itvAdd.setDrawable(getResDrawable(R.drawable.ic_tree_add_light))
                    itvAdd.setTextColor(getResColor(R.color.c_000000))
                    DrawableCreator.Builder().setCornersRadius(btCorner)
                        .setSolidColor(getResColor(R.color.c_000000))  // #000
                        .let { btvSubmit.setBackground(it.build()) }
                    btvSubmit.setTextColor(getResColor(R.color.c_ffffff))

                    DrawableCreator.Builder().setCornersRadius(topCorner)
                        .setSolidColor(getResColor(R.color.c_0d000000)) // # 0000000D
                        .let { bView.setBackground(it.build()) }
                }
            }

            "black" -> {
                binding.apply {
                    DialogHelper.roundedBuilderPerCorner(
                        0f,
                        0f,
                        size,
                        size
                    ).setSolidColor(getResColor(R.color.c_0a0a0a))
                        .setStrokeWidth(1f).setStrokeColor(getResColor(R.color.c_40ffffff))
                        .let {
                            bclDialog.setBackground(it.build())
                        }
                    tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                    itvAdd.setDrawable(getResDrawable(R.drawable.ic_tree_add_dark))
                    itvAdd.setTextColor(getResColor(R.color.c_ffffff))
                    DrawableCreator.Builder().setCornersRadius(btCorner)
                        .setSolidColor(getResColor(R.color.c_333333))
                        .let { btvSubmit.setBackground(it.build()) }
                    btvSubmit.setTextColor(getResColor(R.color.c_ffffff))
                    DrawableCreator.Builder().setCornersRadius(topCorner)
                        .setSolidColor(getResColor(R.color.c_151515))
                        .let { bView.setBackground(it.build()) }
                }
            }

            "grey" -> {
                binding.apply {
                    DialogHelper.roundedBuilderPerCorner(
                        0f, 0f, size, size
                    ).setSolidColor(getResColor(R.color.c_0a0a0a))
                        .setStrokeWidth(1f).setStrokeColor(getResColor(R.color.c_40ffffff))
                        .let { bclDialog.setBackground(it.build()) }
                    tvTitle.setTextColor(getResColor(R.color.c_ffffff))
                    itvAdd.setDrawable(getResDrawable(R.drawable.ic_tree_add_dark))
                    itvAdd.setTextColor(getResColor(R.color.c_ffffff))
                    DrawableCreator.Builder().setCornersRadius(btCorner)
                        .setSolidColor(getResColor(R.color.c_333333))
                        .let { btvSubmit.setBackground(it.build()) }
                    btvSubmit.setTextColor(getResColor(R.color.c_ffffff))
                    DrawableCreator.Builder().setCornersRadius(topCorner)
                        .setSolidColor(getResColor(R.color.c_151515))
                        .let { bView.setBackground(it.build()) }
                }
            }
        }
    }

    /**
     * Builds an XPopup configuration with a shadow and a blurred background around this view.
     * Nothing here calls show.
     */
    init {
        XPopup.Builder(context).hasShadowBg(true).hasBlurBg(true)
            .asCustom(this)
    }

    /**
     * This layout is inflated as popupImplView, which h() then binds.
     */
    override fun getImplLayoutId() = R.layout.popup_group_choose

    /**
     * The order matters. The binding must exist before initViews touches any view, and initViews
     * must create the adapter before initClick dereferences it with !!.
     */
    override fun h() {
        binding = PopupGroupChooseBinding.bind(popupImplView)
        initViews()
        initClick()
    }


}
