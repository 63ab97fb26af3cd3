/*
 * Inflates a login header with a back button, a left title and a center title into this
 * ConstraintLayout. The showBackButton and loginTitle XML attributes configure it. A tap on the
 * back button goes through onClick to the optional OnLoginBackListener, and the two title setters
 * rewrite the inflated TextViews after construction.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.todolist.R;

public class LoginTitleLayout extends ConstraintLayout implements View.OnClickListener {
    public LoginTitleLayout(Context context) {
        this(context,null);
    }


    public int showBackButton;
    public String loginTitle;
    public TextView titleView;
    public TextView centerTitleView;

    public LoginTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);

    }

    public LoginTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 解析属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoginTitleLayout);
        // Defaults to 1, so the back button shows unless the attribute is exactly 0; any other
        // value, such as 2, also shows it.
        showBackButton = a.getInt(R.styleable.LoginTitleLayout_showBackButton, 1);
        loginTitle = a.getString(R.styleable.LoginTitleLayout_loginTitle);
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.include_login_title_layout, this);
        ImageView backButton = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.login_title);
        centerTitleView = findViewById(R.id.login_center_title);
        // GONE rather than INVISIBLE, so a hidden button gives up its space in the constraint
        // layout.
        backButton.setVisibility(showBackButton==0?GONE:VISIBLE);
        titleView.setText(loginTitle);

        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the back button is registered with this listener, so this is the only branch
        // reached; with no listener set, the tap does nothing.
        if (viewId == R.id.back_btn) {
            if (onBackListener!=null){
                onBackListener.onBack();
            }
        }
    }

    public void setLoginCenterTitle(String title) {
        centerTitleView.setText(title);
    }


    public void setLoginTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Replaces any earlier listener; passing null turns back taps into no-ops.
     */
    public void setOnLoginBackListener(OnLoginBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }
    public OnLoginBackListener onBackListener;

    public interface OnLoginBackListener {
        void onBack();
    }
}
