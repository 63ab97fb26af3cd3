/*
 * Builds a list row from an inflated layout holding an icon, a content text and a count text. The
 * constructor reads three XML attributes and fills the views from them, and the two setters change
 * the texts afterwards.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.todolist.R;

public class HomeItemLayout extends ConstraintLayout {

    public ImageView iconView;
    public TextView contentView;
    public TextView countView;

    public HomeItemLayout(Context context) {
        this(context, null);
    }

    public Drawable icon;
    public String countText;
    public String contentText;

    public HomeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read, and the array recycled, before inflating, so the values wait in
        // fields until the views exist.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeItemLayout);
        icon = a.getDrawable(R.styleable.HomeItemLayout_hil_icon);
        contentText = a.getString(R.styleable.HomeItemLayout_hil_content_text);
        countText = a.getString(R.styleable.HomeItemLayout_hil_count_text);
        a.recycle();
        // Inflating with this as root attaches the row's views to this layout, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_home_item_layout, this);
        iconView = findViewById(R.id.himg_icon);
        contentView = findViewById(R.id.tv_content);
        countView = findViewById(R.id.tv_count);

        // Each value is applied only when set, so a missing or empty attribute keeps whatever the
        // inflated layout shows.
        if (icon != null){
            iconView.setImageDrawable(icon);
        }

        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }

        if (!TextUtils.isEmpty(countText)) {
            countView.setText(countText);
        }

    }

    /**
     * Unlike the constructor, the setters apply any value, empty text included.
     */
    public void setContent(String  content){
        contentView.setText(content);
    }

    public void setCount(String count) {
        countView.setText(count);
    }
}
