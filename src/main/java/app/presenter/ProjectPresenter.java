/*
 * Sends project deletions for a ShareWithMeView. deleteProject fills UploadProjectParams with the
 * uuid, type and a fixed delete operation, then subscribes with a ProjectDeleteCallback that gets
 * the same params object.
 */
package app.presenter;

import com.rallarex.todolist.params.UploadProjectParams;

import app.base.BasePresenter;
import app.network.TodoApi;
import app.view.ShareWithMeView;

public class ProjectPresenter extends BasePresenter<ShareWithMeView> {

    public TodoApi api;

    public ProjectPresenter(TodoApi api) {
        this.api = api;
    }


    public void deleteProject(String uuid, String type) {
        UploadProjectParams params = new UploadProjectParams();
        params.uuid = uuid;
        params.type = type;
        // The params object is also given to the callback, so its type reaches showShareMessage on
        // success.
        params.op_type = "del";
        subscribe(api.commitCompanyProject(params), new ProjectDeleteCallback(this, params));
    }
}
