package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Api客户端，统一维护一个 Retrofit 对象
 */
public class ApiClient {

    private Retrofit retrofit;
    private String baseUrl = Constants.API_HOST_URL + Constants.API_VERSION_PATH;

    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(@NonNull Context context, AuthInterceptor.Listener listener) {
        AuthInterceptor authInterceptor = new AuthInterceptor();
        authInterceptor.setListener(listener);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .cache(new Cache(context.getCacheDir(), 10 * 1024 * 1024))
                .addInterceptor(authInterceptor)
                .build();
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
