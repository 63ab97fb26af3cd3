/*
 * Handles a tap on a planned task's check. After the click throttle and a range check, a set
 * plannedListener receives the task for scheduling. With no listener, a non-recurring task either
 * has its flag flipped, is removed and saved (expandable adapter) or is finished through
 * finishItem and updateFinish, after which filteredModels is resynced with models.
 */
package app.ui.home.listener;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.model.PlannedModel;

public final class PlannedItemClickListener implements View.OnClickListener {
    public final PlannedAdapter adapter;
    public final PlannedAdapter.PlannedHolder holder;
    public final RecyclerView.ViewHolder viewHolder;

    public PlannedItemClickListener(PlannedAdapter adapter, PlannedAdapter.PlannedHolder holder, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
		PlannedAdapter adapter = this.adapter;
		PlannedAdapter.PlannedHolder holder = this.holder;
		RecyclerView.ViewHolder viewHolder = this.viewHolder;
		if (AppUtils.isClickAllowed()) {
			// The ringtone plays before the position checks, so it sounds even when the click then
			// returns early.
			if (!holder.ivCheck.isSelected()) {
				CommonUtils.playRingtone(MyApplication.appContext);
			}
			
			int position = viewHolder.getAdapterPosition();
			// An adapter position outside models, such as -1 for a row being removed, ends the
			// click.
			if (position < 0 || position >= adapter.models.size()) {
				return;
			}
			PlannedModel data = adapter.models.get(position);
			// A row with no model and permission 1 does nothing.
			if (data.getModel() == null && data.getPermission() == 1) {
				return;
			}
			// When plannedListener is set, scheduling is the only action. The branches below run
			// only when it is null.
			if (adapter.plannedListener != null) {
				adapter.plannedListener.onItemSchedule(data, position);
			} else if (!TextUtils.isEmpty(data.getRecurrenceRule())) {
				// 点击的是重复的任务
				if (data.isRepeatMomTask()) {
					if (adapter.plannedListener != null) {
						adapter.plannedListener.onItemSchedule(data, position);
					}
					if (data.getTaskDate() < DateUtils.getInstance().getTodayStartMillis()
							&& adapter.plannedListener != null) {
						adapter.plannedListener.onAddClick();
					}
				}
			} else {
				// recyclerView stays null when the item view is not attached to a RecyclerView,
				// and finishItem receives it as is.
				RecyclerView recyclerView = null;
				ViewParent parent = holder.itemView.getParent();
				if (parent instanceof RecyclerView)
					recyclerView = (RecyclerView) parent;
				if (adapter.expandable) {
					// 1 - isFinish flips the flag before onItemEditDate, so the callback sees the
					// new state.
					int status = 1 - data.getIsFinish();
					data.setIsFinish(status);
					if (adapter.plannedListener != null) {
						adapter.plannedListener.onItemEditDate(data, position);
					}
					adapter.removeItem(position);
					adapter.saveTask(data);
				} else {
					// finishItem returns the model that updateFinish then persists.
					PlannedModel reDate = adapter.finishItem(position, recyclerView);
					adapter.updateFinish(reDate);
					if (adapter.plannedListener != null) {
						String finishDate = reDate.getBelongDate();
						int isFinish = reDate.getIsFinish();
						int unFinishNum = adapter.countUnfinished();
						// belongDate is parsed with pattern yyyy-MM-dd HH:mm and reformatted as
						// yyyy-MM-dd, giving the day key passed to onGroupChecked.
						String time = DateUtils.getInstance().formatMillis(
								DateUtils.getInstance().parseMillis(finishDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd");
						// Finishing checks the group when the unfinished count is 0 or less;
						// reopening unchecks it when the count is 1 or less.
						if (isFinish == 1) {
							if (unFinishNum <= 0) {
								adapter.plannedListener.onGroupChecked(time, true);
							}
						} else {
							if (unFinishNum <= 1) {
								adapter.plannedListener.onGroupChecked(time, false);
							}
						}
						// A task dated before today's start also triggers onAddClick.
						if (reDate.getTaskDate() < DateUtils.getInstance().getTodayStartMillis()) {
							adapter.plannedListener.onAddClick();
						}
					}
					// filteredModels is rebuilt only when it is a separate list; if it were the
					// same list as models, clearing it would empty models before the copy.
					if (adapter.filteredModels != null && adapter.filteredModels != adapter.models) {
						adapter.filteredModels.clear();
						adapter.filteredModels.addAll(adapter.models);
					}
				}
			}
		}
	}
}
