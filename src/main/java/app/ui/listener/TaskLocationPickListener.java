/*
 * Opens the task's location in an external map app, based on the option picked in the
 * OptionPickerDialog. The latitude and longitude are fixed when the listener is built.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.rallarex.todolist.ui.home.TaskDetailActivity;

import app.ui.dialog.OptionPickerDialog;
import app.util.AppHelper;

public final class TaskLocationPickListener implements OptionPickerDialog.OnSelectedListener {
    public final TaskDetailActivity activity;
    public final double latitude;
    public final double longitude;

    public TaskLocationPickListener(TaskDetailActivity taskDetailActivity, double latitude, double longitude) {
        this.activity = taskDetailActivity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onSelected(int index, String label) {
        TaskDetailActivity taskDetailActivity = this.activity;
        if (!TextUtils.isEmpty(taskDetailActivity.startPointLat) && !TextUtils.isEmpty(taskDetailActivity.startPointLng)) {
            Double.parseDouble(taskDetailActivity.startPointLat);
            Double.parseDouble(taskDetailActivity.startPointLng);
        }
        // Index 1 opens the Baidu map marker and index 2 opens the Amap location, both labelled
        // with the activity's locationText. Any other index, such as 0, opens nothing.
        if (index == 1) {
            AppHelper.openBaiduMarker(taskDetailActivity, taskDetailActivity.locationText, latitude, longitude);
        } else if (index == 2) {
            AppHelper.openAmapLocation(taskDetailActivity, taskDetailActivity.locationText, latitude, longitude);
        }
    }
}
