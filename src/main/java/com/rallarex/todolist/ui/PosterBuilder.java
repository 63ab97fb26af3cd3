/*
 * Turns downloaded share images into poster bitmaps and shows them in a PosterDialog; it runs on
 * the UI thread after ShareImageLoader finishes. Each image is drawn into an inflated item_poster
 * layout together with a QR code for the activity's share link. The layout is measured within the
 * activity's poster width and height and rendered to an RGB_565 bitmap. The first poster is marked
 * chosen, the loading dialog is dismissed and the poster dialog is shown.
 */
package com.rallarex.todolist.ui;

import app.ui.widget.AppHelper;
import app.ui.dialog.PosterDialog;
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

public class PosterBuilder implements Runnable {
    public final ShareImageLoader shareImageLoader;
    /**
     * One bitmap per image URL, in download order; an entry is null when that download failed.
     */
    public final List bitmaps;

    public PosterBuilder(ShareImageLoader shareImageLoader, List<Bitmap> bitmaps) {
        this.shareImageLoader = shareImageLoader;
        this.bitmaps = bitmaps;
    }

    @Override
    public void run() {
        // Posters are built only while the activity's web view field is set.
        if (shareImageLoader.activity.mCWV != null) {
            List<Bitmap> datas = bitmaps;
            String bg = shareImageLoader.imageUrl;
            String shareUrl = shareImageLoader.activity.shareLink;
            ArrayList<ActivityPosterModel> posters = new ArrayList<>();
            //创建二维码
            Bitmap QRcode = CommonUtils.createQrCode(shareUrl, 600,
                    BitmapFactory.decodeResource(
                            shareImageLoader.activity.getResources(),
                            R.mipmap.ic_launcher_round), 0.25f);
            // A single QR code, built from shareLink at size 600 with the round launcher icon,
            // goes on every poster, and each image gets its own freshly inflated layout.
            for (int i = 0; i < datas.size(); i++) {
                View layout = shareImageLoader.activity.getLayoutInflater().inflate(R.layout.item_poster, null);
                ImageView img = layout.findViewById(R.id.imageView);
                ImageView codeView = layout.findViewById(R.id.ic_code);

                img.setImageBitmap(datas.get(i));
                codeView.setImageBitmap(QRcode);

                DisplayMetrics dm = new DisplayMetrics();
                //获取屏幕信息
                shareImageLoader.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = shareImageLoader.activity.screenWidth;
                int screenHeight = shareImageLoader.activity.screenHeight;

                // The activity's pixel size serves as an at-most bound for the measure. The bitmap
                // height comes from layout.getHeight(), which is non-zero only once the layout has
                // been laid out.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
                int heightSpec = AppHelper.measureViewWidth(screenHeight,
                        View.MeasureSpec.AT_MOST, layout, widthSpec);
                int posterWidth = AppHelper.layoutViewWidth(layout, 0, 0, heightSpec);
                // RGB_565 stores no alpha channel and uses half the memory per pixel of ARGB_8888.
                Bitmap b = Bitmap.createBitmap(posterWidth, layout.getHeight(), Bitmap.Config.RGB_565);
                Canvas c = new Canvas(b);
                layout.draw(c);
                ActivityPosterModel poster = new ActivityPosterModel();
                poster.setBitmap(b);
                // The first poster starts selected.
                if (i == 0) {
                    poster.setChoose(true);
                }
                posters.add(poster);
            }
            // A dialog is created only when none exists yet; otherwise the existing one is shown.
            if (shareImageLoader.activity.posterDialog == null) {
                shareImageLoader.activity.posterDialog = new PosterDialog(shareImageLoader.activity, posters,
                        shareImageLoader.activity.shareTitle, shareImageLoader.activity.shareDesc,
                        shareImageLoader.activity.shareIcon, shareImageLoader.activity.shareLink, bg);
            }
            // shareToWx showed loadingDialog before the download started, so it exists by the time
            // this runs.
            shareImageLoader.activity.loadingDialog.dismiss();
            shareImageLoader.activity.posterDialog.show();
        }
    }
}
