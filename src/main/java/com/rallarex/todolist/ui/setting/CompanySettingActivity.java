package com.rallarex.todolist.ui.setting;

import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import app.ui.widget.AppHelper;
import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.model.order.CompanyLogoUploadListener;
import app.model.order.CompanyMemberDeleteListener;
import app.model.order.CompanySettingRefreshAction;
import app.presenter.CompanyInviteQrCallback;
import app.presenter.CommitCompanyCallback;
import app.presenter.ShareMemberPresenter;
import app.presenter.CompanyUserListCallback;
import app.ui.dialog.BottomConfirmDialog;
import app.ui.dialog.PermissionDialog;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.OssUploader;
import app.ui.paint.PaintStyle;
import app.util.engine.GlideEngine;
import app.view.SharedListView;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.model.SharedUserListModel;
import com.rallarex.todolist.model.SharedUserModel;
import com.rallarex.todolist.params.CompanyParams;
import com.rallarex.todolist.tool.itemdecoration.QuickItemDecoration;
import com.rallarex.todolist.ui.shared.adapter.SharedUserAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompanySettingActivity extends RxBaseActivity<ShareMemberPresenter> implements SharedListView {
    @BindView(R.id.m_recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.m_edt_company_name)
    public EditText mEdtCompanyName;
    @BindView(R.id.m_img_company_logo)
    public ImageView mImgCompanyLogo;
    @BindView(R.id.tv_company_vip_info)
    public TextView tvCompanyVipInfo;
    @BindView(R.id.h_txt_content)
    public TextView hTxtContent;
    @BindView(R.id.h_txt_finish)
    public TextView hTxtFinish;
    @BindView(R.id.iv_del_logo)
    public ImageView ivDelLogo;
    @BindView(R.id.m_group_no_logo)
    public Group mGroupNoLogo;
    @BindView(R.id.m_group_logo)
    public Group mGroupLogo;

    /**
     * Created in initView2, so openGallery only works after the view has been initialised.
     */
    public PictureSelector pictureSelector;
    public SharedUserAdapter sharedUserAdapter;
    public BottomConfirmDialog menuHelper;

    /**
     * Index of the picked image, since the gallery runs in SINGLE selection mode and the one
     * result sits at index 0.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Logo URL that the finish button commits; an empty value means no logo and blocks the save.
     */
    public String companyLogo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_enter;
    }

    @Override
    public void showSharedQr(SharedQrCodeModel sharedQrCodeModel) {
        // The model is passed as a Serializable extra under the same key that
        // CompanyInviteActivity reads back.
        Intent intent = new Intent(CompanySettingActivity.this, CompanyInviteActivity.class);
        intent.putExtra("sharedQrCodeModel", sharedQrCodeModel);
        startActivity(intent);
    }

    @Override
    public void showSharedUserList(SharedUserListModel sharedUserList) {
        // An empty server list leaves the adapter untouched, so the owner-only row from initView2
        // stays visible; otherwise every entry is set to show type 1 before it replaces the list.
        if (sharedUserList.getList().size() > 0) {
            for (int i = 0; i < sharedUserList.getList().size(); i++) {
                sharedUserList.getList().get(i).setShowType(1);
            }
            sharedUserAdapter.setList(sharedUserList.getList());
        }
        // The header uses the server's total rather than the list size, whereas showSharedCount
        // later recounts from the adapter rows.
        hTxtContent.setText("已有" + sharedUserList.getTotal() + "人加入企业");

        SharedUserListModel.DetailModel detail = sharedUserList.getDetailModel();
        String num = detail.getNum(); // 可用数量
        String end_date = detail.getEnd_date(); // 到期时间
        // end_date arrives in the form "yyyy-MM-dd HH:mm:ss", and the parse-then-format round trip
        // drops the time part, so a value ending in 12:30:00 shows only its day. num and the
        // trimmed date then fill the two arguments of company_vip_info.
        long time = DateUtils.getInstance().parseMillis(end_date, "yyyy-MM-dd HH:mm:ss");
        end_date = DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd");
        tvCompanyVipInfo.setText(getString(R.string.company_vip_info, num, end_date));
    }

    /**
     * position must be a valid index into getData(). The header count is read again from getData().size()
     * after the removal, so it reflects the rows that remain.
     */
    @Override
    public void showSharedCount(int position) {
        if (sharedUserAdapter != null) {
            sharedUserAdapter.getData().remove(position);
            // notifyDataSetChanged redraws every row after the removal, because no item-level
            // change is reported.
            sharedUserAdapter.notifyDataSetChanged();

            hTxtContent.setText("已有" + sharedUserAdapter.getData().size() + "人加入企业");
        }

    }

    @Override
    public void showSharedEmpty() {
        CommonUtils.showCenteredToast("修改成功");
        finish();
    }

    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("我的企业");
        }

        pictureSelector = PictureSelector.create(this);

        new DBUpdateTool(this);

        mEdtCompanyName.setText(AppPrefs.getCompanyName());

        menuHelper = new BottomConfirmDialog(this);

        sharedUserAdapter = new SharedUserAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(sharedUserAdapter);

        // The list starts with a single owner row built from the stored nickname and avatar, which
        // stays on screen until a non-empty server list replaces it.
        List<SharedUserModel> headImgList = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            SharedUserModel sharedUserModel = new SharedUserModel();
            sharedUserModel.setIs_owner(1);
            sharedUserModel.setNickname(AppPrefs.getUserNickname());
            sharedUserModel.setHeadimgurl(AppPrefs.getUserHeadImgUrl());
            headImgList.add(sharedUserModel);
        }
        sharedUserAdapter.setList(headImgList);

        // Divider settings: grey, 1 unit wide, and inset 30 on the left only.
        PaintStyle paintStyle = new PaintStyle();
        paintStyle.setColor(Color.parseColor("#DEDEDE"));
        paintStyle.strokeWidth = 1;
        paintStyle.paddingLeft = 30;
        paintStyle.paddingTop = 0;
        paintStyle.paddingBottom = 0;
        paintStyle.paddingRight = 0;

        QuickItemDecoration decoration = new QuickItemDecoration(paintStyle);
        mRecycler.addItemDecoration(decoration);
        // The remove icon in each row is registered as a child click, and
        // CompanyMemberDeleteListener handles that click with this activity.
        sharedUserAdapter.addChildClickViewIds(R.id.mImgRemove);
        sharedUserAdapter.setOnItemChildClickListener(new CompanyMemberDeleteListener(this));

        ((SharedListView) presenter.view).showLoading();
        presenter.subscribe(presenter.todoApi.getCompanyUserList(), new CompanyUserListCallback(presenter));

        companyLogo = AppPrefs.getCompanyLogo();
        // isManager 0 is the member role, so the finish button is hidden.
        if (AppPrefs.getIsManager() == 0) {
            hTxtFinish.setVisibility(View.GONE);/// 成员角色，不可编辑
        }
        // With no logo, a member sees the no-logo group and no image. A manager keeps the groups
        // as the layout set them and gets the default logo drawable in the image view.
        if (TextUtils.isEmpty(companyLogo)) {
            if (AppPrefs.getIsManager() == 0) {
                mGroupNoLogo.setVisibility(View.VISIBLE);
                mGroupLogo.setVisibility(View.GONE);
                mImgCompanyLogo.setVisibility(View.GONE);
            }else{
                mImgCompanyLogo.setImageResource(R.drawable.ic_default_company_logo);
            }

        } else {
            // A stored logo URL shows the logo group and loads the image with Glide.
            mGroupNoLogo.setVisibility(View.GONE);
            mGroupLogo.setVisibility(View.VISIBLE);
            mImgCompanyLogo.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(companyLogo)
                    .into(mImgCompanyLogo);
        }
    }

    @Override
    public void initPresenter() {

        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // requireNonNull throws if the holder has no component yet; initView2 dereferences
        // presenter, so this method must already have run by then.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new ShareMemberPresenter(api);

    }

    @OnClick({R.id.h_txt_finish, R.id.m_group_upload, R.id.m_txt_buy_file_size, R.id.iv_del_logo, R.id.m_txt_refresh})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.h_txt_finish:
                // The name is checked before the logo, and an empty value shows a toast and
                // returns without sending anything. After the delete icon clears companyLogo, the
                // save is refused until a new logo has been uploaded.
                if (TextUtils.isEmpty(mEdtCompanyName.getText().toString())) {
                    CommonUtils.showCenteredToast("请填写公司名称");
                    return;
                }
                if (TextUtils.isEmpty(companyLogo)) {
                    CommonUtils.showCenteredToast("请上传公司logo");
                    return;
                }

                CompanyParams params = new CompanyParams();
                params.type = "update";
                // The stored company id is turned into a string by concatenation with the empty
                // string.
                params.company_id = "" + AppPrefs.getCompanyId();
                params.name = mEdtCompanyName.getText().toString();
                params.logo = companyLogo;
                presenter.subscribe(presenter.todoApi.commitCompany(params), new CommitCompanyCallback(presenter));

                break;
            case R.id.m_txt_buy_file_size:
                intent = new Intent(this, CompanyBuyActivity.class);
                startActivity(intent);

                break;
            case R.id.m_txt_refresh:
                presenter.subscribe(presenter.todoApi.getCompanyInviteUrl(), new CompanyInviteQrCallback(presenter));

                break;

            case R.id.m_group_upload:
                // Both storage permissions must already be granted to open the gallery directly;
                // otherwise a dialog explains the need, and its continue action is
                // CompanySettingRefreshAction.
                if (XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openGallery();
                } else {
                    PermissionDialog permissionDialog = new PermissionDialog(this);
                    permissionDialog.setHint("需要打开读取手机存储权限才能选择图片。");
                    permissionDialog.onContinue = new CompanySettingRefreshAction(this);
                    permissionDialog.show();
                }

                break;

            case R.id.iv_del_logo:
                // Deleting only changes local state: it hides the logo, shows the upload group and
                // clears companyLogo. Nothing is sent until finish is tapped.
                mGroupNoLogo.setVisibility(View.VISIBLE);
                mGroupLogo.setVisibility(View.GONE);
                mImgCompanyLogo.setVisibility(View.GONE);
                companyLogo = "";

                break;

            default:
                break;
        }


    }

    public void openGallery() {
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.getInstance())
                .isAndroidQTransform(true)
                .forResult((new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String url;
                        // The picker is set with isAndroidQTransform(true), so on Android Q and
                        // later the path of that transformed copy is used; earlier versions use
                        // the original path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            url = result.get(DEFAULT_POSITION).getAndroidQToPath();
                        } else {
                            url = result.get(DEFAULT_POSITION).getPath();
                        }

                        System.out.println("dddd------h");
                        // The upload key is built by AppHelper.concatTwoStrings from the fixed
                        // prefix and the local path, and the outcome goes to
                        // CompanyLogoUploadListener with this activity.
                        OssUploader.getInstance().uploadImage(AppHelper.concatTwoStrings("todo/upload", url), url, 0,  new CompanyLogoUploadListener(CompanySettingActivity.this));

                    }

                    @Override
                    public void onCancel() {
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

        // These are rechecked on every resume, so a role stored in AppPrefs while the screen was
        // hidden takes effect on return; only isManager 1 shows the name editor and the delete
        // icon.
        mEdtCompanyName.setVisibility(AppPrefs.getIsManager() == 1 ? View.VISIBLE : View.GONE);
        ivDelLogo.setVisibility(AppPrefs.getIsManager() == 1 ? View.VISIBLE : View.GONE);
    }
}
