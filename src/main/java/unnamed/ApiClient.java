/*
 * Builds and holds the app's single Retrofit object for calling the backend API. getInstance
 * returns one lazily created ApiClient through the holder class. init configures an OkHttp client
 * with timeouts, a disk cache, an auth interceptor and a logging interceptor, then wraps it in
 * Retrofit with Gson conversion and RxJava2 call adaptation. init must run before getRetrofit,
 * which returns null until then, and calling init again replaces the Retrofit object.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Api客户端，统一维护一个 Retrofit 对象
 */
public class ApiClient {

    private Retrofit retrofit;
    /**
     * Holds the default host plus version path; init overwrites it before it is ever used to build
     * Retrofit.
     */
    private String baseUrl = Constants.API_HOST_URL + Constants.API_VERSION_PATH;

    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(@NonNull Context context, HttpLogger.Level level) {
        // 基础地址可由系统属性 api.host 指定
        baseUrl = System.getProperty("api.host", Constants.API_HOST_URL) + Constants.API_VERSION_PATH;
        AuthInterceptor authInterceptor = new AuthInterceptor();
        // Only BODY turns logging on; every other level, including null, maps to NONE, so nothing
        // is logged.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLogger())
                .setLevel(level == HttpLogger.Level.BODY ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Connect, read and write each time out after 10 seconds, and responses are cached in the
        // app cache directory up to 10 * 1024 * 1024 = 10,485,760 bytes. The auth interceptor is
        // added first, so the logger sees each request as the auth interceptor passed it on.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .cache(new Cache(context.getCacheDir(), 10 * 1024 * 1024))
                .addInterceptor(authInterceptor)
                .addInterceptor(logInterceptor)
                .build();
        // The Gson converter turns JSON bodies into beans, and the RxJava2 adapter lets service
        // methods return Observables; Retrofit requires baseUrl to end with a slash, which the
        // version path supplies.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

}
