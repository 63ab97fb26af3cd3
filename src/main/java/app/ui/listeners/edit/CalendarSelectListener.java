/*
 * Receives the calendar picked in CalendarChooseDialog and applies it to the edit screen through
 * the CalendarHandler's activity: the uuid and title are stored, the title is shown in the
 * selected color, and the calendar icon becomes selected.
 */
package app.ui.listeners.edit;

import android.view.View;

import app.ui.dialog.CalendarChooseDialog;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.ui.action.EditActionActivity;

import java.util.Objects;

public final class CalendarSelectListener implements CalendarChooseDialog.CalendarSelectListener {
    public final EditActionActivity.CalendarHandler owner;

    @Override
    public final void onCalendarSelected(CalendarProModel.CalsBean bean) {
        EditActionActivity.CalendarHandler handler = owner;
        Objects.requireNonNull(handler);
        // A null selection leaves the current calendar and views unchanged.
        if (bean != null) {
            handler.activity.calendarUuid = bean.getUuid();
            handler.activity.calendarTitle = bean.getTitle();
            EditActionActivity activity = handler.activity;
            // Reads calendarTitle back after it is set, so the text matches the stored title.
            activity.mTxtCalendar.setText(activity.calendarTitle);
            activity.mTxtCalendar.setTextColor(ContextCompat.getColor(activity, R.color.detail_value_selected));
            handler.activity.mImgCalendar.setSelected(true);
            // The delete control appears once a calendar is chosen.
            handler.activity.mImgCalendarDelete.setVisibility(View.VISIBLE);
        }
    }

    public CalendarSelectListener(EditActionActivity.CalendarHandler owner) {
        this.owner = owner;
    }
}
