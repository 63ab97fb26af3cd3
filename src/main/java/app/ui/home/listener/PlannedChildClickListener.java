package app.ui.home.listener;

import android.view.View;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;

public final class PlannedChildClickListener implements View.OnClickListener {
    public final PlannedAdapter adapter;
    public final PlannedAdapter.PlannedHolder holder;

    public PlannedChildClickListener(PlannedAdapter adapter, PlannedAdapter.PlannedHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
		PlannedAdapter adapter = this.adapter;
		PlannedAdapter.PlannedHolder holder = this.holder;
		int position = holder.getAdapterPosition();
		if (position < 0 || position >= adapter.models.size()) {
			return;
		}
		if (AppUtils.isClickAllowed()) {
			// 标记完成点击事件
			if (adapter.plannedListener != null) {
				// Forwards the model at the holder's adapter position as a finish request.
				// Throttled clicks and a missing listener do nothing.
				adapter.plannedListener.onItemFinish(adapter.models.get(position), position);
			}
		}
	}
}
