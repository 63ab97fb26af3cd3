/*
 * Builds the whole dialog in its constructor: title, message and two buttons. The positive button
 * runs openSettings. The negative button has no listener, so it only closes the dialog.
 * openSettings launches intents from the activity passed in.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 提示用户关闭电池优化，否则后台播放和提醒可能被系统停止。“去设置”打开电池优化列表，打不开时打开系统设置。
 */
public class BatteryOptimizationDialog extends AlertDialog {

    /**
     * Kept because the settings intents are started from this activity.
     */
    public final Activity activity;

    public BatteryOptimizationDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setTitle("电池优化");
        setMessage("系统的电池优化可能会停止后台播放和提醒，请在设置中将本应用设为“不优化”。");
        setButton(BUTTON_POSITIVE, "去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openSettings();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    /**
     * Tries the battery-optimization list first. If no activity handles that intent, startActivity
     * throws ActivityNotFoundException, and the general settings screen opens instead.
     */
    public final void openSettings() {
        try {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
