package app.http;

import android.content.Context;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.evtatra.libray.R;
import com.evtatra.libray.http.OriginalModel;

import app.config.Defaults;
import app.converter.ConverterFactory;
import app.log.Logger2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import rc.a0_2;
import rc.h_2;
import rc.r_2;
import rc.v_2;
import rc.z_2;

public abstract class ApiClient {
    public ArrayList calls = new ArrayList(5);
    public a0_2 retrofit;

    public abstract Context getContext();

    public abstract String getBaseUrl();

    public abstract boolean handleError(int i, String str);

    public abstract void configure();
    //初始化配置
    public abstract void initConfig();

    public abstract Interceptor getInterceptor();

    @RequiresApi(api = 24)
    public static final class TrustAllManager extends X509ExtendedTrustManager {

        @Override
        public X509Certificate[] getAcceptedIssuers() {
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


    public ApiClient() {
        v_2 platform = v_2.c;
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        String baseUrl = getBaseUrl();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl httpUrl = HttpUrl.get(baseUrl);
        Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        initConfig();
        converterFactories.add(new ConverterFactory());
        OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
        newBuilder.readTimeout(10, TimeUnit.SECONDS);
        newBuilder.connectTimeout(10, TimeUnit.SECONDS);
        configure();
        Interceptor interceptor = getInterceptor();
        if (interceptor != null) {
            newBuilder.addInterceptor(interceptor);
        }
        Defaults defaults = Defaults.instance;
        if (Defaults.enabled) {
            DeleteTagCallback loggingInterceptor = new DeleteTagCallback();
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
            loggingInterceptor.level = level;
            newBuilder.addInterceptor(loggingInterceptor);
        }
        OkHttpClient build = newBuilder.build();
        Objects.requireNonNull(build, "client == null");
        OkHttpClient okHttpClient = build;
        callAdapterFactories.add(new sc.g_2());
        Executor executor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList(callAdapterFactories);
        h_2 defaultCallAdapterFactory = new h_2(executor);
        allCallAdapterFactories.addAll(platform.a ? Arrays.asList(new rc.c_2.a[]{rc.e_2.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
        ArrayList allConverterFactories = new ArrayList(1 + converterFactories.size() + (platform.a ? 1 : 0));
        allConverterFactories.add(new rc.a());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(r_2.a_4) : Collections.emptyList());
        this.retrofit = new a0_2(okHttpClient, httpUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), executor);
    }

    public static void pruneCalls(ApiClient apiClient) {
        Iterator iterator = apiClient.calls.iterator();
        while (iterator.hasNext()) {
            eb.b_2 call = (eb.b_2) iterator.next();
            if (call != null && call.d()) {
                iterator.remove();
            }
        }
    }

    public final void addCall(eb.b_2 newCall) {
        Iterator iterator = this.calls.iterator();
        while (iterator.hasNext()) {
            eb.b_2 call = (eb.b_2) iterator.next();
            if (call != null && call.d()) {
                iterator.remove();
            }
        }
        if (newCall != null && !newCall.d()) {
            this.calls.add(newCall);
        }
    }

    public static void logError(ApiClient apiClient, Throwable th) {
        Objects.requireNonNull(apiClient);
        Logger2.d(th == null ? "NPE" : th.getLocalizedMessage());
    }

    public final <T> eb.b_2 enqueueWithClassResult(bb.d_2<OriginalModel> observable, final ResultListener<T> resultListener, final Class<T> clazz) {
        bb.h_2 scheduler = sb.a.b;
        bb.d_2<OriginalModel> scheduled = observable.l(scheduler).o(scheduler).h(db.a.a());
        gb.b_2 onNext = new gb.b_2() {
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
        gb.b_2 onError = new gb.b_2() {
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
        kb.d_2 observer = new kb.d_2(onNext, onError, new gb.a() {
            public final void run() {
                ApiClient.pruneCalls(ApiClient.this);
            }
        });
        scheduled.a(observer);
        addCall(observer);
        return observer;
    }

    public final <T> eb.b_2 enqueueWithStringResult(bb.d_2<OriginalModel> observable, final ResultListener<T> resultListener, final TypeReference<T> typeReference) {
        bb.h_2 scheduler = sb.a.b;
        bb.d_2<OriginalModel> scheduled = observable.l(scheduler).o(scheduler).h(db.a.a());
        gb.b_2 onNext = new gb.b_2() {
            public final void accept(Object value) {
                OriginalModel originalModel = (OriginalModel) value;
                if (originalModel.code == 200) {
                    if (resultListener != null) {
                        resultListener.succeed(JSON.parseObject(originalModel.result, typeReference));
                    }
                } else if (!ApiClient.this.handleError(originalModel.code, originalModel.msg) && resultListener != null) {
                    resultListener.failed(originalModel.msg);
                }
            }
        };
        gb.b_2 onError = new gb.b_2() {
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
        kb.d_2 observer = new kb.d_2(onNext, onError, new gb.a() {
            public final void run() {
                ApiClient.pruneCalls(ApiClient.this);
            }
        });
        scheduled.a(observer);
        addCall(observer);
        return observer;
    }

    public final <T> eb.b_2 enqueueWithResult(bb.d_2<OriginalModel> observable, final ResultCallbackWithData<T> resultCallbackWithData, final Class<T> clazz) {
        bb.h_2 scheduler = sb.a.b;
        bb.d_2<OriginalModel> scheduled = observable.l(scheduler).o(scheduler).h(db.a.a());
        gb.b_2 onNext = new gb.b_2() {
            public final void accept(Object value) {
                OriginalModel originalModel = (OriginalModel) value;
                int i = originalModel.code;
                if (i == 200) {
                    if (resultCallbackWithData != null) {
                        resultCallbackWithData.succeed(JSON.parseObject(originalModel.result, clazz));
                    }
                } else if (!ApiClient.this.handleError(i, originalModel.msg) && resultCallbackWithData != null) {
                    resultCallbackWithData.onFailure(originalModel.code, originalModel.msg, JSON.parseObject(originalModel.result, clazz));
                }
            }
        };
        gb.b_2 onError = new gb.b_2() {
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
        eb.b_2 disposable = scheduled.j(onNext, onError, new gb.a() {
            public final void run() {
                ApiClient.pruneCalls(ApiClient.this);
            }
        });
        addCall(disposable);
        return disposable;
    }

    public final <T> eb.b_2 enqueueWithTypeReference(bb.d_2<OriginalModel> observable, final ResultCallbackWithData<T> resultCallbackWithData, final TypeReference<T> typeReference) {
        bb.h_2 scheduler = sb.a.b;
        bb.d_2<OriginalModel> scheduled = observable.l(scheduler).o(scheduler).h(db.a.a());
        gb.b_2 onNext = new gb.b_2() {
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
        gb.b_2 onError = new gb.b_2() {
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
        eb.b_2 disposable = scheduled.j(onNext, onError, new gb.a() {
            public final void run() {
                ApiClient.pruneCalls(ApiClient.this);
            }
        });
        addCall(disposable);
        return disposable;
    }

    public final <T> eb.b_2 enqueueWithCallback(bb.d_2<OriginalModel> observable, final ResultCallback<T> resultCallback, final Class<T> clazz) {
        bb.h_2 scheduler = sb.a.b;
        bb.d_2<OriginalModel> scheduled = observable.l(scheduler).o(scheduler).h(db.a.a());
        gb.b_2 onNext = new gb.b_2() {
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
        gb.b_2 onError = new gb.b_2() {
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
        eb.b_2 disposable = scheduled.j(onNext, onError, new gb.a() {
            public final void run() {
                ApiClient.pruneCalls(ApiClient.this);
            }
        });
        addCall(disposable);
        return disposable;
    }

    public final <T> T create(Class<T> cls) {
        a0_2 retrofit = this.retrofit;
        Objects.requireNonNull(retrofit);
        if (!cls.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(cls);
        while (!arrayDeque.isEmpty()) {
            Class<?> type = (Class) arrayDeque.removeFirst();
            if (type.getTypeParameters().length != 0) {
                StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                sb.append(type.getName());
                if (type != cls) {
                    sb.append(" which is an interface of ");
                    sb.append(cls.getName());
                }
                throw new IllegalArgumentException(sb.toString());
            }
            Collections.addAll(arrayDeque, type.getInterfaces());
        }
        if (retrofit.g) {
            v_2 platform = v_2.c;
            for (Method method : cls.getDeclaredMethods()) {
                boolean skip = true;
                if ((!platform.a || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    skip = false;
                }
                if (!skip) {
                    retrofit.b(method);
                }
            }
        }
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new z_2(retrofit, cls));
    }
}
