/*
 * Shows the user's list of tips in a vertical RecyclerView and lets them add or remove entries
 * through TipsViewModel. Each add or remove request is observed through LiveData, which shows a
 * toast and then refetches the whole list instead of patching it in place. The fetched list goes
 * to getTipsList, which replaces the adapter's contents. setOnClickEvent dereferences tipsAdapter
 * with !!, so initView must run before it.
 */
package net.renralix.app.home.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import helpers.ContextHelper
import helpers.MarkdownHelper
import helpers.ThemeHelper
import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.TipsViewModel
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.basebean.request.tips.TipsSaveRequest
import net.renralix.app.commonlibs.basebean.respone.tips.TipsListResponse
import net.renralix.app.commonlibs.utils.FeaturesUtils
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.databinding.ActivityTipsBinding
import net.renralix.app.home.ui.adapter.TipsAdapter

/**
 * Registered as an ARouter route so other modules can open the editor by path.
 */
@Route(path = "/App/TipsEditorActivity")
class TipsEditorActivity : BaseActivity<ActivityTipsBinding>() {

    /**
     * Nullable but created once in initView, and every later use asserts it with !!.
     */
    private var tipsAdapter: TipsAdapter? = null
    private lateinit var tipsViewModel: TipsViewModel

    /**
     * Final step for every fetch, including those triggered after an add or remove: it replaces
     * the adapter data and redraws all rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getTipsList(tipsList: List<TipsListResponse>) {
        LogUtils.d(tipsList)
        tipsAdapter!!.setList(tipsList)
        tipsAdapter!!.notifyDataSetChanged()
    }

    /**
     * Runs when tipsRemoveLive emits, then reloads the list so the removed row disappears.
     */
    private fun removeTips() {
        MarkdownHelper.showToast(this, "移除成功")
        getApiDataTips()
    }

    /**
     * Runs when tipsSaveLive emits, then reloads the list so the new entry appears with its server
     * data.
     */
    private fun saveTips() {
        MarkdownHelper.showToast(this, "添加成功")
        getApiDataTips()
    }

    @SuppressLint("NotifyDataSetChanged")
    public override fun initView() {
        // Only the fill colour differs between the two branches; both use a 6dp corner radius.
        if (ThemeHelper.isDarkMode()) {
            //设置圆角
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(ScreenUtil.dp2px(6f).toFloat())
                .setSolidColor(ContextHelper.getColor(this@TipsEditorActivity,
                    R.color.color_7099cb))
                .build()
            binding.btvAdd.background = drawable
        } else {
            //设置圆角
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(ScreenUtil.dp2px(6f).toFloat())
                .setSolidColor(ContextHelper.getColor(this@TipsEditorActivity,
                    R.color.color_4d4d4d))
                .build()
            binding.btvAdd.background = drawable
        }

        // Reuses an existing adapter so the attached listener and data survive if initView runs
        // again.
        if (tipsAdapter == null) {
            tipsAdapter = TipsAdapter()
        }
        val manager = LinearLayoutManager(ContextHelper.getActivity(this))
        manager.orientation = RecyclerView.VERTICAL
        binding.rv.layoutManager = manager
        // Adds the transparent 4dp spacer only once, since repeated calls would stack the spacing.
        if (binding.rv.itemDecorationCount == 0) {
            binding.rv.addItemDecoration(
                FeaturesUtils.bindLinear(ContextHelper.getActivity(this), true, true, 4f,
                    ContextHelper.getColor(this@TipsEditorActivity, R.color.transparent)).build()
            )
        }
        binding.rv.adapter = tipsAdapter
        tipsAdapter!!.notifyDataSetChanged()
    }

    public override fun setOnClickEvent() {
        binding.imgBack.setOnClickListener { finish() }
        binding.btvAdd.setOnClickListener {
            EditPopupDialog(ContextHelper.getActivity(this), object : EditPopupCallback {
                override fun submit(param: String?) {
                    // TextUtils.isEmpty rejects both null and "", so param is non-empty past this
                    // check and the let below always builds a request.
                    if (TextUtils.isEmpty(param)) {
                        MarkdownHelper.showToast(this@TipsEditorActivity, "请输入出处")
                        return
                    }

                    // New entries go after the last one in the list
                    var sort = 0

                    val adapter = tipsAdapter
                    if (adapter != null && adapter.getItemCount() != 0) {
                        // Reads the sort value of the last adapter row. If that value is 7, the
                        // new entry gets 8, and an empty list gives 0.
                        sort = (adapter.getItem(adapter.getItemCount() - 1) as TipsListResponse).sort + 1
                    }

                    tipsViewModel.postTipsSave(bindToLifecycle<Any>(),
                        param?.let { TipsSaveRequest(sort, it, null) })
                }
            }, "新增出处", "", true).show()
        }

        // Needs tipsAdapter to exist already, which initView ensures.
        tipsAdapter!!.setRemove(object : TipsAdapter.OnItemClickEventListener {
            override fun onRemove(position: Int, tipsList: TipsListResponse) {
                // Sends only the row id. The list refreshes later through removeTips.
                tipsViewModel.postTipsRemove(bindToLifecycle<Any>(), tipsList.id)
            }
        })
    }

    override fun initParams() {

    }

    override fun initViewModel() {
        tipsViewModel = ViewModelProvider(this).get(TipsViewModel::class.java)
        // Each observer is tied to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        tipsViewModel.tipsListLive.observe(this, Observer { this.getTipsList(it) })
        tipsViewModel.tipsSaveLive.observe(this, Observer { this.saveTips() })
        tipsViewModel.tipsRemoveLive.observe(this, Observer { this.removeTips() })
        // Fetches the list only after all three observers are registered, so the first result is
        // not missed.
        getApiDataTips()
    }

    override fun initData() {

    }

    /**
     * Shared by initial load, save and remove to request the full list again.
     */
    private fun getApiDataTips() {
        tipsViewModel.getTipsList(bindToLifecycle<Any>())
    }
}
