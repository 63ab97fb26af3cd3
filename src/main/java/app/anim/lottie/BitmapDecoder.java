/*
 * Declares one method that turns a Lottie image asset into a Bitmap, which may be null.
 */
package app.anim.lottie;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieImageAsset;

public interface BitmapDecoder {
  @Nullable
  Bitmap decodeBitmap(LottieImageAsset asset);
}
