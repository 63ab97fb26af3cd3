/*
 * Delivers a project detail reply to a ProjectPresenter's view. The data is cast to
 * CompanyProjectDetailModel and shown through showProjectDetail, and any error message is shown as
 * a centered toast.
 */
package app.presenter.company;

import app.net.observer.ResultCallback;
import app.ui.view.company.CompanyProjectView;
import app.util.CommonUtils;

import com.rallarex.todolist.model.CompanyProjectDetailModel;

public class ProjectDetailCallback extends ResultCallback {

    public final ProjectPresenter presenter;

    public ProjectDetailCallback(ProjectPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void showError(int errorCode,String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        // A result of any other type throws ClassCastException here.
        CompanyProjectDetailModel companyProjectDetailModel=(CompanyProjectDetailModel)data;
        ((CompanyProjectView) presenter.view).showProjectDetail(companyProjectDetailModel);
    }

}
