/*
 * Applies the tags picked in a tag dialog to one filter criterion row. It shows the tag names in
 * the row, stores the joined names and ids on the row's model, and makes this criterion the only
 * checked one. An empty pick hides the text and unchecks this criterion alone.
 */
package app.ui.home.listener;

import app.ui.dialog.TagSelectDialog;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.FilterCriteriaItemAdapter;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;
import com.rallarex.todolist.ui.home.model.TagModel;

import java.util.ArrayList;

public final class FilterTagConfirmListener implements TagSelectDialog.OnTagsConfirmListener {
	public final FilterCriteriaItemAdapter adapter;
	public final BaseViewHolder holder;
	public final FilterCriteriaModel model;

	public FilterTagConfirmListener(FilterCriteriaItemAdapter filterCriteriaItemAdapter, BaseViewHolder baseViewHolder, FilterCriteriaModel filterCriteriaModel) {
		this.adapter = filterCriteriaItemAdapter;
		this.holder = baseViewHolder;
		this.model = filterCriteriaModel;
	}

	@Override
	public final void onConfirmed(ArrayList<TagModel> tags) {
		FilterCriteriaItemAdapter adapter = this.adapter;
		BaseViewHolder holder = this.holder;
		FilterCriteriaModel model = this.model;
		boolean isEmpty = tags == null || tags.size() == 0;
		// Null or empty tags hide the selected-tags text, and any pick shows it.
		holder.setGone(R.id.home_tag_select_text, isEmpty);
		StringBuilder sbTemp = new StringBuilder();
		StringBuilder sbIds = new StringBuilder();
		if (tags != null && tags.size() > 0) {
			// Names are joined with "、" and ids with ",", with no separator after the last one.
			// For example, tags "Work" (id 3) and "Home" (id 7) give "Work、Home" and "3,7".
			for (int i = 0; i < tags.size(); i++) {
				sbTemp.append(tags.get(i).getContent());
				sbIds.append(tags.get(i).gettId());
				if (i != tags.size() - 1) {
					sbTemp.append("、");
					sbIds.append(",");
				}
			}
		}
		holder.setText(R.id.home_tag_select_text, sbTemp.toString());
		model.setSubText(sbTemp.toString());
		model.setIds(sbIds.toString());
		// With no tags, subText and ids are now empty strings and only this model is unchecked, so
		// the other rows keep their state.
		if (tags == null || tags.size() <= 0) {
			model.setChecked(false);
			adapter.notifyDataSetChanged();
			return;
		}
		// Every criterion is cleared first, so at most one is checked once this one is set.
		// notifyDataSetChanged rebinds all rows because any of them may have changed.
		for (FilterCriteriaModel checked : adapter.getData()) {
			checked.setChecked(false);
		}
		model.setChecked(true);
		adapter.notifyDataSetChanged();
	}
}
