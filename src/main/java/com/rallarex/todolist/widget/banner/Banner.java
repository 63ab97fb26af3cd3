/*
 * LoopAdapter wraps the caller's adapter and reports extraPageCount more items while looping,
 * mapping every pager position back through toRealPosition for view types and binding. The pager
 * callback translates positions the same way before forwarding onPageSelected, and on reaching
 * idle it jumps without animation from a padding page to the matching page in the run that starts
 * at startPosition. setAdapter and every data change read extraPageCount and startPosition, so set
 * them before setAdapter. Auto play starts only through setAutoPlay, after which the task reposts
 * itself each interval.
 */
package com.rallarex.todolist.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A ViewPager2 that loops. With extraPageCount above zero and more than one page, the pager holds
 * extraPageCount more pages than the adapter: page startPosition shows the adapter's first item,
 * and settling on an extra page jumps to the same item among the real ones. onPageChangeListener
 * hears the adapter positions. Auto play moves on every interval.
 */
public class Banner extends RelativeLayout {

    public final ViewPager2 viewPager2;
    public final CompositePageTransformer compositeTransformer = new CompositePageTransformer();
    public ViewPager2.OnPageChangeCallback onPageChangeListener;
    public int extraPageCount = 0;
    public int startPosition = 0;
    public boolean autoPlay = true;
    public long autoPlayInterval = 3000;
    public LoopAdapter loopAdapter;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Checked on every tick: when auto play is off or fewer than two items remain, the
            // task returns without reposting, so the cycle ends until setAutoPlay runs again.
            if (autoPlay && getRealCount() > 1) {
                // Always advances one pager page; while looping, the idle handling below later
                // moves the pager off a padding page.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                handler.postDelayed(this, autoPlayInterval);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        viewPager2.setPageTransformer(compositeTransformer);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Skipped while there are no items; the position is translated so listeners see
                // adapter positions.
                if (onPageChangeListener != null && getRealCount() > 0) {
                    onPageChangeListener.onPageSelected(toRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE && isLooping()) {
                    int current = viewPager2.getCurrentItem();
                    int real = toRealPosition(current);
                    // Example: startPosition 1, 3 items and extraPageCount 2 give pages 0 to 4.
                    // Page 0 maps to item 2 and jumps to page 3, and page 4 maps to item 0 and
                    // jumps to page 1. Pages 1 to 3 already match and stay.
                    if (current != startPosition + real) {
                        viewPager2.setCurrentItem(startPosition + real, false);
                    }
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Removing first keeps repeated calls from queuing the task twice.
        handler.removeCallbacks(autoPlayTask);
        if (autoPlay) {
            handler.postDelayed(autoPlayTask, autoPlayInterval);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        loopAdapter = new LoopAdapter(adapter);
        viewPager2.setAdapter(loopAdapter);
        // Opens on startPosition, which toRealPosition maps to the first item; without looping the
        // pager starts at 0.
        viewPager2.setCurrentItem(isLooping() ? startPosition : 0, false);
    }

    public int getRealCount() {
        return loopAdapter == null ? 0 : loopAdapter.adapter.getItemCount();
    }

    public boolean isLooping() {
        return extraPageCount > 0 && getRealCount() > 1;
    }

    public int toRealPosition(int position) {
        int count = getRealCount();
        if (!isLooping()) {
            return position;
        }
        // Java's % keeps the dividend's sign, so adding count and taking % again brings negatives
        // into 0 to count-1: position 0 with startPosition 1 and count 3 gives (-1 + 3) % 3 = 2.
        return ((position - startPosition) % count + count) % count;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the auto play loop so no posted task runs after the view is detached.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    /**
     * Shows the wrapped adapter's items at their real positions and follows its data changes.
     */
    public final class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final RecyclerView.Adapter adapter;

        public LoopAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            // Every kind of change in the wrapped adapter triggers a full refresh and a jump back
            // to the start page, because inserts and removals change getItemCount and the mapping
            // of the padding pages.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    viewPager2.setCurrentItem(isLooping() ? startPosition : 0, false);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            int count = adapter.getItemCount();
            // Padding pages exist only while looping, so a single item or an extraPageCount of 0
            // gives exactly the wrapped count.
            return isLooping() ? count + extraPageCount : count;
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(toRealPosition(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View types already come from the wrapped adapter through getItemViewType, so
            // creation passes straight through.
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            adapter.onBindViewHolder(holder, toRealPosition(position));
        }
    }
}
