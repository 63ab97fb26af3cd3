/*
 * Listens for the avatar image load in a SharePopup. When the image is ready, it puts the drawable
 * into iconView, draws the whole share card into a bitmap with captureBitmap, and shows that
 * bitmap in shareIcon. Both callbacks return false, so Glide still delivers the result to the
 * target as usual.
 */
package app.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PopupImageListener implements RequestListener<Drawable> {
    public final SharePopup popup;


    public PopupImageListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        // The avatar must be set before captureBitmap, or the snapshot would show the card without
        // it.
        popup.iconView.setImageDrawable(resource);
        Bitmap bitmap = popup.captureBitmap();
        popup.shareIcon.setImageBitmap(bitmap);
        return false;
    }
}
