/*
 * Builds a title bar from an inflated layout with left icons and text, a title, centre and zero
 * icons, three right icons and a right text. The constructor reads XML attributes into fields,
 * inflates the layout, applies each value and registers itself as click listener on nine of the
 * views. onClick then forwards a click to the single listener, but only while the clicked view is
 * visible. The public setters change single views later, and the visibility they set decides which
 * clicks get forwarded.
 */
package com.rallarex.todolist.widget;

import app.common.HomeTitleHelper;
import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;

public class HomeTitleLayout extends ConstraintLayout implements View.OnClickListener {

    public ImageView leftIv;
    public TextView leftTextView;
    public ImageView left2Iv;
    public TextView titleView;
    public ImageView activityIv;
    public ImageView zeroIv;
    public ImageView rOneIv;
    public ImageView rTwoIv;
    public ImageView rThreeIv;
    public TextView rightTextView;

    /**
     * These hold the values read from XML in the constructor. Apart from rTwoDrawable, which
     * setRight2Src also updates, the setters change only the views and not these fields.
     */
    public Drawable background;
    public Drawable leftDrawable;
    public Drawable left2Drawable;
    public Drawable titleStartDrawable;
    public Drawable activityDrawable;
    public Drawable zeroDrawable;
    public Drawable rOneDrawable;
    public Drawable rTwoDrawable;

    /**
     * Any nonzero value shows the left icon, while 0 makes it INVISIBLE so it still takes space.
     * The default is 1.
     */
    public int leftVisibility;
    public String leftText;
    /**
     * Defaults to -1, which as an ARGB int is opaque white.
     */
    public int leftTextColor;
    public String titleText;
    /**
     * 0 hides the extra view with GONE and any other value shows it. The default is 0.
     */
    public int extraVisibility;
    public int titleColor;
    public String rightText;
    public int rightTextColor;

    public HomeTitleLayout(Context context) {
        this(context, null);
    }

    /**
     * Only one listener is held. Each call replaces the previous one, and null stops all
     * forwarding.
     */
    public void setOnHomeTitleClickListener(OnHomeTitleClickListener listener) {
        this.listener = listener;
    }

    /**
     * These return the views themselves, so callers can change them directly.
     */
    public ImageView gettLeft2Iv() {
        return left2Iv;
    }

    public ImageView gettLeftIv() {
        return leftIv;
    }

    /**
     * Reads the text currently shown, which can differ from titleText after setTitle.
     */
    public String getTitle() {
        return titleView.getText().toString();
    }

    public String getRightText() {
        return rightTextView.getText().toString();
    }

    /**
     * Read by onClick on every click, and null means clicks are dropped.
     */
    public OnHomeTitleClickListener listener;

    public void setLeftIv(int resId){
        leftIv.setImageResource(resId);
    }

    public void setActivityIvImg(int resId){
        activityIv.setImageResource(resId);
    }

    /**
     * Glide loads the URL asynchronously and ties the request to the lifecycle of the screen
     * holding this view, so the previous image stays until the load finishes.
     */
    public void setActivityIvImg(String imgUrl) {
        Glide.with(this).load(imgUrl).into(activityIv);
    }

    /**
     * The visibility setters take View.VISIBLE, INVISIBLE or GONE, and onClick ignores any view
     * that is not VISIBLE.
     */
    public void setVisible0Iv(int visible) {
        zeroIv.setVisibility(visible);
    }
    public void setVisibleActivityIv(int visible) {
        activityIv.setVisibility(visible);
    }

    public void setVisibleLeftIv(int visible) {
        leftIv.setVisibility(visible);
    }

    public void setVisibleRight1Iv(int visible) {
        rOneIv.setVisibility(visible);
    }

    public void setVisibleRight2Iv(int visible) {
        rTwoIv.setVisibility(visible);
    }

    /**
     * The selected state lets a state-list drawable on the icon switch images. It has no effect on
     * click forwarding.
     */
    public void setR1SrcSelected(boolean selected) {
        rOneIv.setSelected(selected);
    }

    public void setR2SrcSelected(boolean selected) {
        rTwoIv.setSelected(selected);
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    public boolean getIsShowROneIv(){
        return rOneIv.getVisibility() == View.VISIBLE;
    }

    public boolean getIsShowRTwoIv() {
        return rTwoIv.getVisibility() == View.VISIBLE;
    }

    public void setVisibleLeft2Iv(int visible) {
        left2Iv.setVisibility(visible);
    }

    /**
     * Sets both of the first two right icons at once, leaving the third icon and the right text as
     * they are.
     */
    public void setVisibleRightIv(int visible) {
        rOneIv.setVisibility(visible);
        rTwoIv.setVisibility(visible);
    }

    public void setVisibleRightTv(int visible) {
        rightTextView.setVisibility(visible);
    }

    /**
     * Same effect as setVisibleRight1Iv, but skips the call when the visibility already matches.
     */
    public void setVisibleROneIv(int visible) {
        if (rOneIv.getVisibility() != visible) {
            rOneIv.setVisibility(visible);
        }
    }

    /**
     * Keeps rTwoDrawable in step with the view. Visibility is not touched, so a hidden icon stays
     * hidden.
     */
    public void setRight2Src(Drawable drawable) {
        rTwoDrawable = drawable;
        rTwoIv.setImageDrawable(drawable);
    }

    /**
     * Also makes the third icon visible. The constructor sets no drawable or visibility for this
     * icon.
     */
    public void setRight3Src(int resId) {
        rThreeIv.setVisibility(VISIBLE);
        rThreeIv.setImageResource(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Both right-text setters force the view visible, so changing only the colour also shows the
     * text.
     */
    public void setRightText(String text) {
        rightTextView.setVisibility(VISIBLE);
        rightTextView.setText(text);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through ContextCompat.
     */
    public void setRightTextColor(@ColorRes int colorId) {
        rightTextView.setVisibility(VISIBLE);
        int textColor = ContextCompat.getColor(getContext(), colorId);
        rightTextView.setTextColor(textColor);
    }

    public void setLeft2SrcSelected(boolean selected) {
        left2Iv.setSelected(selected);
    }

    public HomeTitleLayout(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All attributes are read before inflating, and the array is recycled right after. The
        // defaults are gray title text, white right text, a visible left icon and a hidden extra
        // view.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeTitleLayout);
        leftDrawable = a.getDrawable(R.styleable.HomeTitleLayout_hil_left_src);
        leftText = a.getString(R.styleable.HomeTitleLayout_hil_left_text);
        leftTextColor = a.getColor(R.styleable.HomeTitleLayout_hil_left_text_color, -1);
        left2Drawable = a.getDrawable(R.styleable.HomeTitleLayout_hil_left2_src);
        titleText = a.getString(R.styleable.HomeTitleLayout_hil_title_text);
        titleColor = a.getColor(R.styleable.HomeTitleLayout_hil_title_color, ContextCompat.getColor(context, R.color.pristine_gray));
        activityDrawable = a.getDrawable(R.styleable.HomeTitleLayout_hil_center_src);
        zeroDrawable = a.getDrawable(R.styleable.HomeTitleLayout_hil_zero_src);
        rOneDrawable = a.getDrawable(R.styleable.HomeTitleLayout_hil_right_src1);
        rTwoDrawable = a.getDrawable(R.styleable.HomeTitleLayout_hil_right_src2);
        rightText = a.getString(R.styleable.HomeTitleLayout_hil_right_text);
        rightTextColor = a.getColor(R.styleable.HomeTitleLayout_hil_right_text_color, ContextCompat.getColor(context, android.R.color.white));
        background = a.getDrawable(R.styleable.HomeTitleLayout_hil_background);
        leftVisibility = a.getInt(R.styleable.HomeTitleLayout_hil_left_visibility, 1);
        extraVisibility = a.getInt(R.styleable.HomeTitleLayout_hil_extra_visibility, 0);
        titleStartDrawable = a.getDrawable(R.styleable.HomeTitleLayout_hil_title_start_src);
        a.recycle();

        // Inflating with this as root attaches the bar's views to this layout, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_home_title_layout, this);
        leftIv = findViewById(R.id.htilt_left_icon);
        leftTextView = findViewById(R.id.htilt_left_text);
        left2Iv = findViewById(R.id.htilt_left2_icon);
        titleView = findViewById(R.id.htilt_title);
        activityIv = findViewById(R.id.htilt_center_icon);
        zeroIv = findViewById(R.id.htilt_zero_icon);
        rOneIv = findViewById(R.id.htilt_right_icon_one);
        rTwoIv = findViewById(R.id.htilt_right_icon_two);
        rThreeIv = findViewById(R.id.htilt_right_icon_three);
        rightTextView = findViewById(R.id.htilt_right_text);
        View extraView = findViewById(R.id.htilt_extra_view);

        // The extra view alone is null-checked, because the layout may not contain it; the other
        // views are used without a check.
        if (extraView != null) {
            extraView.setVisibility(extraVisibility == 0 ? GONE : VISIBLE);
        }

        // The left icon and left text are always set, even from null or empty values. The blocks
        // further down run only when their attribute was given and only ever show views, so a
        // missing attribute keeps the layout's own visibility.
        leftIv.setImageDrawable(leftDrawable);
        leftIv.setVisibility(leftVisibility != 0 ? VISIBLE : INVISIBLE);
        leftTextView.setVisibility(TextUtils.isEmpty(leftText)? GONE : VISIBLE);
        leftTextView.setText(leftText);
        leftTextView.setTextColor(leftTextColor);

        if (left2Drawable != null) {
            left2Iv.setVisibility(View.VISIBLE);
            left2Iv.setImageDrawable(left2Drawable);
        }

        titleView.setText(titleText);
        titleView.setTextColor(titleColor);

        // A null start drawable clears any drawable at the start of the title.
        titleView.setCompoundDrawablesWithIntrinsicBounds(titleStartDrawable, null, null, null);

        if (activityDrawable != null) {
            activityIv.setVisibility(View.VISIBLE);
            activityIv.setImageDrawable(activityDrawable);
        }

        if (zeroDrawable != null) {
            zeroIv.setVisibility(View.VISIBLE);
            zeroIv.setImageDrawable(zeroDrawable);
        }

        if (rOneDrawable != null) {
            rOneIv.setVisibility(View.VISIBLE);
            rOneIv.setImageDrawable(rOneDrawable);
        }

        if (rTwoDrawable != null) {
            rTwoIv.setVisibility(View.VISIBLE);
            rTwoIv.setImageDrawable(rTwoDrawable);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(rightText);
            rightTextView.setTextColor(rightTextColor);
        }

        // Runs even when no background attribute was given. In that case the background becomes
        // null, replacing one set through android:background or a style.
        setBackground(background);

        // This layout handles clicks for all nine views and tells them apart by id in onClick. The
        // title view gets no click listener.
        leftIv.setOnClickListener(this);
        leftTextView.setOnClickListener(this);
        left2Iv.setOnClickListener(this);
        activityIv.setOnClickListener(this);
        zeroIv.setOnClickListener(this);
        rOneIv.setOnClickListener(this);
        rTwoIv.setOnClickListener(this);
        rThreeIv.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case forwards only when the clicked view is VISIBLE and a listener is set. The left
        // icon and the left text both end in onLeftClicked.
        switch (v.getId()) {
            case R.id.htilt_left_icon:
                if (leftIv.getVisibility() == View.VISIBLE) {
                    if (listener != null) {
                        listener.onLeftClicked();
                    }
                }
                break;
            case R.id.htilt_left_text:
                if (leftTextView.getVisibility() == View.VISIBLE) {
                    if (listener != null) {
                        listener.onLeftClicked();
                    }
                }
                break;
            case R.id.htilt_left2_icon:
                if (left2Iv.getVisibility() == View.VISIBLE) {
                    if (listener != null) {
                        // Passes the left2 icon itself, so the listener can change it, for example
                        // its selected state.
                        listener.onLeft2IconClicked(left2Iv);
                    }
                }
                break;
            case R.id.htilt_center_icon:
                if (activityIv.getVisibility() == View.VISIBLE) {
                    if (listener != null) {
                        listener.onActivityClicked();
                    }
                }
                break;
            case R.id.htilt_zero_icon:
                if (zeroIv.getVisibility() == View.VISIBLE) {
                    if (listener != null) {
                        listener.onZeroIconClicked();
                    }
                }
                break;
            case R.id.htilt_right_icon_one:
                if (rOneIv.getVisibility() == View.VISIBLE) {
                    if (listener != null) {
                        listener.onROneClicked();
                    }
                }
                break;
            case R.id.htilt_right_icon_three:
                if (rThreeIv.getVisibility() == View.VISIBLE) {
                    if (listener != null) {
                        listener.onRight3Clicked();
                    }
                }
                break;
            case R.id.htilt_right_icon_two:
            // The second right icon and the right text share onRightClicked. It fires when either
            // of the two is visible, not only the one tapped.
            case R.id.htilt_right_text:
                if (rTwoIv.getVisibility() == View.VISIBLE || rightTextView.getVisibility() == View.VISIBLE) {
                    if (listener != null) {
                        listener.onRightClicked();
                    }
                }
                break;
        }
    }

    /**
     * One callback per click target; onLeftClicked serves both the left icon and the left text.
     */
    public interface OnHomeTitleClickListener{

        void onLeftClicked();

        void onLeft2IconClicked(ImageView leftIv);

        void onZeroIconClicked();

        void onActivityClicked();

        void onROneClicked();

        void onRightClicked();

        void onRight3Clicked();
    }

    /**
     * The empty bodies let a subclass override only the callbacks it needs. onRight3Clicked
     * instead passes this listener to HomeTitleHelper.bindListener.
     */
    public static class DefaultHomeTitleClickListener implements OnHomeTitleClickListener{

        @Override
        public void onLeftClicked() {

        }

        @Override
        public void onLeft2IconClicked(ImageView leftIv) {}

        @Override
        public void onZeroIconClicked() {}

        @Override
        public void onActivityClicked() {}

        @Override
        public void onROneClicked() {}

        @Override
        public void onRightClicked() {}

        @Override
        public void onRight3Clicked() {
            HomeTitleHelper.bindListener(this);
        }
    }
}
