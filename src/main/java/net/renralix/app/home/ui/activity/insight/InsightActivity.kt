/*
 * Shows a paged list of insights from InsightViewModel and lets the user add, edit, copy and
 * delete them. Each request goes out through the view model, and its LiveData result comes back to
 * one of three setApiData methods, which update the adapter and the empty or load-more state. The
 * pageNo field carries the requested page from getApiDataInsightList to setApiDataInsightList, so
 * a list result replaces the rows on page 1 and is appended on later pages. After a save the list
 * reloads from page 1, after a delete one row is removed locally, and the stored insight_title and
 * insight_content values are cleared at start, after a save or delete, and on destroy.
 */
package net.renralix.app.home.ui.activity.insight

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator

import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.InsightViewModel
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyNoDataCallback
import net.renralix.app.commonlibs.base.interfaces.dialog.insight.InsightSaveCallback
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.basebean.request.insight.InsightSaveRequest
import net.renralix.app.commonlibs.basebean.respone.insight.InsightListResponse
import net.renralix.app.commonlibs.configs.Constants
import net.renralix.app.commonlibs.utils.FeaturesUtils
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.MMKVUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.databinding.ActivityInsightBinding
import net.renralix.app.home.ui.adapter.insight.InsightAdapter
import net.renralix.app.home.ui.views.dialogs.insight.InsightEditPopup

@Route(path = "/App/InsightActivity")
class InsightActivity : BaseActivity<ActivityInsightBinding>() {

    /**
     * Assigned in initEvents, so it must not be read before that runs.
     */
    lateinit var inSightViewModel: InsightViewModel

    /**
     * Created in initAdapter; initData attaches the item listener through ?., which does nothing
     * if the adapter does not exist yet.
     */
    var insightAdapter: InsightAdapter? = null

    /**
     * Holds the page most recently requested, not the last one received, and starts at 1.
     */
    private var pageNo = 1
    private var pageSize = 10

    /**
     * Set by onRemove, onCopy and onEdit to the row they act on.
     */
    var selectPosition = -1

    /**
     * Read by setApiDataInsightRemove when the delete result arrives, after the list may have
     * changed.
     */
    private var removePosition = -1

    /**
     * Stores the page before sending the request, so the handler can tell a first page from a
     * later one. For example, load more after page 1 calls this with 2, and the 10 rows that come
     * back are appended.
     */
    private fun getApiDataInsightList(pageNo: Int) {
        this.pageNo = pageNo
        inSightViewModel.getApiInsightList(bindToLifecycle(), pageNo, pageSize)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        // The adapter is created only once, so calling this again reuses it and keeps its rows.
        if (insightAdapter == null) {
            insightAdapter = InsightAdapter()
        }
        binding.rvInsight.layoutManager = LinearLayoutManager(activity(), RecyclerView.VERTICAL, false)
        // Adds the 8-unit transparent gap between rows only when no decoration exists, so repeated
        // calls do not stack the spacing. The first and last rows get no gap.
        if (binding.rvInsight.itemDecorationCount == 0) {
            binding.rvInsight.addItemDecoration(
                FeaturesUtils.bindLinear(
                    this@InsightActivity,
                    isShowFirst = false,
                    isShowLast = false,
                    width = 8f,
                    colorRes = getResColor(R.color.transparent)
                ).build()
            )
        }
        binding.rvInsight.adapter = insightAdapter
        insightAdapter?.notifyDataSetChanged()
    }

    private fun initThemeStatus() {
        // The editor padding, icon corner radius and stroke width are converted from dp to pixels
        // once and shared by every theme branch.
        val padding = ScreenUtil.dp2px(16f)
        val radius = ScreenUtil.dp2px(24f)
        val width = ScreenUtil.dp2px(1f)
        when (appThemeModel) {
            "black" -> {
                binding.bclEditor.background =
                    DialogHelper.roundedBuilder(padding)
                        .setSolidColor(getResColor(R.color.c_141414))
                        .setStrokeColor(getResColor(R.color.c_05ffffff))
                        .setStrokeWidth(width)
                        .build()
                binding.tvTipsEditor.setTextColor(getResColor(R.color.c_99ffffff))
                binding.imgSend.setImageDrawable(getResDrawable(R.drawable.ic_insight_send_black))
                binding.imgClose.setImageDrawable(getResDrawable(R.drawable.ic_insight_close_black))
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_2d2d2d))
                binding.itvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvTitle.setDrawable(getResDrawable(R.drawable.ic_insight_selected_black))
                binding.bclIcon.background = DrawableCreator.Builder()
                    .setCornersRadius(radius)
                    .setSolidColor(getResColor(R.color.c_0dffffff))
                    .setStrokeColor(getResColor(R.color.c_0a0a0a))
                    .setStrokeWidth(width)
                    .build()
            }
            "grey" -> {
                binding.bclEditor.background =
                    DialogHelper.roundedBuilder(padding)
                        .setSolidColor(getResColor(R.color.c_141414))
                        .setStrokeColor(getResColor(R.color.c_05ffffff))
                        .setStrokeWidth(width)
                        .build()
                binding.tvTipsEditor.setTextColor(getResColor(R.color.c_99ffffff))
                binding.imgSend.setImageDrawable(getResDrawable(R.drawable.ic_insight_send_black))
                binding.imgClose.setImageDrawable(getResDrawable(R.drawable.ic_insight_close_black))
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_2d2d2d))
                binding.itvTitle.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvTitle.setDrawable(getResDrawable(R.drawable.ic_insight_selected_black))
                binding.bclIcon.background = DrawableCreator.Builder()
                    .setCornersRadius(radius)
                    .setSolidColor(getResColor(R.color.c_0dffffff))
                    .setStrokeColor(getResColor(R.color.c_0a0a0a))
                    .setStrokeWidth(width)
                    .build()
            }
            "white" -> {
                binding.bclEditor.background =
                    DialogHelper.roundedBuilder(padding)
                        .setSolidColor(getResColor(R.color.c_0d000000))
                        .setStrokeColor(getResColor(R.color.c_05000000))
                        .setStrokeWidth(width)
                        .build()
                binding.tvTipsEditor.setTextColor(getResColor(R.color.c_999999))
                binding.imgSend.setImageDrawable(getResDrawable(R.drawable.ic_insight_send_white))
                binding.imgClose.setImageDrawable(getResDrawable(R.drawable.ic_insight_close_white))
                binding.viewLine.setBackgroundColor(getResColor(R.color.c_f5f5f5))
                binding.itvTitle.setTextColor(getResColor(R.color.c_333333))
                binding.itvTitle.setDrawable(getResDrawable(R.drawable.ic_insight_selected_white))
                binding.bclIcon.background = DrawableCreator.Builder()
                    .setCornersRadius(radius)
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .setStrokeColor(getResColor(R.color.c_f5f5f5))
                    .setStrokeWidth(width)
                    .build()
            }

        }
    }

    /**
     * Clears the two insight values from MMKV app data; removing a key that is absent leaves the
     * store as it was.
     */
    private fun removeData() {
        MMKVUtils.appData().removeValueForKey("insight_title")
        MMKVUtils.appData().removeValueForKey("insight_content")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataInsightList(data: List<InsightListResponse>?) {
        // Runs for each list result. It ends the refresh spinner and shows the content first, then
        // decides between filled, empty and no-more states.
        LogUtils.d("闪念列表", data)
        binding.refresh.finishRefresh()
        loadService!!.showSuccess()
        if (data != null && data.isNotEmpty()) {
            // Page 1 replaces all rows so a refresh or a reload after a save does not duplicate
            // items. Later pages are appended.
            if (pageNo == 1) {
                insightAdapter?.setList(data)
            } else {
                insightAdapter?.addData(data)
            }
            binding.refresh.finishLoadMore()
        } else {
            // A null or empty result on page 1 shows the no-data view. On a later page it marks
            // the end, so the footer stops offering to load more.
            if (pageNo == 1) {
                loadService!!.showCallback(EmptyNoDataCallback::class.java)
            } else {
                binding.refresh.finishLoadMoreWithNoMoreData()
            }
        }
        insightAdapter!!.notifyDataSetChanged()
    }

    /**
     * Removes the row at removePosition, which holds the position from the last onRemove call.
     * If the list is then empty, the empty-state view is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataInsightRemove(data: String?) {
        // The message is shown before the row is removed.
        toast("删除成功")
        removeData()
        insightAdapter?.removeAt(removePosition)
        insightAdapter?.notifyDataSetChanged()
        if (insightAdapter?.itemCount == 0) {
            loadService!!.showCallback(EmptyNoDataCallback::class.java)
        }
    }

    /**
     * Reloads from page 1 instead of inserting locally, so new and edited items both appear as the
     * server returns them.
     */
    private fun setApiDataInsightSave(data: String?) {
        pageNo = 1
        getApiDataInsightList(pageNo)
        removeData()
    }

    override fun initConfig() {
        // Hooks the load-state handling to the refresh layout before any data is requested.
        setupLoadSirForRefresh(binding.refresh)
    }

    override fun initData() {
        binding.imgClose.setOnClickListener {
            finish()
        }

        // Opens the editor with no existing item. Its submit goes through the same save call as an
        // edit, so both end in setApiDataInsightSave.
        binding.bclEditor.setOnClickListener {
            val popupView =
                InsightEditPopup(this@InsightActivity,
                    null,
                    object : InsightSaveCallback {
                        override fun inSubmit(insightSaveRequest: InsightSaveRequest) {
                            inSightViewModel.postApiInsightSave(bindToLifecycle(), insightSaveRequest)
                        }
                    })
            popupView.show()
        }

        // The spinner is closed at once. The next page is then requested, and
        // setApiDataInsightList closes it again or marks no more data when the result arrives.
        binding.refresh.setOnLoadMoreListener {
            it.finishLoadMore()
            getApiDataInsightList(pageNo + 1)
        }
        // Resets to page 1 so the result replaces the current rows.
        binding.refresh.setOnRefreshListener {
            it.finishRefresh()
            pageNo = 1
            getApiDataInsightList(pageNo)
        }

        insightAdapter?.setItemClickEvent(object : InsightAdapter.OnItemClickEventListener {
            // Stores the position for setApiDataInsightRemove and sends the item's id. If the item
            // is missing, the id sent is null.
            override fun onRemove(position: Int) {
                selectPosition = position
                removePosition = position
                inSightViewModel.postApiInsightRemove(
                    bindToLifecycle(),
                    insightAdapter?.getItem(selectPosition)?.id
                )
            }

            override fun onCopy(position: Int) {
                selectPosition = position
                val txt = insightAdapter?.getItem(selectPosition)?.content
                // Null or empty content shows a message and leaves the clipboard untouched.
                // Otherwise the text is copied as plain text with the label "Copied Text".
                if (txt.isNullOrEmpty()) {
                    toast("闪念内容为空,无法复制")
                } else {
                    val clipData = ClipData.newPlainText("Copied Text", txt)
                    (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clipData)
                    toast("以将内容复制到剪切板")
                }
            }

            override fun onEdit(position: Int) {
                selectPosition = position
                // Prefills the editor from the selected row. Missing fields become empty strings,
                // and a missing type becomes the text type, so the popup always gets a complete
                // request with the item's id.
                val item = insightAdapter?.getItem(selectPosition)
                val popupView =
                    InsightEditPopup(this@InsightActivity,
                        InsightSaveRequest(content = item?.content ?: "",
                            id = item?.id ?: "",
                            insightType = item?.insightType ?: Constants.InsightType.INSIGHT_TYPE_TXT.type,
                            title = item?.title ?: ""),
                        object : InsightSaveCallback {
                            override fun inSubmit(insightSaveRequest: InsightSaveRequest) {
                                inSightViewModel.postApiInsightSave(bindToLifecycle(), insightSaveRequest)
                            }
                        })
                popupView.show()
            }

        })
    }

    override fun initEvents() {
        // The view model and its three observers are set up before the first request, so the
        // page-1 result reaches setApiDataInsightList.
        inSightViewModel = ViewModelProvider(this)[InsightViewModel::class.java]
        inSightViewModel.insightListLive.observe(this) { setApiDataInsightList(it) }
        inSightViewModel.insightSaveLive.observe(this) { setApiDataInsightSave(it) }
        inSightViewModel.insightRemoveLive.observe(this) { setApiDataInsightRemove(it) }
        getApiDataInsightList(pageNo)
    }

    /**
     * Left empty; the first request is sent from initEvents instead.
     */
    override fun initRequest() {
    }

    override fun initViews() {
        // Clears any stored insight values before the theme and adapter are set up.
        removeData()
        initThemeStatus()
        initAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored values again when the screen is destroyed.
        removeData()
    }

}
