/*
 * Reads a QR code from an image file and delivers the zxing Result to ScanQrCodeActivity through
 * runOnUiThread. The file is first decoded at a reduced sample size, in proportion to the screen
 * size. Its pixels are then fed to a MultiFormatReader configured with
 * DecodeFormatManager.QR_CODE_HINTS. A null Result is delivered when the file cannot be decoded as
 * a bitmap or no code is found.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util.CommonUtils;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.util.LogUtils;
import com.rallarex.todolist.ui.home.ScanQrCodeActivity;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.Map;

public final class QrCodeDecodeTask implements Runnable {
    public final ScanQrCodeActivity scanActivity;
    public final String imagePath;

    public QrCodeDecodeTask(ScanQrCodeActivity scanActivity, String imagePath) {
        this.scanActivity = scanActivity;
        this.imagePath = imagePath;
    }

    @Override
    public final void run() {
        ScanQrCodeActivity activity = this.scanActivity;
        String path = this.imagePath;
        int reqWidth = ScreenUtils.getScreenWidth(activity);
        int reqHeight = ScreenUtils.getScreenHeight(activity);
        Map<DecodeHintType, Object> hints = DecodeFormatManager.QR_CODE_HINTS;
        Bitmap bitmap;
        // Without a positive screen size, the file is decoded at full resolution.
        if (reqWidth <= 0 || reqHeight <= 0) {
            bitmap = BitmapFactory.decodeFile(path);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image bounds. The sample size is the larger of the
            // whole-number width and height ratios to the screen, and at least 1. A 4000x3000
            // image on a 1080x2340 screen gives ratios 3 and 1, so the sample size is 3.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            float widthRatio = options.outWidth;
            float heightRatio = options.outHeight;
            int sampleSize = 1;
            if (widthRatio > reqWidth) {
                sampleSize = (int)(widthRatio / reqWidth);
            }
            if (heightRatio > reqHeight) {
                int heightSample = (int)(heightRatio / reqHeight);
                if (sampleSize < heightSample) {
                    sampleSize = heightSample;
                }
            }
            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        // A file that cannot be decoded still produces a callback, with a null result.
        if (bitmap == null) {
            activity.runOnUiThread(() -> activity.handleScanResult((Result) null));
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        Result result = null;
        try {
            reader.setHints(hints);
            // Up to three attempts run in order: the plain image, the inverted image, and a
            // counter-clockwise rotation when the source supports it. Each later attempt runs only
            // if the earlier ones found nothing.
            result = CommonUtils.decodeQrCode(reader, source);
            if (result == null) {
                result = CommonUtils.decodeQrCode(reader, source.invert());
            }
            if (result == null && source.isRotateSupported()) {
                result = CommonUtils.decodeQrCode(reader, source.rotateCounterClockwise());
            }
        } catch (Exception e) {
            LogUtils.w(e.getMessage());
        } finally {
            reader.reset();
        }
        Result decodedResult = result;
        activity.runOnUiThread(() -> activity.handleScanResult(decodedResult));
    }
}
