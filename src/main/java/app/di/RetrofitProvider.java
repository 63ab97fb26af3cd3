package app.di;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitProvider implements Provider<Retrofit> {
  public final AppModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitProvider(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the module null check, so a failure building the client
    // surfaces first.
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    Objects.requireNonNull(module);
    // Scalars is registered before Gson because Retrofit uses the first converter that accepts a
    // type; Gson accepts nearly any type and would take plain strings.
    Retrofit retrofit = new Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).baseUrl(serverUrl("https://api.app.example/index.php/"))
        .client(okHttpClient).build();
    Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  /**
   * The address to use for a URL of the app's server: when the system property todo.server.url is
   * set (to a local server, e.g. by a test), it replaces the part up to "index.php/"; else the URL
   * as given.
   */
  public static String serverUrl(String url) {
    String server = System.getProperty("todo.server.url");
    int path = url.indexOf("index.php/");
    return server == null || path < 0 ? url : server + url.substring(path + "index.php/".length());
  }
}
