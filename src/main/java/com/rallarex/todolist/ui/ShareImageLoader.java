/*
 * Background job that downloads the share icon and then each poster image in list order, then
 * hands the bitmaps to a PosterBuilder on the UI thread.
 */
package com.rallarex.todolist.ui;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ShareImageLoader implements Runnable {
    public final H5Activity activity;
    public final String iconUrl;
    public final List imageUrls;
    public final String imageUrl;

    public ShareImageLoader(H5Activity h5Activity, String icon, List imageUrls, String bg) {
        activity = h5Activity;
        iconUrl = icon;
        this.imageUrls = imageUrls;
        imageUrl = bg;
    }

    @Override
    public void run() {
        // The icon goes straight onto the activity; failed image downloads stay as null entries,
        // so positions still match imageUrls.
        activity.shareIcon = H5Activity.downloadBitmap(activity, iconUrl);
        List<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            Bitmap img = H5Activity.downloadBitmap(activity, (String) imageUrls.get(i));
            bitmaps.add(img);
        }
        activity.runOnUiThread(new PosterBuilder(this, bitmaps));
    }
}
