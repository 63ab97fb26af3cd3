/*
 * Extends BaseView directly, not VipPayView, with a price list plus an int position, a plain price
 * list and a PayOrderModel callback.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.PayOrderModel;

import java.util.List;

public interface VipPriceView extends BaseView {

    void showVipPrices(List<BuyVipPriceModel> list, int position);
    void showVipPriceList(List<BuyVipPriceModel> list);
    void getPayOrderDatasSuccess(PayOrderModel model);

}
