/*
 * Toggles the checked state of a clicked tag in the TagSelectDialog and redraws that row.
 */
package app.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.ui.home.model.TagModel;

public final class TagCheckClickListener implements OnItemClickListener {
    public final TagSelectDialog owner;

    public TagCheckClickListener(TagSelectDialog owner) {
        this.owner = owner;
    }

    @Override public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the data list, which has no header rows.
        TagModel tagModel = (TagModel) adapter.getData().get(position);
        tagModel.setCheck(!tagModel.isCheck());
        // Adapter positions count header views, so the header count is added. For example, with
        // one header, data position 2 is redrawn at adapter position 3.
        owner.tagAdapter.notifyItemChanged(position + owner.tagAdapter.getHeaderLayoutCount());
    }
}
