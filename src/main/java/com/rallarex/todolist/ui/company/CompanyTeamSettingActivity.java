/*
 * Lets the user choose who can see a folder or listing: private, public, or a chosen set of
 * people. It returns that choice to the caller. initView2 reads folderOrListingId and any earlier
 * selection from the launching intent. It picks portion mode when people were already chosen, and
 * private mode otherwise. Picking people opens SelectStaffActivity, whose result replaces
 * selectedUsers and refreshes the names line. Confirm hands back an empty list for private mode
 * and the chosen people otherwise, under the key selectUserDatas.
 */
package com.rallarex.todolist.ui.company;

import app.util.CommonUtils;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedUserModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyTeamSettingActivity extends BaseActivity {

    @BindView(R.id.imgPrivateSelected)
    public ImageView mImgPrivateSelected;

    @BindView(R.id.imgPublicSelected)
    public ImageView mImgPublicSelected;

    @BindView(R.id.imgPortionSelected)
    public ImageView mImgPortionSelected;

    @BindView(R.id.viewPersonsLine)
    public View mViewPersonsLine;

    @BindView(R.id.txtPersons)
    public TextView mTxtPersons;

    public List<SharedUserModel> selectedUsers;
    public String folderOrListingId;
    /**
     * Starts true and is set true only by showPrivateMode; on confirm it alone decides whether an
     * empty list or selectedUsers is returned.
     */
    public boolean isPrivate = true;

    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("可见人员范围");
        }
        folderOrListingId = getIntent().getStringExtra("folderOrListingId");
        selectedUsers = (List<SharedUserModel>) getIntent().getSerializableExtra("selectUserDatas");
        // Names are filled in first; with an empty list showPrivateMode then hides the row, and
        // with people present showPortionMode keeps it shown.
        updatePersonsText();
        if (selectedUsers != null && selectedUsers.size() > 0) {
            showPortionMode();
        } else {
            showPrivateMode();
        }
    }

    /**
     * Joins nicknames with a full-width comma, so Ann then Bo gives Ann，Bo; with no people it only
     * sets the prompt text and leaves visibility to the current mode.
     */
    public final void updatePersonsText() {
        if (selectedUsers != null && selectedUsers.size() > 0) {
            mViewPersonsLine.setVisibility(View.VISIBLE);
            mTxtPersons.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedUsers.size(); i++) {
                if (i != 0) builder.append("，");
                builder.append(selectedUsers.get(i).getNickname());
            }
            mTxtPersons.setText(builder);
        } else {
            mTxtPersons.setText("从企业人员列表选择");
        }
    }

    public final void showPortionMode() {
        isPrivate = false;
        mImgPrivateSelected.setVisibility(View.INVISIBLE);
        mImgPublicSelected.setVisibility(View.INVISIBLE);
        mImgPortionSelected.setVisibility(View.VISIBLE);
        mViewPersonsLine.setVisibility(View.VISIBLE);
        mTxtPersons.setVisibility(View.VISIBLE);
    }

    public final void showPrivateMode() {
        isPrivate = true;
        mImgPrivateSelected.setVisibility(View.VISIBLE);
        mImgPublicSelected.setVisibility(View.INVISIBLE);
        mImgPortionSelected.setVisibility(View.INVISIBLE);
        // GONE removes the people row from the layout, while the checkmarks use INVISIBLE so the
        // option rows keep their size.
        mViewPersonsLine.setVisibility(View.GONE);
        mTxtPersons.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not request code 990; 67912 is the code
        // SelectStaffActivity sets on confirm, always with an intent, which this line reads
        // without a null check.
        if (resultCode == 67912) {
            selectedUsers = (List<SharedUserModel>) data.getSerializableExtra("selectUserDatas");
            updatePersonsText();
        }
    }

    @OnClick({R.id.viewConfirm, R.id.viewPrivateOption, R.id.viewPublicOption, R.id.viewPublicArea, R.id.txtPersons, R.id.viewPortionArea})
    public void onClick(View view) {
        switch (view.getId()) {
            // 完成
            case R.id.viewConfirm:
                Intent intent = new Intent();
                if (isPrivate) {
                    intent.putExtra("selectUserDatas", new ArrayList<SharedUserModel>());
                } else {
                    // Public mode also lands here, so confirming public with nobody chosen is
                    // refused the same way.
                    if (selectedUsers == null || selectedUsers.size() == 0) {
                        CommonUtils.showCenteredToast("请至少选择一人");
                        return;
                    }
                    intent.putExtra("selectUserDatas", (Serializable) selectedUsers);
                }
                setResult(67912, intent);
                finish();
                break;
            // 私有
            case R.id.viewPrivateOption:
                showPrivateMode();
                break;
            // 公有
            case R.id.viewPublicOption:
            // Only the checkmarks change here; the people row keeps the visibility the previous
            // mode left, and selectedUsers is kept.
            case R.id.viewPublicArea:
                isPrivate = false;
                mImgPrivateSelected.setVisibility(View.INVISIBLE);
                mImgPublicSelected.setVisibility(View.VISIBLE);
                mImgPortionSelected.setVisibility(View.INVISIBLE);
                break;
            // 部分人
            case R.id.viewPortionArea:
                // 人员范围
            case R.id.txtPersons:
                // The area and the text both switch to portion mode and then open the picker with
                // the current list, so it can preselect those people.
                showPortionMode();
                intent = new Intent(this, SelectStaffActivity.class);
                intent.putExtra("folderOrListingId", folderOrListingId);
                intent.putExtra("selectUserDatas", (Serializable) selectedUsers);
                startActivityForResult(intent, 990);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_team_setting;
    }
}
