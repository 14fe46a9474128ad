package net.renralix.app.fastmodule.ui.adapter

import android.os.Build
import android.os.Environment
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.basebean.respone.FavoriteListResponseBean
import net.renralix.app.commonlibs.databinding.AdapterLayoutFastBinding
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog

class FastTreeAdapter : BaseBindingAdapter<AdapterLayoutFastBinding, FavoriteListResponseBean>(),
    MMKVAction {
    private var onItemMoreListener: OnItemMoreListener? = null

    /**
     * Must be called before any icon is tapped, because onMoreIconClick dereferences the listener
     * with !!.
     */
    fun setOnItemMoreListener(onItemMoreListener: OnItemMoreListener) {
        this.onItemMoreListener = onItemMoreListener
    }

    override fun convert(holder: VBViewHolder<AdapterLayoutFastBinding>, bean: FavoriteListResponseBean) {
        val binding = holder.vb as AdapterLayoutFastBinding
        binding.tvListName.text = bean.title
        binding.root.setOnClickListener { v -> openArticle(bean, v) }
        binding.imgListRight.setOnClickListener { v -> onMoreIconClick(bean, v) }
    }

    private fun openArticle(item: FavoriteListResponseBean, v: View) {
        // Only "white" selects the light panel; every other value, including an unset one, selects
        // the dark panel.
        val panel = when (appThemeModel) {
            "white" -> "light/ffffff"
            "grey", "black" -> "dark/101218"
            else -> "dark/101218"
        }
        val uVer = AppUtil.getVerName(context)
        val argument = "?platform=android&version=${uVer}"
        val externalRecordDir: String =
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath.toString()
        // The URL-encoded token, the article id and the panel form the hash route, and the query
        // is placed after the hash. For article 42 on the white theme, the URL ends
        // "#/editable/<token>/42/light/ffffff?platform=android&version=<ver>".
        val baseUrl = "file://$externalRecordDir/renralix/index.html#/editable/${BaseUtils.toURLEncoded(token)}/${item.articleId}/$panel$argument"
        LogUtils.d("url", "${item.articleId}/$panel$argument")
        // The URL is built before this check but is not used on older versions; the dialog's
        // submit does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            CommonTipsSingleDialog(
                context,
                "提示",
                "您当前使用的是Android低版本，此功能暂时无法适配",
                object : CommonDialogCallback {
                    override fun submit() {}
                }).show()
            return
        }
        // The activity receives the URL, the title and the article id as treeId, with hasChildren
        // fixed to false.
        val goThere = ARouter.getInstance().build("/App/WebViewJsActivity")
        goThere.withString("webUrl", baseUrl)
        goThere.withString("webTitle", item.title)
        goThere.withString("treeId", item.articleId)
        goThere.withBoolean("hasChildren", false)
        goThere.navigation()
    }

    private fun onMoreIconClick(item: FavoriteListResponseBean, v: View) {
        // The listener receives the tapped icon view, the bean and the position that
        // getItemPosition returns for it.
        onItemMoreListener!!.onMoreClick(v, item, getItemPosition(item))
    }

    interface OnItemMoreListener {
        fun onMoreClick(item: View?, bean: FavoriteListResponseBean?, position: Int)
    }
}
