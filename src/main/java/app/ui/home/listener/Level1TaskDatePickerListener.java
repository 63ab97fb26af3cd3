/*
 * Opens the shared date picker for one task on the all-tasks screen. The adapter's actionListener
 * must be a Level1TaskAllActivity. The clicked position and model are stored on that activity, and
 * its DatePickerView is built once and then reused. Before each show, the picker gets its fixed
 * texts and the task's current date.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.DatePickerView;
import app.ui.listener.Level1TaskAllDatePickListener;
import app.util.AppUtils;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class Level1TaskDatePickerListener implements View.OnClickListener {
	public final Level1TaskAllAdapter adapter;
	public final FinishedModel model;
	public final RecyclerView.ViewHolder holder;

	public Level1TaskDatePickerListener(Level1TaskAllAdapter level1TaskAllAdapter, FinishedModel finishedModel, RecyclerView.ViewHolder viewHolder) {
		this.adapter = level1TaskAllAdapter;
		this.model = finishedModel;
		this.holder = viewHolder;
	}

	@Override
	public final void onClick(View view) {
		Level1TaskAllAdapter adapter = this.adapter;
		FinishedModel model = this.model;
		RecyclerView.ViewHolder holder = this.holder;
		if (AppUtils.isClickAllowed()) {
			if (adapter.actionListener != null) {
				int layoutPosition = holder.getLayoutPosition();
				// The cast throws ClassCastException if actionListener is of any other type.
				Level1TaskAllActivity level1TaskAllActivity = (Level1TaskAllActivity) adapter.actionListener;
				// Keeping the row position and model on the activity lets one picker serve every
				// row. Each click overwrites the values left by the previous row.
				level1TaskAllActivity.sortIndex = layoutPosition;
				level1TaskAllActivity.finishedModel = model;
				// The picker is built on first use only, and later clicks reuse it together with
				// its Level1TaskAllDatePickListener.
				if (level1TaskAllActivity.bindingHelper == null) {
					level1TaskAllActivity.bindingHelper = new DatePickerView(level1TaskAllActivity, new Level1TaskAllDatePickListener(level1TaskAllActivity));
				}
				// The hint and reset texts are set on every open, not only when the picker is
				// created.
				level1TaskAllActivity.bindingHelper.setHint(level1TaskAllActivity.getString(R.string.date_picker_set_date));
				level1TaskAllActivity.bindingHelper.resetView.setText(level1TaskAllActivity.getString(R.string.date_picker_no_date));
				// A belongDate without a time part is parsed as "yyyy-MM-dd", others as "yyyy-MM-dd HH:mm".
				String belongDate = model.getModel().getBelongDate();
				level1TaskAllActivity.bindingHelper.setTimeMillis(DateUtils.getInstance().parseMillis(belongDate, belongDate != null && !belongDate.contains(":") ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
				// presenter.show() comes last, after the date has been set, so the picker opens on
				// the task's date.
				level1TaskAllActivity.bindingHelper.presenter.show();
			}
		}
	}
}
