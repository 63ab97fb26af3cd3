/*
 * Worker-thread step of poster sharing: it downloads the cover into the activity's coverBitmap,
 * then each poster image one after another in list order. A failed download keeps a null entry, so
 * positions still line up with imageUrls. When all downloads are done, it posts PosterBuildTask to
 * the UI thread with the results.
 */
package com.rallarex.todolist.ui.setting;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PosterLoadTask implements Runnable {


    public final InviteFriendActivity activity;
    public final String coverUrl;
    public final List<String> imageUrls;
    public final String imageUrl;

    public PosterLoadTask(InviteFriendActivity activity, String coverUrl, List<String> imageUrls, String imageUrl) {
        this.activity = activity;
        this.coverUrl = coverUrl;
        this.imageUrls = imageUrls;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        // The cover is written straight into the activity field, which PosterBuildTask reads later
        // on the UI thread.
        activity.coverBitmap = InviteFriendActivity.downloadBitmap(activity, coverUrl);
        List<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            Bitmap bitmap = InviteFriendActivity.downloadBitmap(activity, imageUrls.get(i));
            bitmaps.add(bitmap);
        }
        // Switches back to the UI thread, because building the posters inflates views and shows
        // dialogs.
        activity.runOnUiThread(new PosterBuildTask(PosterLoadTask.this, bitmaps));

    }
}
