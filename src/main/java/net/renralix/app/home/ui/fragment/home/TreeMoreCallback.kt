/*
 * Handles the tree "more" menu for two fragments: TreeMoreCallback drives HomeOciFragment with
 * isOCI true, and HomeTreeMoreCallback drives HomeTreeFragment with isOCI false. Add stages a
 * fresh level-0 TreeListResponse in the fragment's fields and hands it to setAddTree. Mind builds
 * a file URL to the local mind-map page and opens it in a web view activity, or shows a tips
 * dialog below API 29. Search opens the search screen. Both classes write fragment state directly
 * and require mAdapter to be set.
 */
package net.renralix.app.home.ui.fragment.home

import android.os.Build
import android.os.Environment
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.commonlibs.base.interfaces.dialog.TreeMoreDialogCallback
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.basebean.respone.common.Exts
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog

class TreeMoreCallback(private val fragment: HomeOciFragment) : TreeMoreDialogCallback {
    override fun doAdd() {
        fragment.addTag = "Parent"
        // Points at the last adapter row: 5 items give 4, and an empty adapter gives -1.
        fragment.mPosition = fragment.mAdapter!!.itemCount - 1
        fragment.addTreeResponse = TreeListResponse()
        fragment.addTreeResponse!!.hasChildren = false
        fragment.addTreeResponse!!.hasShow = false
        fragment.addTreeResponse!!.parentId = null
        fragment.addTreeResponse!!.level = 0
        // The new root goes after the existing top-level entries. With 3 entries sort is 3, and a
        // null list gives 0.
        fragment.addTreeResponse!!.sort = if (fragment.treeListResponses == null) 0 else fragment.treeListResponses!!.size
        fragment.addTreeResponse!!.iconType = 99
        fragment.addTreeResponse!!.isOCI = true
        // The new node gets an empty Exts, which the model-tree version below does not set.
        fragment.addTreeResponse!!.exts = Exts()
        fragment.setAddTree(fragment.addTreeResponse!!, "新增目录")
        // Marks this as a top-level add rather than a child add.
        fragment.isAddChild = false
    }

    override fun doMind() {
        // Returns early with a toast when the adapter has no rows, so no URL is built.
        if (fragment.mAdapter!!.data.size == 0) {
            fragment.toast("当前节点无子节点")
            return
        }

        var theme: String
        // Maps the app theme to the page's theme path. Any other value, including null, falls back
        // to dark.
        when (fragment.appThemeModel) {
            "grey" -> theme = "gray/1c1c1c"
            "white" -> theme = "light/ffffff"
            else -> theme = "dark/000000"
        }

        // A missing external files dir yields "null" in the path, as before
        val webUrl = "file://" + fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix/index.html#/mindmap/" +
                BaseUtils.toURLEncoded(fragment.token) + "/total/" + theme +
                "?" +
                "platform=android" + "&" +
                "version=" + AppUtil.getVerName(fragment.requireContext())
        // API 29 is Android 10. Older devices get a tips dialog instead, and the URL built above
        // goes unused.
        if (Build.VERSION.SDK_INT < 29) {
            CommonTipsSingleDialog(fragment.requireContext(), "提示", "您当前使用的是Android低版本，此功能暂时无法适配", TreeMindTipsCallback()).show()
        } else {
            ARouter.getInstance()
                .build("/App/WebViewMindActivity")
                .withString("webUrl", webUrl)
                .withString("webTitle", "我的模型树")
                .withString("nodeId", "total")
                .navigation()
        }
    }

    /**
     * The isOCI extra matches the flag this class sets on the nodes it creates.
     */
    override fun doSearch() {
        ARouter.getInstance()
            .build("/App/SearchActivity")
            .withBoolean("isOCI", true)
            .navigation()
    }

}

/**
 * The model tree's counterpart of TreeMoreCallback, for HomeTreeFragment's "more" menu.
 */
class HomeTreeMoreCallback(private val fragment: HomeTreeFragment) : TreeMoreDialogCallback {

    override fun doAdd() {
        fragment.addTag = "Parent"
        fragment.mPosition = fragment.mAdapter!!.itemCount - 1
        fragment.addTreeResponse = TreeListResponse().apply {
            this.hasChildren = false
            this.hasShow = false
            this.parentId = null
            this.level = 0
            this.sort = fragment.treeListResponses?.size ?: 0
            this.iconType = 99
            this.isOCI = false
        }
        // The let guards the nullable property just assigned. isOCI false and the absence of exts
        // set this node apart from the OCI one.
        fragment.addTreeResponse?.let { fragment.setAddTree(it, "新增目录") }
        fragment.isAddChild = false
    }

    override fun doMind() {
        // Same flow as TreeMoreCallback.doMind, with the empty-adapter toast moved to the else
        // branch.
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

            // Same cutoff as the OCI version, written as VERSION_CODES.Q.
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

    /**
     * Passes isOCI false, matching the flag set on model-tree nodes above.
     */
    override fun doSearch() {
        ARouter.getInstance().build("/App/SearchActivity")
            .withBoolean("isOCI", false)
            .navigation()
    }
}
