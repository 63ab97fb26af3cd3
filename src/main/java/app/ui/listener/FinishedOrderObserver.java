/*
 * Saves a listing's sort order once that listing's order setting is observed. The stored orderBy
 * text is appended to a builder that already holds ids, after a comma when it is nonempty. The
 * result is written for the given listing id through the update tool. This happens only while
 * needRefresh is false, and needRefresh is then set to true, so a later emission does not append
 * again and the list observer's next emission rebuilds.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.FinishedActivity;

public final class FinishedOrderObserver implements Observer{
  public final FinishedActivity aFinishedActivity;
  public final StringBuilder orderByBuilder;
  public final String listingId;

  public FinishedOrderObserver(FinishedActivity activity, StringBuilder orderByBuilder, String listingId) {
    this.aFinishedActivity = activity;
    this.orderByBuilder = orderByBuilder;
    this.listingId = listingId;
  }

  @Override
  public final void onChanged(Object value) {
    FinishedActivity activity = this.aFinishedActivity;
    StringBuilder builder = this.orderByBuilder;
    String id = this.listingId;
    OrderSettingEntity entity = (OrderSettingEntity)value;
    if(!activity.needRefresh && entity != null) {
      String orderBy = entity.getOrderBy();
      if(TextUtils.isEmpty(orderBy)) {
        // An empty orderBy adds nothing, so the builder text is saved unchanged. Example: ids
        // "a,b" with orderBy "c,d" are saved as "a,b,c,d".
        builder.append(orderBy == null ? "" : orderBy);
      } else {
        builder.append(",");
        builder.append(orderBy);
      }

      activity.dbUpdateTool.updateOrderSettingOnThread(id, builder.toString());
      activity.needRefresh = true;
    }

  }
}
