package net.renralix.app.apilibs.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds APIOther's common headers to each request. The kind names which header set (3: APIOther's).
 */
final class HeaderInterceptor implements Interceptor {
    HeaderInterceptor(int kind) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return APIOther.intercept(chain);
    }
}
