/*
 * Handles the reply to a company order settings request for a CompanyOrderPresenter. Errors appear
 * as a centered toast with the server message. A successful result is cast to
 * CompanyOrderSettingModel and handed to the presenter's view.
 */
package app.presenter.company;

import app.net.observer.ResultCallback;
import app.ui.view.company.CompanyOrderView;
import app.util.CommonUtils;

import com.rallarex.todolist.model.CompanyOrderSettingModel;

public class CompanyOrderCallback extends ResultCallback {

    public final CompanyOrderPresenter presenter;

    public CompanyOrderCallback(CompanyOrderPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void showError(int errorCode,String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        CompanyOrderSettingModel companyOrderSettingModel=(CompanyOrderSettingModel)data;
        ((CompanyOrderView) presenter.view).showOrderSetting(companyOrderSettingModel);
    }

}
