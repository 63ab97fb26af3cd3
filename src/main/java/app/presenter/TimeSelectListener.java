/*
 * Handles a picked date and time for TaskEditPresenter. It stores the formatted value in
 * belongDate and shows it through the view. When an auto-notify setting exists and no reminder is
 * set yet, it also sets noticeTime and shows that.
 */
package app.presenter;

import android.text.TextUtils;
import android.view.View;

import app.util.AppPrefs;
import app.util.DateUtils;
import app.view.TaskGroupView;

import java.util.Date;
import java.util.Objects;

public final class TimeSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final TaskEditPresenter presenter;

    @Override
    public final void onTimeSelect(Date date, View view) {
        TaskEditPresenter editPresenter = presenter;
        // Throws NullPointerException at once if the listener was built without a presenter.
        Objects.requireNonNull(editPresenter);
        editPresenter.belongDate = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日 HH:mm");
        ((TaskGroupView) editPresenter.view).showGroupError(editPresenter.belongDate);
        // The setting is read as a number of minutes and parsed with Integer.parseInt, so a
        // non-numeric value throws NumberFormatException.
        String notifySetting = AppPrefs.getAutoAddNotify();
        // The first selection also sets the reminder, moved earlier by the configured minutes
        if (!TextUtils.isEmpty(notifySetting) && editPresenter.noticeTime == null) {
            editPresenter.noticeTime = date;
            // The minutes are widened to long before multiplying, so the millisecond product
            // cannot overflow int. For example, a setting of "15" subtracts 15 × 60 × 1000 =
            // 900000 ms.
            editPresenter.noticeTime.setTime(date.getTime() - (((long) Integer.parseInt(notifySetting)) * 60 * 1000));
            ((TaskGroupView) editPresenter.view).showGroupDate(editPresenter.noticeTime);
        }
    }

    public TimeSelectListener(TaskEditPresenter presenter) {
        this.presenter = presenter;
    }
}
