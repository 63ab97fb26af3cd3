/*
 * Extends BaseView with callbacks for a BuyVipPriceModel list, a single BuyVipPriceModel and a
 * PayOrderModel; PullTaskListView and VipShareView both extend it.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.PayOrderModel;

import java.util.List;

public interface VipPayView extends BaseView {

    void showVipPrices(List<BuyVipPriceModel> list);
    void showVipPrice(BuyVipPriceModel model);
    void getPayOrderDatasSuccess(PayOrderModel model);

}
