/*
 * Base for bottom dialogs that wrap a subclass layout in a shared frame with a header, left and
 * right text buttons and a close icon. onCreate inflates the frame and attaches click listeners to
 * the left button, close icon and title. It then adds the layout from getLayoutId into the
 * container, fills the right button from getTitleText and sizes the window from getHeightRatio and
 * the screen. Only after all that does it call onContentReady. The visibility and color helpers
 * use header views found in onCreate, so they work only once the dialog has been created.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;

public abstract class BaseTitleDialog extends Dialog {

    /**
     * Refreshed from the content view's visible display frame on each window focus change.
     */
    public Rect visibleFrame = new Rect();
    public View contentView;
    public TitleClickListener listener;
    public TextView titleView;
    public TextView leftButton;
    public TextView rightButton;
    public ImageView closeIcon;
    public Activity activity;
    /**
     * Filled from the default display in onCreate; x sets the frame width and y is scaled by the
     * height ratio.
     */
    public Point screenSize;

    public BaseTitleDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        screenSize = new Point();
    }

    /**
     * INVISIBLE rather than GONE keeps both views laid out, so the header does not shift when they
     * are hidden.
     */
    public void hideActions() {
        closeIcon.setVisibility(View.INVISIBLE);
        leftButton.setVisibility(View.INVISIBLE);
    }

    public abstract int getLayoutId();

    public abstract String getTitleText();

    /**
     * Shows the close icon in place of the left button, again with INVISIBLE so the header keeps
     * its layout.
     */
    public void showCloseIcon() {
        closeIcon.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.INVISIBLE);
    }

    public void hideTitle() {
        titleView.setVisibility(View.INVISIBLE);
    }

    /**
     * Takes a color resource id, not a color value; it is resolved against the activity.
     */
    public void setTitleColor(@ColorRes int color) {
        titleView.setTextColor(ContextCompat.getColor(this.activity, color));
    }

    /**
     * Called last in onCreate, after the subclass layout is in the container and the window is
     * sized, so subclass views can be looked up here.
     */
    public abstract void onContentReady();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        setContentView(contentView);

        titleView = findViewById(R.id.dialog_header);
        leftButton = findViewById(R.id.dialog_left);
        rightButton = findViewById(R.id.dialog_right);
        closeIcon = findViewById(R.id.dialog_close_icon);
        ConstraintLayout header = findViewById(R.id.dialog_header_layout);
        ConstraintLayout container = findViewById(R.id.dialog_container);

        leftButton.setOnClickListener(new TitleDismissClickListener(this));
        closeIcon.setOnClickListener(new DialogDismissListener(this));
        titleView.setOnClickListener(new DialogConfirmListener(this));
        // The subclass layout is inflated without a parent, so it gets explicit MATCH_PARENT
        // params before it is added to the container.
        View content = getLayoutInflater().inflate(getLayoutId(), null);
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (container != null) {
            container.addView(content);
        }

        // getTitleText fills the right button, not the title view.
        rightButton.setText(getTitleText());
        View view = contentView;
        double ratio = getHeightRatio();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            window.setBackgroundDrawableResource(17170445);
            WindowManager windowManager = window.getWindowManager();
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getSize(screenSize);
                ViewGroup.LayoutParams param = view.getLayoutParams();
                param.width = screenSize.x;
                // A ratio of -1 keeps the layout's own height
                if (ratio != -1) {
                    // Example: a ratio of 0.6 on a screen 2000 pixels tall gives a frame height of
                    // 1200; the int cast drops any fraction.
                    param.height = (int) (ratio * (double) screenSize.y);
                    view.setLayoutParams(param);
                }
            }
        }
        onContentReady();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, so visibleFrame follows the latest visible area of the
        // window.
        this.contentView.getWindowVisibleDisplayFrame(visibleFrame);
    }

    public void setOnTitleClickListener(TitleClickListener onTitleClickListener) {
        this.listener = onTitleClickListener;
    }

    /**
     * Fraction of the screen height given to the whole frame, header included.
     */
    public abstract double getHeightRatio();

    /**
     * Confirm and cancel callbacks; this class only stores the instance through
     * setOnTitleClickListener.
     */
    public interface TitleClickListener {
        void onConfirm();
        void onCancel();
    }
}
