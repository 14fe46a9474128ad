/*
 * Retrofit callback for an image upload. Both outcomes dismiss the loading dialog, and failures
 * and non-success responses toast an upload error. On success, it tells the web page the file URL
 * through a JavaScript notification.
 */
package net.renralix.app.home.ui.activity

import net.renralix.app.commonlibs.base.ui.dialog.LoadingPopupDialog
import net.renralix.app.commonlibs.basebean.respone.config.OssUploadResponse
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.databinding.ActivityWebviewJsBinding
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OssUploadCallback(
    val dialog: LoadingPopupDialog,
    val activity: WebViewJsActivity,
    val ossResponse: OssUploadResponse
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        dialog.dismiss()
        activity.toast("上传失败")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        dialog.dismiss()
        // A non-2xx HTTP status counts as a failure even though the call completed.
        if (!response.isSuccessful) {
            activity.toast("上传失败")
            return
        }
        (activity.binding as ActivityWebviewJsBinding).webView.post {
            loadUploadedImage(activity, ossResponse)
        }
    }

    companion object {
        private fun loadUploadedImage(
            activity: WebViewJsActivity,
            ossResponse: OssUploadResponse
        ) {
            (activity.binding as ActivityWebviewJsBinding).webView.loadUrl("javascript:window.__mxsNotification('timage','" + ossResponse.fileUrl + "')")
            LogUtils.d("调用上传图片")
        }
    }
}
