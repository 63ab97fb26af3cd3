package ui.timepicker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.common.DatePickerView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.rallarex.todolist.R;

/**
 * Reminder picker: the date picker with a phone-reminder switch under its layout. The switch runs
 * ContactsCheckListener; confirming tells callback the switch state before the chosen time goes to
 * the listener, and tapping the hint removes the reminder.
 */
public class ContactsHost extends DatePickerView {
    public Context context;
    public Switch phoneSwitch;
    public ContactsCallback callback;
    /** Phone reminders left; at 0 the switch asks for more instead of turning on. */
    public int count;
    /** Company task: only a manager may buy more phone reminders. */
    public boolean companyMode;

    public ContactsHost(Activity activity, OnTimeSelectListener listener) {
        super(activity, listener);
        this.context = activity;
    }

    /** Runs while the picker is built, before the constructor body. */
    @Override
    public void customLayout(View view) {
        super.customLayout(view);
        Context context = view.getContext();
        LinearLayout phoneRow = new LinearLayout(context);
        TextView phoneTitle = new TextView(context);
        phoneTitle.setText(R.string.phone_notice_title);
        phoneRow.addView(phoneTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        phoneSwitch = new Switch(context);
        phoneSwitch.setOnCheckedChangeListener(new ContactsCheckListener(this));
        phoneRow.addView(phoneSwitch);
        ((ViewGroup) view).addView(phoneRow);
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            if (v.getId() == R.id.confirmView) {
                callback.onPhoneRemindChecked(phoneSwitch.isChecked());
            } else if (v.getId() == R.id.hintView && !TextUtils.isEmpty(hintView.getText())) {
                callback.onRemindRemoved();
            }
        }
        super.onClick(v);
    }

    public interface ContactsCallback {
        void onPhoneRemindChecked(boolean isChecked);

        void onRemindRemoved();

        /** No phone reminders left: the caller offers more for sale. */
        void onPhoneRemindRequested();
    }
}
