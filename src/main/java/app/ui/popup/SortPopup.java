/*
 * Popup for choosing how a review list is sorted: one of two sort types, plus ascending or
 * descending order. Each choice is saved in a per-user MMKV store keyed by AppPrefs.getUserId(),
 * the matching indicator icon is shown, the listener is told, and the popup closes. On creation,
 * the type indicator follows AppPrefs.getReviewSortType() and the order indicator follows the
 * saved descending flag.
 */
package app.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.review.ReviewListingActivity;
import com.tencent.mmkv.MMKV;

import app.util.AppPrefs;

public class SortPopup extends PopupWindow implements View.OnClickListener {
    public Activity activity;
    public Listener listener;

    /**
     * The type pair of icons marks sort type 1 or 2; the order pair marks ascending (first icon)
     * or descending (second icon).
     */
    public ImageView sortTypeIcon1;
    public ImageView sortTypeIcon2;
    public ImageView orderIcon1;
    public ImageView orderIcon2;

    public TextView typeOption1;
    public TextView typeOption2;
    public TextView orderOption1;
    public TextView orderOption2;

    public SortPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        View view = LayoutInflater.from(this.activity).inflate(R.layout.popup_sort_types, null);
        setContentView(view);
        // Uses the Material bottom-sheet dialog animation for showing and hiding.
        setAnimationStyle(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);

        sortTypeIcon1 = view.findViewById(R.id.iv_operation_option1);
        sortTypeIcon2 = view.findViewById(R.id.iv_operation_option2);
        orderIcon1 = view.findViewById(R.id.iv_order_option1);
        orderIcon2 = view.findViewById(R.id.iv_order_option2);

        typeOption1 = view.findViewById(R.id.sort_type_option1);
        typeOption2 = view.findViewById(R.id.sort_type_option2);
        orderOption1 = view.findViewById(R.id.sort_order_option1);
        orderOption2 = view.findViewById(R.id.sort_order_option2);

        typeOption1.setOnClickListener(this);
        typeOption2.setOnClickListener(this);
        orderOption1.setOnClickListener(this);
        orderOption2.setOnClickListener(this);

        // A stored type other than 1 or 2 leaves both type icons as the layout defines them.
        if (AppPrefs.getReviewSortType() == 1) {
            sortTypeIcon1.setVisibility(View.VISIBLE);
            sortTypeIcon2.setVisibility(View.GONE);
        } else if (AppPrefs.getReviewSortType() == 2) {
            sortTypeIcon1.setVisibility(View.GONE);
            sortTypeIcon2.setVisibility(View.VISIBLE);
        }

        // A missing descending flag reads as false, so a new user sees ascending order marked.
        if (MMKV.mmkvWithID(AppPrefs.getUserId()).getBoolean("saveReviewSortIsDesc", false)) {
            orderIcon1.setVisibility(View.GONE);
            orderIcon2.setVisibility(View.VISIBLE);
        } else {
            orderIcon1.setVisibility(View.VISIBLE);
            orderIcon2.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the window alpha back to 1 after closing, undoing any dimming the caller applied when
     * showing the popup.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Window window = activity.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1f;
        window.setAttributes(wl);
    }

    @Override
    public void onClick(View v) {
        // Each option updates its pair of icons, saves its value for the current user, notifies
        // the listener and closes the popup. A non-null listener must be a
        // ReviewListingActivity.SortListener, or the cast throws ClassCastException.
        switch (v.getId()) {
            case R.id.sort_type_option1:
                sortTypeIcon1.setVisibility(View.VISIBLE);
                sortTypeIcon2.setVisibility(View.GONE);
                // Type option 1 is stored as 1 under saveReviewSortType, and option 2 below stores
                // 2.
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveReviewSortType", 1);
                if (listener != null) {
                    ((ReviewListingActivity.SortListener) listener).onSortFilterChanged();
                }
                dismiss();
                break;
            case R.id.sort_type_option2:
                sortTypeIcon1.setVisibility(View.GONE);
                sortTypeIcon2.setVisibility(View.VISIBLE);
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveReviewSortType", 2);
                if (listener != null) {
                    ((ReviewListingActivity.SortListener) listener).onSortFilterChanged();
                }
                dismiss();
                break;
            case R.id.sort_order_option1:
                orderIcon1.setVisibility(View.VISIBLE);
                orderIcon2.setVisibility(View.GONE);
                // Order option 1 stores false (ascending), and option 2 stores true (descending).
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveReviewSortIsDesc", false);
                if (listener != null) {
                    ((ReviewListingActivity.SortListener) listener).onSortFilterChanged();
                }
                dismiss();
                break;
            case R.id.sort_order_option2:
                orderIcon1.setVisibility(View.GONE);
                orderIcon2.setVisibility(View.VISIBLE);
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveReviewSortIsDesc", true);
                if (listener != null) {
                    ((ReviewListingActivity.SortListener) listener).onSortFilterChanged();
                }
                dismiss();
                break;
        }
    }

    /**
     * Empty marker type; callbacks are reached by casting the stored listener, as onClick does.
     */
    public interface Listener {
    }

    public void setOnOperationListener(Listener listener) {
        this.listener = listener;
    }
}
