package app.presenter;

import app.network.TodoApi;
import app.view.VipShareView;
import com.google.gson.Gson;
import app.base.BasePresenter;

/**
 * Backs a VipShareView; the VIP price callbacks report to it.
 */
public class BuyVipPricePresenter extends BasePresenter<VipShareView> {

    public TodoApi api;

    public Gson gson = new Gson();

    public BuyVipPricePresenter(TodoApi api) {
        this.api = api;
    }

}
