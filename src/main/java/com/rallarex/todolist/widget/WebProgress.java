/*
 * Draws a thin horizontal bar that simulates page-load progress. startProgress trickles linearly
 * toward 95% over trickleDuration; once a reported value reaches 95 or more, setWebProgress calls
 * animateProgress(true), which catches up to 95 if needed, then moves from 95 to 100 while fading
 * out. finishListener hides and resets the bar only when state is 2 and progress is 100. The
 * progress field is read in dispatchDraw on each animator update. The two durations are static
 * fields shared by every instance, and onSizeChanged scales them by the view's width relative to
 * the screen width.
 */
package com.rallarex.todolist.widget;

import app.util.CommonUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class WebProgress extends FrameLayout {

    public Paint paint;
    public Animator animator;
    public int color;
    /**
     * Starts as the display width and is overwritten with the measured width in onSizeChanged.
     */
    public int screenWidth = 0;

    public float progress = 0;
    public int strokeWidth;
    /** 0: preparing,  1: running,  2: ended */
    public int state = 0;
    /**
     * Distinguishes the first low progress report, which starts the trickle, from later ones.
     */
    public boolean isStarted = false;

    /**
     * Static, so onSizeChanged on any instance changes the durations used by every instance;
     * finishDuration evaluates to 450.
     */
    public static int trickleDuration = 8000;   // 95%*trickleDuration
    public static int finishDuration = 1000 * 450 / 1000; // 5%*finishDuration

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint(context);
    }

    public final void initPaint(Context context) {
        //建立画笔
        paint = new Paint();
        color = Color.parseColor("#2483D9");
        paint.setAntiAlias(true);//去位图边缘的锯齿
        paint.setColor(color);
        paint.setDither(true);//开启抖动
        paint.setStrokeCap(Paint.Cap.SQUARE);
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Uses 3dp rounded to the nearest pixel: at a density of 2.75, 8.25+0.5 truncates to 8 px.
        strokeWidth = (int) (3 * this.getContext().getResources().getDisplayMetrics().density + 0.5f);

    }

    public void setDefaultColor() {
        setColor(this.getResources().getColor(CommonUtils.getAltThemeResId()));
    }

    public void startProgress() {
        isStarted = true;
        setVisibility(VISIBLE);
        progress = 0;
        animateProgress(false);
    }

    public final void animateProgress(boolean stopProgress) {
        // The target is 95 while trickling and 100 when finishing.
        float nextProgress = stopProgress ? 100 : 95;

        // A running animator is cancelled first, so only one animation writes to progress at a
        // time.
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
        progress = progress == 0 ? 0.00000001f : progress;

        setAlpha(1.0f);

        if (!stopProgress) {
            //trickle to 95%
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(progress, nextProgress);
            // The duration scales with the distance left to 95: at progress 0, p is 0.95, giving
            // 7600 ms at full width; at progress 50, p is 0.45, giving 3600 ms.
            float p = 1f - (progress / 100f) - 0.05f;
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setDuration((long) (p * trickleDuration));
            valueAnimator.addUpdateListener(progressUpdateListener);
            valueAnimator.start();
            animator = valueAnimator;
        } else {

            //95%-100%
            ValueAnimator va = null;
            // The catch-up runs only below 95; at progress 40 it takes 0.55×450 = 247 ms, and the
            // second setInterpolator replaces the linear one with a decelerating one.
            if (progress < 95) {
                va = ValueAnimator.ofFloat(progress, 95);
                float p = 1f - (progress / 100f) - 0.05f;
                va.setInterpolator(new LinearInterpolator());
                va.setDuration((long) (p * finishDuration));
                va.setInterpolator(new DecelerateInterpolator());
                va.addUpdateListener(progressUpdateListener);
            }

            //alpha
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            alphaAnimator.setDuration(630);
            //process
            ValueAnimator finishAnimator = ValueAnimator.ofFloat(95, 100);
            finishAnimator.setDuration(500);
            finishAnimator.addUpdateListener(progressUpdateListener);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(alphaAnimator, finishAnimator);


            final AnimatorSet finalAnimatorSet;
            // When a catch-up exists, the fade-and-finish set plays only after it ends;
            // finishListener sits on the outer set.
            if (va != null) {
                finalAnimatorSet = new AnimatorSet();
                finalAnimatorSet.play(animatorSet).after(va);
            } else {
                finalAnimatorSet = animatorSet;
            }
            finalAnimatorSet.addListener(finishListener);
            finalAnimatorSet.start();
            animator = finalAnimatorSet;
        }

        // Set after both branches; setWebProgress assigns 2 after this call returns, which is what
        // lets finishListener reset the bar.
        state = 1;

    }

    public ValueAnimator.AnimatorUpdateListener progressUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Each animated value redraws the bar through invalidate.
            progress = (float) valueAnimator.getAnimatedValue();
            invalidate();
        }
    };

    public AnimatorListenerAdapter finishListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // onAnimationEnd also fires on cancel, so the bar is hidden and reset only after a
            // completed finish; every other end simply returns state to 0.
            if (state == 2 && progress == 100) {
                //animation ends then reset
                setVisibility(GONE);
                progress = 0;
                setAlpha(1.0f);
            }
            state = 0;
        }
    };

    @Override
    public void onDraw(Canvas canvas) {

    }


    /**
     * Draw
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Fills from the left edge: progress 40 on a 1000 px width draws a 400 px rectangle at
        // full height.
        canvas.drawRect(0, 0, (progress / 100) * getWidth(), getHeight(), paint);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a running animation on detach, so its listeners stop updating a view that is off
        // screen.
        if (animator != null && animator.isStarted()) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);
        // The spec variables are reused to hold plain pixel sizes: an AT_MOST width is capped at
        // the screen width, an AT_MOST height becomes strokeWidth, and other modes use the spec
        // size as given.
        widthMeasureSpec = widthMode == MeasureSpec.AT_MOST ? Math.min(widthVal, this.getContext().getResources().getDisplayMetrics().widthPixels) : widthVal;
        heightMeasureSpec = heightMode == MeasureSpec.AT_MOST ? strokeWidth : heightVal;
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenWidth = this.getMeasuredWidth();
        int fullWeb = this.getContext().getResources().getDisplayMetrics().widthPixels;
        // A 540 px view on a 1080 px screen gives a ratio of 0.5, so the durations become 4000 and
        // 225 ms.
        if (screenWidth >= fullWeb) {
            trickleDuration = 8000;
            finishDuration = 450;
        } else {
            float diff = screenWidth / (float) fullWeb;
            trickleDuration = (int) (8000 * diff);
            finishDuration = (int) (450 * diff);
        }
    }

    public void setColor(int paintColor) {
        this.color = paintColor;
        paint.setColor(paintColor);
    }

    public void setProgress(int progress) {
        setProgress(Float.valueOf(progress));
    }

    public void setProgress(float progress) {
        // A completion that arrives while idle just hides the bar without animating.
        if (state == 0 && progress == 100) {
            setVisibility(GONE);
            return;
        }
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
        // Values below 95 only make the bar visible; they never animate.
        if (progress < 95) return;
        // State 2 means finishing has already been requested, so no second finish animation is
        // started.
        if (state != 2) {
            animateProgress(true);
        }
    }

    public void setWebProgress(int progress) {
        // Values from 0 to 94 start the trickle on the first report and only keep the bar visible
        // after that; 95 and above, or a negative value, go to the finish path.
        if (progress >= 0 && progress < 95) {
            if (!isStarted) {
                startProgress();
            } else {
                setProgress(progress);
            }
        } else {
            setProgress(progress);
            // Clearing isStarted lets the next load restart the trickle, and state 2 lets
            // finishListener hide and reset the bar.
            isStarted = false;
            state = 2;
        }
    }

}
