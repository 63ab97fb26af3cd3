/*
 * Gives a touched view focus by making it focusable and requesting focus. The single shared
 * INSTANCE can serve any number of views.
 */
package app.company.detail;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

/**
 * 触摸时让控件获取焦点
 */
public final class FocusOnTouchListener implements View.OnTouchListener {

   public static final FocusOnTouchListener INSTANCE = new FocusOnTouchListener();

    public FocusOnTouchListener() {

    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int defaultIndex = CompanyTaskDetailActivity.DEFAULT_INDEX;
        v.setFocusable(true);
        v.requestFocus();
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
