/*
 * Holds the parsed data of one animation (bounds, frame range and rate, layers, precomps, images,
 * fonts, characters and markers) and derives its timing from those fields. Markers are found by a
 * linear scan by name, and layers are looked up by id through layerMap. Durations come from
 * endFrame, startFrame and frameRate, so those fields must be set before the duration getters are
 * called. Warnings are logged and kept in a set.
 */
package app.anim.lottie;

import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.PerformanceTracker;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {
  public final PerformanceTracker performanceTracker = new PerformanceTracker();
  public final HashSet<String> warnings = new HashSet<>();
  public int warningCount = 0;
  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public float frameRate;
  public List<Layer> layers;
  public SparseArrayCompat<Font> fonts;
  public Map<String, LottieImageAsset> images;
  public Map<String, FontCharacter> characters;
  public Map<String, List<Layer>> precomps;
  public List<Marker> markers;
  public LongSparseArray<Layer> layerMap;
  public boolean cacheEnabled;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void addWarning(String warning) {
    Logger.warning(warning);
    // The HashSet stores each distinct warning once, though every call still logs it.
    warnings.add(warning);
  }

  @Nullable
  public Marker getMarker(String markerName) {
    // Reads markers directly, so the list must be set before this is called.
    int size = markers.size();
    for (int i = 0 ; i < size; i++) {
      Marker marker = markers.get(i);
      // Matching ignores case and one trailing carriage return, so "Intro\r" matches "intro".
      if (marker.matchesName(markerName)) {
        return marker;
      }
    }
    // Reached when no marker matches the name.
    return null;
  }

  @SuppressWarnings("WeakerAccess") @RestrictTo(RestrictTo.Scope.LIBRARY)
  public Layer getLayerModel(long id) {
    // LongSparseArray returns null when no layer has this id.
    return layerMap.get(id);
  }

  /**
   * Duration in milliseconds, truncated to a whole number.
   */
  public float getDuration() {
    // Frames over rate gives seconds, then times 1000 and the cast to long truncates: 100 frames
    // at 30 fps gives 3333.33, then 3333.
    return (long) (getDurationFrames() / frameRate * 1000);
  }

  /**
   * The total number of frames in the composition.
   */
  public float getDurationFrames() {
    return endFrame - startFrame;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (Layer layer : layers) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }

}
