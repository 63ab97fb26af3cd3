/*
 * Provides the module's Context. It throws NullPointerException with a message when that context
 * is null, and it never returns null.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {
  public final AppModule module;

  public ContextProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context context = module.context;
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
