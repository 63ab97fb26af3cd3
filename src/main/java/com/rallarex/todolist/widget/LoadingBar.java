/*
 * Custom view that draws a moving arc segment on a circular track while attached, plus two freely
 * built paths. Size changes rebuild the track and its length. The static update helpers move the
 * segment's ends and rebuild segmentPath, and onDraw strokes everything with one shared paint.
 * Attaching starts the progress tick on the main looper, and detaching removes all three runnables
 * so none run against a detached view.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.common.LoadingBarDrawRunnable;
import app.common.LoadingBarSecondDrawRunnable;
import app.common.LoadingBarTickRunnable;

/**
 * Loading mark: while loading, a segment runs round a circular track (progressRunnable moves it
 * every 5 ms). crossRunnable draws a cross stroke by stroke and checkRunnable a check mark, on
 * firstPath and secondPath.
 */
public class LoadingBar extends View {

    public int viewWidth;
    public int viewHeight;
    public int trackLength;
    /**
     * Segment ends are distances along the track in pixels; the start may go negative to wrap past
     * the track's origin.
     */
    public int segmentStart = 0;
    public int segmentEnd = 5;
    public boolean shrinking = false;
    public boolean isLoading = false;

    public float firstX;
    public float firstY;
    public float secondX;
    public float secondY;
    public final Path firstPath = new Path();
    public final Path secondPath = new Path();
    public final Path trackPath = new Path();
    public final Path segmentPath = new Path();
    public final PathMeasure pathMeasure = new PathMeasure();

    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    public final Handler crossHandler = new Handler(Looper.getMainLooper());
    public final Handler checkHandler = new Handler(Looper.getMainLooper());
    public final Runnable progressRunnable = new LoadingBarTickRunnable(this);
    public final Runnable crossRunnable = new LoadingBarDrawRunnable(this);
    public final Runnable checkRunnable = new LoadingBarSecondDrawRunnable(this);

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingBar(Context context) {
        this(context, null);
    }

    public LoadingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 4 dp, for example 8 px at density 2, and it also sets how far the track
        // sits inside the view's edge.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        trackPath.reset();
        // The radius leaves one stroke width of margin. For example, w=100, h=80 and stroke 8 give
        // radius 32 and a track length of about 201 (2π·32, cast to int). Math.max keeps a
        // too-small view from getting a negative radius.
        float radius = Math.min(w, h) / 2f - paint.getStrokeWidth();
        trackPath.addCircle(w / 2f, h / 2f, Math.max(radius, 0), Path.Direction.CW);
        // With forceClosed true the circle is measured as a closed contour, so trackLength is its
        // full circumference.
        pathMeasure.setPath(trackPath, true);
        trackLength = (int) pathMeasure.getLength();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isLoading is set before the first post, so the segment from the first tick is already
        // drawn.
        isLoading = true;
        progressHandler.post(progressRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks and cross and check steps are removed before super, so none of them runs
        // after the view leaves the window.
        isLoading = false;
        progressHandler.removeCallbacks(progressRunnable);
        crossHandler.removeCallbacks(crossRunnable);
        checkHandler.removeCallbacks(checkRunnable);
        super.onDetachedFromWindow();
    }

    public static void updateSegmentStart(LoadingBar bar, int start) {
        bar.segmentStart = start;
        bar.updateSegment();
    }

    public static void updateSegmentEnd(LoadingBar bar, int end) {
        bar.segmentEnd = end;
        bar.updateSegment();
    }

    /**
     * Rebuilds the visible part of the track; a start below zero wraps round the end.
     */
    public final void updateSegment() {
        segmentPath.reset();
        // Before the first size change trackLength is 0, so the segment stays empty and no redraw
        // is requested.
        if (trackLength <= 0) {
            return;
        }
        if (segmentStart < 0) {
            // Wrapped case, for example trackLength 201, start -20, end 30: this adds 181..201 and
            // then 0..30. Each piece starts with its own moveTo, so the two are not joined by a
            // line across the circle.
            pathMeasure.getSegment(trackLength + segmentStart, trackLength, segmentPath, true);
            pathMeasure.getSegment(0, Math.max(segmentEnd, 0), segmentPath, true);
        } else {
            pathMeasure.getSegment(segmentStart, segmentEnd, segmentPath, true);
        }
        // postInvalidate, unlike invalidate, may be called from any thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cross and check paths are drawn whether or not loading is on; while empty they draw
        // nothing.
        if (isLoading) {
            canvas.drawPath(segmentPath, paint);
        }
        canvas.drawPath(firstPath, paint);
        canvas.drawPath(secondPath, paint);
    }
}
