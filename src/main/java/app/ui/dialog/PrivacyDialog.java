/*
 * Centered consent dialog that cannot be cancelled. It turns the first and last 《…》 ranges of its
 * layout text into AgreementSpan and PrivacyPolicySpan. Both buttons act only when a listener is
 * set, and both cast it to WelcomeActivity.ChooseClickListener to reach its activity and dialog.
 * Agreeing records the choice in MMKV, dismisses the dialog, moves the welcome activity on and
 * starts the application's third-party SDK setup; quitting finishes the activity.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.presenter.AppUtils;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.WelcomeActivity;
import com.tencent.mmkv.MMKV;

public class PrivacyDialog extends Dialog {

    public Point screenSize;
    public Context context;
    public PrivacyDialogListener listener;
    public TextView tvMessage;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        screenSize = new Point();
        // Neither outside taps nor the back key close it, so the user must press quit or agree.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            // The width is the screen width minus 40dp, a narrower margin than InputDialog's 60dp.
            params.width = screenSize.x - AppUtils.dpToPixels(context, 40f);
            window.setAttributes(params);
        }

        tvMessage = findViewById(R.id.dialog_appused_content);
        String content = tvMessage.getText().toString();

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // A transparent highlight keeps tapped spans from showing a colored press background.
        int highlightColor = ContextCompat.getColor(context, android.R.color.transparent);

        AgreementSpan agreementSpan = new AgreementSpan(this);
        PrivacyPolicySpan policySpan = new PrivacyPolicySpan(this);

        // first 《…》 pair
        int agreementStart = content.indexOf("《");
        // The + 1 turns the index of 》 into an exclusive end, so the closing mark falls inside the
        // span; for 《A》 starting at index 0, the span covers 0 to 3.
        int agreementEnd = content.indexOf("》") + 1;

        // last 《…》 pair
        int policyStart = content.lastIndexOf("《");
        // With a single pair, both searches find the same marks and the two spans cover the same
        // range. The text must hold at least one 《 and one 》, since setSpan rejects a -1 start.
        int policyEnd = content.lastIndexOf("》") + 1;


        builder.setSpan(agreementSpan, agreementStart, agreementEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(policySpan, policyStart, policyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMessage.setHighlightColor(highlightColor);
        tvMessage.setText(builder);
        // LinkMovementMethod routes taps on the text to the clickable spans it holds.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.dialog_appused_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be a WelcomeActivity.ChooseClickListener; any other
                // implementation fails the cast.
                if(listener != null) {
                    ((WelcomeActivity.ChooseClickListener) listener).activity.finish();
                }
            }
        });

        findViewById(R.id.dialog_appused_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    WelcomeActivity.ChooseClickListener chooseListener = (WelcomeActivity.ChooseClickListener) listener;
                    // Stores true under saveUsedDialogIsShow in the UsedDialog MMKV store, before
                    // any dismissal or navigation.
                    MMKV.mmkvWithID("UsedDialog").encode("saveUsedDialogIsShow", true);
                    chooseListener.dialog.dismiss();
                    WelcomeActivity activity = chooseListener.activity;
                    activity.navigateNext();
                    MyApplication.instance.initThirdPartySdks();
                }
            }
        });
    }

    public void setOnChooseClickListener(PrivacyDialogListener listener) {
        this.listener = listener;
    }


    public interface PrivacyDialogListener {
    }
}
