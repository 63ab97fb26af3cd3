/*
 * Sets a BgTextView's layout height to the item height of the dialog's numberWheel, so the text
 * row matches one wheel row.
 */
package app.ui.dialog;

import android.view.ViewGroup;

import com.rallarex.todolist.widget.BgTextView;

public final class TextHeightRunnable implements Runnable {
    public final WheelRepeatDialog dialog;
    public final ViewGroup.LayoutParams layoutParams;
    public final BgTextView textView;

    public TextHeightRunnable(WheelRepeatDialog wheelRepeatDialog, ViewGroup.LayoutParams layoutParams, BgTextView bgTextView) {
        this.dialog = wheelRepeatDialog;
        this.layoutParams = layoutParams;
        this.textView = bgTextView;
    }

    @Override
    public final void run() {
        WheelRepeatDialog wheelRepeatDialog = this.dialog;
        ViewGroup.LayoutParams layoutParams = this.layoutParams;
        BgTextView bgTextView = this.textView;
        // getItemHeight is cast to int, which truncates: 48.7 becomes 48.
        layoutParams.height = (int) wheelRepeatDialog.numberWheel.getItemHeight();
        // The params are assigned back with setLayoutParams, which requests a new layout with the
        // changed height.
        bgTextView.setLayoutParams(layoutParams);
    }
}
