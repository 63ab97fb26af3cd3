/*
 * Implements the picture selector's ImageEngine with Glide, through one lazily created shared
 * instance. Grid cells and folder covers load at fixed sizes with center crop. The preview path
 * loads a Bitmap into a CustomTarget, reports loading start and end to an optional callback, and
 * switches visibility between a plain ImageView and a subsampling view, so that only one of them
 * shows the result.
 */
package app.util.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads the picture selector's previews, grid cells and folder covers with Glide. One shared
 * instance serves every selector.
 */
public class GlideEngine implements ImageEngine {

    public static GlideEngine instance;

    /**
     * The instance is created on the first call. The inner check stops a second instance from
     * being made when two threads pass the outer check together.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The plain overload uses Glide's default sizing. It has no callback and no long-picture
        // handling.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview of one picture: a long picture goes to the scaling view, any other to imageView.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is needed because the decoded width and height choose the view, and the same
        // bitmap is handed to whichever view wins.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // A null longImageView always takes the plain path, whatever the picture's shape.
                // Otherwise MediaUtils.isLongImg decides from the pixel size.
                boolean longImage = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImage) {
                    // The plain view is hidden before the long view is shown, so the two never
                    // appear together.
                    imageView.setVisibility(View.GONE);
                    longImageView.setVisibility(View.VISIBLE);
                    longImageView.setQuickScaleEnabled(true);
                    // Quick scale lets the user double-tap and drag to zoom the long picture.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failure only hides the loading indicator. Neither view's visibility nor its
                // image is changed.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            // Left empty, so the views are not touched when Glide clears this request.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded at 180×180 and center-cropped. Because of asBitmap, an
        // animated image shows as a still frame.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells are sized 200×200 with center crop. This path has no asBitmap, so Glide picks
        // the drawable type itself.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
