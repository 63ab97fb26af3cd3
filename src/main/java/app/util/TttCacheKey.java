/*
 * Glide cache key that always feeds the same constant bytes to the disk cache digest, so all
 * instances contribute identical key data.
 */
package app.util;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class TttCacheKey implements Key {

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update("ttt".getBytes(Key.CHARSET));
    }
}
