package app.clockin.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.clockin.ClockInGroupModel;

/**
 * Binds group header rows, which only show the group title. b() returns 0 here and 1 in
 * ClockInNodeProvider.
 */
public class ClockInGroupProvider extends a.b.a.a.a.q.b {

    @Override
    public int b() {
        return 0;
    }

    @Override
    public int c() {
        return R.layout.item_clock_in_group;
    }

    @Override
    public void a(BaseViewHolder helper, Object data) {
        a.b.a.a.a.n.c.b item = (a.b.a.a.a.n.c.b) data;
        // Data must be a ClockInGroupModel, or this cast throws ClassCastException.
        ClockInGroupModel model = (ClockInGroupModel) item;
        helper.setText(R.id.tv_group_title , model.getGroupTitle());

    }


}
