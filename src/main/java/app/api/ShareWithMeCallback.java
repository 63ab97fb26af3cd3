/*
 * Passes the list shared with the user to the listener. The listener gets the response values, or
 * null when the body is null or the call fails. Every listener call is guarded, so a null listener
 * makes the callback do nothing.
 */
package app.api;

import app.ui.dialog.ShareListCallback;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.model.ShareWithMeModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareWithMeCallback implements Callback<ResponseBean<List<ShareWithMeModel>>> {

    public final ShareListCallback listener;

    /**
     * The ApiClient argument is not stored.
     */
    public ShareWithMeCallback(ApiClient apiClient, ShareListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBean<List<ShareWithMeModel>>> call, Response<ResponseBean<List<ShareWithMeModel>>> response) {
        ResponseBean<List<ShareWithMeModel>> result = response.body();
        // Retrofit gives a null body for non-2xx statuses; the listener then receives null.
        if (result == null) {
            if (listener != null) {
                listener.onShareListLoaded(null);
            }
            return;
        }
        // Whatever getValues returns is forwarded unchanged, including an empty list.
        List<ShareWithMeModel> values = result.getValues();
        if (listener != null) {
            listener.onShareListLoaded(values);
        }
    }

    @Override
    public void onFailure(Call<ResponseBean<List<ShareWithMeModel>>> call, Throwable throwable) {
        // Network and conversion failures also give null, so the listener cannot tell them apart
        // from a non-2xx reply.
        if (listener != null) {
            listener.onShareListLoaded(null);
        }
    }
}
