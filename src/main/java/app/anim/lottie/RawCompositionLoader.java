package app.anim.lottie;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class RawCompositionLoader implements Callable {
  public final LottieAnimationView view;
  public final int rawResId;

  public RawCompositionLoader(LottieAnimationView view, int rawResId) {
    this.view = view;
    this.rawResId = rawResId;
  }

  @Override
  public Object call() throws Exception {
    // With caching on, the key comes from the context and the resource id. With caching off, a
    // null key is passed.
    if (view.cacheComposition) {
      Context context = view.getContext();
      return CompositionFactory.fromRawRes(context, rawResId, CompositionFactory.rawCacheKey(context, rawResId));
    }
    return CompositionFactory.fromRawRes(view.getContext(), rawResId, null);
  }
}
