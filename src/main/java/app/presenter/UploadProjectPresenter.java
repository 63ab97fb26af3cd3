/*
 * Deletes a project for a ShareWithMeStatusView. deleteProject sends the uuid and type with
 * op_type "del".
 */
package app.presenter;

import app.network.TodoApi;
import app.view.ShareWithMeStatusView;
import com.rallarex.todolist.params.UploadProjectParams;
import app.base.BasePresenter;

public class UploadProjectPresenter extends BasePresenter<ShareWithMeStatusView> {

    public TodoApi api;

    public UploadProjectPresenter(TodoApi api) {
        this.api = api;
    }

    public void deleteProject(String uuid, String type) {
        UploadProjectParams params = new UploadProjectParams();
        params.uuid = uuid;
        params.type = type;
        params.op_type = "del";
        // The same params object goes to the callback, which passes its type to the view on
        // success.
        subscribe(api.commitCompanyProject(params), new UploadProjectCallback(this, params));
    }

}
