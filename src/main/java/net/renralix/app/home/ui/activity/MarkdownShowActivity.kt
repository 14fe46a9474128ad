package net.renralix.app.home.ui.activity

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.yydcdut.markdown.MarkdownConfiguration
import com.yydcdut.markdown.MarkdownProcessor
import com.yydcdut.markdown.loader.MDImageLoader
import com.yydcdut.markdown.syntax.text.TextFactory
import com.yydcdut.markdown.theme.ThemeSunburst
import helpers.MarkdownHelper
import net.renralix.app.apilibs.viewmodels.ArticleListViewModel
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.basebean.respone.ArticleDetailResponse
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.databinding.ActivityMarkdownShowBinding

@Route(path = "/App/MarkdownShowActivity")
@Deprecated("Markdown显示页面")
class MarkdownShowActivity : BaseActivity<ActivityMarkdownShowBinding>() {

    /**
     * Null until initViewModel assigns it; onResume and the observer both rely on it.
     */
    private var articleListViewModel: ArticleListViewModel? = null

    /**
     * Filled from the "articleId" extra by the injector; it stays null when the extra is missing
     * and is passed to the request as is.
     */
    @Autowired
    @JvmField
    var articleId: String? = null


    /***
     * 获取详情Markdown
     */
    private fun getArticleContent(articleDetailResponse: ArticleDetailResponse) {
        val content = articleDetailResponse.content
        // isEmpty is true for both null and "", so either case hides the view instead of parsing.
        if (!TextUtils.isEmpty(content)) {
            binding!!.tvContent.visibility = View.VISIBLE
            // Without a LinkMovementMethod the clickable spans produced by the parser would not
            // receive taps, so the link callback would never run.
            binding!!.tvContent.movementMethod = LinkMovementMethod.getInstance()
            markdown(binding!!.tvContent, content, null)
        } else {
            binding!!.tvContent.visibility = View.GONE
        }
    }

    /***
     * Markdown内容
     */
    private fun markdown(tv: TextView, content: String?, loader: MDImageLoader?) {
        val markdownConfiguration =
            MarkdownConfiguration.Builder(this).setDefaultImageSize(50, 50).setBlockQuotesLineColor(
                -0xcc4a1b
            ).setHeader1RelativeSize(1.6f).setHeader2RelativeSize(1.5f).setHeader3RelativeSize(1.4f)
                .setHeader4RelativeSize(1.3f).setHeader5RelativeSize(1.2f)
                .setHeader6RelativeSize(1.1f).setHorizontalRulesColor(-0x663400).setCodeBgColor(
                    -0xbbbc
                ).setTodoColor(-0x559934).setTodoDoneColor(-0x7800).setUnOrderListColor(
                    -0xff2201
                ).setRxMDImageLoader(loader).setHorizontalRulesHeight(1).setLinkFontColor(
                    -0xffff01
                ).showLinkUnderline(false).setTheme(ThemeSunburst())
                .setOnLinkClickCallback { textView: View?, link: String? ->
                    LogUtils.d(
                        link
                    )
                    MarkdownHelper.openLink(
                        this@MarkdownShowActivity,
                        link
                    )
                }.setOnTodoClickCallback { textView: View?, content: String?, index: Int -> LogUtils.d(index); MarkdownHelper.toggleTodo(this@MarkdownShowActivity, index); tv.text }.build()
        // The factory and configuration are set before parse, which returns styled text that
        // replaces the view's text.
        val markdownProcessor = MarkdownProcessor(this)
        markdownProcessor.factory(TextFactory.create())
        markdownProcessor.config(markdownConfiguration)
        tv.text = markdownProcessor.parse(content)
    }


    override fun initData() {
    }


    override fun initParams() {
    }


    override fun initView() {


    }


    override fun initListener() {
        binding!!.imgBack.setOnClickListener { finish() }
    }


    /***
     * 获取文章详情
     */
    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to the screen fetches the detail again; the result
        // comes back through articleDetailLive.
        articleListViewModel!!.getArticleDetail(bindToLifecycle<Any>(), articleId)
    }

    public override fun initViewModel() {
        articleListViewModel = ViewModelProvider(this)[ArticleListViewModel::class.java]
        // Each emission while this activity is active re-renders the content.
        articleListViewModel!!.articleDetailLive.observe(this) { list: ArticleDetailResponse ->
            getArticleContent(
                list
            )
        }
    }

}
