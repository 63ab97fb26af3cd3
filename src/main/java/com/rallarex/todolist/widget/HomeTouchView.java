/*
 * Shows a row with a start icon, content text and a count badge, plus a drag view that jumps under
 * the finger. The constructor reads the attributes, inflates the layout, applies colours and text,
 * and builds touchRunnable around this view and a new ValueAnimator. Each ACTION_DOWN moves the
 * drag view to the touch point and posts that runnable.
 */
package com.rallarex.todolist.widget;

import app.common.HomeTouchShowRunnable;
import app.presenter.AppUtils;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;

public class HomeTouchView extends ConstraintLayout {

    public ImageView dragView;
    public BgTextView countView;
    public TextView contentView;
    public ImageView startIconView;

    public HomeTouchView(Context context) {
        this(context, null);
    }

    public Drawable startIcon;
    public int countTextColor;
    public int countBgColor;
    public String contentText;
    public ViewGroup.MarginLayoutParams dragParams;
    public Runnable touchRunnable;

    public HomeTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeTouchView);
        startIcon = a.getDrawable(R.styleable.HomeTouchView_htv_start_icon);
        contentText = a.getString(R.styleable.HomeTouchView_htv_content_text);
        // The colours default to 0, fully transparent, when the attribute is missing.
        countTextColor = a.getColor(R.styleable.HomeTouchView_htv_count_text_color, 0);
        countBgColor = a.getColor(R.styleable.HomeTouchView_htv_count_bg_color, 0);

        a.recycle();
        LayoutInflater.from(context).inflate(R.layout.layout_home_touch_layout, this);
        // Set after inflating, so this colour replaces any background given in XML.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorLight));
        startIconView = findViewById(R.id.htlt_start_icon);
        dragView = findViewById(R.id.htlt_drag_view);
        countView = findViewById(R.id.htlt_count);
        countView.setBg(countBgColor);
        countView.setTextColor(countTextColor);
        contentView = findViewById(R.id.htlt_content);
        // The drag view's own params object is kept and mutated on every touch. The layout has to
        // give the drag view margin-based params for this cast to succeed.
        dragParams = (ViewGroup.MarginLayoutParams) dragView.getLayoutParams();
        contentView.setCompoundDrawablesWithIntrinsicBounds(startIcon,null,null,null);
        contentView.setText(contentText);

        ValueAnimator valueAnimator = new ValueAnimator();
        touchRunnable = new HomeTouchShowRunnable(this, valueAnimator);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is used. With a 100px-tall view and a 40x40 drag view, a touch at (150,
        // 30) gives left 130 and top 10, centring it on the finger. At y 70, 70 + 40 >= 100, so
        // top becomes 60 and its bottom lines up with the view's bottom.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int ex = (int) event.getX();
            int ey = (int) event.getY();

            int dx = dragView.getWidth()/2;
            int dy = dragView.getHeight()/2;
            int left = ex - dx;
            int top = ey + dragView.getHeight() >= getHeight()? getHeight()-dragView.getHeight() : ey - dy;
            // Passing the same params object back through setLayoutParams requests a new layout,
            // so the new margins take effect.
            dragParams.setMargins(left, top, 0, 0);
            dragView.setLayoutParams(dragParams);
            // Posting runs the runnable later on the UI thread, after this event has returned.
            post(touchRunnable);
        }
        // If the view is not clickable, super returns false and the rest of the gesture does not
        // reach this view; only the down event matters here.
        return super.onTouchEvent(event);
    }

    public void setContent(String content) {
        contentView.setVisibility(VISIBLE);
        contentView.setText(content);
    }

    public void setDrawableStart(Drawable drawable) {
        contentView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setCount(String count) {
        countView.setVisibility(VISIBLE);
        countView.setText(count);
    }

    /**
     * Null or empty hides the icon. Otherwise the icon is shown and filled by
     * AppUtils.loadEmojiImage.
     */
    public void setStartIcon(String emoji){
        if(!TextUtils.isEmpty(emoji)){
            startIconView.setVisibility(VISIBLE);
            AppUtils.loadEmojiImage(getContext(), emoji, startIconView);
        } else {
            startIconView.setVisibility(GONE);
        }
    }
}
