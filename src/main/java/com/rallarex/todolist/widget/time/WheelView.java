/*
 * Draws adapter items as a vertical wheel and turns drags, flings and taps into one scroll offset,
 * totalScrollY, that finally rests on a row. onTouchEvent moves the offset directly while
 * dragging; on release it sets settling and starts the OverScroller. computeScroll then copies the
 * scroller's position into the offset each frame, snaps again if it stopped between rows, and at
 * rest stores currentItem and tells the listener. onDraw rebuilds every visible row from the
 * offset and itemHeight, which updatePaints derives from the text size and line spacing.
 */
package com.rallarex.todolist.widget.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Vertical wheel of items: drag or fling it, and it settles on the item under the centre lines
 * and reports its index. Integer items are shown with two digits; the label follows the centre
 * item (or every item, see isCenterLabel).
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, NONE
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textSize;
    /**
     * A value of 0 or below means the off-centre items use textSize; updatePaints tests for a
     * value above 0.
     */
    private float textSizeOut = -1;
    /**
     * Row height is the centre text's line height times this factor: a 30 px line gives 48 px
     * rows.
     */
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisibleCount = 7;
    /**
     * When true, indices wrap past either end and the scroll limits are effectively open.
     */
    private boolean cyclic = true;
    private boolean alphaGradient;
    private DividerType dividerType = DividerType.FILL;
    private String label;
    private boolean centerLabel = true;
    private int textXOffset;
    private float scaleContent = 1f;
    /**
     * Set only in updatePaints; onDraw, onTouchEvent and getCurrentItem treat 0 as nothing to
     * show.
     */
    private float itemHeight;
    /** Scroll position in pixels; item i sits under the centre at i * itemHeight. */
    private float totalScrollY;
    /**
     * Last settled index; it lags during a drag or fling, which getCurrentItem accounts for.
     */
    private int currentItem;
    private float lastY;
    /**
     * Where the gesture began, used on release to tell a tap from a drag by the touch slop.
     */
    private float downY;
    private boolean dragging;
    /**
     * True from release until computeScroll has brought the wheel to rest on a row.
     */
    private boolean settling;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private final OverScroller scroller;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        outPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        // One density-independent pixel wide, but never under 1 px.
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        updatePaints();
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        settling = false;
        // The old index is clamped to the new item count: index 9 with a new 5-item adapter
        // becomes 4, and an empty adapter gives 0.
        currentItem = clamp(currentItem);
        totalScrollY = currentItem * itemHeight;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        // Stopping the scroller and clearing settling keeps computeScroll from moving the wheel
        // off the new item; no listener call is made.
        scroller.forceFinished(true);
        settling = false;
        this.currentItem = clamp(currentItem);
        totalScrollY = this.currentItem * itemHeight;
        invalidate();
    }

    public final int getCurrentItem() {
        // During a drag or fling this reports the row under the centre now: totalScrollY 130 with
        // 48 px rows rounds 2.71 to 3.
        return clamp(itemHeight > 0 && (dragging || settling) ? indexAt(totalScrollY) : currentItem);
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int visibleCount) {
        // An odd count keeps one item on the centre line.
        itemsVisibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        // onMeasure sizes the height as this count of rows, so layout must run again.
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Zero is ignored because it would make itemHeight 0, after which onDraw and onTouchEvent
        // do nothing.
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            updatePaints();
        }
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        centerPaint.setColor(textColorCenter);
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        outPaint.setColor(textColorOut);
        invalidate();
    }

    /** Text size in sp of the centre item (and of the others unless setTextSizeOut is given). */
    public final void setTextSize(float size) {
        // Sizes of 0 or less are ignored; the rest are converted from sp to pixels.
        if (size > 0) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            updatePaints();
        }
    }

    /** Text size in sp of the items off the centre. */
    public final void setTextSizeOut(float size) {
        if (size > 0) {
            textSizeOut = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            updatePaints();
        }
    }

    public final void setTypeface(Typeface typeface) {
        outPaint.setTypeface(typeface);
        centerPaint.setTypeface(typeface);
        // A new typeface changes the font metrics, so the row height is recomputed.
        updatePaints();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true draws the label beside the centre item only, false beside every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    /** Moves the item text right (positive) or left by this many pixels. */
    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    /** Horizontal scale of the items off the centre (1 keeps their width). */
    public void setSCALE_CONTENT(float scaleContent) {
        this.scaleContent = scaleContent;
        invalidate();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    private void updatePaints() {
        centerPaint.setTextSize(textSize);
        outPaint.setTextSize(textSizeOut > 0 ? textSizeOut : textSize);
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        // Only the centre paint decides the row height, so a larger textSizeOut does not make rows
        // taller; the textSize fallback covers empty metrics.
        itemHeight = (lineHeight > 0 ? lineHeight : textSize) * lineSpacingMultiplier;
        // The offset is re-anchored to currentItem at the new row height, so any partial scroll is
        // dropped.
        totalScrollY = currentItem * itemHeight;
        requestLayout();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        // With 5 items, -2 becomes 0 and 7 becomes 4.
        return count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
    }

    /** Index of the item under the centre for a scroll position, wrapped when cyclic. */
    private int indexAt(float scrollY) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(scrollY / itemHeight);
        // With 12 cyclic items and 48 px rows, scrollY -96 gives -2, which wraps to 10; without
        // cycling it clamps to 0.
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof Integer) {
            // Integer items are padded to two digits, so 5 shows as 05 while 123 stays as it is.
            return String.format("%02d", (Integer) item);
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven 48 px rows give 336 px plus vertical padding, which resolveSize then fits to the
        // parent's limit.
        int height = (int) Math.ceil(itemHeight * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Unless the width is fixed, it fits the widest item plus label in the centre paint,
        // measured over every item on each pass.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            float widest = 0;
            for (int i = 0; i < count(); i++) {
                widest = Math.max(widest, centerPaint.measureText(textOf(i) + (label == null ? "" : label)));
            }
            width = resolveSize((int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        // Centre of the padded content area, moved by textXOffset; the paints align text on this
        // point.
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f + textXOffset;
        if (dividerType == DividerType.FILL) {
            // The two lines bracket the centre row and are drawn even when there are no items.
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        }
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        // With totalScrollY 130 and 48 px rows, base is 2 and shift 34, so item 2 is drawn 34 px
        // above the centre and item 3 14 px below it, which makes item 3 the centre row.
        int base = (int) Math.floor(totalScrollY / itemHeight);
        float shift = totalScrollY - base * itemHeight;
        // One row more than half the visible count on each side, so rows sliding in at the edges
        // are drawn too: 7 visible gives half 4 and nine rows.
        int half = itemsVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - shift;
            float distance = Math.abs(y - centerY);
            // Rows are a full row apart, so at most one is within half a row of the centre, and
            // none when shift is exactly half a row.
            boolean center = distance < itemHeight / 2;
            Paint paint = center ? centerPaint : outPaint;
            // The paints are shared by all rows, so the alpha is saved here and restored after
            // drawing.
            int alpha = paint.getAlpha();
            paint.setTextScaleX(center ? 1f : scaleContent);
            if (!center && alphaGradient) {
                // Alpha falls with distance, down to a floor of 10%: with half 4 and 48 px rows, a
                // row 96 px away gets 255 times 0.5, that is 127.
                paint.setAlpha((int) (255 * Math.max(0.1f, 1f - distance / (itemHeight * half))));
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            String text = textOf(index) + ((center || !centerLabel) && label != null ? label : "");
            // Ascent is negative, so subtracting half of ascent plus descent puts the middle of
            // the glyphs on y.
            canvas.drawText(text, centerX, y - (metrics.ascent + metrics.descent) / 2, paint);
            paint.setAlpha(alpha);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                dragging = true;
                lastY = event.getY();
                downY = lastY;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises the offset and brings later items to the centre;
                // bound keeps a non-cyclic wheel between its first and last rows.
                totalScrollY = bound(totalScrollY + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Velocity in pixels per second, capped at the platform's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity());
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Set before the scroller starts so computeScroll follows it; snapTo relies on
                // this too.
                settling = true;
                if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    // The velocity is negated because an upward finger, with negative velocity,
                    // scrolls forward.
                    scroller.fling(0, (int) totalScrollY, 0, (int) -velocity, 0, 0, (int) minScroll(), (int) maxScroll());
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(event.getY() - getHeight() / 2f) > itemHeight / 2) {
                    // A tap above or below the centre moves to the item tapped.
                    snapTo(totalScrollY + Math.round((event.getY() - getHeight() / 2f) / itemHeight) * itemHeight);
                } else {
                    // A slow release, or a slow cancel, snaps to the nearest row.
                    snapTo(totalScrollY);
                }
                invalidate();
                // Called on every release or cancel, whatever the gesture turned out to be.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float minScroll() {
        // Cyclic limits are half the int range each way, far beyond any scroll a gesture makes.
        return cyclic ? Integer.MIN_VALUE / 2f : 0;
    }

    private float maxScroll() {
        // The last row's offset: 5 items of 48 px allow up to 192.
        return cyclic ? Integer.MAX_VALUE / 2f : (count() - 1) * itemHeight;
    }

    private float bound(float scrollY) {
        return Math.max(minScroll(), Math.min(maxScroll(), scrollY));
    }

    private void snapTo(float scrollY) {
        // Rounds to the nearest row and animates there over 250 ms; callers set settling so
        // computeScroll follows the animation.
        float target = bound(Math.round(scrollY / itemHeight) * itemHeight);
        // Start and distance are rounded to whole pixels, so the end can miss by a fraction;
        // computeScroll then sets the exact offset.
        scroller.startScroll(0, Math.round(totalScrollY), 0, Math.round(target - totalScrollY), 250);
    }

    @Override
    public void computeScroll() {
        // Runs only between a release and rest, so redraws from setters move nothing.
        if (!settling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            totalScrollY = scroller.getCurrY();
            invalidate();
            return;
        }
        float target = bound(Math.round(totalScrollY / itemHeight) * itemHeight);
        // A fling can stop between rows; more than half a pixel off starts another snap, checked
        // again on later frames.
        if (Math.abs(target - totalScrollY) > 0.5f) {
            snapTo(totalScrollY);
            invalidate();
            return;
        }
        settling = false;
        // The final index wraps for cyclic wheels, and the offset is set back inside the item
        // range: row 14 of 12 items becomes item 2 at offset 96.
        currentItem = indexAt(target);
        totalScrollY = currentItem * itemHeight;
        invalidate();
        if (onItemSelectedListener != null) {
            // Called on every settle, even when the item did not change; setCurrentItem and
            // setAdapter never call it.
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
