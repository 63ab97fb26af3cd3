/*
 * Prepares a Retrofit builder with scalar and Gson converters, an RxJava2 call adapter and a
 * configured OkHttp client. No base URL is set here, so a caller must add one and call build
 * before creating services; the retrofit field is not assigned in this constructor.
 */
package app.presenter;

import app.base.BasePresenter;
import app.net.interceptor.HeaderInterceptor;
import app.view.AddressView;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitProvider extends BasePresenter<AddressView> {

    public final Retrofit.Builder builder;

    public Retrofit retrofit;

    public RetrofitProvider() {
        // Retrofit tries converters in the order they were added, so scalars handles plain String
        // bodies before Gson is asked.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Level.BODY gives the logger full request and response bodies, not only headers.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(NullLogger.INSTANCE);
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        HeaderInterceptor interceptor = new HeaderInterceptor();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Logging is added before HeaderInterceptor, so it sees each request before that
        // interceptor changes it.
        clientBuilder.addInterceptor(logging);
        clientBuilder.addInterceptor(interceptor);
        // Redirect responses go back to the caller instead of being followed.
        clientBuilder.followRedirects(false);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // 60 seconds to connect, then 20 seconds each for reads and writes.
        clientBuilder.connectTimeout(60L, timeUnit);
        clientBuilder.readTimeout(20L, timeUnit);
        clientBuilder.writeTimeout(20L, timeUnit);
        builder = retrofitBuilder.client(clientBuilder.build());
    }

}
