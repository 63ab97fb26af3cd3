/*
 * When Enter is pressed in a child task's text field, adds a new child task that takes its parent
 * id from the adapter's first item.
 */
package app.ui.home.listener;

import android.view.KeyEvent;
import android.widget.TextView;

import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;

public final class ChildTaskEnterListener implements TextView.OnEditorActionListener {
	public final ChildTaskAdapter adapter;

	public ChildTaskEnterListener(ChildTaskAdapter childTaskAdapter) {
		this.adapter = childTaskAdapter;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		ChildTaskAdapter adapter = this.adapter;
		boolean isEnter = false;
		// Only the Enter key-down is consumed, so the release falls through.
		if (actionId == 0 && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			//回车
			String parentID = adapter.items.get(0).getParentId();
			// The parent id comes from item 0, so this path needs the list to hold at least one
			// item.
			adapter.addItem(parentID);
			isEnter = true;
		}
		// Returning true tells the editor the action was handled. Returning false leaves every
		// other key and action to its default handling.
		return isEnter;
	}
}
