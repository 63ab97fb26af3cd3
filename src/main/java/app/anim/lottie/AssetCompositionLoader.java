package app.anim.lottie;

import com.airbnb.lottie.LottieAnimationView;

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
    // The cache key is the asset name prefixed with "asset_". For example, "a.json" becomes
    // "asset_a.json". With caching off the key is null.
    if (view.cacheComposition) {
      return CompositionFactory.fromAsset(view.getContext(), assetName, "asset_" + assetName);
    }
    return CompositionFactory.fromAsset(view.getContext(), assetName, null);
  }
}
