/*
 * Binds the header rows of the clock-in node list. The provider answers for view type 0, inflates
 * the group layout and writes the model's group title into the title text view.
 */
package app.clockin.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.clockin.ClockInGroupModel;

public class ClockInGroupProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // This must differ from the node provider's type 1 so that the node adapter can route each
        // node to the right provider.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_clock_in_group;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        BaseNode item = (BaseNode) data;
        ClockInGroupModel model = (ClockInGroupModel) item;
        helper.setText(R.id.tv_group_title , model.getGroupTitle());

    }


}
