/*
 * Builds the home touch row from its own layout and content view, reusing the HomeTouchView
 * attribute set for the icon, text and count colours. The start icon switches between resource
 * icons with no padding and emoji images padded by iconPadding. Its tint and some of its images
 * depend on whether the theme stored in AppPrefs is theme12. Each ACTION_DOWN moves dragView and
 * posts touchRunnable, here a SecondHomeTouchShowRunnable built around this view and a new
 * ValueAnimator.
 */
package com.rallarex.todolist.widget;

import app.common.SecondHomeTouchShowRunnable;
import app.presenter.AppUtils;
import app.util.AppPrefs;
import app.util.CommonUtils;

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

/**
 * Variant of HomeTouchView with a themed start icon and a content size from
 * AppUtils.getFontSize. Touch handling is the same.
 */
public class HomeTouchView1 extends ConstraintLayout {

    public ImageView dragView;
    public BgTextView countView;
    public TextView contentView;
    public ImageView startIconView;

    public HomeTouchView1(Context context) {
        this(context, null);
    }

    public int countTextColor;
    public int countBgColor;
    public String contentText;
    public ViewGroup.MarginLayoutParams dragParams;
    public Runnable touchRunnable;
    /**
     * 4dp in pixels, set in the constructor. It is applied only to emoji icons, and the
     * resource-icon methods reset padding to 0, so switching between the two kinds leaves no stale
     * padding.
     */
    public int iconPadding = 0;

    public HomeTouchView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTouchView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the same styleable as HomeTouchView. The start icon is kept in a local and applied
        // only when present, otherwise the layout's own image stays.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeTouchView);
        Drawable startIcon = a.getDrawable(R.styleable.HomeTouchView_htv_start_icon);
        contentText = a.getString(R.styleable.HomeTouchView_htv_content_text);
        countTextColor = a.getColor(R.styleable.HomeTouchView_htv_count_text_color, 0);
        countBgColor = a.getColor(R.styleable.HomeTouchView_htv_count_bg_color, 0);
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_home_touch_layout1, this);
        startIconView = findViewById(R.id.htlt_start_icon);
        if (startIcon != null) {
            startIconView.setImageDrawable(startIcon);
        }
        dragView = findViewById(R.id.htlt_drag_view);
        countView = findViewById(R.id.htlt_count);
        iconPadding = AppUtils.dpToPixels(context, 4.0f);
        // The theme is checked once here. theme12 clears the tint so icons keep their own colours,
        // and any other theme tints with the colour state list from CommonUtils.getAltThemeResId.
        // A later theme change does not re-tint this instance.
        if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
            startIconView.setImageTintList(null);
        } else {
            startIconView.setImageTintList(ContextCompat.getColorStateList(context, CommonUtils.getAltThemeResId()));
        }
        countView.setBg(countBgColor);
        countView.setTextColor(countTextColor);

        contentView = findViewById(R.id.htlt_content1);
        dragParams = (ViewGroup.MarginLayoutParams) dragView.getLayoutParams();
        contentView.setText(contentText);
        // Uses app.util.AppUtils, not the imported app.presenter.AppUtils.
        // TextView.setTextSize(float) reads the value as sp, and it is read only at construction.
        contentView.setTextSize(app.util.AppUtils.getFontSize());

        ValueAnimator valueAnimator = new ValueAnimator();
        touchRunnable = new SecondHomeTouchShowRunnable(this, valueAnimator);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a 120px-tall view and a 30x30 drag view, a touch at (50, 100) gives left 35. Since
        // 100 + 30 >= 120, top becomes 90 and the drag view sits at the bottom.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int ex = (int) event.getX();
            int ey = (int) event.getY();

            int dx = dragView.getWidth() / 2;
            int dy = dragView.getHeight() / 2;
            int left = ex - dx;
            int top = ey + dragView.getHeight() >= getHeight() ? getHeight() - dragView.getHeight() : ey - dy;
            dragParams.setMargins(left, top, 0, 0);
            dragView.setLayoutParams(dragParams);
            post(touchRunnable);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Changes only the content view; the count view is left as it is.
     */
    public void setContentNoCount(String content) {
        contentView.setVisibility(VISIBLE);
        contentView.setText(content);
    }

    public void setCount(String count) {
        countView.setVisibility(VISIBLE);
        countView.setText(count);
    }

    /**
     * Empties the badge text but keeps its visibility, unlike setCount, which always shows it.
     */
    public void clearCount() {
        countView.setText("");
    }

    public void setStartIcon(int drawableId) {
        startIconView.setPadding(0, 0, 0, 0);
        startIconView.setVisibility(VISIBLE);
        startIconView.setImageResource(drawableId);
    }

    /**
     * Unlike the constructor's tint choice, the theme is read on each call here, picking the
     * theme12 image or the default one.
     */
    public void showIconOne() {
        startIconView.setVisibility(VISIBLE);
        startIconView.setPadding(0, 0, 0, 0);
        if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
            startIconView.setImageResource(R.drawable.ic_present);
        } else {
            startIconView.setImageResource(R.drawable.ic_touch_one);
        }
    }

    public void showIconTwo() {
        startIconView.setVisibility(VISIBLE);
        startIconView.setPadding(0, 0, 0, 0);
        if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
            startIconView.setImageResource(R.drawable.ic_touch_two_nian_ns);
        } else {
            startIconView.setImageResource(R.drawable.ic_touch_two);
        }

    }

    /**
     * Null or empty hides the icon. Otherwise the emoji image is loaded with iconPadding on all
     * sides.
     */
    public void setStartIcon(String emoji) {
        if (!TextUtils.isEmpty(emoji)) {
            startIconView.setVisibility(VISIBLE);
            startIconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            AppUtils.loadEmojiImage(getContext(), emoji, startIconView);
        } else {
            startIconView.setVisibility(GONE);
        }
    }

    /**
     * Returns the text currently shown, not the contentText attribute value.
     */
    public String getContent() {
        return contentView.getText().toString();
    }
}
