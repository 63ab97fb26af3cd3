/*
 * Cancel click for ActionRepeatPickerDialog: it dismisses the dialog without calling its
 * RepeatChooseListener.
 */
package app.ui.dialog;

import android.view.View;

/**
 * 取消按钮，关闭弹窗
 */
public class PickerCancelListener implements View.OnClickListener {

    public final ActionRepeatPickerDialog dialog;

    public PickerCancelListener(ActionRepeatPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
