package app.presenter;

import app.base.BasePresenter;
import app.net.interceptor.HeaderInterceptor;
import app.view.AddressView;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitProvider extends BasePresenter<AddressView> {

    public final Retrofit.Builder builder;

    public Retrofit retrofit;

    public RetrofitProvider() {
        // Scalars comes before Gson because Retrofit uses the first converter that accepts a type,
        // so String bodies stay raw.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        r.j0.a_2 logging = new r.j0.a_2(HttpLogger.INSTANCE);
        logging.d(r.j0.a_2.a_3.BODY);
        HeaderInterceptor interceptor = new HeaderInterceptor();
        r.z.b clientBuilder = new r.z.b();
        clientBuilder.a(logging);
        clientBuilder.a(interceptor);
        clientBuilder.v = false;
        // The three timeout values below are all in seconds.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.b(60L, timeUnit);
        clientBuilder.c(20L, timeUnit);
        clientBuilder.d(20L, timeUnit);
        builder = retrofitBuilder.client(new r.z(clientBuilder));
    }

}
