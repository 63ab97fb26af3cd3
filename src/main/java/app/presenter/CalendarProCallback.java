/*
 * Marks which calendars in a CalendarProModel reply are checked, based on the arrange-calendars
 * setting, then hands the list to a ProfilePresenter's CalendarListView. Errors only show a toast.
 */
package app.presenter;

import android.text.TextUtils;

import app.net.observer.ResultCallback;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.CalendarListView;

import com.rallarex.todolist.model.CalendarProModel;

import java.util.Iterator;
import java.util.List;

public class CalendarProCallback extends ResultCallback<CalendarProModel> {
    public final ProfilePresenter presenter;

    public CalendarProCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(CalendarProModel data) {
        List<CalendarProModel.CalsBean> calendars = data.getCals();
        // The setting value all checks every calendar. Nothing here ever unchecks one, so
        // unmatched calendars keep whatever state the model came with.
        if (TextUtils.equals("all", AppPrefs.getArrangeCalendarsSetting())) {
            Iterator iterator = calendars.iterator();

            while (iterator.hasNext()) {
                CalendarProModel.CalsBean cc = (CalendarProModel.CalsBean) iterator.next();
                cc.setChecked(true);
            }
        } else {
            if (calendars != null && calendars.size() > 0) {
                // Otherwise the setting is read as comma-separated uuids. With a1,,b2, the
                // calendars whose uuid is a1 or b2 are checked and the blank entry is skipped.
                String[] ids = AppPrefs.getArrangeCalendarsSetting().split(",");

                for (CalendarProModel.CalsBean cc : calendars) {
                    for (String id : ids) {
                        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, cc.getUuid())) {
                            cc.setChecked(true);
                        }
                    }
                }
            }
        }
        ((CalendarListView) presenter.view).showCalendars(calendars);
    }
}
