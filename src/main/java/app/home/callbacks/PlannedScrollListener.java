/*
 * Carries out list jumps requested through fields on PlannedFragment. Setting pageIndex and
 * isLoading makes the next onScrolled call handleTitleBarJumpPos, which sets hasLoaded. If the
 * target is on screen, it scrolls straight to it; if not, it smooth-scrolls toward it and re-arms
 * isLoading for another pass. The idle scroll state clears hasLoaded again.
 */
package app.home.callbacks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;

import com.rallarex.todolist.ui.home.adapter.BaseAdapter;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.PlannedFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

/**
 * Scrolls the planned list to a requested pageIndex. While hasLoaded is set, the first visible
 * item is not read.
 */
public class PlannedScrollListener extends RecyclerView.OnScrollListener {

    public final PlannedFragment fragment;

    public PlannedScrollListener(PlannedFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        switch (state) {
            //SCROLL_STATE_IDLE滑动停止
            case RecyclerView.SCROLL_STATE_IDLE:
                // Only the idle state clears hasLoaded, so the first-visible-item lookup resumes
                // once a jump has settled.
                if (fragment.hasLoaded) {
                    fragment.hasLoaded = false;
                }
                break;
            default:
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //isLoading为true时，将列表滚动到pageIndex记录的位置
        if (fragment.isLoading) {
            // Cleared before the jump; handleTitleBarJumpPos sets it again only when the target is
            // still outside the visible window.
            fragment.isLoading = false;
            handleTitleBarJumpPos(fragment.recyclerView, fragment.pageIndex);
        }

        // Horizontal-only scrolls, with dy 0, skip the lookup.
        if (Math.abs(dy) > 0) {
            if (!fragment.hasLoaded) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (mLayoutManager != null) {
                    int posInScreen = mLayoutManager.findFirstVisibleItemPosition();
                    BaseAdapter adapter = (PlannedAdapter) recyclerView.getAdapter();
                    if (adapter != null) {
                        // Entries are cast to PlannedModel, so this adapter must hold only
                        // PlannedModels; type 2 rows have their task date formatted as yyyy-MM-dd.
                        PlannedModel model = (PlannedModel) adapter.items.get(posInScreen);
                        if (model.getType() == 2) {
                            long timeMillis = model.getTaskDate();
                            String dateFormat = DateUtils.getInstance().formatMillis(timeMillis, "yyyy-MM-dd");
                            dateFormat.split("-");
                        }
                    }
                }
            }
        }
    }

    /**
     * @param recyclerView 要滚动的列表
     * @param pageIndex    目标position
     * @Desc 将列表平滑滚动到指定位置
     */
    private void handleTitleBarJumpPos(RecyclerView recyclerView, int pageIndex) {
        //将hasLoaded置为true，直到滚动停止后重置
        fragment.hasLoaded = true;
        // The adapter positions of the first and last attached children bound the window checked
        // below.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (pageIndex < firstItem) {
            recyclerView.smoothScrollToPosition(pageIndex);
        } else if (pageIndex <= lastItem) {
            // For example, with a window of 10 to 16 and pageIndex 13, child 3's top is the
            // distance that brings row 13 to the top.
            int top = pageIndex - firstItem;
            if (top >= 0 && top < recyclerView.getChildCount()) {
                int offset = recyclerView.getChildAt(top).getTop(); //计算移动距离
                recyclerView.smoothScrollBy(0, offset); //X轴0，Y轴移动offset
            }
        } else {
            //当前position在recyclerView显示之外的不可见item
            recyclerView.smoothScrollToPosition(pageIndex);
            //记录位置，下次onScrolled时再次定位
            fragment.pageIndex = pageIndex;
            // Re-arming makes the next onScrolled run this method again, which then finds the
            // target inside the window and moves it to the top with smoothScrollBy.
            fragment.isLoading = true;
        }
    }
}
