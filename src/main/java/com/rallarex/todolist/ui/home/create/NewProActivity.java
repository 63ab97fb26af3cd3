/*
 * Creates or edits a folder, either as a local database row or as a company folder on the server.
 * The launching Intent sets the mode: param_type 1 creates, 2 edits the passed GroupItem, and
 * param_iscompany chooses between the local DB tools and presenter requests. Local saves write
 * through the DB tools and finish at once, returning the new or edited GroupItem. Company saves
 * and moves finish only when the presenter calls one of the CompanyProjectView methods. The folder
 * picker and the member picker report back through onActivityResult, which updates parentProId,
 * parentItemName and sharedUsers for the next save to read.
 */
package com.rallarex.todolist.ui.home.create;

import app.ui.dialog.DeleteConfirmDialog;
import app.ui.view.company.CompanyProjectView;
import app.presenter.company.ProjectPresenter;
import app.presenter.company.ProjectPositionCallback;
import app.presenter.company.ProjectDetailCallback;
import app.presenter.AppUtils;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import com.gyf.immersionbar.ImmersionBar;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.CompanyProjectDetailModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullOrderSettingModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.SharedUserModel;
import com.rallarex.todolist.params.UploadProjectParams;
import com.rallarex.todolist.ui.company.CompanyTeamSettingActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.NewTitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Acts as its own title-bar listener and click listener, and as the view that ProjectPresenter
 * reports company results to.
 */
public class NewProActivity extends RxBaseActivity<ProjectPresenter>
        implements CompanyProjectView, NewTitleLayout.OnNewTitleClickListener, View.OnClickListener {

    @BindView(R.id.new_pro_title)
    public NewTitleLayout newProTitle;

    @BindView(R.id.edt_pro)
    public EditText mEdtPro;

    @BindView(R.id.del_pro_iv)
    public ImageView delProIv;
    //选中的的文件夹
    @BindView(R.id.selected_folder_tv)
    public TextView selectedFolderTv;

    @BindView(R.id.newpro_group_select_person)
    public Group mGroupSelectPerson;
    @BindView(R.id.newpro_txt_changecompany)
    public TextView mTxtChangeCompany;

    @BindView(R.id.newpro_txt_selectpersonnum)
    public TextView mTxtSelectPersonNum;

    public DBAddTool dbAddTool;
    public DBUpdateTool dbUpdateTool;
    public DbDeleteTool dbDeleteTool;
    public DeleteConfirmDialog confirmDialog;


    /**
     * parentProId and parentItemName start with the defaults shown and are overwritten by the
     * edited item or by the folder picker; editingId stays empty when creating.
     */
    public String parentProId = "", editingId = "",parentItemName="无";
    public int paramType;
    public boolean isCompany;
    public GroupItem groupItem;
    //团队成员
    public List<SharedUserModel> sharedUsers;
    public Gson gson;

    /**
     * Only param_type and the item go into the Intent, so param_iscompany reads as false for
     * screens opened here; the caller gets the result under requestCode.
     */
    public static void start(Activity activity, GroupItem groupItem, int paramType, int requestCode) {
        Intent intent = new Intent(activity, NewProActivity.class);
        intent.putExtra("param_type", paramType);
        intent.putExtra("param_list_data", groupItem);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_pro;
    }

    @Override
    public void initView2() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.titleBar(newProTitle);
        immersionBar.init();
        dbAddTool = new DBAddTool(this);
        dbUpdateTool = new DBUpdateTool(this);
        dbDeleteTool = new DbDeleteTool(this);
        mEdtPro.requestFocus();
        Intent intent = getIntent();
        gson = new Gson();
        isCompany = intent.getBooleanExtra("param_iscompany", false);
        groupItem = (GroupItem) intent.getSerializableExtra("param_list_data");
        // A missing param_type counts as 1, the create mode; in mode 2 groupItem must be non-null,
        // because its id, parent and content are read without a check.
        paramType = intent.getIntExtra("param_type", 1);
        if (paramType == 2) {
            newProTitle.setTitleText(getString(R.string.edit_folder_title));
            mEdtPro.setHint(getString(R.string.edit_folder_title));
            editingId = groupItem.getId();
            parentProId = groupItem.getBelongProId();
            parentItemName=groupItem.getParentItemName();
            selectedFolderTv.setText(parentItemName);
            mEdtPro.setText(groupItem.getContent());
            // Puts the cursor after the existing name, e.g. a 6-character name gives selection 6.
            mEdtPro.setSelection(groupItem.getContent().length());
            // Edit mode starts with a non-empty name, so the save action shows in the theme
            // colour; create mode starts grey until text is typed.
            newProTitle.rightView.setTextColor(getResources().getColor(CommonUtils.getThemeResId()));
            delProIv.setVisibility(View.VISIBLE);
            // The company-switch text appears only when the account preference equals 1.
            if (AppPrefs.getIsCompany()==1){
               mTxtChangeCompany.setVisibility(View.VISIBLE);
               mTxtChangeCompany.setText("移到企业");
            }
        } else {
            newProTitle.rightView.setTextColor(getResources().getColor(R.color.disabled_gray));
        }
        // Company mode runs after the generic setup, so its title and hint replace the ones set
        // above.
        if (isCompany) {
            mGroupSelectPerson.setVisibility(View.VISIBLE);
            if (paramType == 2) {
                newProTitle.setTitleText("修改企业文件夹");
                mEdtPro.setHint("请输入企业文件夹名称");
                if (AppPrefs.getIsCompany()==1){
                    mTxtChangeCompany.setVisibility(View.VISIBLE);
                    mTxtChangeCompany.setText("移到个人");
                }
                // Editing a company folder fetches its detail by uuid; the reply arrives in
                // showProjectDetail and fills sharedUsers.
                UploadProjectParams params = new UploadProjectParams();
                params.uuid = groupItem.getId();
                presenter.subscribe(presenter.apiService.getCompanyProjectDetail(params),
                        new ProjectDetailCallback(presenter));
            } else {
                newProTitle.setTitleText("新建企业文件夹");
                mEdtPro.setHint("请输入企业文件夹名称");
            }
        }
        newProTitle.setOnNewTitleClickListener(this);
        mEdtPro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Keeps the clear icon and the save colour in step with the text; the colour is only a
            // cue, since onRightClick checks the length again.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    delProIv.setVisibility(View.VISIBLE);
                    newProTitle.rightView.setTextColor(getResources().getColor(CommonUtils.getThemeResId()));
                } else {
                    delProIv.setVisibility(View.GONE);
                    newProTitle.rightView.setTextColor(getResources().getColor(R.color.disabled_gray));
                }
            }
        });
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Empty text only shows a toast and keeps the screen open. Company saves do not finish
        // here; the 11 (add) and 12 (update) codes handed to ProjectPositionCallback tell the two replies
        // apart.
        String edt = mEdtPro.getText().toString();
        if (edt.length() > 0) {
            if (paramType == 1) {
                if (isCompany) {
                    // A random UUID becomes the new company folder's id before it is sent with
                    // op_type add.
                    String uuid=UUID .randomUUID()+"";
                    // sharedUsers stays null until members are picked or fetched, and Gson then
                    // writes the text null as the permissions value.
                    String sharedUsersStr = gson.toJson(sharedUsers);
                    UploadProjectParams params = new UploadProjectParams();
                    params.uuid = uuid;
                    params.name = edt;
                    params.type = "1";
                    params.p_uuid = parentProId;
                    params.permissions = sharedUsersStr;
                    params.op_type = "add";
                    presenter.subscribe(presenter.apiService.commitCompanyProject(params),
                            new ProjectPositionCallback(presenter, 11));
                } else {
                    String uuid = "" + UUID.randomUUID();
                    String newPro = mEdtPro.getText().toString();
                    dbAddTool.createFolder(uuid, newPro, parentProId);
                    ArrayList<GroupItem> listData = new ArrayList<>();
                    // The returned folder carries one child, a placeholder row with id -1 and type
                    // 1, built first so it can go into proItem's child list.
                    GroupItem groupItem = new GroupItem("-1", getString(R.string.folder_empty_placeholder), "", 0, null, false);
                    groupItem.setType(1);
                    listData.add(groupItem);
                    // This local groupItem hides the field; proItem gets listing type 1 and the
                    // parent id and name chosen at the moment of saving.
                    GroupItem proItem = new GroupItem(uuid, edt, "", 2, listData, false);
                    proItem.setListingType(1);
                    proItem.setBelongProId(parentProId);
                    proItem.setParentItemName(parentItemName);
                    Intent intent = new Intent();
                    intent.putExtra("result_new_pro", proItem);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            } else {
                if (isCompany){
                    String sharedUsersStr = gson.toJson(sharedUsers);
                    UploadProjectParams params = new UploadProjectParams();
                    params.uuid = groupItem.getId();
                    params.name = edt;
                    params.type = "1";
                    params.p_uuid = parentProId;
                    params.permissions = sharedUsersStr;
                    params.op_type = "update";
                    presenter.subscribe(presenter.apiService.commitCompanyProject(params),
                            new ProjectPositionCallback(presenter, 12));
                }else{
                    // Each field of the edited item is copied into a fresh ListingData, so
                    // updateProject gets the full row and not only the changed name and parent.
                    ListingData listingData = new ListingData();
                    // With no item passed in, nothing is saved and the screen stays open.
                    if (groupItem != null) {
                        groupItem.setContent(edt);
                        groupItem.setBelongProId(parentProId);
                        groupItem.setParentItemName(parentItemName);
                        listingData.setUuid(groupItem.getId());
                        listingData.setType(groupItem.getListingType());
                        listingData.setListingIcon(groupItem.getIcon());
                        listingData.setListingName(groupItem.getContent());
                        listingData.setParentId(groupItem.getBelongProId());
                        listingData.setIsShared(groupItem.getIsShared());
                        listingData.setReviewFreq(groupItem.getReviewFreq());
                        listingData.setLastReviewDate(groupItem.getLastReviewDate());
                        listingData.setNextReviewDate(groupItem.getNextReviewDate());
                        listingData.setCreateTime(groupItem.getCreateTime());
                        dbUpdateTool.updateProject(listingData);
                        Intent intent = new Intent();
                        intent.putExtra("result_edit_pro", groupItem);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }
                }
            }
        } else {
            CommonUtils.showCenteredToast(getString(R.string.folder_name_empty));
        }
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 33412 carries the picked parent folder's id and name, which the next save
        // sends as p_uuid or parentId.
        if (resultCode == 33412) {
            parentProId = data.getStringExtra("folderId");
            parentItemName=data.getStringExtra("folderName");
            selectedFolderTv.setText(parentItemName);
            data.getBooleanExtra("isCompanyData", false);
        } else if (resultCode == 67912) {
            sharedUsers = (List<SharedUserModel>) data.getSerializableExtra("selectUserDatas");
            if (sharedUsers != null && sharedUsers.size() > 0) {
                mTxtSelectPersonNum.setText(sharedUsers.size() + "人");
            } else {
                mTxtSelectPersonNum.setText("私密");
            }
        }
    }

    @Override
    @OnClick({R.id.del_pro_iv, R.id.newpro_txt_selectperson, R.id.move_tv, R.id.newpro_txt_changecompany})
    public void onClick(View view) {
        // Branches are picked by view id, and these ids match the ones the view binding attaches
        // listeners to.
        switch (view.getId()) {
            case R.id.del_pro_iv:
                mEdtPro.setText("");
                break;
            case R.id.team_setting_tv:
                // Sends the current members and, when editing, the item id; the member screen is
                // opened with request code 122, and its reply is told apart by result code in
                // onActivityResult.
                Intent intent = new Intent(this, CompanyTeamSettingActivity.class);
                intent.putExtra("selectUserDatas", (Serializable) sharedUsers);
                if(groupItem!=null){
                    intent.putExtra("folderOrListingId", groupItem.getId());
                }
                startActivityForResult(intent, 122);
                break;
            case R.id.move_tv:
                if (isCompany){
                    // Opens the folder picker with mode 4 for company and 3 for local, plus the
                    // current parent and the edited id; the pick returns through onActivityResult.
                    AppUtils.startSelectPro(this,4,parentProId,editingId);
                }else{
                    AppUtils.startSelectPro(this,3,parentProId,editingId);
                }
                break;
            case R.id.tv_change_company:
                // The dialog is built once and reused. Its first listener pulls the folder through
                // presenter.pullDatas, but the local branch below replaces it with an upload
                // listener, so the confirm action depends on which branch ran last.
                if (confirmDialog==null){
                    confirmDialog = new DeleteConfirmDialog(this);
                    confirmDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
                        @Override
                        public void onConfirm() {
                            if (mEdtPro.getText().length() > 0) {
                                // Needs groupItem to be non-null, so this path only works in edit
                                // mode; an empty name does nothing.
                                presenter.pullDatas(groupItem.getId(),mEdtPro.getText().toString(),null,null);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                if (isCompany){
                    // Texts are set after show(), and only on title and button views that are
                    // non-null.
                    confirmDialog.show();
                    if (confirmDialog.titleView!=null)confirmDialog.titleView.setText("确定将该文件夹移到个人吗？");
                    if (confirmDialog.confirmButton!=null)confirmDialog.confirmButton.setText("确定");
                }else{
                    confirmDialog.show();
                    if (confirmDialog.titleView!=null)confirmDialog.titleView.setText("确定将该文件夹移到企业吗？");
                    if (confirmDialog.confirmButton!=null)confirmDialog.confirmButton.setText("确定");
                    confirmDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
                        @Override
                        public void onConfirm() {
                            if (mEdtPro.getText().length() > 0) {
                                presenter.uploadProject(groupItem.getId(),mEdtPro.getText().toString(),null,null);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

                break;
        }
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent= AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule=appComponent;
        TodoApi apiService = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter=new ProjectPresenter(apiService);
    }

    @Override
    public void showCompanyEmpty() {
        CommonUtils.showCenteredToast("移动成功");
        dbDeleteTool.changeProjectToCompany(groupItem.getId());
        Intent intent = new Intent();
        intent.putExtra("result_del_pro",true);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showCompanyCount(int companyCount) {
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showProjectDetail(CompanyProjectDetailModel detailModel) {
        sharedUsers=detailModel.getPermission();
     if (sharedUsers!=null&&sharedUsers.size()>0){
         mTxtSelectPersonNum.setVisibility(View.VISIBLE);
        mTxtSelectPersonNum.setText(sharedUsers.size()+"人");
     }else{
        mTxtSelectPersonNum.setText("私密");
     }
    }

    @Override
    public void showProjectDatas(PullDatasModel datasModel) {
        List<PullProjectModel> folderDatas = datasModel.getProjects();
        List<PullProjectModel> listingDatas = datasModel.getLists();
        List<PullLabelModel> labelDatas = datasModel.getLabels();
        List<PullTaskModel> taksDatas = datasModel.getTodos();
        List<PullOrderSettingModel> orderdatas = datasModel.getOrder_settings();
        if (folderDatas!=null&&folderDatas.size()>0){
            dbAddTool.addPullProjects(folderDatas);
        }
        if (listingDatas!=null&&listingDatas.size()>0){
            dbAddTool.addPullProjects(listingDatas);
        }
        if (labelDatas!=null&&labelDatas.size()>0){
            dbAddTool.addPullLabels(labelDatas);
        }
        if (taksDatas!=null&&taksDatas.size()>0){
            dbAddTool.addPullTask(taksDatas);
        }
        if (orderdatas!=null&&orderdatas.size()>0){
            dbAddTool.addPullOrderSetting(orderdatas);
        }
        CommonUtils.showCenteredToast("移动成功");
        setResult(RESULT_OK,new Intent());
        finish();
    }
}
