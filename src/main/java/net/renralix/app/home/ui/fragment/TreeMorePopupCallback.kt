/*
 * Carries out the tree list's more-menu actions on the fragment: adding a top-level directory,
 * opening the mind map and opening search. doAdd fills the fragment's shared add state (addTag,
 * mPosition, addTreeResponse) and then calls setAddTree. doMind builds a local file URL from the
 * theme and the encoded token, then routes to a WebView screen, or shows a tip dialog below SDK
 * 29.
 */
package net.renralix.app.home.ui.fragment

import android.os.Build
import android.os.Environment
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.commonlibs.base.interfaces.dialog.TreeMoreDialogCallback
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog

class TreeMorePopupCallback(val fragment: TreeListFragment) : TreeMoreDialogCallback {

    override fun doAdd() {
        fragment.addTag = "Parent"
        // Points at the adapter's last index, so 5 items give 4; mAdapter must be non-null or this
        // throws.
        fragment.mPosition = fragment.mAdapter!!.itemCount - 1
        fragment.addTreeResponse = TreeListResponse().apply {
            this.hasChildren = false
            this.hasShow = false
            this.parentId = null
            this.level = 0
            // Places the entry after existing roots: a null list gives 0, otherwise the list size.
            this.sort = if (fragment.treeListResponses == null) 0 else fragment.treeListResponses!!.size
            this.iconType = 99
        }

        fragment.setAddTree(fragment.addTreeResponse!!, "新增目录")
        // Cleared only after setAddTree returns, so setAddTree still sees the previous value.
        fragment.isAddChild = false
    }

    override fun doMind() {
        // An empty adapter stops here with a toast and no navigation.
        if (fragment.mAdapter!!.data.size == 0) {
            fragment.toast("当前节点无子节点")
            return
        }

        var colorString = "dark/000000"
        // Any other theme value keeps the dark default.
        when (fragment.appThemeModel) {
            "black" -> colorString = "dark/000000"
            "grey" -> colorString = "gray/1c1c1c"
            "white" -> colorString = "light/ffffff"
        }

        // Local mind map page unpacked under the app's documents directory
        val externalFilesDir = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val webUrl =
            "file://${externalFilesDir?.absolutePath}/renralix/index.html#/mindmap/${BaseUtils.toURLEncoded(fragment.token)}/total/${colorString}?platform=android"
        // SDK 29 is Android 10; older devices get only the tip dialog.
        if (Build.VERSION.SDK_INT < 29) {
            CommonTipsSingleDialog(fragment.requireContext(), "提示", "您当前使用的是Android低版本，此功能暂时无法适配", MindTipsCallback()).show()
        } else {
            ARouter.getInstance()
                .build("/App/WebViewMindActivity")
                .withString("webUrl",
                    webUrl)
                .withString("webTitle", "我的模型树")
                .withString("nodeId", "total")
                .navigation()
        }
    }

    override fun doSearch() {
        ARouter.getInstance().build("/App/SearchActivity").navigation()
    }
}
