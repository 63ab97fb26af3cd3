/*
 * Lays list entries out as a grid of rows, where each entry fills a whole row or half of one, and
 * lets the user long-press and drag entries to reorder or re-pair them. bindListings inflates one
 * child per ListingData, decides full or half width from the saved flags, and places each child
 * with absolute left and top margins. A touch goes in order: ACTION_DOWN finds the pressed child,
 * then onLongClick arms dragging and finds the scroll view and root container. ACTION_MOVE then
 * creates a floating copy in the root container, and after the hover settles it rewrites the order
 * of items and their half/first flags, and animateLayout slides children there and refreshes
 * halfFlags. ACTION_UP either reports a tap or, after a drag, passes items and halfFlags to the
 * fragment to be saved, while onMeasure pins the height to the contentHeight built up during
 * binding and animation.
 */
package com.rallarex.todolist.widget;

import app.presenter.AppUtils;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.ui.widget.AppHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows are modelled by two flags on each ListingData: isHalf (takes half the width) and isFirst
 * (starts a row). A full entry is always first, and a half pair is a first-half entry followed
 * directly in items by a second-half entry.
 */
public class HomeGridDragView extends FrameLayout implements View.OnLongClickListener {

    public final String className = getClass().getSimpleName();
    /**
     * Copy of the dragged entry, added to rootContainer and moved with the finger, and null
     * whenever no drag copy exists.
     */
    public HomeTouchView1 floatingView;
    /**
     * fullWidth and halfWidth stay 0 until the global layout listener sees a measured width;
     * children are sized from them.
     */
    public int fullWidth;
    public int halfWidth;
    /**
     * Row height in pixels, picked from the font type setting: 68dp for type 1, 72dp for type 2,
     * otherwise 64dp.
     */
    public int itemHeight;
    /**
     * Cleared while animateLayout walks the entries and set again once it reaches the last one.
     */
    public boolean layoutReady;
    public int dragIndex, targetIndex = -1;
    /**
     * Time of the last rearrangement or hover change, used by ACTION_MOVE to wait 200 ms between
     * changes.
     */
    public long lastSwapTime;
    /**
     * Total height of all rows (one itemHeight per row start), forced as the exact height in
     * onMeasure.
     */
    public int contentHeight = 0;
    public final LayoutInflater inflater;
    public boolean dragging = false;
    /**
     * Down position and time, compared on ACTION_UP to tell a tap from a drag.
     */
    public float downX, downY;
    public long downTime;
    /**
     * Found the first time onLongClick runs, then reused for scroll offsets while dragging.
     */
    public NestedScrollView scrollView;
    /**
     * One flag per position: 0 means a half-width entry, any other value a full-width entry.
     * bindListings reads it and animateLayout writes it back.
     */
    public final List<Integer> halfFlags;
    /**
     * Live order, changed during a drag; indexes here line up with the child list only until the
     * first rearrangement.
     */
    public final List<ListingData> items;
    /**
     * Order as bound, overwritten from items when a drag ends.
     */
    public final List<ListingData> originalItems;
    public HomeDragListener listener;
    /**
     * Grid child under the finger at ACTION_DOWN, hidden while its floating copy is shown.
     */
    public View pressedView;
    /**
     * Container that holds the floating copy, found by walking up the parents from scrollView.
     */
    public ViewGroup rootContainer;

    public HomeGridDragView(Context context) {
        this(context, null);
    }

    public HomeGridDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeGridDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HomeGridDragView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // layoutReady starts true so a grid that was never animated counts as ready.
        layoutReady = true;
        inflater = LayoutInflater.from(context);
        halfFlags = new ArrayList<>();
        items = new ArrayList<>();
        originalItems = new ArrayList<>();

        // Same font-based height rule as bindListings, which computes it again on each bind.
        int fontType = AppPrefs.getAppFontType();
        if (fontType == 1) {
            itemHeight = AppUtils.dpToPixels(context, 68);
        } else if (fontType == 2) {
            itemHeight = AppUtils.dpToPixels(context, 72);
        } else {
            itemHeight = AppUtils.dpToPixels(context, 64);
        }
        AppUtils.dpToPixels(context, 64);

        this.setOnLongClickListener(this);

        // Reads the width once layout has happened; bindListings sizes children from these values,
        // so it must run after this has fired to get nonzero widths.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fullWidth = getMeasuredWidth();
                halfWidth = getMeasuredWidth() / 2;
                // The listener stays registered until halfWidth is nonzero. A 1 px measured width
                // gives halfWidth 0, so the listener keeps waiting.
                if (halfWidth != 0) {
                    // 移除监听器，避免重复回调
                    HomeGridDragView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            }
        });
    }

    /**
     * Gets an entry's top from the model instead of the view: it adds itemHeight for each entry
     * after index 0 that starts a row. For [full A, half-first B, half-second C, full D] with
     * itemHeight 168 this gives A 0, B 168, C 168, D 336. An entry that is not in items gets the
     * offset of the last row.
     */
    public int getItemOffset(ListingData entry) {
        int offset = 0;
        for (int i = 0; i < items.size(); i++) {
            ListingData listing = items.get(i);
            if (i != 0 && (!listing.isHalf() || listing.isFirst())) {
                offset += itemHeight;
            }
            if (listing == entry) break;
        }
        return offset;
    }


    /**
     * Identity search for the entry that owns a child view, bounded by the child count (equal to
     * items.size() after binding). Returns -1 when no entry matches.
     */
    public int indexOfItem(View view) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (items.get(i).getItemView() == view) return i;
        }
        return -1;
    }

    /**
     * Ends any drag: shows the pressed child again and removes the floating copy from the root
     * container. Runs on every ACTION_DOWN and at the end of every ACTION_UP/CANCEL.
     */
    public final void resetDragState() {
        dragging = false;
        if (pressedView != null) {
            pressedView.setVisibility(VISIBLE);
        }
        if (floatingView != null) {
            floatingView.setVisibility(GONE);
            if (rootContainer != null) {
                rootContainer.removeView(floatingView);
            }
            floatingView = null;
        }
    }

    /**
     * Rebuilds the grid from scratch: it clears flags, children and both lists, then inflates and
     * places one child per src entry in order. Each entry keeps a reference to its child view, and
     * the child's tag is the entry itself, which ACTION_UP uses for taps.
     */
    public void bindListings(List<ListingData> src, List<Integer> dragSortIndex) {
        // itemHeight is computed again here so a font change made since construction takes effect.
        int fontType = AppPrefs.getAppFontType();
        if (fontType == 1) {
            itemHeight = AppUtils.dpToPixels(getContext(), 68);
        } else if (fontType == 2) {
            itemHeight = AppUtils.dpToPixels(getContext(), 72);
        } else {
            itemHeight = AppUtils.dpToPixels(getContext(), 64);
        }
        if (halfFlags.size() > 0) {
            halfFlags.clear();
        }
        // With no saved flags, halfFlags stays empty and every entry below comes out full width.
        if (dragSortIndex != null) {
            halfFlags.addAll(dragSortIndex);
        }
        int halfNum = 0;
        int marginTop = 0;
        if (getChildCount() > 0) {
            removeAllViews();
        }
        if (originalItems.size() > 0) {
            originalItems.clear();
        }
        if (items.size() > 0) {
            items.clear();
        }

        int size = src.size();
        for (int i = 0; i < size; i++) {
            // The local isHalf is true for a full-width entry; it is inverted when stored with
            // setHalf.
            boolean isHalf = true;
            // For i == 0 a blank ListingData stands in as the previous entry.
            ListingData last = i > 0 ? src.get(i - 1) : new ListingData();
            ListingData entry = src.get(i);
            View childContainer = inflater.inflate(R.layout.layout_home_liting_grid_item, null, true);
            childContainer.setTag(entry);
            HomeTouchView1 tv = childContainer.findViewById(R.id.touchview);
            bindIcon(entry, tv);
            // The listing name is the tag that the set*Count methods later look up with
            // findViewWithTag.
            tv.setTag(entry.getListingName());
            tv.clearCount();
            if(entry.getTaskCount()>0){
                tv.setCount(entry.getTaskCount()+"");
            }
            tv.setContentNoCount(entry.getListingName());


            // Flags exist: each position takes its saved flag, and positions past the end of the
            // flags become a half entry only when the previous entry was left as an unpaired first
            // half.
            if (halfFlags.size() > 0) {
                if (i >= halfFlags.size()) {
                    if (last.getItemView() != null && last.isHalf() && last.isFirst()) {
                        isHalf = false;
                    }
                } else {
                    // Flag 0 gives a half-width entry, matching what animateLayout writes.
                    isHalf = halfFlags.get(i) != 0;
                }
                // The last entry is forced to close the grid cleanly: it becomes the second half
                // when the entry before it is an open first half, and otherwise becomes full
                // width.
                int lastPos = size - 1;
                if (i == lastPos) {
                    ListingData listingOther = lastPos > 0 ? src.get(lastPos - 1) : null;
                    if (listingOther != null && listingOther.isHalf() && listingOther.isFirst()) {
                        isHalf = false;
                    } else {
                        isHalf = true;
                    }
                }
            }
            entry.setHalf(!isHalf);
            // halfNum counts consecutive half entries so they pair up: the first of a run becomes
            // a first half, the next becomes a second half and resets the count. With flags
            // [1,0,0,0,0] entry 0 is full, entries 1 and 3 are first halves and entries 2 and 4
            // are second halves.
            if (!isHalf) {
                halfNum++;
            } else {
                halfNum = 0;
            }
            if (entry.isHalf()) {
                if (halfNum == 1) {
                    entry.setFirst(true);
                } else {
                    entry.setFirst(false);
                    halfNum = 0;
                }
            } else {
                entry.setFirst(true);
            }
            entry.toString();

            // Half entries get halfWidth, and a second half is shifted right by halfWidth.
            int ww = entry.isHalf() ? halfWidth : fullWidth;
            int mgLeft = entry.isFirst() ? 0 : halfWidth;

            // marginTop and contentHeight grow by itemHeight only at a row start. With itemHeight
            // 168 and [full, half-first, half-second] the tops are 0, 168, 168 and contentHeight
            // is 336.
            if (i == 0) {
                // 首行
                contentHeight = itemHeight;
                marginTop = 0;
            } else if (!entry.isHalf() || entry.isFirst()) {
                // 小列表 为全高 或 分半 第一item
                marginTop += itemHeight;
                contentHeight = contentHeight + itemHeight;
            }
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ww, itemHeight);
            layoutParams.setMargins(mgLeft, marginTop, 0, 0);
            childContainer.setLayoutParams(layoutParams);
            entry.setItemView(childContainer);
            originalItems.add(entry);
            entry.getListingName();
            addView(childContainer);
        }
        // After binding, items and originalItems hold the same order.
        items.addAll(originalItems);
    }



    /**
     * Sets the start icon: fixed uuids map to their own drawable, with a separate variant when the
     * theme is "theme12". Other entries choose by type, using 3 and 4 for the two built-in icons
     * and otherwise the listing's own icon. Switching on a String throws NullPointerException for
     * a null uuid.
     */
    public final void bindIcon(ListingData entry, HomeTouchView1 tv) {
        String uuid = entry.getUuid();
        switch (uuid) {
            case "fixedRecycleBin":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_recycle_bin_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_recycle_bin);
                }
                break;

            case "fixedInbox":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_inbox_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_inbox);
                }
                break;

            case "fixedMarked":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_mark_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_mark);
                }
                break;

            case "fixedCompany":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_company_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_company);
                }
                break;

            case "fixedNearby":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_nearby_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_nearby);
                }
                break;

            case "fixedProject":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_project_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_project);
                }
                break;

            case "fixedLabel":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_tag_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_tag);
                }
                break;

            case "fixedReview":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_review_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_review);
                }
                break;

            case "fixedFinished":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_finished_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_finished);
                }
                break;

            case "fixedShare":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_share_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_share);
                }
                break;


            case "fixedArchive":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_folder_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_folder);
                }
                break;

            case "fixedFilter":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_filter_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_filter);
                }
                break;

            case "fixedRepeat":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_repeat_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_repeat);
                }
                break;

            case "fixedClockIn":
                if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                    tv.setStartIcon(R.drawable.app_home_icon_clocked_in_diner);
                } else {
                    tv.setStartIcon(R.drawable.app_home_icon_clocked_in);
                }
                break;
            default:


                // Any uuid without a fixed case, including user lists, is handled by type.
                if (entry.getType() == 3) {
                    tv.showIconTwo();
                } else if (entry.getType() == 4) {
                    tv.showIconOne();
                } else {
                    tv.setStartIcon(entry.getListingIcon());
                }



                break;
        }
    }


    /**
     * Moves every child to the slot its position and flags in items call for: it builds the target
     * left and top row by row, compares them with where the child is drawn now (layout position
     * plus translation), and animates the translation difference over 150 ms. It is called after
     * each rearrangement during a drag, and it rewrites halfFlags and contentHeight to match the
     * new order.
     */
    public final void animateLayout() {
        layoutReady = false;
        CommonUtils.vibrate(getContext(), 45);
        int marginTop = 0;
        int marginLeft = 0;
        for (int i = 0; i < items.size(); i++) {
            ListingData entry = items.get(i);
            boolean isFirst = entry.isFirst();
            boolean isHalf = entry.isHalf();
            int targetWidth;
            // A second half is always placed halfWidth from the left.
            int lastWidth = halfWidth;
            if (entry.isHalf()) {
                targetWidth = halfWidth;
            } else {
                targetWidth = fullWidth;
            }
            View child = entry.getItemView();

            if (child instanceof HomeTouchView1) {
                ((HomeTouchView1) child).getContent();
            }
            if (child != null) {
                int childHeight = child.getHeight();
                // The first row's top comes from the first child view's layout top; each later row
                // start adds the child's actual height.
                if (i == 0) {
                    // 首行
                    contentHeight = itemHeight;
                    marginTop = getChildAt(0).getTop();
                } else if (!isHalf || isFirst) {
                    // 小列表 为全高 或 分半 第一item
                    marginTop = marginTop + childHeight;
                    contentHeight = contentHeight + itemHeight;
                    marginLeft = 0;
                } else {
                    // 分半 第二item
                    marginLeft = lastWidth;
                }
                ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();

                // Current drawn position: for a child laid out at top 168 with translationY 168,
                // offsetTop is 336.
                float translationY = child.getTop() + child.getTranslationY();
                int offsetTop = (int) translationY;
                float translationX = child.getLeft() + child.getTranslationX();
                int offsetLeft = (int) translationX;

                // Animation is needed when the drawn position differs from the target.
                boolean args = offsetTop != marginTop || offsetLeft != marginLeft;
                // When the width changes between half and full, the frame is set directly to the
                // target bounds and the layout width is updated, and the child is then always
                // animated.
                if (params.width != targetWidth) {
                    params.width = targetWidth;
                    child.setLeft(marginLeft);
                    child.setRight(targetWidth + marginLeft);
                    child.setTop(marginTop);
                    child.setBottom(marginTop + childHeight);
                    child.setLayoutParams(params);

                    args = true;
                }

                if (args) {
                    // Translation is moved by the remaining distance. For example, a drawn top of
                    // 168 with a target of 336 adds 168 to translationY.
                    child.animate()
                            .translationX(child.getTranslationX() + (float) (marginLeft - offsetLeft))
                            .translationY(child.getTranslationY() + (float) (marginTop - offsetTop))
                            .setDuration(150)
                            .setListener(new AnimatorListenerAdapter() {
                                public void onAnimationEnd(Animator animator) {
                                }
                            });
                }

                // Writes the flag format that bindListings reads (0 = half, 1 = full), growing the
                // list when items outnumber the stored flags.
                if (halfFlags.size() <= i) {
                    halfFlags.add(isHalf ? 0 : 1);
                } else {
                    halfFlags.set(i, isHalf ? 0 : 1);
                }

                // layoutReady is restored only when the last index is reached with a non-null
                // view.
                if (i == items.size() - 1) {
                    layoutReady = true;
                }
            }
        }
    }


    /**
     * 长按触摸触发
     * @param v
     * @return
     */
    @Override
    public boolean onLongClick(View v) {
        // A long press only arms dragging; the floating copy is created on the next small move in
        // onTouchEvent.
        CommonUtils.vibrate(getContext(), 45);//震动
        // Keeps the parents, including the scroll view, from taking over the following move
        // events.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (scrollView == null) {
            // The view hierarchy is assumed: the grandparent must be a NestedScrollView and the
            // root container sits six parents above it, otherwise the casts throw
            // ClassCastException.
            scrollView = (NestedScrollView) getParent().getParent();
            if (rootContainer == null) {
                rootContainer = (ViewGroup) scrollView.getParent().getParent().getParent().getParent().getParent().getParent();
            }
        }
        dragging = true;
        // Returning false reports the long click as not consumed.
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is kept, but the height is always exactly contentHeight, so the
        // view is 0 tall before any binding.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the down point and time used on ACTION_UP to detect a tap.
                downX = event.getX();
                downY = event.getY();
                downTime = System.currentTimeMillis();
                // Clears anything left from a previous drag before a new press begins.
                resetDragState();
                // 从上层往下找被按下的子view
                View touched = null;
                // Hit-tests children from last to first using their drawn bounds (layout bounds
                // plus translation), so a later child wins when bounds overlap.
                for (int i = getChildCount() - 1; i >= 0; i--) {
                    View child = items.get(i).getItemView();
                    float childTranslationX = child.getTranslationX();
                    float childTranslationY = child.getTranslationY();
                    if (downX >= child.getLeft() + childTranslationX &&
                            downX <= child.getRight() + childTranslationX &&
                            downY >= child.getTop() + childTranslationY &&
                            downY <= child.getBottom() + childTranslationY) {
                        touched = child;
                        break;
                    }
                }
                pressedView = touched;
                if (pressedView != null) {
                    // dragIndex stays at its old value when nothing is hit.
                    dragIndex = indexOfItem(pressedView);
                }
                break;


            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float deltaX = moveX - downX;
                float deltaY = moveY - downY;
                float absX = Math.abs(deltaX);
                float absY = Math.abs(deltaY);

                // Until onLongClick has armed a drag, moves get default handling.
                if (!dragging){
                    return super.onTouchEvent(event);
                }

                // The floating copy is created only while the finger is still within 20 px of the
                // down point on both axes, so it appears right after the long press and before any
                // real movement.
                if (dragging && absX <= 20 && absY <= 20 && pressedView != null) {
                    int index = indexOfItem(pressedView);
                    if (index >= 0) {
                        ListingData entry = items.get(index);
                        if (floatingView == null || floatingView.getVisibility() == View.GONE) {
                            pressedView.findViewById(R.id.touchview);
                            int[] location = new int[2];
                            pressedView.getLocationOnScreen(location);
                            floatingView = new HomeTouchView1(getContext());
                            floatingView.setTag(entry);

                             bindIcon(entry, floatingView);
                            floatingView.clearCount();
                            if(entry.getTaskCount()>0){
                                floatingView.setCount(entry.getTaskCount()+"");
                            }
                            floatingView.setContentNoCount(entry.getListingName());
                            // 设置位置参数
                            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                                    pressedView.getWidth(),
                                    itemHeight
                            );
                            // The copy starts at the pressed child's layout left and top inside
                            // rootContainer, with the same width and itemHeight.
                            layoutParams.setMargins(pressedView.getLeft(), pressedView.getTop(), 0, 0);
                            floatingView.setLayoutParams(layoutParams);
                            floatingView.setBackgroundResource(R.drawable.app_bg_home_floating);
                            rootContainer.addView(floatingView);
                            // INVISIBLE keeps the original's space in the grid while the copy is
                            // dragged.
                            pressedView.setVisibility(INVISIBLE);
                            floatingView.setVisibility(VISIBLE);
                        }
                    }
                }

                // If the finger had already left the 20 px box when dragging was armed, no copy
                // exists and the move is ignored.
                if (floatingView == null) {
                    return false;
                }

                if (dragIndex < 0) {
                    return super.onTouchEvent(event);
                }

                // The copy follows the finger, shifted left by a quarter of the width (halfWidth
                // >> 1; with fullWidth 1080 that is 270). Its Y adds itemHeight and this view's
                // top and subtracts the scroll offset.
                floatingView.setX(moveX - (halfWidth >> 1));
                floatingView.setY(moveY + itemHeight - scrollView.getScrollY() + getTop());


                int pressedIndex = indexOfItem(pressedView);
                int hoverIndex = -1;
                // 找悬停区域
                for (int i = getChildCount() - 1; i >= 0; i--) {
                    View child = items.get(i).getItemView();
                    float childTranslationX = child.getTranslationX();
                    float childTranslationY = child.getTranslationY();
                    if ((moveX >= child.getLeft() + childTranslationX) &&
                            (moveX <= child.getRight() + childTranslationX) &&
                            (moveY >= child.getTop() + childTranslationY) &&
                            (moveY <= child.getBottom() + childTranslationY)) {
                        hoverIndex = i;
                        break;
                    }
                }
                // 防抖 | 做增减动作之前超过200毫秒后才能进行下一次切换
                if (hoverIndex != this.lastHoverIndex) {
                    this.lastHoverIndex = hoverIndex;
                    this.lastSwapTime = System.currentTimeMillis();
                    return false;
                }
                if (System.currentTimeMillis() - lastSwapTime <= 200) {
                    return false;
                }

                if (pressedIndex < 0) {
                    return false;
                }

                ListingData origin = items.get(pressedIndex);
                origin.getListingName();

                // 判断是否外部触摸 顶部/底部
                View firstChild = getChildAt(0);
                ListingData last = (ListingData) AppHelper.listItemFromEnd(items, 1);
                View lastChild = last.getItemView();
                int firstChildTop = firstChild.getTop();
                int lastChildTop = getItemOffset(last);
                int lastChildBottom = lastChildTop + lastChild.getHeight();
                boolean aboveGridView = moveY < firstChildTop; // 最上边
                boolean belowGridView = moveY > lastChildBottom; // 最下边

                // Outside the grid the dragged entry moves to index 0 (above) or to the last index
                // (below), unless it is already a full entry at index 0 or already last.
                if (aboveGridView || belowGridView) {// 外部触摸触发
                    int tracIndex = 0;
                    if (aboveGridView) {
                        tracIndex = 0; //array 要往第一个移动
                    } else {
                        tracIndex = getChildCount() - 1; //array 要往最下面移动
                    }
                    if (aboveGridView && pressedIndex == 0 && !origin.isHalf()) {
                        return false; // 已无法上移(第一项 & 全高显示)
                    }
                    if (belowGridView && pressedIndex == items.size() - 1) {
                        return false; // 无法下移(最后一项)
                    }
                    // A half entry leaves its pair first: its partner sits just after it when it
                    // is a first half and just before it otherwise, and both become full rows, so
                    // the copy is widened to fullWidth.
                    if (origin.isHalf()) {
                        int brotherIndex = items.indexOf(origin);
                        if (origin.isFirst()) {
                            brotherIndex = brotherIndex + 1;
                        } else {
                            brotherIndex = brotherIndex - 1;
                        }
                        ListingData brotherItem = items.get(brotherIndex);
                        brotherItem.setFirst(true);
                        brotherItem.setHalf(false);

                        origin.setHalf(false);
                        origin.setFirst(true);
                        ViewGroup.LayoutParams layoutParams = floatingView.getLayoutParams();
                        layoutParams.width = fullWidth;
                        floatingView.setLayoutParams(layoutParams);
                    }
                    // 把拖拽对象往array 边界移动
                    items.remove(origin);
                    items.add(tracIndex, origin);
                    this.targetIndex = tracIndex;
                    this.lastSwapTime = System.currentTimeMillis();
                    this.dragIndex = tracIndex;//保持tracIndex
                    // animateLayout slides the children to the new order; returning false leaves
                    // the event unconsumed.
                    animateLayout();
                    return false;
                }

                // 在array 内触摸触发
                for (int i = 0; i < getChildCount(); i++) {
                    ListingData item = items.get(i);
                    View child = item.getItemView();
                    if (child == null) {
                        return false;
                    }

                    if (child != pressedView) {

                        // A MATCH_PARENT width is replaced by the measured width.
                        int childWidth = child.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT ? child.getWidth() : child.getLayoutParams().width;
                        int childHeight = child.getHeight();
                        // This resolves to halfWidth for a second half and 0 for a full or
                        // first-half entry.
                        int childLeft = (item.isHalf() && (!item.isHalf() || !item.isFirst())) ? halfWidth : 0;
                        int childRight = childLeft + childWidth;
                        child.getTranslationX();
                        child.getTranslationY();
                        int childTop = getItemOffset(item);
                        int childBottom = childTop + childHeight;
                        //子view 的中心点
                        int childCenterX = childLeft + childWidth / 2;
                        int childCenterY = childTop + childHeight / 2;
                        //要拖动的view和正在遍历的view一样
                        boolean argEq = (origin == item);
                        // Acts only when the finger is inside a target other than the dragged
                        // entry. Offsets are measured from the target's centre, and space is the
                        // vertical distance; with itemHeight 168, itemHeight/3.5 is 48 and
                        // itemHeight/3 is 56.
                        if ((moveX > childLeft && moveX < childRight) && (moveY > childTop && moveY < childBottom) && !argEq) {
                            //计算移动的view中心点和悬浮view的中心点的X和Y的偏移量
                            int xOffset = (int) (moveX - childCenterX);
                            int yOffset = (int) (moveY - childCenterY);
                            int thereshold = 15;
                            int itmHeitht = this.itemHeight; // 分隔区域
                            int space = Math.abs(yOffset);

                            boolean toPullDown = yOffset > 0;

                            // A full-width dragged entry that hovers near the vertical centre of a
                            // half target joins that target's row. On the left half it becomes the
                            // first half, the target becomes the second half, and the target's old
                            // partner becomes a full row.
                            if (!origin.isHalf()) {
                                if (item.isHalf()) {
                                    // 目标item 为小
                                    if (space >= 0 && space <= itmHeitht / 3.5) {
                                        item.getListingName();
                                        int tarListingBrotherIndex = items.indexOf(item);
                                        int tarListinBbrotherIndex = tarListingBrotherIndex;
                                        if (item.isFirst()) {
                                            tarListinBbrotherIndex += 1;
                                        } else {
                                            tarListinBbrotherIndex -= 1;
                                        }
                                        if (tarListingBrotherIndex >= 0) {
                                            ListingData tarListinBbrother = items.get(tarListinBbrotherIndex);
                                            items.remove(origin);//少一个
                                            tarListingBrotherIndex = items.indexOf(item);
                                            if (moveX < halfWidth) { // 左侧
                                                origin.setHalf(true);
                                                origin.setFirst(true);

                                                item.setHalf(true);
                                                item.setFirst(false);

                                                tarListinBbrother.setHalf(false);
                                                tarListinBbrother.setFirst(true);

                                                items.add(tarListingBrotherIndex, origin);
                                            } else { // 右侧
                                                origin.setHalf(true);
                                                origin.setFirst(false);

                                                item.setHalf(false);
                                                item.setFirst(true);
                                                items.add(tarListingBrotherIndex, origin);
                                            }
                                            targetIndex = tarListingBrotherIndex;
                                            lastSwapTime = System.currentTimeMillis();
                                            //由全变半 lp 重置
                                            ViewGroup.LayoutParams layoutParams = floatingView.getLayoutParams();
                                            layoutParams.width = halfWidth;
                                            floatingView.setLayoutParams(layoutParams);
                                            this.animateLayout();
                                            return false;
                                        }
                                    }
                                } else if (space >= 0 && space <= itmHeitht / 3.5) {
                                    // 目标item 为大
                                    item.getListingName();
                                    int tarListingOrgSwapIndex = items.indexOf(origin);
                                    items.remove(origin);
                                    tarListingOrgSwapIndex = items.indexOf(item);
                                    if (moveX < halfWidth) { // 朝左
                                        origin.setHalf(true);
                                        origin.setFirst(true);

                                        item.setHalf(true);
                                        item.setFirst(false);

                                        items.add(tarListingOrgSwapIndex, origin);
                                        targetIndex = tarListingOrgSwapIndex;
                                    } else { // 朝右
                                        origin.setHalf(true);
                                        origin.setFirst(false);

                                        item.setHalf(true);
                                        item.setFirst(true);

                                        items.add(tarListingOrgSwapIndex + 1, origin);
                                        targetIndex = tarListingOrgSwapIndex + 1;
                                    }
                                    lastSwapTime = System.currentTimeMillis();
                                    //由全变半 lp 重置
                                    ViewGroup.LayoutParams layoutParams = floatingView.getLayoutParams();
                                    layoutParams.width = halfWidth;
                                    floatingView.setLayoutParams(layoutParams);
                                    this.animateLayout();
                                    return false;
                                }
                            } else {
                                // 源对象为小列表
                                if (space > itmHeitht / 3) {
                                    int tarListingOrgSwapIndex = items.indexOf(origin);
                                    if (origin.isFirst()) {
                                        tarListingOrgSwapIndex = tarListingOrgSwapIndex + 1;
                                    } else {
                                        tarListingOrgSwapIndex = tarListingOrgSwapIndex - 1;
                                    }
                                    // Nothing changes when the hovered target is the dragged
                                    // entry's own partner.
                                    ListingData tarListingOrgSwap = items.get(tarListingOrgSwapIndex);
                                    // 交换对象 和 目标不同 才进行下一步

                                    if (tarListingOrgSwap != item) {
                                        tarListingOrgSwap.setFirst(true);
                                        tarListingOrgSwap.setHalf(false);

                                        origin.setHalf(false);
                                        origin.setFirst(true);
                                        items.remove(origin);

                                        tarListingOrgSwapIndex = items.indexOf(tarListingOrgSwap);

                                        if (!toPullDown) {
                                            tarListingOrgSwapIndex = tarListingOrgSwapIndex + 1;
                                        }

                                        items.add(tarListingOrgSwapIndex, origin);

                                        //由半变全 lp 重置
                                        ViewGroup.LayoutParams layoutParams = floatingView.getLayoutParams();
                                        layoutParams.width = fullWidth;
                                        floatingView.setLayoutParams(layoutParams);
                                        this.animateLayout();
                                    }
                                    return false;
                                } else if (space >= 0 && space < itmHeitht / 3.5) {
                                    int tarListingOrgSwapIndex = items.indexOf(origin);
                                    if (origin.isFirst()) {// 交换对象 向下
                                        tarListingOrgSwapIndex = tarListingOrgSwapIndex + 1;
                                    } else { // 交换对象 向上  origin.isFirst() = false
                                        tarListingOrgSwapIndex = tarListingOrgSwapIndex - 1;
                                    }
                                    ListingData tarListingOrgSwap = items.get(tarListingOrgSwapIndex);

                                    if (tarListingOrgSwap != item) {
                                        tarListingOrgSwap.setFirst(true);
                                        tarListingOrgSwap.setHalf(false);

                                        origin.setHalf(false);
                                        origin.setFirst(true);

                                        tarListingOrgSwapIndex = items.indexOf(item);
                                        items.remove(origin);

                                        tarListingOrgSwapIndex = items.indexOf(item);

                                        // A half target: the dragged entry becomes its own full
                                        // row after the target's pair when the finger is below the
                                        // centre (target index +2 for a first half, +1 for a
                                        // second half), or before the pair otherwise.
                                        if (item.isHalf()) {
                                            item.getListingName();
                                            int itemIndexAgain = 0;
                                            if (toPullDown) {
                                                if (item.isFirst()) {
                                                    itemIndexAgain = tarListingOrgSwapIndex + 2;
                                                } else {
                                                    itemIndexAgain = tarListingOrgSwapIndex + 1;
                                                }
                                                items.add(itemIndexAgain, origin);
                                                targetIndex = itemIndexAgain;
                                            } else {
                                                if (item.isFirst()) {
                                                    itemIndexAgain = tarListingOrgSwapIndex;
                                                } else {
                                                    itemIndexAgain = tarListingOrgSwapIndex - 1;
                                                }
                                                items.add(itemIndexAgain, origin);
                                                targetIndex = itemIndexAgain;
                                            }
                                        } else {
                                            item.getListingName();
                                            // A full target: the two form a half pair, with the
                                            // dragged entry on the side the finger is on, inserted
                                            // before the target when it is on the left and after
                                            // it when it is on the right.
                                            int insertPos;
                                            if (toPullDown) {
                                                origin.setHalf(true);
                                                origin.setFirst(moveX < halfWidth);

                                                item.setHalf(true);
                                                item.setFirst(!origin.isFirst());

                                                insertPos = moveX < halfWidth ? tarListingOrgSwapIndex : tarListingOrgSwapIndex + 1;

                                                items.add(insertPos, origin);
                                                targetIndex = tarListingOrgSwapIndex + 1;
                                            } else {
                                                origin.setHalf(true);
                                                origin.setFirst(moveX < halfWidth);

                                                item.setHalf(true);
                                                item.setFirst(!origin.isFirst());

                                                insertPos = moveX < halfWidth ? tarListingOrgSwapIndex : tarListingOrgSwapIndex + 1;

                                                items.add(insertPos, origin);
                                                targetIndex = tarListingOrgSwapIndex;
                                            }
                                        }
                                        targetIndex = tarListingOrgSwapIndex;
                                        lastSwapTime = System.currentTimeMillis();
                                        //lp 重置
                                        ViewGroup.LayoutParams layoutParams = floatingView.getLayoutParams();
                                        // The copy's width follows whether the dragged entry ended
                                        // up half or full.
                                        layoutParams.width = origin.isHalf() ? halfWidth : fullWidth;
                                        floatingView.setLayoutParams(layoutParams);
                                        this.animateLayout();
                                        return false;
                                    }
                                }
                                // True when the finger has passed the target's centre toward the
                                // dragged entry's side: rightward for a first half, leftward for a
                                // second half.
                                boolean argDone = origin.isFirst() ? (xOffset > 0) : (xOffset < 0);
                                //两个view在同一块区域，移动的view小于、大于目标view
                                if (space >= 0 && space <= thereshold && argDone) {
                                    item.getListingName();
                                    int originIndex = items.indexOf(origin);
                                    int tarListingOrgSwapIndex = originIndex;
                                    if (origin.isFirst()) {
                                        tarListingOrgSwapIndex = tarListingOrgSwapIndex + 1;
                                    } else {
                                        tarListingOrgSwapIndex = tarListingOrgSwapIndex - 1;
                                    }
                                    ListingData tarListingOrgSwap = items.get(tarListingOrgSwapIndex);
                                    if (tarListingOrgSwap == item) {
                                       // Both entries flip their isFirst flag and trade places in
                                       // items, which moves them between left and right.
                                       tarListingOrgSwap.setFirst(!tarListingOrgSwap.isFirst());
                                        tarListingOrgSwap.setHalf(true);

                                        origin.setFirst(!origin.isFirst());
                                        origin.setHalf(true);

                                        Collections.swap(items, originIndex, tarListingOrgSwapIndex);
                                        targetIndex = tarListingOrgSwapIndex;
                                        lastSwapTime = System.currentTimeMillis();
                                        this.animateLayout();
                                        return false;
                                    }
                                }
                            }

                        }
                    }
                }

                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap is an up event within the long-press timeout with under 10 px of movement
                // on each axis; it is reported through the listener with the pressed child's tag,
                // which bindListings set to its entry.
                float upX = event.getX();
                float upY = event.getY();
                float moveDeltaX = Math.abs(upX - downX);
                float moveDeltaY = Math.abs(upY - downY);
                long durationx = System.currentTimeMillis() - downTime;

                if (durationx > 0 && durationx < ViewConfiguration.getLongPressTimeout() &&
                        moveDeltaX < 10f && moveDeltaY < 10f && listener != null) {
                    if (pressedView != null) {
                        ListingData entry = (ListingData) pressedView.getTag();
                        ((HomeGridDragFragment) listener).onListingClick(entry);
                    }
                }
                // After a drag, the final order is copied into originalItems index by index (the
                // lists are the same size), and the order and the flags written by animateLayout
                // are passed on for saving.
                if (dragging) {
                    for (int i = 0; i < items.size(); i++) {
                        ListingData item = items.get(i);
                        originalItems.set(i, item);
                    }
                    this.requestLayout();

                    if(listener!=null){
                        ((HomeGridDragFragment) listener).saveListingOrder(items);
                        ((HomeGridDragFragment) listener).saveSortOrder(halfFlags);
                    }

                }
                // Always ends the drag state, whether a tap, a drop or a cancel.
                resetDragState();
                break;
        }
        // Down and up events fall through to the default handling, which also lets the long click
        // be detected.
        return super.onTouchEvent(event);
    }

    /**
     * Hover index seen on the previous move, compared by the 200 ms debounce; it starts at 0.
     */
    public int lastHoverIndex;

    /**
     * 拖动监听接口
     */
    public interface HomeDragListener {

    }

    /**
     * The listener is cast to HomeGridDragFragment on tap and on drop, so any other
     * HomeDragListener fails with ClassCastException.
     */
    public void setHomeDragListener(HomeDragListener listener) {
        this.listener = listener;
    }


    /**
     * 目前按钮小角标显示
     */
    public void setInboxCount(int num){
        // Finds the child whose HomeTouchView1 tag equals the listing name given, as set in
        // bindListings. A count of 0 clears the badge, and nothing happens if no child has that
        // name.
        HomeTouchView1 tv = (HomeTouchView1) this.findViewWithTag("收件箱");
        if (tv != null) {
            if (num == 0) {
                tv.clearCount();
            } else {
                tv.setCount(String.valueOf(num));
            }
        }
    }

    public void setNearbyCount(int num){
        // Same lookup and badge rule as setInboxCount, for a different listing name.
        HomeTouchView1 tv = (HomeTouchView1) this.findViewWithTag("附近");
        if (tv != null) {
            if (num == 0) {
                tv.clearCount();
            } else {
                tv.setCount(String.valueOf(num));
            }
        }
    }

    public void setReviewCount(int num) {
        // Same lookup and badge rule as setInboxCount, for a different listing name.
        HomeTouchView1 tv = (HomeTouchView1) this.findViewWithTag("检视");
        if (tv != null) {
            if (num == 0) {
                tv.clearCount();
            } else {
                tv.setCount(String.valueOf(num));
            }
        }
    }

    public void setMarkCount(int num) {
        // Same lookup and badge rule as setInboxCount, for a different listing name.
        HomeTouchView1 tv = (HomeTouchView1) this.findViewWithTag("已标注");
        if (tv != null) {
            if (num == 0) {
                tv.clearCount();
            } else {
                tv.setCount(String.valueOf(num));
            }
        }
    }
}
