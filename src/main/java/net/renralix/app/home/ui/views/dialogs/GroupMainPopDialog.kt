/*
 * Shows a group picker popup anchored to a given view: a themed, divided list of the supplied
 * groups with one marked as selected, plus an add entry. Setup runs from h(). It first binds the
 * layout into binding. Then initView builds the list through initAdapter and styles the frame for
 * the current skin, and setClickEvent wires the handlers. That order is required because binding
 * is lateinit and setClickEvent dereferences the adapter that initAdapter creates. Each handled
 * tap dismisses the popup first, then reports to groupMainPopCallback as either an add request or
 * the chosen group's id and name.
 */
package net.renralix.app.home.ui.views.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import net.renralix.app.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.base.interfaces.dialog.GroupMainPopCallback
import net.renralix.app.commonlibs.basebean.respone.groups.SimpleGroupResponse
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.FeaturesUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.databinding.PopupMainGroupBinding
import net.renralix.app.home.ui.adapter.PopMainGroupAdapter

@SuppressLint("ViewConstructor")
class GroupMainPopDialog(context: Context,v: View,
                         private var chooseGroupIdMain:String?,
                         private val groups:List<SimpleGroupResponse>,
                         private val groupMainPopCallback: GroupMainPopCallback): AttachPopupView(context),
    ResourceAction{

    private var popMainGroupAdapter: PopMainGroupAdapter? = null

    lateinit var binding: PopupMainGroupBinding

    /**
     * The builder's returned popup is not kept; asCustom is called only to attach the builder's
     * settings, anchored at v, to this instance.
     */
    init {
        XPopup.Builder(context)
            .atView(v)
            .hasShadowBg(false) // 是否有半透明遮盖层
            .asCustom(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_main_group
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter(){
        // Reuses an existing adapter, so a repeated call keeps the instance that setClickEvent
        // registers its listener on.
        if(popMainGroupAdapter==null){
            popMainGroupAdapter= PopMainGroupAdapter()
        }
        val linearLayoutManager = LinearLayoutManager(this.activity())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvGroups.layoutManager = linearLayoutManager
        // Guarded so a second call does not stack another divider. Any theme other than "white"
        // gets the light-on-dark divider tint.
        if (binding.rvGroups.itemDecorationCount == 0) {
            val color = when (SkinManager.appThemeModel) {
                "white" -> this.getResColor(R.color.c_0d000000)
                "black" -> this.getResColor(R.color.c_0dffffff)
                else -> {
                    this.getResColor(R.color.c_0dffffff)
                }
            }

            binding.rvGroups.addItemDecoration(
                FeaturesUtils.bindLinear(activity()!!, false, true, 1F, color).build()
            )
        }
        // The adapter shows the same groups list that the item click handler indexes, so a tapped
        // position maps straight to its group.
        binding.rvGroups.adapter = popMainGroupAdapter
        popMainGroupAdapter!!.setList(groups)
        // A null or empty id becomes "-1", so the adapter always receives a non-empty selection
        // id; for example, null gives "-1", while "7" passes through unchanged.
        if(chooseGroupIdMain.isNullOrEmpty()){
            chooseGroupIdMain="-1"
        }
        popMainGroupAdapter!!.setSelectId(chooseGroupIdMain.toString())
        popMainGroupAdapter!!.notifyDataSetChanged()
    }

    private fun initView(){
        initAdapter()
        val cornerRadius = ScreenUtil.dp2px(16F)
        val strokeWidth = ScreenUtil.dp2px(1F)
        // Only "white", "black" and "grey" are handled, and "grey" repeats the "black" colours and
        // icons. Any other theme keeps the layout's own background, arrow and add styling.
        when (SkinManager.appThemeModel) {
            "white" -> {
                val popBgDrawable = DialogHelper.roundedBuilder(cornerRadius)
                    .setSolidColor(this.getResColor(R.color.c_ffffff))
                    .setStrokeWidth(strokeWidth)
                    .setStrokeColor(this.getResColor(R.color.c_40000000))
                    .build()

                binding.bclPop.background=popBgDrawable
                binding.ivArrow.setImageDrawable(this.getResDrawable(R.drawable.ic_pop_sharp_light))
                binding.itvAdd.setDrawable(this.getResDrawable(R.drawable.ic_markdown_add_light))
                binding.itvAdd.setTextColor(this.getResColor(R.color.c_000000))

            }
            "black" -> {
                val popBgDrawable = DialogHelper.roundedBuilder(cornerRadius)
                    .setSolidColor(this.getResColor(R.color.c_0a0a0a))
                    .setStrokeWidth(strokeWidth)
                    .setStrokeColor(this.getResColor(R.color.c_40ffffff))
                    .build()

                binding.bclPop.background=popBgDrawable
                binding.ivArrow.setImageDrawable(this.getResDrawable(R.drawable.ic_pop_sharp_dark))
                binding.itvAdd.setDrawable(this.getResDrawable(R.drawable.ic_markdown_add_dark))
                binding.itvAdd.setTextColor(this.getResColor(R.color.c_ffffff))
            }
            "grey" -> {
                val popBgDrawable = DialogHelper.roundedBuilder(cornerRadius)
                    .setSolidColor(this.getResColor(R.color.c_0a0a0a))
                    .setStrokeWidth(strokeWidth)
                    .setStrokeColor(this.getResColor(R.color.c_40ffffff))
                    .build()

                binding.bclPop.background=popBgDrawable
                binding.ivArrow.setImageDrawable(this.getResDrawable(R.drawable.ic_pop_sharp_dark))
                binding.itvAdd.setDrawable(this.getResDrawable(R.drawable.ic_markdown_add_dark))
                binding.itvAdd.setTextColor(this.getResColor(R.color.c_ffffff))
            }
        }
    }

    private fun setClickEvent(){
        binding.itvAdd.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // Dismisses before notifying, so the callback runs with the popup already closing.
                dismiss()
                groupMainPopCallback.inAdd()
            }
        })
        // The !! relies on initView having created the adapter, and position indexes groups
        // directly.
        popMainGroupAdapter!!.setOnItemClickListener { _, _, position ->
            dismiss()
            val group=groups[position]
            groupMainPopCallback.inSelect(group.id,group.groupName)
        }
    }

    /**
     * binding must be assigned here before initView and setClickEvent, which both read it.
     */
    override fun h() {
        binding= PopupMainGroupBinding.bind(popupImplView)
        initView()
        setClickEvent()
    }
}
