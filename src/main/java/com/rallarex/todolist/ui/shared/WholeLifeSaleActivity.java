/*
 * Shows a static recommendation screen: the text view gets a short attribution title in one colour
 * followed by the R.string.txt_recommend text in another, and the title bar's left button closes
 * the activity.
 */
package com.rallarex.todolist.ui.shared;

import app.common.EmptyHomeTitleListener;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;

public class WholeLifeSaleActivity extends BaseActivity {
    @BindView(R.id.tv_recommend)
    public TextView tvRecommend;
    @BindView(R.id.title_sale)
    public HomeTitleLayout titleSale;



    @Override
    public int getLayoutId() {
        return R.layout.activity_whole_life_sale;
    }

    @Override
    public void initView2() {
        String title = "王一鸣-青木社创始人";
        SpannableStringBuilder sp = new SpannableStringBuilder(title);
        // The first span covers indexes 0 to 10, exactly the 10 characters of title. The second
        // runs from 10 to sp.length() after the append, so it covers only the appended text.
        // Changing title means changing both 10s.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#7179A6")), 0, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.append(getString(R.string.txt_recommend));
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 10, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvRecommend.setText(sp);
        // Only the left click is overridden; EmptyHomeTitleListener supplies the other callbacks.
        titleSale.setOnHomeTitleClickListener(new EmptyHomeTitleListener() {
            @Override
            public void onLeftClicked() {
                finish();
            }
        });

    }

}
