/*
 * Builds share posters: for each source bitmap it inflates the poster layout, puts in the bitmap
 * and one shared QR code carrying the logo, sizes the view, and draws it into a new bitmap. The
 * results are wrapped in poster models, with the first one preselected, and handed to the screen's
 * poster dialog. That dialog is shown once the loading dialog is dismissed. All inputs are read
 * from loader and the activity it holds.
 */
package com.rallarex.todolist.ui.setting;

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

public class PosterImageBuildTask implements Runnable {
    public final PosterImageLoader loader;
    public final List<Bitmap> bitmaps;

    public PosterImageBuildTask(PosterImageLoader loader, List<Bitmap> bitmaps) {
        this.loader = loader;
        this.bitmaps = bitmaps;
    }

    @Override
    public void run() {
        // Nothing is built or shown while mCWV is null.
        if (loader.activity.mCWV != null) {
            /**
             * 安卓动态生成二维码放到海报图片上
             */
            List<Bitmap> shareImages = bitmaps;
            String fileName = loader.fileName;
            String shareQrCodeUrl = loader.activity.shareQrContent;
            List<ActivityPosterModel> posterImages = new ArrayList<>();
            // One QR code bitmap of shareQrContent with the logo is made before the loop and set
            // on every poster, so it is not rebuilt for each image.
            Bitmap logoBitmap = CommonUtils.createQrCode(shareQrCodeUrl, 600,
                    BitmapFactory.decodeResource(loader.activity.getResources(), R.drawable.icon_logo), 0.25f);
            for (int i = 0; i < bitmaps.size(); i++) {
                View view = loader.activity.getLayoutInflater().inflate(R.layout.dialog_activity_poster, null);
                ImageView imgContent = view.findViewById(R.id.imgContent);
                ImageView imgQRCode = view.findViewById(R.id.imgQRCode);
                imgContent.setImageBitmap(shareImages.get(i));
                imgQRCode.setImageBitmap(logoBitmap);
                DisplayMetrics dm = new DisplayMetrics();
                loader.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

                // The width comes from measuring against webWidth and webHeight as AT_MOST limits;
                // layoutHeight is read only after layoutViewWidth has run on the view.
                int layoutWidth = AppHelper.layoutViewWidth(view, 0, 0, AppHelper.measureViewWidth(loader.activity.webHeight, View.MeasureSpec.AT_MOST,
                        view, View.MeasureSpec.makeMeasureSpec(loader.activity.webWidth, View.MeasureSpec.AT_MOST)));
                int layoutHeight = view.getHeight();
                // 根据xml的宽高创建一个bitmap
                Bitmap resultBitmap = Bitmap.createBitmap(layoutWidth, layoutHeight, Bitmap.Config.RGB_565);
                // 利用bitmap生成画布
                Canvas canvas = new Canvas(resultBitmap);
                // 把view中的内容绘制在画布上
                view.draw(canvas);

                ActivityPosterModel model = new ActivityPosterModel();
                model.setBitmap(resultBitmap);
                // Only model 0 gets setChoose(true); with three bitmaps, models 1 and 2 are left
                // as the model creates them.
                if (i == 0) {
                    model.setChoose(true);
                }
                posterImages.add(model);
            }

            // An existing dialog is reused as it is; the posters built in this run reach the
            // dialog only when it is first created.
            if (loader.activity.posterDialog == null) {
                loader.activity.posterDialog = new PosterDialog(loader.activity, posterImages, loader.activity.shareTitle, loader.activity.shareDesc,
                        loader.activity.shareBitmap, loader.activity.shareQrContent, fileName);
            }
            loader.activity.loadingDialog.dismiss();
            loader.activity.posterDialog.show();
        }
    }

}
