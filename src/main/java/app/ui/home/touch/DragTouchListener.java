package app.ui.home.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 长按拖拽
 */
public interface DragTouchListener {

    /**
     * 当RecyclerView中的item选中时，会调用此方法。
     *
     * @param viewHolder 被选中的 RecyclerView.ViewHolder 视图持有者。
     */
    void onItemSelected(RecyclerView.ViewHolder viewHolder);
    /**
     * 此方法在RecyclerView中的项被拖动或滑动后调用。
     *
     * @param viewHolder 被移动或滑动的项的 RecyclerView.ViewHolder 视图持有者。
     */
    void onItemClear(RecyclerView.ViewHolder viewHolder);

    /**
     * 此方法确定允许的拖动或滑动动作的类型，并返回相应的标志。
     *
     * @param viewHolder 被拖动或滑动的项的 RecyclerView.ViewHolder 视图持有者。
     * @return 移动标志，指定允许的拖动或滑动动作的类型。
     */
    int getMovementFlags(RecyclerView.ViewHolder viewHolder);

    /**
     * 此方法在RecyclerView中的项被移动时调用。
     *
     * @param source 正在移动的项的 RecyclerView.ViewHolder 视图持有者。
     * @param target 用户希望将源项移动到的目标位置的 RecyclerView.ViewHolder 视图持有者。
     */
    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);
}
