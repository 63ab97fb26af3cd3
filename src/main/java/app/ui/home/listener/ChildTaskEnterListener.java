package app.ui.home.listener;

import android.view.KeyEvent;
import android.widget.TextView;

import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;

/**
 * Adds a new subtask row when Enter is pressed in a subtask editor.
 */
public final class ChildTaskEnterListener implements TextView.OnEditorActionListener {
	public final ChildTaskAdapter adapter;

	public ChildTaskEnterListener(ChildTaskAdapter childTaskAdapter) {
		this.adapter = childTaskAdapter;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		ChildTaskAdapter adapter = this.adapter;
		boolean isEnter = false;
		// Keycode 66 is Enter and action 0 is key-down, so only the press is consumed and the
		// release falls through.
		if (i == 0 && keyEvent.getKeyCode() == 66 && keyEvent.getAction() == 0) {
			//回车
			String parentID = adapter.items.get(0).getParentId();
			adapter.addItem(parentID);
			isEnter = true;
		}
		return isEnter;
	}
}
