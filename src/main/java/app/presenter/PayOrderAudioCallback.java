/*
 * Hands a PayOrderModel to an AudioPresenter's view, cast to AudioView, through showAudioPay; a
 * failure leads to neither a toast nor a view call.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.AudioView;
import com.rallarex.todolist.model.PayOrderModel;

public class PayOrderAudioCallback extends ResultCallback<PayOrderModel> {

    public final AudioPresenter presenter;

    public PayOrderAudioCallback(AudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
    }

    @Override
    public void onSuccess(PayOrderModel result) {
        ((AudioView) presenter.view).showAudioPay(result);
    }

}
