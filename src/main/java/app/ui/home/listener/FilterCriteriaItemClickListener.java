/*
 * Toggles a filter criterion when its row is clicked. Checking a criterion first unchecks every
 * item in the adapter's data, so only one stays checked, and each completed click redraws the
 * whole list.
 */
package app.ui.home.listener;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.FilterCriteriaItemAdapter;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;

public final class FilterCriteriaItemClickListener implements View.OnClickListener {
    public final FilterCriteriaItemAdapter adapter;
    public final FilterCriteriaModel model;
    public final BaseViewHolder holder;

    public FilterCriteriaItemClickListener(FilterCriteriaItemAdapter adapter, FilterCriteriaModel model, BaseViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
		FilterCriteriaItemAdapter adapter = this.adapter;
		FilterCriteriaModel model = this.model;
		BaseViewHolder holder = this.holder;
		if (model.isChecked()) {
			model.setChecked(false);
		} else {
			// An editable criterion with empty sub-text is not checked here; the click is passed
			// on to root_view, and the return skips the refresh.
			if (model.isEnableEdit() && TextUtils.isEmpty(model.getSubText())) {
				holder.getView(R.id.root_view).performClick();
				return;
			}
			// Example: with A checked, clicking B sets A and B false, then B true, leaving only B
			// checked.
			for (FilterCriteriaModel listBean : adapter.getData()) {
				listBean.setChecked(false);
			}
			model.setChecked(true);
		}
		// A full refresh is needed because up to two rows can change state in one click.
		adapter.notifyDataSetChanged();
	}
}
