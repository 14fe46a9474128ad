/*
 * Handles the reply to an upload request. On success it tells the editor page the uploaded file's
 * address; on an unsuccessful status or a failed call it shows a toast. The loading dialog is
 * closed on every outcome.
 */
package net.renralix.app.home.ui.fragment

import net.renralix.app.commonlibs.base.ui.dialog.LoadingPopupDialog
import net.renralix.app.commonlibs.basebean.respone.config.OssUploadResponse
import net.renralix.app.commonlibs.utils.LogUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebViewJsFragmentOssUploadCallback(private val dialog: LoadingPopupDialog, private val fragment: WebViewJsFragment, private val response: OssUploadResponse) : Callback<ResponseBody?> {
    override fun onResponse(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>
    ) {
        // Dismissed before the status check, so both the failure and the success paths close it.
        dialog.dismiss()
        if (!response.isSuccessful) {
            fragment.toast("上传失败")
            return
        }
        fragment.binding.webView
            .post(){
                // this.response is the OssUploadResponse passed to the constructor, not the
                // Retrofit reply that shadows it; the reply body is never read.
                notifyImageUrl(fragment,this.response)
            }
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        dialog.dismiss()
        fragment.toast("上传失败")
    }

    companion object {
        fun notifyImageUrl(fragment: WebViewJsFragment, response: OssUploadResponse) {
            //调用上传图片
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('timage','"+response.fileUrl+"')")
            // Callable on its own with any fragment and response, and it sends the fileUrl
            // unchanged.
            LogUtils.d("调用上传图片")
        }
    }
}
