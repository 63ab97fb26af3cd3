package app.api;

import app.core.todo.listener.CalendarListener;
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

    public final CalendarListener listener;
    public CalendarCallback(ApiClient apiClient, CalendarListener listener){

        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBean<CalendarProModel>> call, Response<ResponseBean<CalendarProModel>> response) {
        ResponseBean<CalendarProModel> body = response.body();
        // A null body ends here without creating or showing the dialog.
        if(body == null){
            return;
        }
        CalendarProModel resultBody = body.getValues();
        if(listener != null){
            List<CalendarProModel.CalsBean> cals = resultBody.getCals();
            // Assumes the listener is an EditActionActivity.CalendarLoadListener; any other
            // CalendarListener throws ClassCastException.
            EditActionActivity.CalendarLoadListener loadListener = (EditActionActivity.CalendarLoadListener) listener;
            // The activity is reached through the listener's this$0 field.
            EditActionActivity activity = loadListener.this$0;
            // the dialog is created once and keeps the first loaded calendars
            if(activity.calendarChooseDialog == null){
                activity.calendarChooseDialog = new CalendarChooseDialog(loadListener.this$0, 0);
                loadListener.this$0.calendarChooseDialog.calendarList = cals;
            }
            CalendarChooseDialog dialog = loadListener.this$0.calendarChooseDialog;
            // The select listener is replaced on every response, so it always targets the latest
            // loadListener.
            dialog.selectListener = new CalendarSelectListener(loadListener);
            dialog.show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBean<CalendarProModel>> call, Throwable throwable) {
        // do nothing
    }
}
