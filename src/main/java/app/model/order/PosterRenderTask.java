/*
 * Builds the poster images on the UI thread after the downloads finish. It makes one QR code
 * bitmap from the share URL, passing in the logo drawable. For each loaded image it inflates a
 * poster layout, fills in the image and the QR code, sizes the view, and draws it into an
 * off-screen bitmap. At the end it gives the whole list to the banner adapter.
 */
package app.model.order;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import app.ui.widget.AppHelper;
import app.util.CommonUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.setting.PosterActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class PosterRenderTask implements Runnable {
    public final PosterActivity activity;

    public PosterRenderTask(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public final void run() {
        PosterActivity posterActivity = this.activity;
        Objects.requireNonNull(posterActivity);
        // A new list replaces any earlier bitmaps, so running again does not add duplicates.
        posterActivity.bitmaps = new ArrayList<>();
        // The QR code is built once and shared by every poster.
        Bitmap qrCode = CommonUtils.createQrCode(posterActivity.shareUrl, 600, BitmapFactory.decodeResource(posterActivity.getResources(), R.drawable.logo_mountain_60x60), 0.25f);
        for (int i = 0; i < posterActivity.loadedBitmaps.size(); i++) {
            // The view is inflated without a parent, so it has no size until it is measured and
            // laid out below.
            View inflate = posterActivity.getLayoutInflater().inflate(R.layout.layout_poster_view, null);
            ((ImageView) inflate.findViewById(R.id.poster_qrcode)).setImageBitmap(qrCode);
            ((ImageView) inflate.findViewById(R.id.poster_image)).setImageBitmap(posterActivity.loadedBitmaps.get(i));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            posterActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The view is sized through AppHelper before its height is read and a bitmap of that
            // size is made. RGB_565 uses two bytes per pixel and has no alpha channel.
            Bitmap createBitmap = Bitmap.createBitmap(AppHelper.layoutViewWidth(inflate, 0, 0, AppHelper.measureViewWidth(2436, Integer.MIN_VALUE, inflate, View.MeasureSpec.makeMeasureSpec(1125, Integer.MIN_VALUE))), inflate.getHeight(), Bitmap.Config.RGB_565);
            // Drawing the view onto a canvas over the bitmap renders the whole poster into that
            // bitmap.
            inflate.draw(new Canvas(createBitmap));
            posterActivity.bitmaps.add(createBitmap);
        }
        // The adapter gets the list only after every poster has been drawn.
        posterActivity.bannerAdapter.setList(posterActivity.bitmaps);
    }
}
