/*
 * Handles a company price and date reply. A failure shows the error message in a centered toast.
 * On success, the data is cast to CompanyPriceAndDateModel and passed to the presenter's
 * CompanyOrderView.
 */
package app.presenter.company;

import app.net.observer.ResultCallback;
import app.ui.view.company.CompanyOrderView;
import app.util.CommonUtils;

import com.rallarex.todolist.model.CompanyPriceAndDateModel;

public class CompanyPriceCallback extends ResultCallback {
    public final CompanyOrderPresenter presenter;
    /**
     * Fixed at construction and passed unchanged with the result, so the view receives the price
     * type this reply belongs to.
     */
    public final int priceType;

    public CompanyPriceCallback(CompanyOrderPresenter presenter, int priceType){
        this.presenter=presenter;
        this.priceType=priceType;
    }

    @Override
    public void showError(int errorCode,String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        CompanyPriceAndDateModel companyPriceAndDateModel=(CompanyPriceAndDateModel)data;
        ((CompanyOrderView) presenter.view).showCompanyPrice(companyPriceAndDateModel, priceType);
    }

}
