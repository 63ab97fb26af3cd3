/*
 * Confirms the choice in SendTimeDialog. If a choose listener is set, the selected model goes to
 * the SendActivity behind it, which shows the model's title and reloads; the dialog is then
 * dismissed in every case.
 */
package app.ui.dialog;

import android.view.View;

import com.rallarex.todolist.model.SendTimeModel;
import com.rallarex.todolist.ui.setting.SendActivity;
import com.rallarex.todolist.ui.setting.SendActivity.SendTimeChooseListener;

public class SendTimeConfirmListener implements View.OnClickListener {
    public final SendTimeDialog dialog;

    public SendTimeConfirmListener(SendTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SendTimeDialog dialog = this.dialog;
        SendTimeDialog.ChooseListener listener = dialog.chooseListener;
        if (listener!=null){
            SendTimeModel model = dialog.selectedModel;
            // The listener must be a SendActivity.SendTimeChooseListener, and selectedModel must
            // be non-null because its title is read.
            SendTimeChooseListener chooseListener = (SendTimeChooseListener) listener;
            SendActivity activity = chooseListener.activity;
            // The model is stored on the activity before its label is set and reloadData runs.
            activity.selectedSendTime = model;
            activity.mTxtMemberTime.setText(model.getTitle());
            chooseListener.activity.reloadData();
        }

        this.dialog.dismiss();

    }
}
