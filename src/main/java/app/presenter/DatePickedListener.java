package app.presenter;

import android.view.View;
import app.view.TaskGroupView;

import java.util.Date;

public final class DatePickedListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

    public final TaskEditPresenter presenter;

    public DatePickedListener(TaskEditPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Sends the picked date with whether the repeat dialog's no-end tab is chosen; v is ignored.
     */
    @Override
    public final void onTimeSelect(Date date, View v) {
        ((TaskGroupView) presenter.view).setGroupDate(presenter.repeatDialog.isDateSelected(), date);
    }

}
