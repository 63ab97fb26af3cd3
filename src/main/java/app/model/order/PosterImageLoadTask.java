/*
 * Downloads each poster image URL in list order on the calling thread and decodes it into a
 * bitmap. Each result is added to the activity's loadedBitmaps, and then PosterRenderTask is
 * posted to the UI thread to build the posters.
 */
package app.model.order;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rallarex.todolist.ui.setting.PosterActivity;

import java.io.InputStream;
import java.net.URL;

public final class PosterImageLoadTask implements Runnable {
    public final PosterActivity activity;

    public PosterImageLoadTask(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public final void run() {
        PosterActivity posterActivity = this.activity;
        for (int i = 0; i < posterActivity.imagePaths.size(); i++) {
            String imageUrl = posterActivity.imagePaths.get(i);
            Bitmap bitmap = null;
            // Opening a URL stream is network access, so run must not be called on Android's main
            // thread. try-with-resources closes the stream.
            try (InputStream in = new URL(imageUrl).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed download or decode leaves a null entry. This keeps loadedBitmaps aligned by
            // index with imagePaths.
            posterActivity.loadedBitmaps.add(bitmap);
        }
        posterActivity.runOnUiThread(new app.model.order.PosterRenderTask(posterActivity));
    }
}
