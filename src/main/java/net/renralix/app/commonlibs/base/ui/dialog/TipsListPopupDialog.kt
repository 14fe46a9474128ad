/*
 * A centered popup that lists the given quote responses in a vertical RecyclerView and offers an
 * add action at the bottom. Construction registers it with an XPopup builder. h() binds the
 * content view, then initView() creates and fills the adapter, and setClickEvent() wires the
 * clicks. Both the add action and a tap on an item report to the TipsDialogCallback and then
 * dismiss the popup.
 */
package net.renralix.app.commonlibs.base.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.dialog.TipsDialogCallback
import net.renralix.app.commonlibs.base.adapter.tips.TipsListDialogAdapter
import net.renralix.app.commonlibs.basebean.local.RecyclerDividerBean
import net.renralix.app.commonlibs.basebean.respone.tips.QuoteListResponse
import net.renralix.app.commonlibs.configs.DividerConstants
import net.renralix.app.commonlibs.databinding.PopupMarkdownTipsBinding
import net.renralix.app.commonlibs.utils.views.RecyclerDividerUtils

@SuppressLint("ViewConstructor")
class TipsListPopupDialog(
    context: Context,
    private val tips: List<QuoteListResponse>,
    private val tipsDialogCallback: TipsDialogCallback
) :
    CenterPopupView(context),
    ResourceAction {

    var binding: PopupMarkdownTipsBinding? = null
    /**
     * Both fields stay null until h() runs; setClickEvent() dereferences the adapter with !!, so
     * it must run after initView().
     */
    var tipsListDialogAdapter: TipsListDialogAdapter? = null

    init {
        XPopup.Builder(context).asCustom(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_markdown_tips
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        tipsListDialogAdapter = TipsListDialogAdapter()

        val layoutManager = LinearLayoutManager(activity())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding!!.rvTips.layoutManager = layoutManager
        // Adding the decoration only when none exists keeps repeated setup from stacking extra
        // spacing on the same RecyclerView.
        if (binding!!.rvTips.itemDecorationCount == 0) {
            binding!!.rvTips.addItemDecoration(
                RecyclerDividerUtils.getInstance()!!.setDivider(
                    activity(),
                    getRecyclerDivider()
                )
            )
        }

        binding!!.rvTips.adapter = tipsListDialogAdapter

        // The whole list passed to the constructor is shown as given; an empty list leaves only
        // the add action.
        tipsListDialogAdapter!!.setList(tips)
        tipsListDialogAdapter!!.notifyDataSetChanged()
    }

    /**
     * Because the divider color is transparent, the 4-unit divider adds empty space between items,
     * and also at the ends, rather than drawing a visible line.
     */
    fun getRecyclerDivider(): RecyclerDividerBean {
        val recyclerDividerBean = RecyclerDividerBean()
        recyclerDividerBean.dividerColor = R.color.transparent // 纯色分割线
        recyclerDividerBean.dividerWidth = 4f
        recyclerDividerBean.dividerOrientation = DividerConstants.DIV_VERTICAL // 分割线方向
        recyclerDividerBean.dividerStyle = DividerConstants.DIV_STYLE_BOTH // 头尾是否显示分割线
        return recyclerDividerBean
    }

    private fun setClickEvent() {
        binding!!.bclBottom.setOnClickListener {
            tipsDialogCallback.onAddTipsEvent()
            dismiss()
        }

        // The tapped row's QuoteListResponse passes its third component to the callback, and then
        // the popup closes.
        tipsListDialogAdapter!!.setOnItemClickListener { adapter, _, position ->
            val quoteListResponse = adapter.data[position] as QuoteListResponse
            tipsDialogCallback.onItemClickEvent(quoteListResponse.component3())
            dismiss()
        }
    }

    override fun h() {
        binding = PopupMarkdownTipsBinding.bind(popupImplView)
        initView()
        setClickEvent()
    }
}
