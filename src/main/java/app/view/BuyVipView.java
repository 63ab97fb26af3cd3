/*
 * View contract for buying VIP: separate month and year price lists, plus a pay order.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.PayOrderModel;

import java.util.List;

public interface BuyVipView extends BaseView {
    void showMonthPrices(List<BuyVipPriceModel> buyVipPriceModels);
    void showYearPrices(List<BuyVipPriceModel> buyVipPriceModels);
    void showVipPayOrder(PayOrderModel payOrderModel);
}
