/*
 * Custom repeat-rule screen that only names its layout resource; initView2 is empty, so nothing
 * else is set up.
 */
package com.rallarex.todolist.ui;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;

/**
 * 自定义重复规则界面
 *
 */
public class DIYRepeatRuleActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_diy_repeat_rule;
    }

    @Override
    public void initView2() {

    }
}
