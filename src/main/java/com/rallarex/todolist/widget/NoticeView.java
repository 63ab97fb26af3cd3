/*
 * A ViewFlipper that, when built from XML, flips every 3000 ms using the marquee in and out
 * animations with 5dp padding on each side. Its showNext override reports the newly displayed
 * child index to the ViewCountListener after each flip, so the listener has to be set before
 * flipping starts.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.rallarex.todolist.R;

public class NoticeView extends ViewFlipper {
    public Context context;

    public NoticeView(Context context) {
        super(context);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setFlipInterval(3000);//设置切换时间

        setPadding(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5));

        Animation inAnim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        setInAnimation(inAnim);
        Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        setOutAnimation(outAnim);
    }

    /**
     * Uses the stored context's display metrics and truncates; for example, 5dp at density 3.0
     * gives 15px.
     */
    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public ViewCountListener viewCountListener;

    public void setOnViewCountListener(ViewCountListener viewCountListener) {
        this.viewCountListener = viewCountListener;
    }

    @Override
    public void showNext() {
        super.showNext();
        // Read after super.showNext, so this is the index now shown; past the last child it wraps
        // to 0.
        viewCountListener.countNext(getDisplayedChild());
    }

    public interface ViewCountListener {
        public void countNext(int index);
    }
}
