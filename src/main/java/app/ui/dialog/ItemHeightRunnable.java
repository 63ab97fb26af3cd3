/*
 * Sets a BgTextView's height to the RepeatDialog hour wheel's item height, so the text row matches
 * one wheel row.
 */
package app.ui.dialog;

import android.view.ViewGroup;

import com.rallarex.todolist.widget.BgTextView;

public final class ItemHeightRunnable implements Runnable {
    public final RepeatDialog owner;

    public final ViewGroup.LayoutParams layoutParams;
    public final BgTextView textView;

    public ItemHeightRunnable(RepeatDialog owner, ViewGroup.LayoutParams layoutParams, BgTextView textView) {
        this.owner = owner;
        this.layoutParams = layoutParams;
        this.textView = textView;
    }

    @Override public final void run() {
        // The item height is read when run executes, not at construction, and the cast drops the
        // fraction; for example, 52.8 becomes 52.
        layoutParams.height = (int) owner.hourWheel.getItemHeight();
        // Setting the params again makes the view apply the changed height.
        textView.setLayoutParams(layoutParams);
    }


}
