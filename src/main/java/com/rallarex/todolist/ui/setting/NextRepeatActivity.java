/*
 * Settings screen offering two mutually exclusive choices for the repeat-event reminder rule, with
 * each view's selected state acting as the radio mark. initView2 marks one of the two from
 * AppPrefs.getNextRepeatRule. Each click flips both marks and stores 0 or 1 under
 * saveNextRepeatRule in the MMKV store named by the current user id.
 */
package com.rallarex.todolist.ui.setting;

import app.util.AppPrefs;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.tencent.mmkv.MMKV;

public class NextRepeatActivity extends BaseActivity {

    @BindView(R.id.txt_next_belong)
    public TextView mTxtBelong;
    @BindView(R.id.txt_next_finish)
    public TextView mTxtFinish;

    @Override
    public int getLayoutId() {
        return R.layout.activity_next_repeat;
    }

    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("重复事件提醒时间");
        }

        // Only 0 marks the belong option; any other stored value marks finish.
        if (AppPrefs.getNextRepeatRule() == 0) {
            mTxtBelong.setSelected(true);
            mTxtFinish.setSelected(false);
        } else {
            mTxtBelong.setSelected(false);
            mTxtFinish.setSelected(true);
        }
    }

    @OnClick({R.id.txt_next_belong, R.id.txt_next_finish})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.txt_next_belong://事件所属日期
                mTxtBelong.setSelected(true);
                mTxtFinish.setSelected(false);
                // The store is opened by user id, so each user keeps a separate value; 0 here is
                // the value initView2 tests for.
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveNextRepeatRule", 0);
                break;
            case R.id.txt_next_finish://事件完成时间
                mTxtBelong.setSelected(false);
                mTxtFinish.setSelected(true);
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveNextRepeatRule", 1);
                break;
            default:
                break;
        }
    }
}
