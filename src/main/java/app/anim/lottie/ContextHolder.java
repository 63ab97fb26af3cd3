package app.anim.lottie;

import android.content.Context;

import app.anim.lottie.network.CacheProvider;

/**
 * Holds the given Context in a final field and adds no methods beyond CacheProvider.
 */
public class ContextHolder implements CacheProvider {
  public final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }

}
