/*
 * Builds and caches Retrofit service proxies for calls that carry no user token. The Retrofit
 * instance is created lazily on the first create call and sits on one OkHttp client. That client's
 * first interceptor adds a JSON content type, the WebView user agent and a device header to every
 * request. The build's log flag chooses between adding a log interceptor and bypassing any system
 * proxy. Each service interface is created once and kept in SERVICES until changeApiBaseUrl
 * empties the map.
 */
package net.renralix.app.apilibs.utils

import android.webkit.WebSettings
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import net.renralix.app.apilibs.application.ApiApplication
import net.renralix.app.commonlibs.BuildConfig
import net.renralix.app.commonlibs.configs.Constants
import net.renralix.app.commonlibs.utils.ActivityStack
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.MMKVUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * <pre>
 *     description : 不带Token的公共API请求工具
 * </pre>
 */

object APIOtherUtils {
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
     * 拦截器,拦截统一公共参数
     */
    private fun interceptParameters(chain: Interceptor.Chain): Response {
        // The URL is rebuilt from its own builder with nothing added, so the request keeps its
        // original address and only its headers change.
        val builder = chain.request().url.newBuilder()
        //构造request
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8")
        requestBuilder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(ActivityStack.instance().application))
        // The device header joins three fields with '|': the fixed 201, the stored app version
        // name and the system version from AppUtil.
        requestBuilder.addHeader("mindmap_device", "201|${MMKVUtils.appData().decodeString("app_version_name")}|${AppUtil.getSystemVersion(ApiApplication.getContent())}")
        // adding the parameters and headers
        return chain.proceed(requestBuilder.url(builder.build()).build()) //执行网络请求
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

        // With logging on, the log interceptor is added after the header interceptor, so it sees
        // the finished headers.
        if (BuildConfig.IS_LOG_ENABLED) {
            clientBuilder.addInterceptor(HttpLogInterceptor())
        } else {
            clientBuilder.proxy(Proxy.NO_PROXY)
        }

        // Connect, read and write each get their own 19-second limit.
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
        // Only the proxy cache is emptied; the lazily built Retrofit and its base URL are kept, so
        // later create calls make new proxies on the same client.
        SERVICES.clear()
    }

    fun <T> create(service: Class<T>): T {
        var v = SERVICES[service]
        if (v == null) { // should need DCL?
            v = retrofit.create(service)
            SERVICES[service] = v as Any
        }
        return v as T
    }
}
