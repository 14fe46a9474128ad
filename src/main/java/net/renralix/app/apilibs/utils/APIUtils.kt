/*
 * Builds and caches Retrofit service proxies for calls made as the signed-in user. Every request
 * first passes the parameter interceptor, which adds the content type, the user agent, the stored
 * token when one exists and a device header. It then passes the token interceptor, which reads
 * each response body and sends the user to login when the JSON result code is 401. The Retrofit
 * instance is built once on first use. create keeps one proxy per service interface until
 * changeApiBaseUrl clears them.
 */
package net.renralix.app.apilibs.utils

import android.text.TextUtils
import android.webkit.WebSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import net.renralix.app.apilibs.application.ApiApplication
import net.renralix.app.commonlibs.BuildConfig
import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.configs.Constants
import net.renralix.app.commonlibs.events.ARouteJumpEvent
import net.renralix.app.commonlibs.utils.ActivityStack
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.MMKVUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * <pre>
 *     description : 公共API请求工具
 * </pre>
 */

object APIUtils {
    // Retrofit
    private val retrofit: Retrofit by lazy { createRetrofit() }

    //已创建的Service缓存
    private val SERVICES = ConcurrentHashMap<Class<*>, Any>()

    /**
     * 为Retrofit 创建拦截器
     *
     * @return Parameter Interceptor
     */
    private fun createParameterInterceptor(): Interceptor {
        return Interceptor { chain -> interceptParameters(chain) }
    }

    /**
     * 为Retrofit 创建拦截器,Token过期
     *
     * @return Parameter Interceptor
     */
    private fun createTokenInterceptor(): Interceptor {
        return Interceptor { chain -> interceptToken(chain) }
    }

    /**
     * 拦截器,拦截统一公共参数
     */
    private fun interceptParameters(chain: Interceptor.Chain): Response {
        val builder = chain.request().url.newBuilder()
        //构造request
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8")
        requestBuilder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(ActivityStack.instance().application))
        // The token header is sent only when the stored token is non-null and non-empty; otherwise
        // the request goes out without it.
        if (!TextUtils.isEmpty(MMKVUtils.userData().decodeString("token"))) {
            //添加公共Token
            requestBuilder.addHeader("mindmap_token", MMKVUtils.userData().decodeString("token")!!)
        }
        requestBuilder.addHeader("mindmap_device", "201|${MMKVUtils.appData().decodeString("app_version_name")}|${AppUtil.getSystemVersion(ApiApplication.getContent())}")
        // adding the parameters and headers
        return chain.proceed(requestBuilder.url(builder.build()).build()) //执行网络请求
    }

    /**
     * 拦截器,拦截token过期
     */
    private fun interceptToken(chain: Interceptor.Chain): Response {
        // This interceptor is added after the parameter interceptor, so the request it proceeds
        // with already carries the token and device headers.
        val originalResponse = chain.proceed(chain.request())
        // string() reads the whole body into memory and consumes it, which is why a new body is
        // built from bodyString before returning.
        val bodyString = originalResponse.body.string()
        //判断接口响应码
        if (originalResponse.code == 200) {
            //解析返回数据
            val responseData: ResultBean<Any> = Gson().fromJson(bodyString, object : TypeToken<ResultBean<Any>>() {}.type)
            // The 401 here is the code field inside the JSON of an HTTP 200 response, not the HTTP
            // status. The response is still passed on, so ApiObserver.onNext receives code 401 and
            // deliberately calls neither onSuccess nor onFailure.
            if (responseData.code == 401) {
                //Token失效,转跳至登录页面
                showTokenInvalidDialog()
            }
        }
        //body已被读取,重新构建返回
        return originalResponse.newBuilder()
            .body(bodyString.toResponseBody(originalResponse.body.contentType()))
            .build()
    }

    /**
     * 创建RetroFit
     *
     * @return retrofit
     */
    private fun createRetrofit(): Retrofit {
        //客户端
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(createParameterInterceptor())

        // The token interceptor wraps the log interceptor and the network, so the log sees each
        // response before this interceptor reads its body.
        clientBuilder.addInterceptor(createTokenInterceptor())

        if (BuildConfig.IS_LOG_ENABLED) {
            clientBuilder.addInterceptor(HttpLogInterceptor())
        } else {
            clientBuilder.proxy(Proxy.NO_PROXY)
        }

        clientBuilder.connectTimeout(19, TimeUnit.SECONDS)
        clientBuilder.readTimeout(19, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(19, TimeUnit.SECONDS)

        val okHttpClient = clientBuilder.build()
        return Retrofit.Builder()
            .baseUrl(Constants.BASE_API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    /**
     * change api baseUrl
     * clear cached services
     */
    fun changeApiBaseUrl() {
        SERVICES.clear()
    }

    @JvmStatic
    fun <T> create(service: Class<T>): T {
        var v = SERVICES[service]
        if (v == null) { // should need DCL?
            v = retrofit.create(service)
            SERVICES[service] = v as Any
        }
        return v as T
    }

    /**
     * Token 失效,跳转至登录页面
     */
    private fun showTokenInvalidDialog() {
        // This runs on the thread executing the HTTP call. The top activity is used when one
        // exists; otherwise the login jump starts from the application context.
        val topActivity = ActivityStack.instance().topActivity()
        if (topActivity != null) {
            ARouteJumpEvent.jumpToLogin(topActivity)
        } else {
            ARouteJumpEvent.jumpToLogin(ActivityStack.instance().application!!)
        }
    }
}
