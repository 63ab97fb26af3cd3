/*
 * Clickable text span that opens the privacy policy page in the app's web view with a fixed title.
 * It draws its text in a fixed color with no underline and no shadow.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.presenter.AppUtils;

public class PrivacyPolicySpan extends ClickableSpan {
    public final PrivacyDialog owner;

    public PrivacyPolicySpan(PrivacyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull View view) {
        AppUtils.startWebView(this.owner.context, "隐私条款", "https://www.todo-app.example/privacy.html");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        paint.setColor(Color.parseColor("#FC3E35"));
        // Underline and shadow are removed, so the link shows as colored text only.
        paint.setUnderlineText(false);
        paint.clearShadowLayer();
    }
}
