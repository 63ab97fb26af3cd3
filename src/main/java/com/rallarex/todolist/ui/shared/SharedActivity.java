/*
 * Shows and edits the sharing state of one project or listing, passed in as a serializable
 * GroupItem under "sharedItemDate", and keeps the local database, the server and the caller in
 * step with it. The item's isShared value drives the screen: 0 shows the never-shared panel, 1
 * shows the switch on with the member list, and 2 shows the switch off. onResume redraws the
 * screen from that value, and the switch listener writes it. Each change is saved through
 * saveItem, and a switch change is also posted to the server as changeInviteStatus; the presenter
 * fetches members and answers through showShareUsers. Leaving by the back icon or the back key
 * returns the edited item through returnResult.
 */
package com.rallarex.todolist.ui.shared;

import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.presenter.SharePresenter;
import app.presenter.InviteStatusCallback;
import app.presenter.SharedUserListCallback;
import app.ui.shared.listener.SharedUserActionListener;
import app.util.AppPrefs;
import app.ui.paint.PaintStyle;
import app.view.ShareView;
import app.ui.dialog.ShareOptionsDialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.model.SharedUserListModel;
import com.rallarex.todolist.model.SharedUserModel;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.tool.itemdecoration.QuickItemDecoration;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.shared.adapter.SharedUserAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Description: 共享
 */
public class SharedActivity extends RxBaseActivity<SharePresenter> implements ShareView, ShareOptionsDialog.ShareOptionListener {


    /**
     * Options dialog; this activity registers itself as its listener in initView2.
     */
    public ShareOptionsDialog chooseDialog;

    @BindView(R.id.mLinearNoShared)
    public LinearLayout mLinearNoShared;
    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;
    @BindView(R.id.mSwitchIsShared)
    public Switch mSwitchIsShared;
    @BindView(R.id.mImgSharedTo)
    public ImageView mImgSharedTo;
    @BindView(R.id.hTxtContent)
    public TextView hTxtContent;
    @BindView(R.id.mTxtOpenState)
    public TextView mTxtOpenState;
    @BindView(R.id.mGroupOpen)
    public Group mGroupOpen;
    /**
     * Item being edited: read from the launching intent in initView2, changed in place by the
     * switch and by onActivityResult, and handed back in returnResult. The extra must be present,
     * because the listener, onResume and returnResult read it directly.
     */
    public GroupItem sharedItem;
    public SharedUserAdapter userAdapter;
    public DBUpdateTool dbTool;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ac_shared;
    }

    @Override
    public void initView2() {
        if(tvTitle!=null){
            tvTitle.setText("共享");
        }

        // Created here, before anything can call saveItem, which writes through it.
        dbTool = new DBUpdateTool(this);
        sharedItem = (GroupItem) getIntent().getSerializableExtra("sharedItemDate");

        // Maps checked to isShared 1 and unchecked to 2, shows or hides the share-to button,
        // member list and count text to match, saves locally, then posts the status. It also fires
        // when onResume or onActivityResult call setChecked and the state actually changes, so
        // those paths save and post as well. For example, opening with isShared 1 while the switch
        // is unchecked re-saves 1 and re-sends "1".
        mSwitchIsShared.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // onResume unchecks the switch for the "never shared" state; keep that state as is.
                if (!isChecked && sharedItem.getIsShared() == 0) {
                    return;
                }
                if (isChecked) {
                    sharedItem.setIsShared(1);
                    mImgSharedTo.setVisibility(View.VISIBLE);
                    mRecycler.setVisibility(View.VISIBLE);
                    hTxtContent.setVisibility(View.VISIBLE);
                    mTxtOpenState.setText("共享开启");
                    saveItem(sharedItem);
                } else {
                    sharedItem.setIsShared(2);
                    mImgSharedTo.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.GONE);
                    hTxtContent.setVisibility(View.GONE);
                    mTxtOpenState.setText("共享关闭");
                    saveItem(sharedItem);
                }
                // Send the new share status to the server
                SharedParams params = new SharedParams();
                params.uuid = sharedItem.getId();
                // The status is sent as a string; for example, isShared 2 becomes "2".
                params.status = sharedItem.getIsShared() + "";
                presenter.subscribe(presenter.api.changeInviteStatus(params), new InviteStatusCallback(presenter));

            }
        });

        chooseDialog = new ShareOptionsDialog(this);
        chooseDialog.setOnChooseItemClickListener(this);
        userAdapter = new SharedUserAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(userAdapter);
        // Seeds the list with a single owner row (is_owner 1) built from the stored user nickname
        // and avatar, so the owner shows before any server reply. showShareUsers later replaces
        // the whole list.
        List<SharedUserModel> list = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            SharedUserModel mode = new SharedUserModel();
            mode.setIs_owner(1);
            mode.setNickname(AppPrefs.getUserNickname());
            mode.setHeadimgurl(AppPrefs.getUserHeadImgUrl());
            list.add(mode);
        }
        userAdapter.setList(list);

        // Divider between member rows: stroke width 1, left padding 30, and no padding on the
        // other sides.
        PaintStyle paintStyle = new PaintStyle();
        paintStyle.setColor(Color.parseColor("#DEDEDE"));
        paintStyle.strokeWidth = 1;
        paintStyle.paddingLeft = 30;
        paintStyle.paddingTop = 0;
        paintStyle.paddingBottom = 0;
        paintStyle.paddingRight = 0;
        QuickItemDecoration dividerItemDecoration = new QuickItemDecoration(paintStyle);
        mRecycler.addItemDecoration(dividerItemDecoration);

        // Only the remove icon in each row reports child clicks, and those go to
        // SharedUserActionListener with this activity.
        userAdapter.addChildClickViewIds(R.id.mImgRemove);
        userAdapter.setOnItemChildClickListener(new SharedUserActionListener(this));
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new SharePresenter(api);
    }

    /**
     * Returns the item to the caller with RESULT_OK and closes. The extra key tells the caller
     * which kind of item it is: listing type 1 uses "result_edit_pro", and any other type uses
     * "result_edit_listing".
     */
    public final void returnResult() {
        Intent intent = new Intent();
        if (sharedItem.getListingType() == 1) {
            intent.putExtra("result_edit_pro", sharedItem);
        } else {
            intent.putExtra("result_edit_listing", sharedItem);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Copies the item's id, type, parent, name, icon, sharing, first-page, background, review and
     * creation fields into a fresh ListingData and writes it with updateProject, so the stored
     * record carries the current isShared.
     */
    public final void saveItem(GroupItem item) {
        ListingData data = new ListingData();
        data.setUuid(item.getId());
        data.setType(item.getListingType());
        data.setParentId(item.getBelongProId());
        data.setListingName(item.getContent());
        data.setListingIcon(item.getIcon());
        data.setIsShared(item.getIsShared());
        data.setIsFirstPage(item.getIsFirstPage());
        data.setBackground(item.getBackground());
        data.setReviewFreq(item.getReviewFreq());
        data.setLastReviewDate(item.getLastReviewDate());
        data.setNextReviewDate(item.getNextReviewDate());
        data.setCreateTime(item.getCreateTime());
        dbTool.updateProject(data);
    }

    /**
     * Handles the reply from SharedSettingActivity, matched by the request code 9304 used in
     * onClick and the result code 4039. The returned isshared (0 if absent) overwrites the item
     * and is saved. Only 1 flips the switch, which, if it was off, also runs the listener's save
     * and server post. onResume runs after this and redraws the screen from the new value.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9304 && resultCode == 4039) {
            int shared = data.getIntExtra("isshared", 0);
            sharedItem.setIsShared(shared);
            if (shared == 1) {
                mSwitchIsShared.setChecked(true);
            }
            saveItem(sharedItem);
        }
    }

    /**
     * The binding class routes both views here. The share-to button opens the settings screen with
     * the item's id and current isShared, and waits for the result that onActivityResult handles.
     */
    @OnClick({R.id.backIcon, R.id.mImgSharedTo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIcon:
                returnResult();
                break;
            case R.id.mImgSharedTo:
                Intent intent = new Intent(this, SharedSettingActivity.class);
                intent.putExtra("proOrListingId", sharedItem.getId());
                intent.putExtra("isshared", sharedItem.getIsShared());
                startActivityForResult(intent, 9304);
                break;
        }
    }

    /**
     * System back also goes through returnResult, so the caller gets the item whichever way the
     * user leaves.
     */
    @Override
    public void onBackPressed() {
        returnResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Redraws the whole screen from isShared each time the activity comes to the front, including
     * after the settings screen. For 0 the switch is hidden and set unchecked; the listener's
     * early return ignores that, so the value stays 0. For 1 and 2 the switch shows the stored
     * state. Any other value changes nothing here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sharedItem.getIsShared() == 0) {
            mLinearNoShared.setVisibility(View.VISIBLE);
            mImgSharedTo.setVisibility(View.VISIBLE);
            mGroupOpen.setVisibility(View.GONE);
            mSwitchIsShared.setVisibility(View.GONE);
            mTxtOpenState.setVisibility(View.GONE);
            mRecycler.setVisibility(View.GONE);
            hTxtContent.setVisibility(View.GONE);
            mSwitchIsShared.setChecked(false);
        } else if (sharedItem.getIsShared() == 2) {
            mGroupOpen.setVisibility(View.VISIBLE);
            mSwitchIsShared.setVisibility(View.VISIBLE);
            mLinearNoShared.setVisibility(View.GONE);
            mTxtOpenState.setVisibility(View.VISIBLE);
            mSwitchIsShared.setChecked(false);
            mImgSharedTo.setVisibility(View.GONE);
            mRecycler.setVisibility(View.GONE);
            hTxtContent.setVisibility(View.GONE);
            mTxtOpenState.setText("共享关闭");
        } else if (sharedItem.getIsShared() == 1) {
            mGroupOpen.setVisibility(View.VISIBLE);
            mSwitchIsShared.setVisibility(View.VISIBLE);
            mTxtOpenState.setVisibility(View.VISIBLE);
            SharedParams params = new SharedParams();
            params.uuid = sharedItem.getId();
            // Sharing is on, so the current members are fetched; the reply reaches showShareUsers.
            presenter.subscribe(presenter.api.getInviteUserList(params), new SharedUserListCallback(presenter));
            mLinearNoShared.setVisibility(View.GONE);
            mSwitchIsShared.setChecked(true);
            mImgSharedTo.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.VISIBLE);
            hTxtContent.setVisibility(View.VISIBLE);
            mTxtOpenState.setText("共享开启");
        }
    }

    /**
     * Replaces the placeholder owner row with the server list and shows the total member count,
     * worded one way for listing type 1 and another way for other types. For example, a total of 3
     * puts 3 into that sentence.
     */
    @Override
    public void showShareUsers(SharedUserListModel model) {
        userAdapter.setList(model.getList());
        if (sharedItem.getListingType() == 1) {
            hTxtContent.setText("已有" + model.getTotal() + "人共享该项目");
        } else {
            hTxtContent.setText("已有" + model.getTotal() + "人共享该清单");
        }

    }

    @Override
    public void showShareQrCode(SharedQrCodeModel data) {

    }

    @Override
    public void showShareSuccess() {
        // Reload the shared user list while sharing is on
        if (sharedItem.getIsShared() == 1) {
            SharedParams params = new SharedParams();
            params.uuid = sharedItem.getId();
            presenter.subscribe(presenter.api.getInviteUserList(params), new SharedUserListCallback(presenter));
        }
    }
}
