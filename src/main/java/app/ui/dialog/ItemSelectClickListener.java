/*
 * Confirm click for the time picker: it builds an "hour:minute" string from the hour and minute
 * entries at the selected indexes and passes it to the listener when one is set. The dialog is
 * dismissed either way.
 */
package app.ui.dialog;

import android.view.View;

public class ItemSelectClickListener implements View.OnClickListener {
    public final TimePickerDialog host;

    @Override
    public void onClick(View view) {
        TimePickerDialog.TimeChooseListener timeChooseListener = host.listener;
        if (timeChooseListener != null) {
            StringBuilder builder = new StringBuilder();
            // Example: an hours entry of "09" and a minutes entry of "30" produce "09:30".
            builder.append((String) host.hours.get(host.selectedHour));
            builder.append(":");
            builder.append((String) host.minutes.get(host.selectedMinute));
            timeChooseListener.onTimeChosen(builder.toString());
        }
        host.dismiss();
    }

    public ItemSelectClickListener(TimePickerDialog host) {
        this.host = host;
    }
}
