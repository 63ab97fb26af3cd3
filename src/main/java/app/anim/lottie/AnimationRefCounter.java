/*
 * Holds shared static slots for a network fetcher and cache, plus a counter that decrementRefCount
 * lowers by one per call and never below zero.
 */
package app.anim.lottie;

import androidx.annotation.RestrictTo;

import com.airbnb.lottie.network.NetworkCache;
import com.airbnb.lottie.network.NetworkFetcher;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AnimationRefCounter {
  public static volatile NetworkFetcher file = null;
  public static volatile NetworkCache fileAssetDelegate;
  public static int pendingCount;

  public static float decrementRefCount(String name) {
    if (pendingCount > 0) {
      pendingCount--;
    }

    // Always returns 0 whatever the name, so callers get no value from the result.
    return 0f;
  }

}
