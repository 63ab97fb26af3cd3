package app.anim.lottie;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public class AssetCompositionLoader implements Callable {
  public final LottieAnimationView view;
  public final String assetName;

  public AssetCompositionLoader(LottieAnimationView view, String assetName) {
    this.view = view;
    this.assetName = assetName;
  }

  @Override
  public Object call() throws Exception {
    // The view caches compositions unless setCacheComposition(false) is called, which nothing
    // here does; the factory keys the cache by the asset name prefixed with "asset_". For
    // example, "a.json" becomes "asset_a.json".
    return LottieCompositionFactory.fromAssetSync(view.getContext(), assetName);
  }
}
