/*
 * Passes a SharedQrCodeModel request result to a PhoneRechargePresenter's CourseShareView. Success
 * shows the course QR code and then calls initData. An error calls initData first, then shows the
 * message as a centred toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.CourseShareView;

import com.rallarex.todolist.model.SharedQrCodeModel;

public class QrCodeCallback extends ResultCallback<SharedQrCodeModel> {
    public final PhoneRechargePresenter presenter;

    public QrCodeCallback(PhoneRechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        ((CourseShareView) presenter.view).initData();
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(SharedQrCodeModel data) {
        ((CourseShareView) presenter.view).showCourseQr(data);
        ((CourseShareView) presenter.view).initData();
    }
}
