/*
 * Downloads one main image and a list of poster images off the UI thread, stores the main bitmap
 * on the activity, then posts the list's bitmaps to a PosterImageBuildTask on the UI thread.
 */
package com.rallarex.todolist.ui.setting;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PosterImageLoader implements Runnable {

    public final List<String> imageUrls;
    public final SellLifelingH5Activity activity;
    public final String imageUrl;
    public final String fileName;

    public PosterImageLoader(SellLifelingH5Activity activity, String imageUrl, List<String> imageUrls, String fileName) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.imageUrls = imageUrls;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        activity.shareBitmap = SellLifelingH5Activity.downloadBitmap(activity, imageUrl);
        List<Bitmap> bitmaps = new ArrayList<>();
        // A failed download adds a null entry, so the bitmap list keeps the same size and order as
        // imageUrls.
        for (int i = 0; i < imageUrls.size(); i++) {
            Bitmap imageShare = SellLifelingH5Activity.downloadBitmap(activity, imageUrls.get(i));
            bitmaps.add(imageShare);
        }
        activity.runOnUiThread(new PosterImageBuildTask(this, bitmaps));

    }
}
