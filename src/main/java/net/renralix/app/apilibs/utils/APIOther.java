/*
 * Builds one Retrofit client for Constants.BASE_API_URL and caches one service proxy per interface
 * class made from it. create asks getInstance for the client the first time a class is requested.
 * getInstance builds the OkHttp client lazily. changeApiBaseUrl drops the client and all proxies,
 * so later calls rebuild from the current base URL. intercept copies each request and adds content
 * type, user agent and device headers.
 */
package net.renralix.app.apilibs.utils;

import android.webkit.WebSettings;

import java.io.IOException;
import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.renralix.app.commonlibs.configs.Constants;
import net.renralix.app.commonlibs.utils.ActivityStack;
import net.renralix.app.commonlibs.utils.AppUtil;
import net.renralix.app.commonlibs.utils.MMKVUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class APIOther {
    /**
     * Keyed by service interface; each proxy is bound to the Retrofit that made it, so
     * changeApiBaseUrl must clear this map along with retrofit.
     */
    private static final Map<Class, Object> SERVICES = new ConcurrentHashMap();
    private static Retrofit retrofit;

    private APIOther() {
        throw new IllegalStateException("Utility class");
    }

    public static void changeApiBaseUrl() {
        retrofit = null;
        SERVICES.clear();
    }

    /**
     * Returns the cached proxy, creating it on first use; the unchecked cast holds because only
     * getInstance().create(service) results are stored under service.
     */
    public static <T> T create(Class<T> service) {
        if (SERVICES.get(service) == null) {
            SERVICES.put(service, getInstance().create(service));
        }
        return (T) SERVICES.get(service);
    }

    public static Retrofit getInstance() {
        if (retrofit == null) {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            httpClientBuilder.addInterceptor(addParameterInterceptor());
            // NO_PROXY makes connections go direct, ignoring any proxy set on the device.
            httpClientBuilder.proxy(Proxy.NO_PROXY);
            httpClientBuilder.connectTimeout(19, TimeUnit.SECONDS)
                    .readTimeout(19, TimeUnit.SECONDS)
                    .writeTimeout(19, TimeUnit.SECONDS);
            OkHttpClient client = httpClientBuilder.build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_API_URL)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofit;
    }

    private static Response proceedWithHeaders(Interceptor.Chain chain) throws IOException {
        HttpUrl.Builder urlBuilder = chain.request().url().newBuilder();
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.addHeader("Content-Type", "image/gif");
        requestBuilder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(ActivityStack.getInstance().getApplication()));
        // Joins 201, the stored app version name and the system version with bars, e.g.
        // 201|2.3.1|11; a null stored name becomes the text null.
        requestBuilder.addHeader("mindmap_device", "201|" + MMKVUtils.INSTANCE.appData().decodeString("app_version_name") + "|" + AppUtil.getSystemVersion(ActivityStack.getInstance().getApplication()));
        return chain.proceed(requestBuilder.url(urlBuilder.build()).build());
    }

    public static Response intercept(Interceptor.Chain chain) throws IOException {
        return proceedWithHeaders(chain);
    }

    private static Interceptor addParameterInterceptor() {
        return new HeaderInterceptor(3);
    }
}
