package com.renrezo.core.http;

import android.text.TextUtils;

import com.renrezo.core.componets.LocaleHelper;
import com.renrezo.core.http.server.NetWorkEnvHelper;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services (Gson, RxJava2) on the current server. Each request carries the app
 * language ("Accept-Language": en or zh) and the signed-in user's session token ("token" header).
 */
public class ApiManager {
    private static final String HEADER_TOKEN = "token";
    private static volatile ApiManager sInstance;
    private final OkHttpClient mClient;
    private Retrofit mRetrofit;
    private String mBaseUrl;

    private ApiManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder()
                            .header("Accept-Language", LocaleHelper.isEn() ? "en" : "zh");
                    UserData user = UserCache.getInstance().getUser();
                    if (user != null && !TextUtils.isEmpty(user.getToken())) {
                        builder.header(HEADER_TOKEN, user.getToken());
                    }
                    return chain.proceed(builder.build());
                })
                .build();
    }

    public static ApiManager getInstance() {
        if (sInstance == null) {
            synchronized (ApiManager.class) {
                if (sInstance == null) {
                    sInstance = new ApiManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized <S> S create(Class<S> service) {
        String baseUrl = NetWorkEnvHelper.getInstance().getTargetServer().apiBaseUrl;
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            mBaseUrl = baseUrl;
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit.create(service);
    }
}
