/*
 * Holds one process-wide OkHttpClient and Retrofit built from an Application, base URL and debug
 * flag, and hands out service proxies. init must run before getApp, getRetrofit or createRequest
 * give usable values; until then the fields stay null. init installs a global RxJava error
 * handler, builds the client with a logger and TokenAuthInterceptor, then builds Retrofit on that
 * client with Gson conversion and an RxJava2 call adapter.
 */
package com.android.rx.retrofit;

import android.app.Application;

import com.android.rx.retrofit.interceptor.TokenAuthInterceptor;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private String REQUEST_BASE_URL = "";
    private static final String TAG = "Retrofit";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile RetrofitHelper instance = null;
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    private Application mApp;
    private boolean isDebug;

    private RetrofitHelper() {
        //不能从外部 new
    }

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * app application
     */
    public Application getApp() {
        return this.mApp;
    }

    /**
     * 初始化
     *
     * @param application
     * @param baseUrl
     */
    public void init(Application application, String baseUrl, boolean debug) {
        // Replaces RxJava's error handler for the whole process, not just for these requests.
        setRxJavaErrorHandler();
        this.mApp = application;
        // isDebug must be set before okLogger runs below, because the logging level is read when
        // the client is built.
        this.isDebug = debug;
        this.REQUEST_BASE_URL = baseUrl;

        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(okLogger())
                .addInterceptor(new TokenAuthInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();


        // Must follow the client build, since initRetrofit reads mOkHttpClient and
        // REQUEST_BASE_URL.
        initRetrofit();

    }

    /**
     * RxJava错误处理，不需要让程序崩溃
     */
    private void setRxJavaErrorHandler() {
        // Errors that have no observer to go to, such as ones raised after a stream was disposed,
        // reach this consumer and are dropped instead of being rethrown.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //奔溃是因为传出了 throwable;
            }
        });
    }

    /**
     * Retrofit
     */
    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    private HttpLoggingInterceptor okLogger() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs headers and full bodies of every request and response; NONE logs nothing.
        httpLoggingInterceptor.setLevel(isDebug ?
                HttpLoggingInterceptor.Level.BODY :
                HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    /**
     * 初始化 Retrofit
     */
    private void initRetrofit() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(this.REQUEST_BASE_URL)
                .callFactory(mOkHttpClient)
                //设置json转换器
                .addConverterFactory(GsonConverterFactory.create())
                //RxJava2CallAdapterFactory
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Retrofit 构建 request
     *
     * @param requestService
     * @param <A>
     */
    public <A> A createRequest(Class<A> requestService) {
        // Builds a new proxy on each call; throws NullPointerException if init has not run.
        return mRetrofit.create(requestService);
    }

    public String getBaseUrl() {
        return REQUEST_BASE_URL;
    }
}
