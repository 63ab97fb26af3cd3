/*
 * Shows a customer-contact screen whose share button draws the mLinearBitmap layout into a bitmap
 * and saves it to the device album through AppHelper.
 */
package com.rallarex.todolist.ui.setting;

import app.util.AppHelper;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.mLinearBitmap)
    public LinearLayout mLinearBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed;
    }

    @Override
    public void initView2() {
        if (tvTitle != null)
            tvTitle.setText("联系客服");
    }


    @OnClick({R.id.mShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mShare:
                // Drawing and saving both run on the click, so the saved image shows the layout as
                // it looks at that moment.
                AppHelper.saveBitmapToAlbum(this, AppHelper.drawViewToBitmap(mLinearBitmap));
                break;

        }
    }

}
