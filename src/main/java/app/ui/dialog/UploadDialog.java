/*
 * Shows an upload-progress window built entirely in code: a white rounded panel holds a title and
 * a horizontal bar scaled 0 to 100. Callers drive the bar through the public progressBar field.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 上传进度弹窗。progressBar 在构造时就建好（0 到 100），显示之前也可以设置进度。
 */
public class UploadDialog extends Dialog {

    public final ProgressBar progressBar;

    public UploadDialog(@NonNull Context context) {
        super(context);
        // Sizes are written in dp and converted to pixels with the display density; at density 3,
        // the 20 dp padding becomes 60 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        TextView titleView = new TextView(context);
        titleView.setText("正在上传…");
        titleView.setTextColor(Color.parseColor("#333333"));
        content.addView(titleView);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams((int) (240 * density), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Half the padding separates the bar from the title, for example 30 px at density 3.
        barParams.topMargin = padding / 2;
        content.addView(progressBar, barParams);
        setContentView(content);
        // Taps outside the panel leave it open.
        setCanceledOnTouchOutside(false);
    }
}
