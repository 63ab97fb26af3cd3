/*
 * Runs on the UI thread once PosterLoadTask has downloaded the images. For each downloaded bitmap
 * it inflates a poster layout, puts in the image and a QR code of the share link, lays the view
 * out within the activity's design size and draws it into a new bitmap. The posters are handed to
 * PosterDialog with the first one preselected, and that dialog replaces the loading dialog.
 * Nothing happens when the activity's web view field has already been cleared.
 */
package com.rallarex.todolist.ui.setting;

import app.ui.dialog.PosterDialog;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ActivityPosterModel;

import java.util.ArrayList;
import java.util.List;

public class PosterBuildTask implements Runnable {

    public final PosterLoadTask loadTask;
    public final List<Bitmap> bitmaps;

    public PosterBuildTask(PosterLoadTask loadTask, List<Bitmap> bitmaps) {
        this.loadTask = loadTask;
        this.bitmaps = bitmaps;
    }

    @Override
    public void run() {
        if (loadTask.activity.mCWV != null) {
            List<Bitmap> bitmaps = this.bitmaps;
            String imageUrl = loadTask.imageUrl;
            ArrayList<ActivityPosterModel> modelList = new ArrayList<>();
            // A single QR code is built once and reused on every poster. The 600 and 0.25f values
            // are passed straight through to createQrCode.
            Bitmap qrCode = CommonUtils.createQrCode(loadTask.activity.shareLink, 600, BitmapFactory.decodeResource(loadTask.activity.getResources(), R.drawable.ic_tg_logo), 0.25f);
            // One poster is built per downloaded entry. A failed download is null here, which
            // leaves that poster's background image empty.
            for (int i = 0; i < bitmaps.size(); i++) {
                View v = loadTask.activity.getLayoutInflater().inflate(R.layout.layout_poster_build, null);
                ImageView img_bg = v.findViewById(R.id.img_bg);
                ImageView img_qr = v.findViewById(R.id.img_qr);
                img_bg.setImageBitmap(bitmaps.get(i));
                img_qr.setImageBitmap(qrCode);
                DisplayMetrics dm = new DisplayMetrics();
                loadTask.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int designWidthPx = loadTask.activity.designWidthPx;
                // measure and lay out the poster view within the design size before drawing it
                int width = AppHelper.layoutViewWidth(v, 0, 0,
                        AppHelper.measureViewWidth(loadTask.activity.designHeightPx, View.MeasureSpec.AT_MOST, v,
                                View.MeasureSpec.makeMeasureSpec(designWidthPx, View.MeasureSpec.AT_MOST)));
                // RGB_565 stores two bytes per pixel and has no alpha, so any transparent areas of
                // the poster draw as black.
                Bitmap bitmap = Bitmap.createBitmap(width, v.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                v.draw(canvas);
                ActivityPosterModel activityPosterModel = new ActivityPosterModel();
                activityPosterModel.setBitmap(bitmap);
                // Only the first poster starts out selected.
                if (i == 0) {
                    activityPosterModel.setChoose(true);
                }
                modelList.add(activityPosterModel);
            }

            // The dialog is built only once. Later runs show the existing dialog with its original
            // posters and share fields.
            if (loadTask.activity.posterDialog == null)
                loadTask.activity.posterDialog = new PosterDialog(loadTask.activity, modelList, loadTask.activity.shareTitle, loadTask.activity.shareContent, loadTask.activity.coverBitmap, loadTask.activity.shareLink, imageUrl);
            // Closes the loading dialog that shareToWx opened before starting the download.
            loadTask.activity.loadingDialog.dismiss();
            loadTask.activity.posterDialog.show();
        }

    }
}
