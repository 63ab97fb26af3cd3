/*
 * Inflates a header bar with a left back icon or text, a center title and right text, all set from
 * NewTitleLayout XML attributes. headerStyle picks which left element shows. All four views send
 * taps through onClick to one optional OnNewTitleClickListener, split into left, title and right
 * callbacks. The setters change the center and right views after inflation, taking color resource
 * ids that ContextCompat resolves.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;

public class NewTitleLayout extends ConstraintLayout implements View.OnClickListener {
    public String leftText;
    public String titleText;
    public int titleTextColor;
    public String rightText;
    public int rightTextColor;
    public int mode;
    public TextView titleView;
    public TextView rightView;

    /**
     * The only constructor takes an AttributeSet, so the view is built from XML or with explicit
     * attributes.
     */
    public NewTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 解析属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NewTitleLayout);
        leftText = a.getString(R.styleable.NewTitleLayout_titleLeftText);
        titleText = a.getString(R.styleable.NewTitleLayout_centerText);
        // A missing center color falls back to the primary_text resource, and a missing right
        // color to white.
        titleTextColor =a.getColor(R.styleable.NewTitleLayout_centerTextColor,ContextCompat.getColor(getContext(), R.color.primary_text));
        rightText = a.getString(R.styleable.NewTitleLayout_rightText);
        rightTextColor =a.getColor(R.styleable.NewTitleLayout_rightTextColor,ContextCompat.getColor(context,R.color.white));
        // headerStyle defaults to 0, which shows the back text.
        mode = a.getInt(R.styleable.NewTitleLayout_headerStyle, 0);
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_newtitle, this);
        ImageView backButton = findViewById(R.id.back_iv);
        TextView backText = findViewById(R.id.back_tv);
        titleView = findViewById(R.id.title_tv);
        rightView = findViewById(R.id.right_tv);
        // 设置标题文本
        backText.setText(leftText);
        titleView.setText(titleText);
        titleView.setTextColor(titleTextColor);
        rightView.setText(rightText);
        rightView.setTextColor(rightTextColor);
        // Mode 1 shows the back icon instead, and any other value hides both; INVISIBLE keeps
        // their space in the layout.
        if (mode==0){
            backText.setVisibility(VISIBLE);
            backButton.setVisibility(INVISIBLE);
        }else if (mode==1){
            backButton.setVisibility(VISIBLE);
            backText.setVisibility(INVISIBLE);
        }else {
            backButton.setVisibility(INVISIBLE);
            backText.setVisibility(INVISIBLE);
        }

        // Hidden left views keep their listener; since they are INVISIBLE, they do not receive
        // touches.
        backButton.setOnClickListener(this);
        backText.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both left views map to onLeftClick; each branch checks for null, so taps before
        // setOnNewTitleClickListener are ignored.
        if (viewId == R.id.back_iv || viewId== R.id.back_tv) {
            if (listener != null) {
                listener.onLeftClick();
            }
        } else if (viewId == R.id.title_tv) {
            if (listener != null) {
                listener.onTitleClick();
            }
        } else if (viewId == R.id.right_tv) {
            if (listener != null) {
                listener.onRightClick();
            }
        }
    }

    public interface OnNewTitleClickListener {
        void onLeftClick();
        void onTitleClick();
        void onRightClick();
    }

    public OnNewTitleClickListener listener;

    public void setOnNewTitleClickListener(OnNewTitleClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置右标题颜色
     */
    public void setRightTextColor(@ColorRes int colorId) {
        // Takes a color resource id rather than a color int, resolved against this view's context
        // on each call.
        rightView.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * 设置中间标题
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * 设置中间标题颜色
     * @param colorId {@link ColorRes}
     */
    public void setTitleTextColor(@ColorRes int colorId) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

}
