/*
 * An activity whose only behavior is supplying the activity_set_pwd layout id to its base class.
 */
package com.rallarex.todolist.ui;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;

/**
 * 密码界面
 */
public class PasswordActivity extends BaseActivity{

    /**
     * The body is empty, so this screen adds no view setup of its own.
     */
    @Override
    public void initView2() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }
}
