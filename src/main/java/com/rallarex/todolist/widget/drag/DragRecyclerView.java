/*
 * A grid RecyclerView that lets the user reorder HomeGridDraggableAdapter items by long-pressing
 * and dragging. All of the work runs in onInterceptTouchEvent. ACTION_DOWN records the touch
 * point, copies the adapter's list into listData with width flags and item views, and posts a
 * delayed message; when it arrives, DragHandler sets isDragging. Moves while dragging float a
 * TaskView copy of the touched item over an ancestor, and moveDraggedItem reorders listData and
 * places child views by hand. ACTION_UP or ACTION_CANCEL writes listData back into the adapter's
 * list and refreshes it.
 */
package com.rallarex.todolist.widget.drag;

import app.util.AppHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.adapter.HomeGridDraggableAdapter;
import com.rallarex.todolist.widget.TaskView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DragRecyclerView extends RecyclerView {
    public final String TAG = getClass().getSimpleName();
    /**
     * Set only by DragHandler once the long-press delay passes; cleared on every down, up and
     * cancel.
     */
    public boolean isDragging = false;

    /**
     * Coordinates of the last ACTION_DOWN; each move's offset and the floating copy's translation
     * are measured from them.
     */
    public float downY;
    public float downX;

    /**
     * The child under the down point. It is made INVISIBLE while its floating copy is shown, so it
     * keeps its grid slot.
     */
    public View dragItem;
    /**
     * Index into listData, one less than the layout position because of the header; -1 when the
     * header was touched.
     */
    public int dragPosition;
    public TaskView dragView;
    public ViewGroup parentView;
    /**
     * Working copy whose order changes during a drag; dataList is the adapter's own list,
     * overwritten from it on release.
     */
    public List<ListingData> listData = new ArrayList<>();
    /**
     * Both are set in onSizeChanged; halfWidth uses integer division, e.g. 1081 gives 540.
     */
    public int fullWidth;
    public int halfWidth;

    public DragHandler handler = new DragHandler(this);
    public GridLayoutManager layoutManager;
    public List<ListingData> dataList;


    public DragRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DragRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fullWidth = getWidth();
        halfWidth = fullWidth / 2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();

                // Each new touch starts out not dragging, and any leftover hidden item or floating
                // copy from an earlier drag is restored.
                isDragging = false;
                if (dragItem != null) {
                    dragItem.setVisibility(View.VISIBLE);
                }

                if (dragView != null) {
                    dragView.setVisibility(GONE);
                }

                if (parentView == null) {
                    // The floating copy is added to the ancestor six parents up; it is looked up
                    // on the first touch and then kept.
                    parentView = (ViewGroup) getParent().getParent().getParent().getParent().getParent().getParent();
                }

                // A long press switches on dragging
                handler.removeMessages(7);
                // Any pending message from an earlier touch is removed first, so only the latest
                // down can start a drag. Up and cancel remove it too, so lifting the finger before
                // the delay means no drag.
                handler.sendEmptyMessageDelayed(7, ViewConfiguration.getLongPressTimeout());

                dragItem = findChildViewUnder(downX, downY);
                if (dragItem != null) {
                    // Position 0 is the header, so data positions are shifted by one
                    dragPosition = getChildLayoutPosition(dragItem) - 1;
                    Adapter adapter = getAdapter();
                    // listData and dataList are refilled only for this adapter type; otherwise
                    // they keep their previous contents.
                    if (adapter instanceof HomeGridDraggableAdapter) {
                        dataList = ((HomeGridDraggableAdapter) adapter).getData();
                        // The order left by the last drag was copied into the adapter's data when
                        // that drag ended, so listData is refilled from them here.
                        if (listData.size() > 0) {
                            listData.clear();
                        }
                        listData.addAll(dataList);
                        if (layoutManager == null) {
                            layoutManager = (GridLayoutManager) getLayoutManager();
                        }

                        if (layoutManager != null) {
                            // The count includes the header, so N data items give N+1 and layout
                            // position i maps to listData index i-1. Positions not laid out get a
                            // null view from findViewByPosition.
                            int childCount = layoutManager.getItemCount();
                            for (int i = 0; i < childCount; i++) {
                                View childAt = layoutManager.findViewByPosition(i);

                                if (i != 0) {
                                    int index = i - 1;
                                    ListingData listingData = listData.get(index);
                                    // The first and last data items are full width and every item
                                    // between is half width. In a half pair, the item at the odd
                                    // index is the left one. For 6 items: 0 is full, 1 and 3 are
                                    // left halves, 2 and 4 are right halves, and 5 is full.
                                    if (index == 0 || index == childCount - 2) {
                                        listingData.setHalf(false);
                                    } else {
                                        listingData.setHalf(true);
                                    }

                                    if (listingData.isHalf()) {
                                        listingData.setFirst(index % 2 != 0);
                                    } else {
                                        listingData.setFirst(true);
                                    }

                                    listingData.setItemView(childAt);
                                }

                            }

                        }
                    }

                }

                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                float dx = moveX - downX;
                float dy = moveY - downY;

                float adx = Math.abs(dx);
                float ady = Math.abs(dy);

                if (isDragging) {
                    // The copy is built only while the finger is still within 20 pixels of the
                    // down point on both axes, i.e. right after the long press fires, and only if
                    // no visible copy already exists.
                    if (adx <= 20f && ady <= 20f) {
                        if (dragItem != null) {
                            if (dragView == null || dragView.getVisibility() == GONE) {
                                // The item's main view is drawn into a bitmap, and its on-screen
                                // position and size are copied so the copy starts exactly over it.
                                View captureView = dragItem.findViewById(R.id.main);

                                if (captureView != null) {

                                    Bitmap bitmap = AppHelper.captureView(captureView);
                                    int[] location = new int[2];
                                    dragItem.getLocationOnScreen(location);
                                    if (dragView != null) {
                                        // Only one floating copy exists at a time; the old one is
                                        // removed before a new one is added.
                                        parentView.removeView(dragView);
                                    }
                                    dragView = new TaskView(getContext(), null);
                                    dragView.posX = location[0];
                                    dragView.posY = location[1];
                                    dragView.mode = 0;
                                    dragView.viewWidth = dragItem.getWidth();
                                    dragView.viewHeight = dragItem.getHeight();
                                    dragView.setImage(bitmap);

                                    dragView.setBackgroundColor(Color.WHITE);
                                    parentView.addView(dragView);
                                    dragItem.setVisibility(INVISIBLE);
                                    dragView.setVisibility(VISIBLE);
                                }

                            }

                        }

                    }

                    if (dragView != null) {
                        // The header cannot be dragged. Since the translation is the offset from
                        // the down point, the copy follows the finger.
                        if (dragPosition >= 0) {
                            dragView.setTranslationX(dx);
                            dragView.setTranslationY(dy);
                            moveDraggedItem(moveY);
                        } else {
                            return super.onInterceptTouchEvent(ev);
                        }
                    }

                    // Returning false while dragging keeps the RecyclerView from taking over the
                    // gesture as a scroll.
                    return false;
                } else {
                    return super.onInterceptTouchEvent(ev);
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeMessages(7);
                // The new order is committed only after a real drag with a filled snapshot. The
                // refresh lets the adapter lay its views out again after the hand-made moves.
                if (isDragging && dataList != null && listData.size() > 0) {
                    dataList.clear();
                    dataList.addAll(listData);
                    Adapter adapter = getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                isDragging = false;
                if (dragItem != null) {
                    dragItem.setVisibility(View.VISIBLE);
                }

                if (dragView != null) {
                    dragView.setVisibility(GONE);
                }

                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Reorders only when the finger leaves the span of visible items. Going above the first
     * visible item's top moves the entry to that first position; going below the last visible
     * item's bottom moves it to that last position.
     */
    public final void moveDraggedItem(float moveY) {
        getChildAt(getChildLayoutPosition(dragItem));
        int dstPosition = dragPosition;
        ListingData dragData = listData.get(dragPosition);

        // Layout positions are shifted down by one for the header and clamped at 0. If the last
        // visible layout position is 7, childCount is data index 6.
        int firstItemPosition = Math.max(layoutManager.findFirstVisibleItemPosition() - 1, 0);
        ListingData firstItem = listData.get(firstItemPosition);
        View firstView = firstItem.getItemView();
        int childCount = layoutManager.findLastVisibleItemPosition() - 1;
        ListingData lastItem = listData.get(childCount);
        View lastView = lastItem.getItemView();

        // A view missing from the snapshot is filled in for later moves; this call still sees null
        // and changes nothing.
        if (firstView == null) {
            listData.get(firstItemPosition).setItemView(layoutManager.findViewByPosition(firstItemPosition + 1));
        }
        if (lastView == null) {
            listData.get(childCount).setItemView(layoutManager.findViewByPosition(childCount + 1));
        }

        int top = 0;
        int bottom = 0;

        if (firstView != null && lastView != null) {
            top = firstView.getTop();
            bottom = lastView.getBottom();
            boolean isUp = moveY < top;
            boolean isDown = moveY > bottom;

            if (!isUp && !isDown) {
                return;
            }

            // Nothing happens if the item is already at the end it is being dragged toward.
            if ((isUp && dragPosition != firstItemPosition) || (isDown && childCount != dragPosition)) {
                ListingData dstData = null;
                if (isUp) {
                    dstPosition = firstItemPosition;
                } else {
                    dstPosition = childCount;
                }

                // 半宽的移动后
                if (dragData.isHalf()) {
                    // Pulling a half item out of its pair leaves its partner alone in the row, so
                    // both become full width. The partner is the right neighbour when the dragged
                    // item is the left one, e.g. dragPosition 3 gives partner 4. The floating copy
                    // is also widened to full width at the left edge.
                    int partnerPosition = dragPosition + (dragData.isFirst() ? 1 : -1);
                    dstData = listData.get(partnerPosition);
                    dstData.setFirst(true);
                    dstData.setHalf(false);
                    dragData.setHalf(false);
                    dragData.setFirst(true);
                    dragView.posX = 0;
                    dragView.posY = dragView.getTop();
                    dragView.viewWidth = fullWidth;
                    dragView.viewHeight = dragView.getHeight();
                    dragView.requestLayout();
                }

                // Removing before inserting leaves the entry exactly at dstPosition, whether it
                // moved up or down.
                listData.remove(dragData);
                listData.add(dstPosition, dragData);
                dragPosition = dstPosition;
                int left = 0;
                int rowTop = 0;
                int prevH = 0;
                // Lay the item views out again in the new order
                for (int i = 0; i < listData.size(); i++) {
                    ListingData listingData = listData.get(i);
                    int w = listingData.isHalf() ? halfWidth : fullWidth;
                    View view = listingData.getItemView();
                    // Entries with no item view are skipped and add nothing to the running row
                    // top.
                    if (view == null) {
                        continue;
                    }

                    int h = view.getHeight();
                    // The first data item lines up with layout position 1, the one after the header.
                    if (i == 0) {
                        rowTop = layoutManager.findViewByPosition(i + 1).getTop();
                        left = 0;
                    } else if (listingData.isHalf() && !listingData.isFirst()) {
                        left = halfWidth;
                    } else {
                        rowTop += prevH;
                        left = 0;
                    }
                    prevH = h;

                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    boolean isMove = false;
                    int viewTop = view.getTop();
                    int viewLeft = view.getLeft();
                    // Width changes go through the layout params so the next layout pass keeps
                    // them. Position changes are applied at once with setTop, setLeft and layout.
                    if (layoutParams.width != w) {
                        layoutParams.width = w;
                        view.setLayoutParams(layoutParams);
                    }

                    if (viewTop != rowTop) {
                        view.setTop(rowTop);
                        view.setBottom(rowTop + h);
                        isMove = true;
                    }

                    if (viewLeft != left) {
                        view.setLeft(left);
                        view.setRight(left + layoutParams.width);
                        isMove = true;
                    }
                    if (isMove) {
                        view.layout(left, rowTop, left + layoutParams.width, rowTop + h);
                        DragRecyclerView.this.requestLayout();
                    }

                }

            }

        }

    }

    /**
     * Holds the view through a WeakReference, so a pending delayed message does not keep it alive.
     */
    public static class DragHandler extends Handler {
        public final WeakReference<DragRecyclerView> viewRef;

        public DragHandler(DragRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 7 is the long-press signal. It only sets isDragging; the next ACTION_MOVE
            // creates the floating copy.
            if (msg.what == 7) {
                DragRecyclerView view = viewRef.get();
                if (view == null) {
                    return;
                }
                String tag = view.TAG;
                view.isDragging = true;
            }
        }
    }
}
