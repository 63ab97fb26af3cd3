package app.presenter.company;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.ui.view.company.CompanyOrderView;

/**
 * Holds the API service; callbacks in this package read its view.
 */
public class CompanyOrderPresenter extends BasePresenter<CompanyOrderView> {
    public TodoApi apiService;
    public CompanyOrderPresenter(TodoApi apiService){
        this.apiService=apiService;
    }

}
