/*
 * Shows the company staff who may be given access to a folder or listing, lets the user tick
 * people and set each one's permission, and returns the ticked people with result code 67912.
 * initView2 requests the user list for folderOrListingId, and showSharedUsers marks who starts
 * ticked and fills the adapter. Row taps toggle selection, and the more icon opens a dialog that
 * sets permission 1 (view) or 2 (edit). The confirm text copies the ticked users into new models
 * under selectUserDatas.
 */
package com.rallarex.todolist.ui.company;

import app.ui.dialog.ChooseItemDialog;
import app.view.SharedUserView;
import app.presenter.SharedUserListRefreshCallback;
import app.presenter.SharedUserPresenter;
import app.presenter.AppUtils;
import app.ui.paint.PaintStyle;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedUserModel;
import com.rallarex.todolist.params.UploadProjectParams;
import com.rallarex.todolist.tool.itemdecoration.QuickItemDecoration;
import com.rallarex.todolist.ui.shared.adapter.SharedUserAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @Description 选择企业人员
 */
public class SelectStaffActivity extends RxBaseActivity<SharedUserPresenter> implements SharedUserView {

    @BindView(R.id.recyclerStaff)
    public RecyclerView mRecycler;

    public SharedUserAdapter adapter;
    /**
     * The list passed in by the caller; when non-empty it decides who starts ticked, and on
     * confirm it is replaced by the new selection.
     */
    public List<SharedUserModel> selectedUsers;
    public String folderOrListingId;
    public ChooseItemDialog permissionDialog;
    @Override
    public void showSharedUsers(List<SharedUserModel> datas) {
        for (SharedUserModel sharedUser : datas) {
            // A nonzero server permission marks the person ticked; zero becomes 1, the value the
            // dialog labels view.
            if (sharedUser.getPermission() != 0) {
                sharedUser.setSelect(true);
            }
            if (sharedUser.getPermission() == 0) {
                sharedUser.setPermission(1);
            }

            // A non-empty incoming list overrides the server marks: a person stays ticked only if
            // some entry's u_id equals their id. E.g. the server gives X permission 2 and the list
            // holds only Y, so X is unticked and Y ticked; permissions from the list are not
            // copied back.
            if (this.selectedUsers != null && this.selectedUsers.size() > 0) {
                sharedUser.setSelect(false);
                for (int i = 0; i < this.selectedUsers.size(); i++) {
                    if (TextUtils.equals(sharedUser.getId(), this.selectedUsers.get(i).getU_id())) {
                        sharedUser.setSelect(true);
                    }
                }
            }
        }

        adapter.setList(datas);

        // Divider: a #DEDEDE line of stroke width 1, inset 51 dp from the left; each call adds a
        // further decoration to the recycler.
        PaintStyle paintStyle = new PaintStyle();
        paintStyle.setColor(Color.parseColor("#DEDEDE"));
        paintStyle.strokeWidth = 1;
        paintStyle.paddingLeft = AppUtils.dpToPx(this, 51.0F);
        paintStyle.paddingTop = 0;
        paintStyle.paddingBottom = 0;
        paintStyle.paddingRight = 0;
        QuickItemDecoration itemDecoration = new QuickItemDecoration(paintStyle);
        mRecycler.addItemDecoration(itemDecoration);

    }

    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("选择企业人员");
        }
        folderOrListingId = getIntent().getStringExtra("folderOrListingId");
        selectedUsers = (List<SharedUserModel>) getIntent().getSerializableExtra("selectUserDatas");
        // A missing id is sent as an empty uuid rather than null.
        if (folderOrListingId == null) folderOrListingId = "";
        adapter = new SharedUserAdapter(1);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        UploadProjectParams params = new UploadProjectParams();
        params.uuid = folderOrListingId;
        presenter.subscribe(presenter.api.getPrivilegeUserList(params), new SharedUserListRefreshCallback(presenter));
        permissionDialog = new ChooseItemDialog(SelectStaffActivity.this);

        adapter.addChildClickViewIds(R.id.viewSelect, R.id.imgView, R.id.txtView, R.id.imgMore);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                final SharedUserModel user = ((List<SharedUserModel>) adapter.getData()).get(position);
                switch (view.getId()) {
                    case R.id.viewSelect:
                    case R.id.imgView:
                    case R.id.txtView:
                        // Toggles only the tick; the permission is left as it is.
                        user.setSelect(!user.isSelect());
                        SelectStaffActivity.this.adapter.notifyItemChanged(position);
                        break;
                    case R.id.imgMore: {
                        // The shared dialog is shown first and its buttons are relabelled view and
                        // edit on each open.
                        permissionDialog.show();
                        TextView txtNegative = permissionDialog.negativeTv;
                        if (txtNegative != null) {
                            txtNegative.setText("查看");
                        }

                        TextView txtPositive = permissionDialog.positiveTv;
                        if (txtPositive != null) {
                            txtPositive.setText("编辑");
                        }
                        // A fresh listener replaces the previous one on every open, so the choice
                        // applies to the row tapped last.
                        permissionDialog.setOnChooseItemClickListener(new ChooseItemDialog.OnChooseItemClickListener() {
                            @Override
                            public void onNegative() {    // 查看
                                user.setPermission(1);
                                SelectStaffActivity.this.adapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onPositive() {    // 编辑
                                user.setPermission(2);
                                SelectStaffActivity.this.adapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    }

                }
            }
        });
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new SharedUserPresenter(api);
    }

    @OnClick({R.id.txtSure})
    public void onClick(View view) {
        if (view.getId() == R.id.txtSure) {
            // Rebuilt from the adapter rows; if nobody is ticked the list is empty and is still
            // returned.
            selectedUsers = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                SharedUserModel data = (SharedUserModel) adapter.getData().get(i);
                if (data.isSelect()) {
                    // Only the id, stored as u_id, the permission and the nickname are copied into
                    // a new model; other fields of the row are not sent back.
                    SharedUserModel model = new SharedUserModel();
                    model.setU_id(((List<SharedUserModel>) adapter.getData()).get(i).getId());
                    model.setPermission(((List<SharedUserModel>) adapter.getData()).get(i).getPermission());
                    model.setNickname(((List<SharedUserModel>) adapter.getData()).get(i).getNickname());
                    selectedUsers.add(model);
                }
            }
            Intent intent = new Intent();
            intent.putExtra("selectUserDatas", (Serializable) selectedUsers);
            // 67912 and selectUserDatas are what CompanyTeamSettingActivity checks for, so a
            // confirmed pick replaces its list.
            setResult(67912, intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_staff;
    }

}
