/*
 * Adapts ListingData items into three row layouts, chosen for each item from its show type: 0 is a
 * selectable project row with a checkbox, 1 a content row and 2 a titled project row.
 */
package com.rallarex.todolist.ui.company.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;

import java.util.List;

public class SelectProAdapter extends BaseDelegateMultiAdapter {

    public SelectProAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<ListingData>() {
            @Override
            public int getItemType(List<? extends ListingData> data, int position) {
                // The show type is used directly as the view type and is matched against the types
                // 0, 1 and 2 registered below.
                return data.get(position).getShowtype();
            }
        });
        getMultiTypeDelegate().addItemType(0, R.layout.layout_select_pro);
        getMultiTypeDelegate().addItemType(1, R.layout.layout_content_data);
        getMultiTypeDelegate().addItemType(2, R.layout.layout_select_pro_two);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        ListingData data = (ListingData) item;

        // Only types 0 and 2 are filled in; a type 1 row stays as its layout inflates it, with
        // nothing set from the item.
        if (baseViewHolder.getItemViewType()==0) {
            CheckBox cb = baseViewHolder.getView(R.id.rb_select);
            cb.setChecked(data.isSelected());
            cb.setText(data.getListingName());
        } else if (baseViewHolder.getItemViewType()==2) {
            baseViewHolder.setText(R.id.project_title_2, data.getListingName());
        }
    }

}
