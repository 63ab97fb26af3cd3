/*
 * Lists author description lines, writing each string into txt_desc of an item_author_detail row.
 */
package com.rallarex.todolist.ui.moment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;

import java.util.List;

public class AuthorDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AuthorDetailAdapter(List<String> data) {
        super(R.layout.item_author_detail, data);
    }


    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Concatenating with an empty string turns a null entry into the text "null" rather than
        // passing null to setText.
        helper.setText(R.id.txt_desc,"" + item);
    }
}
