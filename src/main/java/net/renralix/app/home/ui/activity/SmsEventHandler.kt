/*
 * Receives SMSSDK callbacks for a code request and turns each one into a toast on the login
 * screen: success for the get-code event, and failure for any other result. It holds the
 * LoginActivity it reports to and hands every toast to that activity's post.
 */
package net.renralix.app.home.ui.activity

import cn.smssdk.EventHandler
import com.szerji.toast.views.ToastView
import net.renralix.app.commonlibs.utils.LogUtils

class SmsEventHandler(private val activity: LoginActivity) : EventHandler() {

    companion object {
        private fun showSuccessToast(activity: LoginActivity) =
            ToastView(activity).showSuccess("验证码已发送")

        private fun showFailureToast(activity: LoginActivity) =
            ToastView(activity).showError("获取验证码失败")

        private fun showErrorToast(activity: LoginActivity) =
            ToastView(activity).showError("获取验证码失败")
    }

    override fun afterEvent(event: Int, result: Int, data: Any) {
        // result: -1 完成, 0 出错; event: 2 获取验证码
        if (result == -1) {
            if (event == 2) {
                activity.post { showSuccessToast(activity) }
            }
        } else if (result == 0) {
            LogUtils.e("--短信回调失败--", result, data)
            activity.post { showFailureToast(activity) }
        } else {
            (data as Throwable).printStackTrace()
            LogUtils.e("--短信回调失败--", data)
            activity.post { showErrorToast(activity) }
        }
    }

}
