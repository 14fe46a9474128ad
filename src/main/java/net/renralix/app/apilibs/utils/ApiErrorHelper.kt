/*
 * Logs any API error and shows a toast whose text is chosen by the error's type.
 */
package net.renralix.app.apilibs.utils

import com.google.gson.JsonParseException
import java.io.IOException
import java.util.concurrent.TimeoutException
import net.renralix.app.apilibs.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.ToastAction
import net.renralix.app.commonlibs.utils.LogUtils
import org.json.JSONException
import retrofit2.HttpException

/**
 * API错误信息捕获，根据错误类型提供错误信息
 */
object ApiErrorHelper : ToastAction, ResourceAction {
    /**
     * The branches are tried from top to bottom. MalformedJsonException and socket timeouts are
     * IOExceptions, so they get the "Network Error" toast, and only
     * java.util.concurrent.TimeoutException reaches the timeout text. An HttpException shows text
     * such as "Network Error: HTTP 404 Not Found", and a null message gives "Network Error: null".
     */
    fun handleApiError(error: Throwable) {
        when (error) {
            is HttpException -> {
                LogUtils.e(error)
                toast("Network Error: " + error.message)
            }
            is IOException -> {
                LogUtils.e(error)
                toast("Network Error: " + error.message)
            }
            is TimeoutException -> {
                LogUtils.e(error)
                toast(getResString(R.string.common_request_failure))
            }
            is JSONException,
            is JsonParseException,
            -> {
                LogUtils.e(error)
                toast(getResString(R.string.common_request_parse_error))
            }
            else -> {
                LogUtils.e(error)
                toast(getResString(R.string.common_request_unknown))
            }
        }
    }
}
