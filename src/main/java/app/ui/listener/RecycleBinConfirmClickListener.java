/*
 * Confirms the time picker on the recycle bin task detail screen. Without a chosen calendar value
 * it shows a toast asking for one and leaves the picker open; otherwise it delivers the picker's
 * result and then dismisses it.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;

import app.util.CommonUtils;

public final class RecycleBinConfirmClickListener implements View.OnClickListener {

    public final RecycleBinDetailTaskActivity activity;

    @Override
    public final void onClick(View view) {
        RecycleBinDetailTaskActivity recycleBinDetailTaskActivity = activity;
        if (TextUtils.isEmpty(recycleBinDetailTaskActivity.spareStringU)) {
            CommonUtils.showCenteredToast("请选择日历");
            return;
        }
        recycleBinDetailTaskActivity.timePicker.deliverResult();
        recycleBinDetailTaskActivity.timePicker.dismiss();
    }

    public RecycleBinConfirmClickListener(RecycleBinDetailTaskActivity activity) {
        this.activity = activity;
    }
}
