package net.renralix.app.home.ui.adapter

import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.basebean.respone.SearchListResponseBean
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.GlideUtil
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog
import net.renralix.app.databinding.AdapterLayoutSearchBinding

class SearchListAdapter : BaseBindingAdapter<AdapterLayoutSearchBinding, SearchListResponseBean>(), MMKVAction{



    /**
     * Read on every bind, so setOCI only affects rows bound after the call.
     */
    private var isOCI = false

    fun setOCI(OCI: Boolean){
        isOCI = OCI
    }

    override fun convert(holder: VBViewHolder<AdapterLayoutSearchBinding>, item: SearchListResponseBean) {
        val bean = item
        val adapterListBinding = holder.vb
        val title = bean.title
        // A null or empty title is shown as an empty string.
        adapterListBinding.tvListName.setText(if (TextUtils.isEmpty(title)) "" else title)
        // INVISIBLE hides the right image but keeps its space in the row layout.
        adapterListBinding.imgListRight.visibility = View.INVISIBLE
        // Only "white" gets the light point image; null or any other value gets the night one.
        GlideUtil.loadImageLocal(context, if (appThemeModel == "white") R.drawable.ic_tree_list_point_light else R.drawable.ic_tree_list_point_night, adapterListBinding.imgListExpand)
        // With isOCI set, every branch loads the same uncheck icon; otherwise only "white" loads
        // the light tree icon and the rest, including unknown values, load the dark one.
        when(appThemeModel){
            "grey" -> {
                // 灰色
                if (isOCI){
                    GlideUtil.loadImageLocal(context, R.drawable.ic_oci_default_uncheck, adapterListBinding.imgListIcon)

                }else{
                    GlideUtil.loadImageLocal(context, R.drawable.ic_adapter_tree_tree_dark, adapterListBinding.imgListIcon)
                }
            }
            "black" -> {
                // 黑色
                if (isOCI){
                    GlideUtil.loadImageLocal(context, R.drawable.ic_oci_default_uncheck, adapterListBinding.imgListIcon)

                }else{
                    GlideUtil.loadImageLocal(context, R.drawable.ic_adapter_tree_tree_dark, adapterListBinding.imgListIcon)
                }
            }
            "white" ->{
                // 白色
                if (isOCI){
                    GlideUtil.loadImageLocal(context, R.drawable.ic_oci_default_uncheck, adapterListBinding.imgListIcon)

                }else{
                    GlideUtil.loadImageLocal(context, R.drawable.ic_adapter_tree_tree_light, adapterListBinding.imgListIcon)
                }
            }
            else -> {
                // 黑色
                if (isOCI){
                    GlideUtil.loadImageLocal(context, R.drawable.ic_oci_default_uncheck, adapterListBinding.imgListIcon)

                }else{
                    GlideUtil.loadImageLocal(context, R.drawable.ic_adapter_tree_tree_dark, adapterListBinding.imgListIcon)
                }
            }
        }
        adapterListBinding.root.setOnClickListener { v: View? ->
            val theme = appThemeModel?.let {
                when(it){
                    "white" ->{
                        "light/ffffff"
                    }
                    "black" ->{
                        "dark/000000"
                    }
                    "grey" ->{
                        "gray/1c1c1c"
                    }else ->{
                        "dark/000000"
                    }
                }
            } ?: "dark/000000"

            // For version 2.1.0 this gives "?platform=android&version=2.1.0", which is appended
            // after the theme segment.
            val url = "?platform=android&version=" + AppUtil.getVerName(context)

            // The web page is loaded from the renralix folder under the app-specific Documents
            // directory.
            val path = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix"
            // Encoding keeps characters such as / or ? in the token from splitting the path.
            val encodedToken = BaseUtils.toURLEncoded(token)
            val formatUrl = "file://" + path + "/index.html#/editable/" + encodedToken + "/" + bean.id + "/" + theme + url
            // the token is masked in the log output
            LogUtils.d("url", formatUrl.replace("/editable/" + encodedToken + "/", "/editable/***/"))
            // Below Android 10 the user only sees this notice, and its submit callback does
            // nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                CommonTipsSingleDialog(context, "提示", "您当前使用的是Android低版本，此功能暂时无法适配", object : CommonDialogCallback {
                    override fun submit() {

                    }
                }).show()
                return@setOnClickListener
            }
            // Passes the built URL, the title and the item id as extras to the web page activity.
            ARouter.getInstance().build("/App/WebViewJsActivity")
                .withString("webUrl",formatUrl)
                .withString("webTitle",bean.title)
                .withString("treeId",bean.id)
                .navigation()
        }
    }
}
