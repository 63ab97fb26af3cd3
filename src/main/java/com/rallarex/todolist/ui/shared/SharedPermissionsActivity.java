/*
 * Lets the user pick a share permission, view (1) or edit (2), and returns it to the caller. The
 * incoming permission extra decides which check mark is visible at first. Tapping either a
 * choice's option or its label returns that value and its display name under result code 89901,
 * then closes the screen.
 */
package com.rallarex.todolist.ui.shared;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;

/**
 * Description: 共享权限设置
 */
public class SharedPermissionsActivity extends BaseActivity {



    @BindView(R.id.mImgEeitSelected)
    public ImageView mImgEeitSelected;
    @BindView(R.id.mImgLookSelected)
    public ImageView mImgLookSelected;

    /**
     * 1 means view and 2 means edit; the value is 1 when the extra is absent. Any other value
     * leaves both marks as the layout sets them.
     */
    public int permission = 1;

    @Override
    public int getLayoutId() {
        return R.layout.ac_shared_permissions;
    }

    @Override
    public void initView2() {
        if(tvTitle!=null){
            tvTitle.setText("共享权限设置");
        }

        permission = getIntent().getIntExtra("permission", 1);
        if (permission == 1) {
            mImgLookSelected.setVisibility(View.VISIBLE);
            mImgEeitSelected.setVisibility(View.GONE);
        } else if (permission == 2) {
            mImgLookSelected.setVisibility(View.GONE);
            mImgEeitSelected.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each choice shows its own check mark, sets the result and finishes at once. Leaving by back
     * without a tap sets no result, so the caller gets RESULT_CANCELED.
     */
    @OnClick({R.id.lookOption, R.id.lookLabel, R.id.editOption, R.id.editLabel})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.editOption:
            case R.id.editLabel:
                mImgLookSelected.setVisibility(View.GONE);
                mImgEeitSelected.setVisibility(View.VISIBLE);
                permission = 2;
                intent.putExtra("permission", permission);
                intent.putExtra("permissionsName", "编辑");
                setResult(89901, intent);
                finish();
                break;
            case R.id.lookOption:
            case R.id.lookLabel:
                mImgLookSelected.setVisibility(View.VISIBLE);
                mImgEeitSelected.setVisibility(View.GONE);
                permission = 1;
                intent.putExtra("permission", permission);
                intent.putExtra("permissionsName", "查看");
                setResult(89901, intent);
                finish();
                break;
        }
    }
}
