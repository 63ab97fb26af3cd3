package app.di;

import java.util.Objects;

import app.network.TodoApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider<TodoApi> {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TodoApi get() {
    Retrofit retrofit = retrofitProvider.get();
    // A null module throws NullPointerException here, even though the module is not used
    // afterwards.
    Objects.requireNonNull(module);
    TodoApi apiService = retrofit.create(TodoApi.class);
    Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable @Provides method");
    return apiService;
  }
}
