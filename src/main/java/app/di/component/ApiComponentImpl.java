package app.di.component;

import app.network.TodoApi;
import app.di.ApiServiceProvider;
import app.di.AppModule;
import app.di.ContextProvider;
import app.di.OkHttpClientProvider;
import app.di.RetrofitProvider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiComponentImpl implements AppComponent {
  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<TodoApi> apiServiceProvider;

  public ApiComponentImpl(AppModule appModule) {
    initialize(appModule);
  }

  private void initialize(final AppModule appModule) {
    new ContextProvider(appModule);
    // The client provider is wrapped first because the Retrofit provider needs it, and the
    // Retrofit provider is wrapped before the service provider for the same reason.
    this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(appModule));
    this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(appModule, okHttpClientProvider));
    this.apiServiceProvider = DoubleCheck.provider(new ApiServiceProvider(appModule, retrofitProvider));
  }

  @Override
  public TodoApi apiService() {
    return apiServiceProvider.get();
  }
}
