package app.anim.lottie;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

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
    // The view caches compositions unless setCacheComposition(false) is called, which nothing
    // here does; the factory then keys the cache by the context and the resource id.
    return LottieCompositionFactory.fromRawResSync(view.getContext(), rawResId);
  }
}
