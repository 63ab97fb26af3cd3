/*
 * Confirm handler for a DurationPickerDialog. It copies the dialog's defaultValue and defaultUnit
 * into the owning SendActivity, reached through the SendActivityHolder its listener must be. It
 * then writes a label into mTxtQrcodeTime. The dialog is dismissed whether or not a listener is
 * set.
 */
package app.ui.dialog;

import android.view.View;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.ui.setting.SendActivity;

public class SendTimeClickListener implements View.OnClickListener {

    public final DurationPickerDialog dialog;

    public SendTimeClickListener(DurationPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View viewBtnConfirm) {
        DurationPickerDialog.OnDurationChooseListener listener = dialog.listener;
        if (null != listener) {
            // Unit 1 pairs the value with 分钟, 2 with 小时, 3 with 天, and 4 shows 永久 without the
            // value; any other unit leaves the label empty.
            String durationStr = "";
            int selectedDuration = dialog.defaultValue;
            int selectedUnit = dialog.defaultUnit;
            SendActivity.SendActivityHolder holder = (SendActivity.SendActivityHolder) listener;
            SendActivity activity = holder.activity;
            // The activity fields are updated before the label is built, and the label reads the
            // value back from sendTime.
            activity.sendTime = selectedDuration;
            activity.sendTimeType = selectedUnit;
            if (selectedUnit == 1) {
                durationStr = AppHelper.appendStringWithInt(new StringBuilder(), holder.activity.sendTime, "分钟");
            } else if (selectedUnit == 2) {
                durationStr = AppHelper.appendStringWithInt(new StringBuilder(), holder.activity.sendTime, "小时");
            } else if (selectedUnit == 3) {
                durationStr = AppHelper.appendStringWithInt(new StringBuilder(), holder.activity.sendTime, "天");
            } else if (selectedUnit == 4) {
                durationStr = "永久";
            }
            holder.activity.mTxtQrcodeTime.setText(durationStr);
        }
        dialog.dismiss();
    }
}
