/*
 * Shows a vertical list of quotes and lets the user add one through a popup, remove one, or move
 * one to the top. Every request goes through QuoteViewModel, and results come back only through
 * the three LiveData fields observed in initViewModel. A successful save or removal shows a toast
 * and refetches the whole list, so the screen shows the order the server returns after each
 * change. setOnClickEvent uses quoteAdapter with !!, so it depends on initViews having created the
 * adapter first.
 */
package net.renralix.app.home.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.QuoteViewModel
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog
import net.renralix.app.commonlibs.basebean.request.tips.QuoteSaveRequest
import net.renralix.app.commonlibs.basebean.respone.tips.QuoteListResponse
import net.renralix.app.commonlibs.utils.FeaturesUtils
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.databinding.ActivityQuoteBinding
import net.renralix.app.home.ui.adapter.QuoteAdapter

@Route(path = "/App/QuoteEditorActivity")
class QuoteEditorActivity : BaseActivity<ActivityQuoteBinding>() {

    private lateinit var quoteViewModel: QuoteViewModel
    /**
     * Created once in initViews and then reused; the null check there keeps an existing adapter if
     * initViews runs again.
     */
    var quoteAdapter: QuoteAdapter? = null

    /**
     * @Title: getApiDataQuoteList
     * @Description: 获取api数据 Quote list
     */
    private fun getApiDataQuoteList() {
        // Returns nothing; the list arrives later through the quoteListLive observer, which passes
        // it to setApiDataQuoteList.
        quoteViewModel.getApiQuoteList(bindToLifecycle())
    }

    /**
     * @Title: getApiDataQuoteRemove
     * @Description: 获取api数据 删除Quote
     */
    fun getApiDataQuoteRemove(id: String) {
        quoteViewModel.postApiRemoveQuote(bindToLifecycle(), id)
    }

    /**
     * @Title: getApiDataQuoteSave
     * @Description: 获取api数据 保存Quote
     */
    fun getApiDataQuoteSave(quoteSaveRequest: QuoteSaveRequest) {
        quoteViewModel.postApiSaveQuote(bindToLifecycle(), quoteSaveRequest)
    }

    /**
     * Runs after both kinds of save, adding a quote and moving one to the top, and refetches so
     * the server's new order is shown.
     */
    private fun serApiDataQuoteSave() {
        toast("操作成功")
        getApiDataQuoteList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataQuoteList(quoteList: List<QuoteListResponse>) {
        LogUtils.d(quoteList)
        // Replaces the adapter's data and redraws every row; this throws if the list arrives
        // before initViews has created the adapter.
        quoteAdapter!!.setList(quoteList)
        quoteAdapter!!.notifyDataSetChanged()
    }

    private fun setApiDataQuoteRemove() {
        toast("移除成功")
        getApiDataQuoteList()
    }

    override fun initViews() {
        val dp6 = ScreenUtil.dp2px(6.0f)
        val dp1 = ScreenUtil.dp2px(1.0f)
        // The white/black branch and the grey branch build the same rounded outlined background.
        // Any other theme value leaves the add button's default look.
        when (appThemeModel) {
            "white", "black" -> {
                val rect = DialogHelper.roundedBuilder(dp6)
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .setStrokeColor(getResColor(R.color.c_40000000))
                    .setStrokeWidth(dp1)
                    .build()
                binding.btvAdd.background = rect
                binding.btvAdd.setTextColor(getResColor(R.color.c_333333))
            }
            "grey" -> {
                val rect = DialogHelper.roundedBuilder(dp6)
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .setStrokeColor(getResColor(R.color.c_40000000))
                    .setStrokeWidth(dp1)
                    .build()
                binding.btvAdd.background = rect
                binding.btvAdd.setTextColor(getResColor(R.color.c_333333))
            }
        }

        if (quoteAdapter == null) {
            quoteAdapter = QuoteAdapter()
        }
        val layoutManager = LinearLayoutManager(activity())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rv.layoutManager = layoutManager
        // This guard stops a second spacing decoration from being added, and the gaps from
        // doubling, when initViews runs again on the same RecyclerView.
        if (binding.rv.itemDecorationCount == 0) {
            binding.rv.addItemDecoration(
                FeaturesUtils.bindLinear(
                    activity()!!,
                    true,
                    true,
                    6.0f,
                    getResColor(R.color.transparent)
                ).build()
            )
        }
        binding.rv.adapter = quoteAdapter
        quoteAdapter!!.notifyDataSetChanged()
    }

    override fun setOnClickEvent() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.btvAdd.setOnClickListener {
            EditPopupDialog(this@QuoteEditorActivity, object : EditPopupCallback {
                override fun submit(text: String?) {
                    // Null or empty input shows a prompt and sends no request.
                    if (TextUtils.isEmpty(text)) {
                        toast("请输入出处")
                        return
                    }
                    // The new quote goes after the last row. For example, if the last item's sort
                    // is 7, the new sort is 8. An empty or missing adapter gives 0.
                    val sort: Int = if (quoteAdapter != null) {
                        val size = quoteAdapter!!.itemCount
                        if (size != 0) {
                            //最后一项的排序+1
                            val length = size
                            (quoteAdapter!!.getItem(length - 1) as QuoteListResponse).sort + 1
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                    getApiDataQuoteSave(QuoteSaveRequest().apply {
                        this.sort = sort
                        this.tip = text
                        // Adding sends a null tipId, while onToTop sends the existing item's id
                        // with its unchanged text.
                        this.tipId = null
                    })
                }

            }, "新增出处", "", true).show()
        }

        quoteAdapter!!.setItemClickEvent(object : QuoteAdapter.OnItemClickEventListener {
            override fun onRemove(position: Int) {
                // Only the id is sent. The row stays on screen until removeQuoteLive fires and the
                // list is fetched again.
                getApiDataQuoteRemove((quoteAdapter!!.getItem(position) as QuoteListResponse).id)
            }

            override fun onToTop(position: Int) {
                // Row 0 is already first, so no request is sent.
                if (position == 0) {
                    toast("已经在顶部了")
                    return
                }
                val tips = quoteAdapter!!.getItem(position) as QuoteListResponse
                val oneTag = quoteAdapter!!.getItem(0) as QuoteListResponse
                // The new sort is one less than the current first item's. For example, a first
                // sort of 3 gives the moved item 2, which places it ahead when the list is ordered
                // by ascending sort.
                val sort: Int = oneTag.sort - 1
                getApiDataQuoteSave(QuoteSaveRequest().apply {
                    this.sort = sort
                    this.tip = tips.tip
                    this.tipId = tips.id
                })
            }
        })

    }

    override fun initRequest() {
    }

    override fun initConfig() {

    }

    override fun initViewModel() {
        // The observers are registered before the first fetch at the end of this method, so the
        // initial list is not missed. Each observer ignores the value it receives except the list
        // one.
        quoteViewModel = ViewModelProvider(this)[QuoteViewModel::class.java]
        quoteViewModel.quoteListLive.observe(this, Observer {
            setApiDataQuoteList(it)
        })

        quoteViewModel.saveQuoteLive.observe(this, Observer {
            serApiDataQuoteSave()
        })

        quoteViewModel.removeQuoteLive.observe(this, Observer {
            setApiDataQuoteRemove()
        })

        getApiDataQuoteList()
    }

}
