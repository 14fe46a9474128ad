package net.renralix.app.fastmodule.ui.adapter

import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.basebean.respone.LatestArticleListResponseBean
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog
import net.renralix.app.fastmodule.databinding.AdapterLatestBinding

class LatestArticleAdapter : BaseBindingAdapter<AdapterLatestBinding, LatestArticleListResponseBean>(), MMKVAction {

    /**
     * 自定义父 activity 调用的接口
     */
    private var onItemMoreListener: OnItemMoreListener? = null

    override fun getItemPosition(item: LatestArticleListResponseBean?): Int {
        return super.getItemPosition(item)
    }


    /**
     * Listeners are set again on every bind, so a recycled row always acts on the item it
     * currently shows.
     */
    override fun convert(holder: VBViewHolder<AdapterLatestBinding>, item: LatestArticleListResponseBean) {
        holder.run {
            val bind = vb
            //标题 时间
            bind.tvName.text = if (TextUtils.isEmpty(item.title)) "" else item.title
            // TextUtils.isEmpty treats null and "" alike, so the parse and format calls only ever
            // see a non-empty time string.
            bind.tvTime.text = if (TextUtils.isEmpty(item.updateTime)) "" else BaseUtils.convertToYMDHm(
                BaseUtils.convertToDate(item.updateTime.toString())
            )
            //内容区域
            bind.root.setOnClickListener { v: View ->
                openArticleView(item, v)
            }
            //更多
            bind.imgListRight.setOnClickListener { v: View ->
                onItemMoreListener!!.onMoreClick(v, item, getItemPosition(item))
            }
        }
    }


    interface OnItemMoreListener {
        /**
         * @param item     点击的 view
         * @param bean     文章数据
         * @param position 当前holder 位置
         */
        fun onMoreClick(item: View?, bean: LatestArticleListResponseBean?, position: Int)
    }

    /**
     * 暴露给 activity 点击更多回调
     * @param onItemMoreListener 传入接口对象
     */
    fun setOnItemMoreListener(onItemMoreListener: OnItemMoreListener) {
        this.onItemMoreListener = onItemMoreListener
    }


    private fun openArticleView(item: LatestArticleListResponseBean, view: View) {
        // Only "white" picks the light segment; "grey", null or any other value falls back to the
        // dark one.
        var headerParams: String = when(appThemeModel){
            "grey" -> "dark/101218"
            "white" -> "light/ffffff"
            else -> "dark/101218"
        }
        // For example, with the "white" theme the result is
        // "light/ffffff?platform=android&version=" followed by the version name.
        headerParams = "$headerParams?platform=android&version="+AppUtil.getVerName(context)
        // If the directory is unavailable, ?. yields null and string concatenation writes it as
        // the text "null".
        val webviewContent = context.getExternalFilesDir(
            Environment.DIRECTORY_DOCUMENTS
        )?.absolutePath+"/renralix"
        // The token is URL-encoded so that any slash or reserved character in it cannot split the
        // hash path.
        val url = "file://$webviewContent/index.html#/editable/" +
                "${BaseUtils.toURLEncoded(token)}/${item.id}/$headerParams"
        // 日志中不输出 token
        LogUtils.d("url", "file://$webviewContent/index.html#/editable/***/${item.id}/$headerParams")
        // Below API 29 no page is opened, and the dialog's submit callback does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val errorTipsSingleDialog = CommonTipsSingleDialog(context, "提示","您当前使用的是Android低版本，此功能暂时无法适配", object : CommonDialogCallback {
                override fun submit() {
                }
            })
            errorTipsSingleDialog.show()
        } else {
            // The article id also goes out as treeId, and hasChildren is fixed to false.
            ARouter.getInstance().build("/App/WebViewJsActivity")
                .withString("webUrl", url)
                .withString("webTitle", item.title)
                .withString("treeId", item.id)
                .withBoolean("hasChildren", false)
                .navigation()
        }
    }

}
