package app.presenter;

import android.text.TextUtils;

import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.QuickSendProductModel;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.params.SharedParams;

import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.base.BasePresenter;
import app.util.CommonUtils;
import app.view.CourseShareView;

public class PhoneRechargePresenter extends BasePresenter<CourseShareView> {
    public TodoApi api;

    public PhoneRechargePresenter(TodoApi api) {
        this.api = api;
    }

    /**
     * Builds the order from the four values exactly as given. view.initData runs on both outcomes:
     * after showCoursePayment on success, and before the error toast on failure.
     */
    public void buyPhoneCharge(String product_type, String product, String month, String num) {
        PhoneParams params = new PhoneParams();
        params.product_type = product_type;
        params.product = product;
        params.month = month;
        params.num = num;
        subscribe(api.createQuickGiftsOrder(params), new ResultCallback<PayOrderModel>() {
            @Override
            public void showError(int code, String errorMsg) {
                view.initData();
                CommonUtils.showCenteredToast(errorMsg);
            }

            @Override
            public void onSuccess(PayOrderModel payOrderModel) {
                view.showCoursePayment(payOrderModel);
                view.initData();
            }
        });
    }

    public void loadQuickProducts(String month) {
        SharedParams params = new SharedParams();
        // A null or empty month leaves params.month unset rather than sending an empty value.
        if (!TextUtils.isEmpty(month)) {
            params.month = month;
        }
        subscribe(api.getQuickProductList(params), new ResultCallback<QuickSendProductModel>() {
            @Override
            public void onSuccess(QuickSendProductModel quickSendProductModel) {
                view.showCourseProduct(quickSendProductModel);
            }

            // Errors are ignored, so the view gets no call when loading fails.
            @Override
            public void showError(int code, String errorMsg) {

            }
        });
    }
}
