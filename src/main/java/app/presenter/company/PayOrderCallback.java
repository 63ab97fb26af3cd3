/*
 * Handles a pay order reply. On failure it shows the error message as a centered toast. On success
 * it casts the data to PayOrderModel and calls showCompanyPayOrder on the presenter's
 * CompanyOrderView.
 */
package app.presenter.company;

import app.net.observer.ResultCallback;
import app.ui.view.company.CompanyOrderView;
import app.util.CommonUtils;

import com.rallarex.todolist.model.PayOrderModel;

public class PayOrderCallback extends ResultCallback {
    public final CompanyOrderPresenter presenter;

    public PayOrderCallback(CompanyOrderPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode,String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        PayOrderModel str = (PayOrderModel)data;
        ((CompanyOrderView) presenter.view).showCompanyPayOrder(str);
    }

}
