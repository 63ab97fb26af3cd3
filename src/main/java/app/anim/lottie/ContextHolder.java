package app.anim.lottie;

import android.content.Context;

/**
 * Holds the given Context in a final field and adds no methods.
 */
public class ContextHolder {
  public final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }

}
