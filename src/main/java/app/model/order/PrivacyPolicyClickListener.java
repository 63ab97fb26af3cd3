/*
 * Clickable text span on BuyVIPActivity, built on LoginActivity.NoUnderlineClickableSpan, which
 * receives the Context. A tap opens the privacy terms page in the app's web view, titled 隐私条款,
 * from the activity.
 */
package app.model.order;

import app.presenter.AppUtils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.todolist.ui.login.LoginActivity;
import com.rallarex.todolist.ui.setting.BuyVIPActivity;

public class PrivacyPolicyClickListener extends LoginActivity.NoUnderlineClickableSpan {
    public final BuyVIPActivity buyVipActivity;

    public PrivacyPolicyClickListener(BuyVIPActivity buyVipActivity,Context context) {
        super(context);
        this.buyVipActivity = buyVipActivity;
    }

    @Override
    public void onClick(@NonNull View view) {
        AppUtils.startWebView(buyVipActivity, "隐私条款", "https://www.vendor.example/1TodoS-privacy.html");
    }
}
