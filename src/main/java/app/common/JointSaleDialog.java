/*
 * Shows a modal dialog with two buttons: cancel only dismisses it, while ok dismisses it and then
 * starts the joint sale screen from the context given to the constructor.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.activity.JointSaleActivity;

public class JointSaleDialog extends Dialog {
    public Context context;

    public JointSaleDialog(@NonNull Context context) {
        super(context, R.style.Custom_Progress);

        this.context = context;
        this.setCanceledOnTouchOutside(false);
        // With both flags set, the back key and outside taps do nothing, so the two buttons are
        // the only ways to close the dialog.
        this.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_joint_sale);
        TextView content = findViewById(R.id.content);

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JointSaleDialog.this.dismiss();
            }
        });
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before startActivity, so the dialog is already closing when the new
                // screen opens.
                JointSaleDialog.this.dismiss();
                context.startActivity(new Intent(context, JointSaleActivity.class));
            }
        });
    }
}
