package app.todo.main.contract;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.PayOrderModel;

import java.util.List;

/**
 * Phone reminder screen: the price list, the remaining count and the pay order to send to WeChat.
 */
public interface PhoneNoticeView extends BaseView {

    void onVipPriceList(List<BuyVipPriceModel> data);
    void onPhoneNoticeCount(BuyVipPriceModel data);
    void getPayOrderDatasSuccess(PayOrderModel data);

}
