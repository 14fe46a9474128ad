package net.renralix.app.apilibs.interfaces

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import net.renralix.app.apilibs.R
import net.renralix.app.apilibs.utils.NetWorkError
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.basebean.local.ResultBean
import org.json.JSONException

/**
 * <pre>
 *     description : Api 封装回调
 * </pre>
 */

abstract class ApiObserver<T> : Observer<ResultBean<T>>, ResourceAction {

    /**
     * Called only for result code 0, with the whole result.
     */
    abstract fun onSuccess(data: ResultBean<T>)

    /**
     * Called with the mapped error; observers that handle errors in onError(NetWorkError) get it there.
     */
    open fun onFailure(e: NetWorkError) = onError(e)

    open fun onError(e: NetWorkError) {}

    override fun onSubscribe(d: Disposable) {
        //网络请求回调开始
    }

    /**
     * Code 0 is the only success. A 401 calls neither onSuccess nor onFailure: the token
     * interceptor has already sent the user to login.
     */
    override fun onNext(result: ResultBean<T>) {
        when (result.code) {
            0 -> {
                onSuccess(result)
            }
            401 -> {
                //token 失效，统一处理
            }
            else -> {
                //其它返回码统一交给 NetWorkError
                onFailure(NetWorkError(result.message, 4))
            }
        }
    }

    /**
     * onFailure always runs after the error is mapped. Timeouts reuse the generic failure text
     * with code 1.
     */
    override fun onError(e: Throwable) {
        //网络请求回调错误
        val error = when (e) {
            is ConnectException,
            is UnknownHostException,
            -> {
                //网络不可用，无网络连接
                NetWorkError(getResString(R.string.common_request_no_network), 1)
            }
            is TimeoutException,
            is SocketTimeoutException,
            -> {
                //连接超时
                NetWorkError(getResString(R.string.common_request_failure), 1)
            }
            is JSONException,
            is JsonParseException,
            is MalformedJsonException,
            -> {
                //JSON解析异常
                NetWorkError(getResString(R.string.common_request_parse_error), 0)
            }
            else -> {
                //其它未知错误
                NetWorkError(getResString(R.string.common_request_failure), 5)
            }
        }
        onFailure(error)
    }

    override fun onComplete() {
        //网络请求回调结束
    }
}
