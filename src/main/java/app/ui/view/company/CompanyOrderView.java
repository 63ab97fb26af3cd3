/*
 * Screen contract for company ordering: a presenter pushes the order settings, the price and date
 * data together with an int p, and a pay order.
 */
package app.ui.view.company;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.CompanyOrderSettingModel;
import com.rallarex.todolist.model.CompanyPriceAndDateModel;
import com.rallarex.todolist.model.PayOrderModel;

public interface CompanyOrderView extends BaseView {
    void showOrderSetting(CompanyOrderSettingModel companyOrderSettingModel);
    void showCompanyPrice(CompanyPriceAndDateModel companyPriceAndDateModel, int p);
    void showCompanyPayOrder(PayOrderModel payOrderModel);
}
