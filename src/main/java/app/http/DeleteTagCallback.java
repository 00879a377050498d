/*
 * Wraps OkHttp's HttpLoggingInterceptor behind a public level field. Every call copies that field
 * into the delegate before handing the chain on, so a change takes effect from the next request.
 */
package app.http;

import java.io.IOException;

import app.log.LogUtils;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs requests and responses through LogUtils, in as much detail as level says.
 */
public final class DeleteTagCallback implements Interceptor {
    public HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
    private final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor(LogUtils::logDebug);

    @Override
    public Response intercept(Chain chain) throws IOException {
        delegate.setLevel(level);
        return delegate.intercept(chain);
    }
}
