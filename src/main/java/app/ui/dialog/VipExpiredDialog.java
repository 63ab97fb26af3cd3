/*
 * Tells the user how many VIP days remain, counted by DateUtils, and offers either closing the
 * dialog or opening BuyVIPActivity.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.setting.BuyVIPActivity;

import app.util.DateUtils;

public class VipExpiredDialog extends Dialog {

    /**
     * Kept as an Activity rather than a plain Context, because the buy button needs startActivity
     * and overridePendingTransition.
     */
    public Activity activity;

    public VipExpiredDialog(@NonNull Activity context) {
        super(context, R.style.DialogTheme);
        this.activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_expire);
        TextView expireTip = findViewById(R.id.vip_expire_tip);
        expireTip.setText("您的VIP剩余"+ DateUtils.getInstance().getDaysUntilStored() +"天过期");
        findViewById(R.id.vip_cancel_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.vip_buy_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase screen slides in from the right, and the dialog is dismissed only
                // after it has been started.
                activity.startActivity(new Intent(activity, BuyVIPActivity.class));
                activity.overridePendingTransition(R.anim.slide_from_right, 0);
                dismiss();
            }
        });

    }
}
