/*
 * Empties the sheet's task name field and hides the clear button.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;

/**
 * 清除图标点击监听器
 */
public final class RecycleBinClearTextClickListener implements View.OnClickListener {

	public final RecycleBinDetailTaskActivity activity;
	public final ImageView clearButton;

	public RecycleBinClearTextClickListener(RecycleBinDetailTaskActivity activity, ImageView clearButton) {
		this.activity = activity;
		this.clearButton = clearButton;
	}

	@Override
	public final void onClick(View view) {
		activity.spareEditText.setText("");
		// clearButton is the same image that receives this click, as wired in
		// TaskSheetViewInitializer, so the button hides itself.
		clearButton.setVisibility(View.GONE);
	}
}
