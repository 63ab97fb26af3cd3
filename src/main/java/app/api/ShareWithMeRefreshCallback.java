/*
 * Delivers a refreshed list shared with the user in the same way as ShareWithMeCallback. The
 * listener gets the response values on success, and null when the body is null or the request
 * fails. Each listener call is guarded, so a null listener is skipped.
 */
package app.api;

import app.ui.dialog.ShareListCallback;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.model.ShareWithMeModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareWithMeRefreshCallback implements Callback<ResponseBean<List<ShareWithMeModel>>> {

    public final ShareListCallback listener;

    /**
     * The ApiClient argument is not stored.
     */
    public ShareWithMeRefreshCallback(ApiClient apiClient, ShareListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBean<List<ShareWithMeModel>>> call, Response<ResponseBean<List<ShareWithMeModel>>> response) {
        ResponseBean<List<ShareWithMeModel>> result = response.body();
        // A null body, as Retrofit gives for non-2xx statuses, notifies the listener with null,
        // as on failure.
        if (result == null) {
            if (listener != null) {
                listener.onShareListLoaded(null);
            }
            return;
        }
        // The values are forwarded unchanged, so an empty list from the server reaches the
        // listener as an empty list, not as null.
        List<ShareWithMeModel> values = result.getValues();
        if (listener != null) {
            listener.onShareListLoaded(values);
        }
    }

    @Override
    public void onFailure(Call<ResponseBean<List<ShareWithMeModel>>> call, Throwable throwable) {
        // A failed request gives null, the same as a null body.
        if (listener != null) {
            listener.onShareListLoaded(null);
        }
    }
}
