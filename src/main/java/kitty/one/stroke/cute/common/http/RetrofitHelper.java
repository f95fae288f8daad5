package kitty.one.stroke.cute.common.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app's APIs: Gson bodies and RxJava 2 Observables.
 */
public class RetrofitHelper {
    /**
     * Retrofit requires a base URL, but the ICommonApi paths are absolute URLs, so it is not used
     * by them.
     */
    private static final String BASE_URL = "http://api.m.taobao.com/";

    private static RetrofitHelper sInstance;

    private Retrofit mRetrofit;

    private RetrofitHelper() {
        // Retrofit makes its requests with a default OkHttpClient.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public static RetrofitHelper getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitHelper.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitHelper();
                }
            }
        }
        return sInstance;
    }
}
