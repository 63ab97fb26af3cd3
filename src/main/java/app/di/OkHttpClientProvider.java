/*
 * Builds the OkHttp client for the dependency graph. The client logs bodies to NoOpLogger, adds
 * HeaderInterceptor after the logging interceptor, and does not follow redirects.
 */
package app.di;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.net.interceptor.HeaderInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Provider<OkHttpClient> {
  public final AppModule module;

  public OkHttpClientProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null module throws NullPointerException before anything is built.
    Objects.requireNonNull(module);
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(NoOpLogger.INSTANCE);
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    HeaderInterceptor headerInterceptor = new HeaderInterceptor();
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.addInterceptor(loggingInterceptor);
    builder.addInterceptor(headerInterceptor);
    builder.followRedirects(false);
    // The timeouts here are longer than RetrofitSingleton's: connect waits up to 3 minutes, and
    // read and write wait up to 1 minute each.
    TimeUnit unit = TimeUnit.MINUTES;
    builder.connectTimeout(3L, unit);
    builder.readTimeout(1L, unit);
    builder.writeTimeout(1L, unit);
    return builder.build();
  }
}
