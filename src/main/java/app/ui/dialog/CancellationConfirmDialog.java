/*
 * Confirmation dialog for deleting the user's account. Two views just close it, and the confirm
 * view submits the destroy-user request before closing. OnConfirmListener declares no methods, so
 * the confirm handler casts the registered listener to CancellationActivity's listener and drives
 * that activity's presenter directly. A listener must be registered through setOnClickListener
 * before a confirm tap sends anything. The dialog closes on every confirm tap, whether or not a
 * request was sent, and the result is handled by LoginCallback.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.presenter.LoginCallback;
import app.presenter.LoginPresenter;
import app.view.ActionView;
import com.rallarex.todolist.R;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.ui.setting.CancellationActivity;
import com.rallarex.todolist.ui.setting.CancellationActivity.CancellationConfirmListener;

public class CancellationConfirmDialog extends Dialog {
    /**
     * Null until setOnClickListener is called. Any implementation other than
     * CancellationConfirmListener makes a confirm tap throw ClassCastException.
     */
    public OnConfirmListener listener;

    public CancellationConfirmDialog(@NonNull Context context) {
        super(context, R.style.CustomerAlertDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unsubscribe_confirm);
        // Both this view and tv_flyback_cannel close the dialog without sending anything.
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancellationConfirmDialog.this.dismiss();
            }
        });
        findViewById(R.id.tv_flyback_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancellationConfirmDialog.this.dismiss();
            }
        });
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnConfirmListener listener = CancellationConfirmDialog.this.listener;
                if (listener != null) {
                    // The listener belongs to CancellationActivity; submit through that activity's presenter.
                    CancellationActivity activity = ((CancellationConfirmListener) listener).activity;
                    // timestamp and sign are read from the activity at click time and sent
                    // unchanged in PhoneParams.
                    LoginPresenter presenter = activity.presenter;
                    String timestamp = activity.timestamp;
                    String check = activity.sign;
                    ((ActionView) presenter.view).showLoading();
                    PhoneParams params = new PhoneParams();
                    params.timestamp = timestamp;
                    params.check = check;
                    // Loading is already showing at this point, and LoginCallback is built with
                    // the same presenter that sends the request.
                    presenter.subscribe(presenter.api.destroyUser(params), new LoginCallback(presenter));
                }
                CancellationConfirmDialog.this.dismiss();
            }
        });
    }

    public void setOnClickListener(OnConfirmListener onConfirmListener) {
        this.listener = onConfirmListener;
    }

    public interface OnConfirmListener {}
}
