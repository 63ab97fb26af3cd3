package app.search.listener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SectionHeaderAdapter extends a.b.a.a.a.k.b {
    @Override
    public void a(BaseViewHolder holder, Object data) {
        // Items must be Strings; any other type fails this cast.
        String header = (String) data;
        holder.setText(2131297593, header);
    }

    @Override
    public int i() {
        return 2131493318;
    }
}
