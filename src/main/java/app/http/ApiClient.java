/*
 * Wraps Retrofit and OkHttp for a server whose replies arrive as OriginalModel envelopes with a
 * code, msg and result. Subclasses supply the base URL, context, error hook and an optional
 * interceptor, and the constructor calls these while it builds the client, so they run before any
 * subclass field initializers. Each enqueue method runs a request on the io scheduler and delivers
 * results on the Android main thread. Code 200 counts as success and its result is decoded with
 * fastjson; any other code goes first to handleError, and only then to the caller's callback.
 * Transport failures become localized network or request error messages, and every subscription
 * stays in calls until it has terminated or been disposed.
 */
package app.http;

import android.content.Context;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.evtatra.libray.R;
import com.evtatra.libray.http.OriginalModel;

import app.config.Defaults;
import app.converter.ConverterFactory;
import app.log.LogUtils;

import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class ApiClient {
    /**
     * Holds live request subscriptions as Disposables. addCall appends new ones, and both addCall
     * and pruneCalls drop entries whose isDisposed is true; null entries are never removed. The
     * capacity of 5 only sizes the first backing array.
     */
    public ArrayList calls = new ArrayList(5);
    /**
     * Set once in the constructor and read by create.
     */
    public Retrofit retrofit;

    /**
     * Used only to resolve the network_error and request_error strings when a request fails.
     */
    public abstract Context getContext();

    /**
     * Read first in the constructor; it must be non-null, parse as an HttpUrl and end with a
     * slash, or construction throws.
     */
    public abstract String getBaseUrl();

    /**
     * Receives every non-200 code with its msg, on the main thread, before any callback sees it.
     * Returning true consumes the error and the caller's failure method is not invoked; returning
     * false passes it on.
     */
    public abstract boolean handleError(int i, String str);

    /**
     * Called in the constructor after initConfig and after the OkHttp timeouts are set, but it
     * receives neither the builder nor the Retrofit instance.
     */
    public abstract void configure();
    //初始化配置
    public abstract void initConfig();

    /**
     * Queried once during construction, and a null return adds nothing. A non-null interceptor is
     * added before the logging one, so it runs earlier in the chain and the logged request
     * includes its changes.
     */
    public abstract Interceptor getInterceptor();

    /**
     * Every check method returns without throwing, so any certificate chain is accepted for client
     * or server, whether the plain, socket or engine variant is called. The annotation limits it
     * to API level 24 and up.
     */
    @RequiresApi(api = 24)
    public static final class TrustAllManager extends X509ExtendedTrustManager {

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // An empty array advertises no accepted issuers.
            return new X509Certificate[0];
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType,  Socket socket) {
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain,  String authType, Socket socket) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain,  String authType,  SSLEngine engine) {
        }
    }


    /**
     * The order here matters: the URL is validated before anything else, initConfig runs before
     * the OkHttp builder exists, configure and getInterceptor run after the timeouts are set, and
     * Retrofit is built last from the finished client.
     */
    public ApiClient() {
        String baseUrl = getBaseUrl();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl httpUrl = HttpUrl.get(baseUrl);
        Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        initConfig();
        OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
        // Read and connect each wait at most 10 seconds; the write timeout keeps OkHttp's default.
        newBuilder.readTimeout(10, TimeUnit.SECONDS);
        newBuilder.connectTimeout(10, TimeUnit.SECONDS);
        configure();
        Interceptor interceptor = getInterceptor();
        if (interceptor != null) {
            newBuilder.addInterceptor(interceptor);
        }
        Defaults defaults = Defaults.INSTANCE;
        // Logging is added only while this flag is on.
        if (Defaults.enabled) {
            DeleteTagCallback loggingInterceptor = new DeleteTagCallback();
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
            // The level is set to BODY, the most detailed HttpLoggingInterceptor level.
            loggingInterceptor.level = level;
            newBuilder.addInterceptor(loggingInterceptor);
        }
        OkHttpClient build = newBuilder.build();
        Objects.requireNonNull(build, "client == null");
        OkHttpClient okHttpClient = build;
        // Retrofit's builder adds its built-in converters first and the platform's default call
        // adapters last, around the app's own converter and the RxJava 2 adapter.
        this.retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(httpUrl)
                .addConverterFactory(new ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * A static sweep that the terminal callbacks run. RxJava's LambdaObserver marks itself
     * disposed before it runs its error or completion consumer, so the call that just ended is
     * removed in this same sweep.
     */
    public static void pruneCalls(ApiClient apiClient) {
        Iterator iterator = apiClient.calls.iterator();
        while (iterator.hasNext()) {
            Disposable call = (Disposable) iterator.next();
            // Null entries are skipped, not removed.
            if (call != null && call.isDisposed()) {
                iterator.remove();
            }
        }
    }

    /**
     * Finished calls are swept out first so the list does not fill with dead entries. The new call
     * is then kept only if it is still running; a null or already disposed call is ignored.
     */
    public final void addCall(Disposable newCall) {
        Iterator iterator = this.calls.iterator();
        while (iterator.hasNext()) {
            Disposable call = (Disposable) iterator.next();
            if (call != null && call.isDisposed()) {
                iterator.remove();
            }
        }
        if (newCall != null && !newCall.isDisposed()) {
            this.calls.add(newCall);
        }
    }

    /**
     * Logs the localized message, or "NPE" when the throwable itself is null. The client argument
     * is only null-checked.
     */
    public static void logError(ApiClient apiClient, Throwable th) {
        Objects.requireNonNull(apiClient);
        LogUtils.d(th == null ? "NPE" : th.getLocalizedMessage());
    }

    /**
     * A 200 result is decoded into clazz only when it looks like JSON; anything else is cast
     * unchecked to T, so for such replies the listener must accept a String. For example, the
     * result "ok" reaches succeed as "ok", while "[1,2]" is parsed by fastjson into clazz.
     * Failures reach the listener as a message only, with no code.
     */
    public final <T> Disposable enqueueWithClassResult(Observable<OriginalModel> observable, final ResultListener<T> resultListener, final Class<T> clazz) {
        Scheduler scheduler = Schedulers.io();
        // Subscription and disposal happen on the io scheduler, and every callback is delivered on
        // the main thread, so listeners may update views directly.
        Observable<OriginalModel> scheduled = observable.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        Consumer<Object> onNext = new Consumer<Object>() {
            public final void accept(Object value) {
                OriginalModel originalModel = (OriginalModel) value;
                if (originalModel.code == 200) {
                    if (resultListener != null) {
                        String str = originalModel.result;
                        // Results that do not look like JSON are passed on as plain strings
                        if (str == null || str.isEmpty() || !(str.charAt(0) == '{' || originalModel.result.charAt(0) == '[')) {
                            resultListener.succeed((T) originalModel.result);
                        } else {
                            resultListener.succeed(JSON.parseObject(originalModel.result, clazz));
                        }
                    }
                } else if (!ApiClient.this.handleError(originalModel.code, originalModel.msg) && resultListener != null) {
                    resultListener.failed(originalModel.msg);
                }
            }
        };
        Consumer<Object> onError = new Consumer<Object>() {
            public final void accept(Object value) {
                Throwable th = (Throwable) value;
                ApiClient.logError(ApiClient.this, th);
                if (resultListener != null) {
                    // Only refused connections and unknown hosts count as network errors.
                    // Timeouts, and exceptions thrown inside onNext such as a fastjson parse
                    // failure, which the observer routes here, get the generic request error text.
                    if ((th instanceof ConnectException) || (th instanceof UnknownHostException)) {
                        resultListener.failed(ApiClient.this.getContext().getString(R.string.network_error));
                    } else {
                        resultListener.failed(ApiClient.this.getContext().getString(R.string.request_error));
                    }
                }
                // Removes this call, which the observer has already marked disposed, together with
                // any other finished calls.
                ApiClient.pruneCalls(ApiClient.this);
            }
        };
        // Built directly with an empty onSubscribe consumer, which gives the same kind of observer
        // that the three-argument subscribe returns in the other enqueue methods.
        LambdaObserver<Object> observer = new LambdaObserver<Object>(onNext, onError, new Action() {
            public final void run() {
                ApiClient.pruneCalls(ApiClient.this);
            }
        }, Functions.emptyConsumer());
        // The observer is subscribed before addCall sees it. Because the work runs on io, it has
        // normally not finished yet, so it is kept.
        scheduled.subscribe(observer);
        addCall(observer);
        return observer;
    }

    /**
     * Unlike the class variant, every 200 result is parsed through the TypeReference, which can
     * describe generic targets such as a list of models, and there is no plain-string fallback.
     * Failures give the listener only a message.
     */
    public final <T> Disposable enqueueWithStringResult(Observable<OriginalModel> observable, final ResultListener<T> resultListener, final TypeReference<T> typeReference) {
        Scheduler scheduler = Schedulers.io();
        Observable<OriginalModel> scheduled = observable.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        Consumer<Object> onNext = new Consumer<Object>() {
            public final void accept(Object value) {
                OriginalModel originalModel = (OriginalModel) value;
                if (originalModel.code == 200) {
                    if (resultListener != null) {
                        // A malformed result makes fastjson throw here, and the observer reports
                        // that through onError as a request error.
                        resultListener.succeed(JSON.parseObject(originalModel.result, typeReference));
                    }
                } else if (!ApiClient.this.handleError(originalModel.code, originalModel.msg) && resultListener != null) {
                    resultListener.failed(originalModel.msg);
                }
            }
        };
        Consumer<Object> onError = new Consumer<Object>() {
            public final void accept(Object value) {
                Throwable th = (Throwable) value;
                ApiClient.logError(ApiClient.this, th);
                if (resultListener != null) {
                    if ((th instanceof ConnectException) || (th instanceof UnknownHostException)) {
                        resultListener.failed(ApiClient.this.getContext().getString(R.string.network_error));
                    } else {
                        resultListener.failed(ApiClient.this.getContext().getString(R.string.request_error));
                    }
                }
                ApiClient.pruneCalls(ApiClient.this);
            }
        };
        LambdaObserver<Object> observer = new LambdaObserver<Object>(onNext, onError, new Action() {
            public final void run() {
                ApiClient.pruneCalls(ApiClient.this);
            }
        }, Functions.emptyConsumer());
        scheduled.subscribe(observer);
        addCall(observer);
        return observer;
    }

    /**
     * Callbacks get numeric codes: the server's code for a rejected reply, 999 for connection or
     * unknown-host failures and -1 for any other error. For a rejected reply the result is also
     * decoded into clazz and passed as data, so error payloads reach the caller.
     */
    public final <T> Disposable enqueueWithResult(Observable<OriginalModel> observable, final ResultCallbackWithData<T> resultCallbackWithData, final Class<T> clazz) {
        Scheduler scheduler = Schedulers.io();
        Observable<OriginalModel> scheduled = observable.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        Consumer<Object> onNext = new Consumer<Object>() {
            public final void accept(Object value) {
                OriginalModel originalModel = (OriginalModel) value;
                int i = originalModel.code;
                if (i == 200) {
                    if (resultCallbackWithData != null) {
                        resultCallbackWithData.succeed(JSON.parseObject(originalModel.result, clazz));
                    }
                } else if (!ApiClient.this.handleError(i, originalModel.msg) && resultCallbackWithData != null) {
                    // If fastjson cannot parse the result, it throws before onFailure runs, and
                    // the caller gets -1 with the request error text instead of the server's code.
                    resultCallbackWithData.onFailure(originalModel.code, originalModel.msg, JSON.parseObject(originalModel.result, clazz));
                }
            }
        };
        Consumer<Object> onError = new Consumer<Object>() {
            public final void accept(Object value) {
                Throwable th = (Throwable) value;
                ApiClient.logError(ApiClient.this, th);
                if (resultCallbackWithData != null) {
                    if ((th instanceof ConnectException) || (th instanceof UnknownHostException)) {
                        // 999 marks connection failures, kept apart from -1 for everything else.
                        resultCallbackWithData.onFailure(999, ApiClient.this.getContext().getString(R.string.network_error), null);
                    } else {
                        resultCallbackWithData.onFailure(-1, ApiClient.this.getContext().getString(R.string.request_error), null);
                    }
                }
                ApiClient.pruneCalls(ApiClient.this);
            }
        };
        // subscribe returns a LambdaObserver that is already disposed once the stream terminates,
        // and pruneCalls relies on this.
        Disposable disposable = scheduled.subscribe(onNext, onError, new Action() {
            public final void run() {
                ApiClient.pruneCalls(ApiClient.this);
            }
        });
        addCall(disposable);
        return disposable;
    }

    /**
     * Uses the same code scheme as enqueueWithResult, but the target is a TypeReference and a
     * rejected reply always reports null data, so its result is never parsed.
     */
    public final <T> Disposable enqueueWithTypeReference(Observable<OriginalModel> observable, final ResultCallbackWithData<T> resultCallbackWithData, final TypeReference<T> typeReference) {
        Scheduler scheduler = Schedulers.io();
        Observable<OriginalModel> scheduled = observable.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        Consumer<Object> onNext = new Consumer<Object>() {
            public final void accept(Object value) {
                OriginalModel originalModel = (OriginalModel) value;
                int i = originalModel.code;
                if (i == 200) {
                    if (resultCallbackWithData != null) {
                        resultCallbackWithData.succeed(JSON.parseObject(originalModel.result, typeReference));
                    }
                } else if (!ApiClient.this.handleError(i, originalModel.msg) && resultCallbackWithData != null) {
                    resultCallbackWithData.onFailure(originalModel.code, originalModel.msg, null);
                }
            }
        };
        Consumer<Object> onError = new Consumer<Object>() {
            public final void accept(Object value) {
                Throwable th = (Throwable) value;
                ApiClient.logError(ApiClient.this, th);
                if (resultCallbackWithData != null) {
                    if ((th instanceof ConnectException) || (th instanceof UnknownHostException)) {
                        resultCallbackWithData.onFailure(999, ApiClient.this.getContext().getString(R.string.network_error), null);
                    } else {
                        resultCallbackWithData.onFailure(-1, ApiClient.this.getContext().getString(R.string.request_error), null);
                    }
                }
                ApiClient.pruneCalls(ApiClient.this);
            }
        };
        Disposable disposable = scheduled.subscribe(onNext, onError, new Action() {
            public final void run() {
                ApiClient.pruneCalls(ApiClient.this);
            }
        });
        addCall(disposable);
        return disposable;
    }

    /**
     * Follows enqueueWithResult without the data argument: failures report only a code and a
     * message, using 999 and -1 for transport errors.
     */
    public final <T> Disposable enqueueWithCallback(Observable<OriginalModel> observable, final ResultCallback<T> resultCallback, final Class<T> clazz) {
        Scheduler scheduler = Schedulers.io();
        Observable<OriginalModel> scheduled = observable.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        Consumer<Object> onNext = new Consumer<Object>() {
            public final void accept(Object value) {
                OriginalModel originalModel = (OriginalModel) value;
                int i = originalModel.code;
                if (i == 200) {
                    if (resultCallback != null) {
                        resultCallback.succeed(JSON.parseObject(originalModel.result, clazz));
                    }
                } else if (!ApiClient.this.handleError(i, originalModel.msg) && resultCallback != null) {
                    resultCallback.onFailure(originalModel.code, originalModel.msg);
                }
            }
        };
        Consumer<Object> onError = new Consumer<Object>() {
            public final void accept(Object value) {
                Throwable th = (Throwable) value;
                ApiClient.logError(ApiClient.this, th);
                if (resultCallback != null) {
                    if ((th instanceof ConnectException) || (th instanceof UnknownHostException)) {
                        resultCallback.onFailure(999, ApiClient.this.getContext().getString(R.string.network_error));
                    } else {
                        resultCallback.onFailure(-1, ApiClient.this.getContext().getString(R.string.request_error));
                    }
                }
                ApiClient.pruneCalls(ApiClient.this);
            }
        };
        Disposable disposable = scheduled.subscribe(onNext, onError, new Action() {
            public final void run() {
                ApiClient.pruneCalls(ApiClient.this);
            }
        });
        addCall(disposable);
        return disposable;
    }

    /**
     * Returns a service proxy backed by this client. With the RxJava 2 adapter installed,
     * interface methods declared to return Observable<OriginalModel> give streams that can go
     * straight to the enqueue methods.
     */
    public final <T> T create(Class<T> cls) {
        Retrofit retrofit = this.retrofit;
        Objects.requireNonNull(retrofit);
        // Retrofit checks that the type is an interface without type parameters.
        return retrofit.create(cls);
    }
}
