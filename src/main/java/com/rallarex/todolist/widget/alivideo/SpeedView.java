/*
 * Full-screen speed picker: a column of speed items pinned to the right edge and hidden at first.
 * Clicking an item highlights it, reports the speed through speedClickListener and slides the
 * column out to the right; showAnimation slides it in from the right. Each item carries its speed
 * as a Float tag, which both the click handler and setChooseValue read. VisibilityListener keeps
 * the column's visibility in step with the animations.
 */
package com.rallarex.todolist.widget.alivideo;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 全屏时的倍速选择层：右侧滑入一列倍速，当前倍速高亮，点选后滑出
 */
public class SpeedView extends RelativeLayout {

    public interface SpeedViewCallback {
        void onSpeedClick(float speed);
    }

    /**
     * Ordered from fastest to slowest, as in the speed picker dialog.
     */
    public final float[] speedValues = new float[] {2f, 1.5f, 1.25f, 1f, 0.75f, 0.5f};

    public SpeedViewCallback speedClickListener;
    public LinearLayout contentView;
    public Animation showAnimation;
    public Animation hideAnimation;
    /**
     * Starts at 1f, so the 1.0X item is highlighted when the view is built.
     */
    public float chooseValue = 1f;

    public SpeedView(Context context) {
        super(context);
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER);
        contentView.setBackgroundColor(0xCC000000);
        // Kept invisible until an animation starts.
        contentView.setVisibility(INVISIBLE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (float speed : speedValues) {
            TextView item = new TextView(context);
            // Float concatenation writes 2f as 2.0X and 1.25f as 1.25X.
            item.setText(speed + "X");
            // Clicks and highlighting compare the boxed speed in the tag, not the displayed text.
            item.setTag(speed);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            // Items get twice the padding sideways and half of it vertically: at density 3,
            // padding is 48 px, so 96 px left and right and 24 px top and bottom.
            item.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChooseValue((Float) v.getTag());
                    if (speedClickListener != null) {
                        // The listener is optional; the highlight and the slide-out still happen
                        // without it.
                        speedClickListener.onSpeedClick((Float) v.getTag());
                    }
                    contentView.startAnimation(hideAnimation);
                }
            });
            contentView.addView(item);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(contentView, params);

        // Both animations move only horizontally, by the column's own width: show goes from one
        // width to the right into place, and hide does the reverse.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(300);
        showAnimation.setAnimationListener(new VisibilityListener(VISIBLE));
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        hideAnimation.setDuration(300);
        hideAnimation.setAnimationListener(new VisibilityListener(INVISIBLE));
        // Runs after all items exist, so the initial highlight reaches every item.
        setChooseValue(chooseValue);
    }

    public void setOnSpeedClickListener(SpeedViewCallback listener) {
        speedClickListener = listener;
    }

    /**
     * Highlights the item of this speed; a speed not in the list highlights none.
     */
    public void setChooseValue(float speed) {
        chooseValue = speed;
        for (int i = 0; i < contentView.getChildCount(); i++) {
            TextView item = (TextView) contentView.getChildAt(i);
            // Needs an exact float match, with the tag unboxed for the comparison. Every child is
            // cast to TextView, which holds while only the speed items are added to contentView.
            item.setTextColor(((Float) item.getTag()) == speed ? Color.parseColor("#FF9800") : Color.WHITE);
        }
    }

    /**
     * Shows the list when an animation starts and sets the given visibility when it ends.
     */
    public final class VisibilityListener implements Animation.AnimationListener {
        public final int endVisibility;

        public VisibilityListener(int endVisibility) {
            this.endVisibility = endVisibility;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // The column starts invisible, so it is made visible as the animation begins, letting
            // the slide-in be seen.
            contentView.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // After the hide animation the column ends INVISIBLE, which keeps its width in the
            // layout.
            contentView.setVisibility(endVisibility);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
