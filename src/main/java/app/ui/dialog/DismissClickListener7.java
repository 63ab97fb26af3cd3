package app.ui.dialog;

import android.view.View;

public class DismissClickListener7 implements View.OnClickListener {
    public final ActionPickerDialog dialog;

    public DismissClickListener7(ActionPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
