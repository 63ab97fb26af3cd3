package app.presenter.company;

import android.text.TextUtils;

import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.base.BasePresenter;
import app.ui.view.company.CompanyProjectView;
import app.util.CommonUtils;

import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.params.UploadProjectParams;

import java.util.List;

public class ProjectPresenter extends BasePresenter<CompanyProjectView> {
    public TodoApi apiService;
    public ProjectPresenter(TodoApi apiService){
        this.apiService=apiService;
    }

    public void uploadProject(String projectId,String projectName,String userId,String image_url) {
        UploadProjectParams uploadProjectParams = new UploadProjectParams();
        uploadProjectParams.uuid = projectId;
        uploadProjectParams.name = projectName;
        // An empty or null userId leaves p_uuid unset instead of sending an empty string.
        // image_url follows the same rule.
        if (!TextUtils.isEmpty(userId)) {
            uploadProjectParams.p_uuid = userId;
        }
        if (!TextUtils.isEmpty(image_url)) {
            uploadProjectParams.image_url = image_url;
        }
        // On success the view is only told to show its empty state. The returned list is cast but
        // not otherwise used.
        subscribe(apiService.addProjectToCompany(uploadProjectParams), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                List projects = (List)data;
                ((CompanyProjectView)view).showCompanyEmpty();
            }

            @Override
            public void showError(int errorCode, String errorMsg) {
                CommonUtils.showCenteredToast(errorMsg);
            }

        });
    }

    public void pullDatas(String projectId,String projectName,String userId,String image_url){
        UploadProjectParams uploadProjectParams = new UploadProjectParams();
        uploadProjectParams.uuid = projectId;
        uploadProjectParams.name = projectName;
        if (!TextUtils.isEmpty(userId)) {
            uploadProjectParams.p_uuid = userId;
        }
        if (!TextUtils.isEmpty(image_url)) {
            uploadProjectParams.image_url = image_url;
        }
        subscribe(apiService.moveProjectToPerson(uploadProjectParams), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The response must be a PullDatasModel, or this cast throws ClassCastException
                // before the view is updated.
                PullDatasModel pullDatasModel =(PullDatasModel) data;
                ((CompanyProjectView)view).showProjectDatas(pullDatasModel);
            }

            @Override
            public void showError(int errorCode, String errorMsg) {
                CommonUtils.showCenteredToast(errorMsg);
            }

        });
    }
}
