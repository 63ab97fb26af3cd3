/*
 * Click handler for the check icon on a label task row. It plays a ringtone when the icon is not
 * yet selected. Then, if marking is allowed and a listener is set, it reports the row's item and
 * position to the adapter listener's onItemMark.
 */
package app.company.listener2;

import android.view.View;

import app.util.CommonUtils;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.company.adapter.CompanyLabelTaskAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

public final class CheckBoxClick implements View.OnClickListener {
  public final CompanyLabelTaskAdapter adapter;
  public final CompanyLabelTaskAdapter.ItemViewHolder itemHolder;
  public final boolean selectable;

  public CheckBoxClick(CompanyLabelTaskAdapter adapter, CompanyLabelTaskAdapter.ItemViewHolder itemHolder, boolean selectable) {
    this.adapter = adapter;
    this.itemHolder = itemHolder;
    this.selectable = selectable;
  }

  @Override
  public final void onClick(final View view) {
    CompanyLabelTaskAdapter adapter = this.adapter;
    final CompanyLabelTaskAdapter.ItemViewHolder itemHolder = this.itemHolder;
    boolean selectable = this.selectable;

    // The sound plays only when the icon is unselected at tap time. The selected state itself is
    // not changed in this handler.
    if(!itemHolder.checkIcon.isSelected()) {
      CommonUtils.playRingtone(MyApplication.appContext);
    }
    if(selectable && (adapter.listener != null)) {
      // The item and the position are both read at click time from the holder, so a row that has
      // moved reports its current item.
      InboxItemModel model = adapter.items.get(itemHolder.getLayoutPosition());
      adapter.listener.onItemMark(model, itemHolder.getLayoutPosition());
    }
  }
}
