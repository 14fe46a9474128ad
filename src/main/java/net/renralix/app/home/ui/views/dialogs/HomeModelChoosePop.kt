/*
 * Shows a model picker popup anchored to a given view, scrolling in with a fade from the top and
 * listing two fixed entries with the current one marked. h() binds the layout and fills models
 * through initData. It then builds the list and skin background in initView and wires item taps in
 * setClickEvent. initData must run before initView so the adapter receives the filled list rather
 * than the empty initial one. A tap dismisses the popup and passes the tapped entry's id and name
 * to homeModelChoosePopCallback.
 */
package net.renralix.app.home.ui.views.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import net.renralix.app.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.base.interfaces.dialog.HomeModelChoosePopCallback
import net.renralix.app.commonlibs.basebean.local.HomeModelChooseBean
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.databinding.PopupHomeModelChooseBinding
import net.renralix.app.home.ui.adapter.home.PopMainModelChooseAdapter

@SuppressLint("ViewConstructor")
class HomeModelChoosePop(context: Context,
                         v:View,
                         private var chooseModelName:String?,
                         private val homeModelChoosePopCallback: HomeModelChoosePopCallback
): AttachPopupView(context),
    ResourceAction {

    lateinit var binding : PopupHomeModelChooseBinding

    private var popAdapter: PopMainModelChooseAdapter? = null

    /**
     * Starts empty and is replaced by initData; the item click handler indexes this same list.
     */
    private var models:MutableList<HomeModelChooseBean> = mutableListOf()

    init {
        XPopup.Builder(context)
            .atView(v)
            .hasShadowBg(false) // 是否有半透明遮盖层
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .asCustom(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_home_model_choose

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter(){
        if(popAdapter==null){
            popAdapter= PopMainModelChooseAdapter()
        }
        val linearLayoutManager = LinearLayoutManager(this.activity())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvModels.layoutManager = linearLayoutManager
        binding.rvModels.adapter = popAdapter
        popAdapter!!.setList(models)
        // With no name given, the default equals the first argument of the first entry built in
        // initData, so that entry shows as selected.
        if(chooseModelName.isNullOrEmpty()){
            chooseModelName="模型树"
        }
        popAdapter!!.setSelectName(chooseModelName.toString())
        popAdapter!!.notifyDataSetChanged()
    }

    private fun initData(){
        // A new list is assigned rather than filled in place, so a list the adapter received
        // before this call is a different object.
        models= mutableListOf(HomeModelChooseBean("模型树","1"), HomeModelChooseBean("OCI","2"))
    }

    private fun initView(){
        initAdapter()
        val cornerRadius = ScreenUtil.dp2px(16F)
        // There is no else branch, so a theme other than the three listed keeps the layout's own
        // background. "grey" differs from "black" only in its fill colour.
        when (SkinManager.appThemeModel) {
            "white" -> {
                val popBgDrawable = DialogHelper.roundedBuilder(cornerRadius)
                    .setSolidColor(this.getResColor(R.color.c_efefef))
                    .build()
                binding.bclBg.background=popBgDrawable
            }
            "black" -> {
                val popBgDrawable = DialogHelper.roundedBuilder(cornerRadius)
                    .setSolidColor(this.getResColor(R.color.c_191919))
                    .build()
                binding.bclBg.background=popBgDrawable
            }
            "grey" -> {
                val popBgDrawable = DialogHelper.roundedBuilder(cornerRadius)
                    .setSolidColor(this.getResColor(R.color.c_0a0a0a))
                    .build()
                binding.bclBg.background=popBgDrawable
            }
        }
    }

    private fun setClickEvent(){
        // The !! relies on initView having created the adapter. position indexes models, the same
        // list given to the adapter.
        popAdapter!!.setOnItemClickListener { _, _, position ->
            dismiss()
            val model=models[position]
            homeModelChoosePopCallback.inSelect(model.id, model.name)
        }
    }

    override fun h() {
        binding= PopupHomeModelChooseBinding.bind(popupImplView)
        initData()
        initView()
        setClickEvent()
    }
}
