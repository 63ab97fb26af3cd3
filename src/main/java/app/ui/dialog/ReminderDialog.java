/*
 * Offers four delay choices and stores the picked one through AppPrefs as a lock time in
 * milliseconds. onContentReady hides the title and action buttons, wires the four rows to onClick
 * and checks the row that matches the stored value. A tap checks its row, saves the matching
 * value, passes a display label to the listener if one is set, and closes the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.util.AppPrefs;

import com.rallarex.todolist.R;

/**
 * 延迟时间选择：立即、1分钟、5分钟或30分钟后
 */
public class ReminderDialog extends BaseTitleDialog implements View.OnClickListener {

    public OnReminderSelectListener selectListener;

    /**
     * Check marks, one per row; showCheck leaves exactly one of them visible.
     */
    public ImageView nowCheck;
    public ImageView oneMinCheck;
    public ImageView thirtyMinCheck;
    public ImageView fiveMinCheck;

    public interface OnReminderSelectListener {
        void onSelected(String value);
    }

    public ReminderDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public double getHeightRatio() {
        return 0.35;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_option_reminder;
    }

    @Override
    public void onContentReady() {
        hideActions();
        hideTitle();
        findViewById(R.id.minute_mode).setOnClickListener(this);
        findViewById(R.id.one_min).setOnClickListener(this);
        findViewById(R.id.five_minutes).setOnClickListener(this);
        findViewById(R.id.thirty).setOnClickListener(this);
        nowCheck = findViewById(R.id.now_check);
        oneMinCheck = findViewById(R.id.one_min_check);
        fiveMinCheck = findViewById(R.id.five_min_check);
        thirtyMinCheck = findViewById(R.id.thirty_min_check);

        // The stored value is compared as text, so only 0, 60000, 300000 and 1800000 (now, 1, 5
        // and 30 minutes) check a row. Any other value leaves the check marks as the layout
        // defines them.
        switch (String.valueOf(AppPrefs.getLockTime())) {
            case "0":
                showCheck(nowCheck);
                break;
            case "60000":
                showCheck(oneMinCheck);
                break;
            case "1800000":
                showCheck(thirtyMinCheck);
                break;
            case "300000":
                showCheck(fiveMinCheck);
                break;
        }
    }

    /**
     * Hides all four marks, then shows the given one. onContentReady must have set the fields
     * first, or this throws.
     */
    public final void showCheck(ImageView view) {
        nowCheck.setVisibility(View.GONE);
        oneMinCheck.setVisibility(View.GONE);
        fiveMinCheck.setVisibility(View.GONE);
        thirtyMinCheck.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Rows map to values: minute_mode to 0, one_min to 60000, five_minutes to 300000 and
        // thirty to 1800000. Each value is saved before the listener hears of it.
        switch (view.getId()) {
            case R.id.minute_mode:
                showCheck(nowCheck);
                AppPrefs.setLockTime(0L);
                if (selectListener != null) {
                    selectListener.onSelected("\u7acb\u5373");
                }
                break;
            case R.id.one_min:
                showCheck(oneMinCheck);
                AppPrefs.setLockTime(60000L);
                if (selectListener != null) {
                    selectListener.onSelected("1\u5206\u949f\u540e");
                }
                break;
            case R.id.thirty:
                showCheck(thirtyMinCheck);
                AppPrefs.setLockTime(1800000L);
                if (selectListener != null) {
                    selectListener.onSelected("30\u5206\u949f\u540e");
                }
                break;
            case R.id.five_minutes:
                showCheck(fiveMinCheck);
                AppPrefs.setLockTime(300000L);
                if (selectListener != null) {
                    selectListener.onSelected("5\u5206\u949f\u540e");
                }
                break;
        }
        // Every click closes the dialog, including one whose id matches no case.
        dismiss();
    }

    /**
     * The listener is optional: a null listener only skips the label callback, and the value is
     * still saved.
     */
    public void setOnListener(OnReminderSelectListener listener) {
        selectListener = listener;
    }
}
