/*
 * Reports a finished request to a ProjectPresenter's view by passing the position fixed at
 * construction to showCompanyCount. The result is cast to a raw List, but its contents are not
 * passed on. Errors show as a centered toast.
 */
package app.presenter.company;

import app.net.observer.ResultCallback;
import app.ui.view.company.CompanyProjectView;
import app.util.CommonUtils;

import java.util.List;

public class ProjectPositionCallback extends ResultCallback {

    public final ProjectPresenter presenter;
    public final int position;

    public ProjectPositionCallback(ProjectPresenter presenter, int position){
        this.presenter=presenter;
        this.position=position;
    }

    @Override
    public void showError(int errorCode,String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        List projects=(List)data;
        ((CompanyProjectView) presenter.view).showCompanyCount(position);
    }

}
