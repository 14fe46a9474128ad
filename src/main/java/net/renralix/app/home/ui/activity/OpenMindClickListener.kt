/*
 * Click handler that opens the local mind-map page. It builds a file URL into the app's documents
 * folder that carries the encoded token, the treeId, a theme segment and the app version. It then
 * routes that URL to WebViewMindActivity, along with the title and the treeId as nodeId. Below
 * Android Q it only shows a tip dialog saying the feature is not supported.
 */
package net.renralix.app.home.ui.activity

import android.os.Build
import android.os.Environment
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.okdownload.OkDownloadProvider
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog

class OpenMindClickListener(activity: WebViewJsActivity) : View.OnClickListener {

    private val activity: WebViewJsActivity

    init {
        this.activity = activity
    }

    @SingleClick
    override fun onClick(view: View?) {
        // The theme segment comes from appThemeModel, and unknown values keep the dark default;
        // for example, "white" gives light/ffffff.
        var mindTheme = "dark/000000"
        when (activity.appThemeModel) {
            "grey" -> {
                mindTheme = "gray/1c1c1c"
            }
            "white" -> {
                mindTheme = "light/ffffff"
            }
            "black" -> {
                mindTheme = "dark/000000"
            }
        }
        val curVersionText = "?platform=" + "android" + "&version=" + AppUtil.getVerName(
            OkDownloadProvider.context
        )
        // 本地思维导图页面所在的应用文档目录
        val renraLixHomePath =
            OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix"
        val token = BaseUtils.toURLEncoded(activity.token)
        val treeId = activity.treeId
        val localMindMapUrl =
            "file://$renraLixHomePath/index.html#/mindmap/$token/$treeId/$mindTheme$curVersionText"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            CommonTipsSingleDialog(
                activity,
                "提示",
                "您当前使用的是Android低版本，此功能暂时无法适配",
                CommonTipsSingleDialogCallback()
            ).show()
        } else {
            ARouter.getInstance().build("/App/WebViewMindActivity")
                .withString("webUrl", localMindMapUrl)
                .withString("webTitle", activity.webTitle)
                .withString("nodeId", activity.treeId)
                .navigation()
        }
    }
}
