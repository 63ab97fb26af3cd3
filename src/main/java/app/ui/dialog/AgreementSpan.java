/*
 * Clickable span for the host privacy dialog: a tap opens the user agreement page in a web view
 * with a fixed title, using the dialog's context.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.presenter.AppUtils;

public class AgreementSpan extends ClickableSpan {
    public final PrivacyDialog hostDialog;

    public AgreementSpan(PrivacyDialog dialog) {
        hostDialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AppUtils.startWebView(hostDialog.context, "\u7528\u6237\u534f\u8bae",
                "https://www.agreement.example/user-agreement.html");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Draws the link in a fixed color with no underline or shadow, replacing the default link
        // styling.
        ds.setColor(Color.parseColor("#FC3E35"));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
