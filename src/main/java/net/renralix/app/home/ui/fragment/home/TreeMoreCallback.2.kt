package net.renralix.app.home.ui.fragment.home

import android.os.Build
import android.os.Environment

import com.alibaba.android.arouter.launcher.ARouter

import net.renralix.app.commonlibs.base.interfaces.dialog.TreeMoreDialogCallback
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog

class TreeMoreCallback(private val fragment: HomeTreeFragment) : TreeMoreDialogCallback {

    override fun doAdd() {
        fragment.addTag = "Parent"
        // Targets the adapter's last index, which is -1 when empty. Throws if mAdapter is still
        // null.
        fragment.mPosition = fragment.mAdapter!!.itemCount - 1
        fragment.addTreeResponse = TreeListResponse().apply {
            this.hasChildren = false
            this.hasShow = false
            this.parentId = null
            this.level = 0
            // Appends after existing entries. A null list gives sort 0.
            this.sort = fragment.treeListResponses?.size ?: 0
            this.iconType = 99
            this.OCI = false
        }
        // addTreeResponse was assigned just above, so this block runs.
        fragment.addTreeResponse?.let { fragment.setAddTree(it, "新增目录") }
        // Marks a top-level add, matching parentId null and level 0 above.
        fragment.isAddChild = false
    }

    override fun doMind() {
        // An empty adapter gets a toast instead of opening the map.
        if (fragment.mAdapter!!.data.isNotEmpty()) {
            // Theme segment of the local mind-map page URL
            val currentPos = when (fragment.appThemeModel) {
                "black" -> "dark/000000"
                "grey" -> "gray/1c1c1c"
                "white" -> "light/ffffff"
                else -> "dark/000000"
            }
            val platformPos = "?platform=android&version=" + AppUtil.getVerName(fragment.requireContext())
            val url =
                "file://" + fragment.requireContext()
                    .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix" + "/index.html#/mindmap/" + BaseUtils.toURLEncoded(
                        fragment.token
                    ) + "/total/" + currentPos + platformPos

            // Below API 29 only a tip dialog is shown, though the URL is already built.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                CommonTipsSingleDialog(fragment.requireContext(), "提示", "您当前使用的是Android低版本，此功能暂时无法适配", MindMapUnsupportedTipsCallback()).show()
            } else {
                ARouter.getInstance().build("/App/WebViewMindActivity")
                    .withString("webUrl", url)
                    .withString("webTitle", "我的模型树")
                    .withString("nodeId", "total")
                    .navigation()
            }
        } else {
            fragment.toast("当前节点无子节点")
        }
    }

    override fun doSearch() {
        ARouter.getInstance().build("/App/SearchActivity")
            .withBoolean("isOCI", false)
            .navigation()
    }
}
