package app.company.detail;

import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

public final class DateConfirmClickListener implements View.OnClickListener {
    public final CompanyTaskDetailActivity activity;

    public DateConfirmClickListener(CompanyTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // A calendar must be chosen first, and CalendarSelectCallback fills shareText with its
        // uuid. Without one, only a toast asking for a calendar appears.
        if (TextUtils.isEmpty(activity.shareText)) {
            CommonUtils.showCenteredToast("请选择日历");
            return;
        }
        activity.timePicker.deliverResult();
        activity.timePicker.dismiss();
    }
}
