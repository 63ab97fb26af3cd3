/*
 * Binds a plain String item as a search section header's title text.
 */
package app.search.listener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.rallarex.todolist.R;

public class SectionHeaderAdapter extends QuickItemBinder {
    @Override
    public void convert(BaseViewHolder holder, Object data) {
        String header = (String) data;
        holder.setText(R.id.itmeb_txt_titlename, header);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_section_header;
    }
}
