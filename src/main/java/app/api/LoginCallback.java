/*
 * Saves the logged-in user's info on success and then tells the listener, passing null, that the
 * call has finished. The listener is told on both response and failure.
 */
package app.api;

import app.ui.dialog.ShareListCallback;
import app.util.AppPrefs;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.model.LoginModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<ResponseBean<LoginModel>> {
    public final ShareListCallback listener;
    /**
     * The ApiClient argument is not stored.
     */
    public LoginCallback(ApiClient apiClient, ShareListCallback listener){

        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBean<LoginModel>> call, Response<ResponseBean<LoginModel>> response) {

        ResponseBean<LoginModel> body = response.body();
        // Checks the code inside the body, not the HTTP status. A null body or any code other than
        // 200 skips saving.
        if(body != null && body.getCode() == 200){
            AppPrefs.saveUserInfo(body.getValues().getUserinfo());
        }
        if(listener != null){
            // Null is passed whatever the outcome, so the listener learns only that login finished
            // and not whether it succeeded.
            listener.onShareListLoaded(null);
        }

    }

    @Override
    public void onFailure(Call<ResponseBean<LoginModel>> call, Throwable throwable) {
        if(listener != null){
            listener.onShareListLoaded(null);
        }
    }
}
