/*
 * Builds the one Retrofit used by ApiClient. It gets its base URL through
 * RetrofitProvider.serverUrl, converts scalars first and then JSON with Gson, and runs over an
 * OkHttp client that has body-level logging sent to ApiLogger, HeaderInterceptor, redirects turned
 * off, and fixed timeouts.
 */
package app.api;

import java.util.concurrent.TimeUnit;

import app.di.RetrofitProvider;
import app.net.interceptor.HeaderInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitSingleton {

    public static volatile RetrofitSingleton INSTANCE;
    public Retrofit retrofit;

    public RetrofitSingleton() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(RetrofitProvider.serverUrl("https://api.app.example/index.php/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Level BODY is set, but ApiLogger discards every line, so nothing is printed.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new ApiLogger(this));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        HeaderInterceptor mHeaderInterceptor = new HeaderInterceptor();
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request before HeaderInterceptor handles it.
        httpBuilder.addInterceptor(loggingInterceptor);
        httpBuilder.addInterceptor(mHeaderInterceptor);
        // With redirects off, 3xx replies reach the callbacks as non-2xx responses with a null
        // body.
        httpBuilder.followRedirects(false);
        // Connect waits up to 60 seconds, and read and write wait up to 20 seconds each.
        httpBuilder.connectTimeout(60, TimeUnit.SECONDS);
        httpBuilder.readTimeout(20, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(20, TimeUnit.SECONDS);
        retrofit = builder.client(httpBuilder.build()).build();
    }
}
