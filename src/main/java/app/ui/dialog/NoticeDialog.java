/*
 * Dialog in the CustomDialog style with two buttons: cancel closes it, and confirm opens
 * NoticeSettingActivity and then closes it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.setting.NoticeSettingActivity;

public class NoticeDialog extends Dialog {
    /**
     * Kept so confirm can start the settings activity from the same context the dialog was built
     * with.
     */
    public Context context;

    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_notice);

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started before dismiss, so the settings screen opens even as the
                // dialog goes away.
                context.startActivity(new Intent(context, NoticeSettingActivity.class));
                dismiss();
            }
        });
    }
}
