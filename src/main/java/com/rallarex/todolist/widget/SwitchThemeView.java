/*
 * Provides a two-label switch whose thumb view slides between a left and a right stop, with an
 * OnSwitchListener told which side was tapped. The label text comes from styled XML attributes,
 * and each tap on a label animates the thumb through SwitchThemeUpdateListener. setSelected and
 * onSizeChanged place the thumb without animation. Because the right stop depends on the view's
 * width, the chosen position is kept and applied again whenever the size becomes known.
 */
package com.rallarex.todolist.widget;

import app.common.SwitchThemeUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.todolist.R;

public class SwitchThemeView extends ConstraintLayout implements View.OnClickListener {

    public interface OnSwitchListener {
        void onLeftSelected();

        void onRightSelected();
    }

    public Context context;

    public View thumb;
    public View backgroundView;
    public TextView leftLabel;
    public TextView rightLabel;

    /**
     * Rebuilt on every slide; it stays null until the first slideThumb with position 0 or 1.
     */
    public ValueAnimator slideAnimator = null;
    /**
     * Tracks which stop the thumb is at, so a tap on the label already selected causes no slide.
     */
    public boolean thumbAtLeft = true;
    /**
     * Last value given to setSelected (0 for left, 1 for right), used to place the thumb when the
     * size changes.
     */
    public int position;
    public int width;
    public String leftText;
    public String rightText;

    public OnSwitchListener switchListener;

    public SwitchThemeView(Context context) {
        this(context, null);
    }

    public SwitchThemeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchThemeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Attribute index 0 is the left text and index 1 the right text, following the order in
        // the SwitchThemeView styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchThemeView);
        leftText = typedArray.getString(0);
        rightText = typedArray.getString(1);

        typedArray.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.view_switch_theme, this);
        leftLabel = findViewById(R.id.left_textview);
        rightLabel = findViewById(R.id.right_textview);
        thumb = findViewById(R.id.thumb_view);
        backgroundView = findViewById(R.id.background_view);

        // The text is replaced only when both attributes are present; otherwise both labels keep
        // the text from the layout.
        if (!TextUtils.isEmpty(leftText) && !TextUtils.isEmpty(rightText)) {
            leftLabel.setText(leftText);
            rightLabel.setText(rightText);
        }

        leftLabel.setOnClickListener(this);
        rightLabel.setOnClickListener(this);
    }

    /**
     * Animates between the left stop (the margin) and the right stop, with direction set by
     * position: 0 slides to the left and 1 slides to the right.
     */
    public void slideThumb(int position) {
        // Right stop: for a view 200 wide, a thumb 90 wide and a margin of 5, this is 200 - 90 - 5
        // = 105.
        int thumbWidth = getWidth() - thumb.getLayoutParams().width - context.getResources().getDimensionPixelSize(R.dimen.switch_thumb_margin);

        if (position == 0) {
            slideAnimator =
                    ValueAnimator.ofInt(thumbWidth, context.getResources().getDimensionPixelSize(R.dimen.switch_thumb_margin));
            thumbAtLeft = true;
        } else if (position == 1) {
            slideAnimator =
                    ValueAnimator.ofInt(context.getResources().getDimensionPixelSize(R.dimen.switch_thumb_margin), thumbWidth);
            thumbAtLeft = false;
        }
        // position must be 0 or 1; any other value reuses the previous animator, which is null
        // before the first valid call.
        slideAnimator.setDuration(200);
        // Each new animator gets its own SwitchThemeUpdateListener, which receives the int values
        // for this view.
        slideAnimator.addUpdateListener(new SwitchThemeUpdateListener(this));
        slideAnimator.start();
    }

    /**
     * Jumps the thumb straight to the stop for the stored position and keeps thumbAtLeft in step;
     * a position other than 0 or 1 changes nothing.
     */
    public final void updateThumbPosition(int width) {
        if (position == 0) {
            thumbAtLeft = true;
            thumb.setTranslationX(context.getResources().getDimensionPixelSize(R.dimen.switch_thumb_margin));
        } else if (position == 1) {
            thumbAtLeft = false;

            int thumbLeft = width - thumb.getLayoutParams().width - context.getResources()
                    .getDimensionPixelSize(R.dimen.switch_thumb_margin);
            thumb.setTranslationX(thumbLeft);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.right_textview:
                // The listener is notified on every tap, even when the thumb is already on that
                // side and does not move.
                if (thumbAtLeft) {
                    slideThumb(1);
                }
                if (switchListener != null) {
                    switchListener.onRightSelected();
                }
                break;
            case R.id.left_textview:
                if (!thumbAtLeft) {
                    slideThumb(0);
                }
                if (switchListener != null) {
                    switchListener.onLeftSelected();
                }
                break;

        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        updateThumbPosition(w);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.switchListener = listener;
    }

    /**
     * Before the first layout, width is 0, so only the position is stored and onSizeChanged
     * applies it later.
     */
    public void setSelected(int position) {
        this.position = position;
        if (width > 0) {
            updateThumbPosition(width);
        }
    }

    public void setrightTxt(String txt) {
        rightLabel.setText(txt);
    }

    public void setViewBackground(@DrawableRes int background) {
        backgroundView.setBackgroundResource(background);
    }
}
