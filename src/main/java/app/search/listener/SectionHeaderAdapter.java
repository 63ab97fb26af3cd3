package app.search.listener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.binder.QuickItemBinder;

public class SectionHeaderAdapter extends QuickItemBinder {
    @Override
    public void convert(BaseViewHolder holder, Object data) {
        // Items must be Strings; any other type fails this cast.
        String header = (String) data;
        holder.setText(2131297593, header);
    }

    @Override
    public int getLayoutId() {
        return 2131493318;
    }
}
