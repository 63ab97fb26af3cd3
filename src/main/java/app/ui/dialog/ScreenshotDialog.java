/*
 * Non-cancelable dialog that renders a detached layout into a bitmap and lets the user save it to
 * the album or close the dialog. Back and outside taps are disabled, so only its two buttons close
 * it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.todolist.R;

import app.ui.widget.AppHelper;

public class ScreenshotDialog extends Dialog {

    public Bitmap bitmap;
    public Activity activity;

    public ScreenshotDialog(@NonNull Activity activity) {
        super(activity, R.style.CustomDialog);
        this.activity = activity;

        // With both calls, the dialog closes only through dismiss from the buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screenshot);

        // Render the inflated layout into a bitmap
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_capture_bottom, null);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;

        // AT_MOST lets the view be narrower than the screen but never wider.
        int measureSpecWidth = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST);

        // The width comes back from app.ui.widget.AppHelper.layoutViewWidth, fed with the result
        // of measureViewWidth for the screen height and the width spec.
        w = AppHelper.layoutViewWidth(layout, 0, 0,
                AppHelper.measureViewWidth(h, View.MeasureSpec.AT_MOST, layout, measureSpecWidth));

        // layout.getHeight() is nonzero only after the view has been laid out, and createBitmap
        // rejects a zero size. RGB_565 stores two bytes per pixel and no alpha.
        bitmap = Bitmap.createBitmap(w, layout.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        layout.draw(c);


        findViewById(R.id.btn_screenshot_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saving helper is app.util.AppHelper, a different class from the imported
                // app.ui.widget.AppHelper.
                app.util.AppHelper.saveBitmapToAlbum(activity, bitmap);
                dismiss();
            }
        });

    }
}
