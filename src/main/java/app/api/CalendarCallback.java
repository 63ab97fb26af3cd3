/*
 * Opens the calendar chooser when a calendar list arrives. When the body is non-null and a handler
 * is set, it creates the activity's CalendarChooseDialog on the first response, attaches a
 * CalendarSelectListener that wraps the handler, and shows the dialog. Failures are ignored, so no
 * dialog appears.
 */
package app.api;

import app.ui.listeners.edit.CalendarSelectListener;
import app.ui.dialog.CalendarChooseDialog;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.ui.action.EditActionActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarCallback implements Callback<ResponseBean<CalendarProModel>> {

    /**
     * Supplies the activity that owns the dialog and is wrapped by the select listener. When it is
     * null, a response is read but nothing is shown.
     */
    public final EditActionActivity.CalendarHandler listener;
    /**
     * The ApiClient argument is not stored.
     */
    public CalendarCallback(ApiClient apiClient, EditActionActivity.CalendarHandler listener){

        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBean<CalendarProModel>> call, Response<ResponseBean<CalendarProModel>> response) {
        ResponseBean<CalendarProModel> body = response.body();
        // Retrofit gives a null body for non-2xx statuses, and in that case the callback returns
        // without showing any dialog.
        if(body == null){
            return;
        }
        CalendarProModel resultBody = body.getValues();
        if(listener != null){
            List<CalendarProModel.CalsBean> cals = resultBody.getCals();
            EditActionActivity activity = listener.activity;
            // the dialog is created once and keeps the first loaded calendars
            if(activity.calendarDialog == null){
                // The dialog is stored on the activity, so later responses reuse it instead of
                // building a new one.
                activity.calendarDialog = new CalendarChooseDialog(activity, 0);
                activity.calendarDialog.calendars = cals;
            }
            CalendarChooseDialog dialog = activity.calendarDialog;
            // The select listener is replaced on every response, so it always targets the latest
            // listener.
            dialog.listener = new CalendarSelectListener(listener);
            dialog.show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBean<CalendarProModel>> call, Throwable throwable) {
        // do nothing
    }
}
