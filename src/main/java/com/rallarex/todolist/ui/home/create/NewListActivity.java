/*
 * Creates a new to-do list or edits an existing one, saving to the local database or, in company
 * mode, sending it to the server through ProjectPresenter. launch passes a mode, an optional
 * GroupItem and a company flag, and initView2 reads them back to fill the form and set defaults.
 * onRightClick checks the input, then either calls saveListing, which writes locally and finishes
 * with result extras, or submits through the presenter, whose replies arrive in the
 * CompanyProjectView methods. onActivityResult merges picks from the folder, member and review
 * screens into fields that the save path reads later.
 */
package com.rallarex.todolist.ui.home.create;

import com.gyf.immersionbar.ImmersionBar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;

import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.ui.view.company.CompanyProjectView;
import app.presenter.AppUtils;
import app.presenter.company.ProjectDetailCallback;
import app.presenter.company.ProjectPositionCallback;
import app.presenter.company.ProjectPresenter;
import app.ui.dialog.IconPickerDialog;
import app.util.CommonUtils;
import app.util.AppPrefs;
import app.ui.create.callbacks.NewListActivityListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.CompanyProjectDetailModel;
import com.rallarex.todolist.model.ListingIconModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullOrderSettingModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.SharedUserModel;
import com.rallarex.todolist.params.UploadProjectParams;
import com.rallarex.todolist.ui.company.CompanyTeamSettingActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewSettingActivity;
import com.rallarex.todolist.widget.NewTitleLayout;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Registers itself as the title bar's listener, so the left button cancels and the right button
 * saves.
 */
public class NewListActivity extends RxBaseActivity<ProjectPresenter> implements CompanyProjectView, NewTitleLayout.OnNewTitleClickListener{

    @BindView(R.id.newTitleLayout)
    public NewTitleLayout newTitleLayout;
    @BindView(R.id.new_list_et)
    public EditText newListEt;
    @BindView(R.id.del_list_iv)
    public ImageView delListIv;
    @BindView(R.id.selected_list_icon_iv)
    public ImageView selectedListIconIv;
    @BindView(R.id.selected_list_bl_tv)
    public TextView selectedListBlTv;

    @BindView(R.id.mGroupSelectPerson)
    public Group mGroupSelectPerson;
    @BindView(R.id.mTxtSelectPersonNum)
    public TextView mTxtSelectPersonNum;
    @BindView(R.id.mGroupSelectReview)
    public Group mGroupSelectReview;
    @BindView(R.id.mTxtReviewNextTime)
    public TextView mTxtReviewNextTime;

    public GroupItem listData;
    /**
     * Default icon name, shown before any edit data is loaded; it is replaced only by a non-empty
     * icon from listData or by a pick in the icon dialog.
     */
    public String listIcon = "list";
    /**
     * Parent folder id; it stays null until it comes from listData or the folder picker, and it is
     * sent as p_uuid and written as the local parent id.
     */
    public String belongProId;
    /**
     * 1 means create; saveListing and onRightClick treat every other value as edit.
     */
    public int listType;
    public DBAddTool addTool;
    public DBUpdateTool updateTool;
    public IconPickerDialog iconPopup;

    /**
     * Fixed from the launch intent, whereas companyData below can change after a folder pick and
     * decides between the server path and the local path.
     */
    public boolean companyMode;
    public boolean companyData = false;
    public String folderName = "";
    /**
     * JSON of the items the folder picker reports; it goes back to the caller under result_new_pro
     * on cancel and on a local save.
     */
    public String newProItemsJson;

    /**
     * Members of a company list, serialized with Gson into the permissions field on upload.
     */
    public List<SharedUserModel> sharedUsers;

    public Gson gson;
    public String reviewFreq;
    public String lastReviewDate;
    public String nextReviewDate;
    public DbDeleteTool deleteTool;

    /**
     * @param type              1 新建  2 修改
     * @param companyM          true 企业模式 false 个人模式
     */
    public static void launch(Activity mActivity, GroupItem groupItem, int type, 
                              boolean companyM, int requestCode){
        // The extra keys here must match the ones initView2 reads; type defaults to 1 there when
        // it is missing.
        Intent intent = new Intent(mActivity, NewListActivity.class);
        intent.putExtra("param_type", type);
        intent.putExtra("param_list_data", groupItem);
        intent.putExtra("param_iscompany", companyM);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_list;
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Fails at once if the app-wide component has not been set up, because it is used as the
        // module of the new component.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi apiService = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new ProjectPresenter(apiService);
    }

    @Override
    public void initView2() {

        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true, 0.2f);
        bar.titleBar(newTitleLayout);
        bar.init();

        // In that theme the icon keeps its own colours; otherwise it is tinted with the alternate
        // theme colour.
        if (AppPrefs.isTheme12()){
            selectedListIconIv.setImageTintList(null);
        } else {
            selectedListIconIv.setImageTintList(
                    AppCompatResources.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId()));
        }

        addTool = new DBAddTool(this);
        updateTool = new DBUpdateTool(this);
        deleteTool = new DbDeleteTool(this);

        Intent intent = getIntent();

        newListEt.requestFocus();

        gson = new Gson();

        companyMode = intent.getBooleanExtra("param_iscompany", false);
        //如果为企业模式  修改数据和添加都是先上传到服务器  个人模式是修改本地数据库
        listData = (GroupItem) intent.getSerializableExtra("param_list_data");

        // A missing extra falls back to 1, so the screen opens in create mode.
        listType = intent.getIntExtra("param_type", 1);

        if (listType == 1){
            selectedListBlTv.setText("无");

            newTitleLayout.setTitleText(getString(R.string.add_new_list));
            reviewFreq = "1W";
            // New lists start with the default frequency and a next review seven days ahead;
            // Calendar.add rolls past month ends, so the 28th of a 30-day month becomes the 5th of
            // the next month.
            Calendar curCa = Calendar.getInstance();
            curCa.add(Calendar.DAY_OF_MONTH,7);
            nextReviewDate = new DateTime(curCa).toString("yyyy-MM-dd");
        } else {
            newTitleLayout.setTitleText(getString(R.string.edit_list));
            // Edit mode reads listData directly, so the caller must pass a GroupItem whenever the
            // type is not 1.
            reviewFreq = listData.getReviewFreq();
            lastReviewDate = listData.getLastReviewDate();
            nextReviewDate = listData.getNextReviewDate();
            if (TextUtils.isEmpty(reviewFreq)){
                reviewFreq = "1W";//默认1周
            }
        }

        // Runs in both modes, so the review row always reflects nextReviewDate before any pick.
        showReviewNextTime(nextReviewDate);

        if (companyMode){
            companyData = true;//参与项目是企业即清单内容都是企业

            // Company lists hide the review settings and show the member picker.
            mGroupSelectReview.setVisibility(View.GONE);
            mGroupSelectPerson.setVisibility(View.VISIBLE);

            if (listType != 2){
                newTitleLayout.setTitleText("新建企业清单");
                newListEt.setHint("请输入企业清单名称");
            } else {
                newTitleLayout.setTitleText("修改企业清单");
                newListEt.setHint("请输入企业清单名称");
                //获取项目详情
                UploadProjectParams params = new UploadProjectParams();
                params.uuid = listData.getId();
                // Requests the project detail asynchronously; showProjectDetail fills the member
                // count from such a detail.
                presenter.subscribe(presenter.apiService.getCompanyProjectDetail(params), new ProjectDetailCallback(presenter));
            }
        }

        // Shows the default icon first; the edit block below loads the list's own icon over it.
        AppUtils.loadEmojiImage(this, listIcon, selectedListIconIv);
        newListEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("ResourceType")
            @Override
            public void afterTextChanged(Editable s) {
                // Any text turns the right (save) label to the active theme colour and shows the
                // clear button; empty text greys it out and hides the button.
                if (s.length() > 0){
                    newTitleLayout.setRightTextColor(CommonUtils.getAltThemeResId());
                    delListIv.setVisibility(View.VISIBLE);
                } else {
                    newTitleLayout.setRightTextColor(R.color.textHintColor);
                    delListIv.setVisibility(View.GONE);
                }
            }
        });

        if (listData != null) {
            newListEt.setText(listData.getContent());
            // Puts the cursor after the existing name.
            newListEt.setSelection(listData.getContent().length());
            delListIv.setVisibility(View.VISIBLE);
            AppUtils.loadEmojiImage(this, listData.getIcon(), selectedListIconIv);

            // Only non-empty stored values replace the defaults, so blank data keeps the current
            // label and the default icon.
            String id = listData.getBelongProId();
            if (!TextUtils.isEmpty(id))
                belongProId = id;
            String name = listData.getParentItemName();
            if (!TextUtils.isEmpty(name))
                selectedListBlTv.setText(name);
            String icon = listData.getIcon();
            if (!TextUtils.isEmpty(icon))
                listIcon = icon;
        }

        newTitleLayout.setOnNewTitleClickListener(this);
        // The dialog is built once and reused; its callback sends the chosen icon back to this
        // activity.
        if (iconPopup == null) iconPopup = new IconPickerDialog(this);
        iconPopup.callback = new NewListActivityListener(this);
    }

    @Override
    public void showProjectDetail(CompanyProjectDetailModel courseProject) {
        List<SharedUserModel> permission = courseProject.getPermission();
        sharedUsers = permission;
        // A null or empty member list reads as private; otherwise the count is shown, for example
        // 3 members gives "3人".
        if (sharedUsers != null && sharedUsers.size() > 0){
            mTxtSelectPersonNum.setText(sharedUsers.size() + "人");
        } else {
            mTxtSelectPersonNum.setText("私密");
        }
    }

    @Override
    public void onLeftClick() {
        // A result is set only when the folder picker produced new items, so the caller receives
        // them even on cancel; otherwise the activity keeps its default canceled result.
        if (!TextUtils.isEmpty(newProItemsJson)){
            Intent intent = new Intent();
            intent.putExtra("result_new_pro", newProItemsJson);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent();
        // The refresh broadcast goes out first, before any of the checks below.
        intent.setAction("refreshListdataByEditListing");
        sendBroadcast(intent);

        String content = newListEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            CommonUtils.showCenteredToast(getString(R.string.new_list_e));
            return;
        }

        if (TextUtils.isEmpty(listIcon)){
            CommonUtils.showCenteredToast(getString(R.string.please_select_icon));
            return;
        }

        // Company mode plus company data goes to the server: a create gets a fresh UUID and is
        // tagged 21, an update reuses the list id and is tagged 22. Company mode with personal
        // data saves locally for a create and calls pullDatas for an edit. Personal mode always
        // saves locally.
        if (companyMode){
            if (listType == 1){
                if (companyData){
                    String pro_uuid = UUID.randomUUID() + "";
                    // Gson writes a null member list as the text null.
                    String shareJson = gson.toJson(sharedUsers);
                    //企业模式  新建清单
                    UploadProjectParams params = new UploadProjectParams();
                    params.uuid = pro_uuid;
                    params.name = content;
                    params.type = "2";
                    params.p_uuid = belongProId;
                    params.image_url = listIcon;
                    params.op_type = "add";
                    params.permissions = shareJson;
                    presenter.subscribe(presenter.apiService.commitCompanyProject(params), new ProjectPositionCallback(presenter, 21));
                } else {
                    //数据是个人的
                    saveListing(content);
                }
            } else {
                if (companyData) {
                    //企业模式  编辑
                    String shareJson = gson.toJson(sharedUsers);
                    UploadProjectParams params = new UploadProjectParams();
                    params.uuid = listData.getId();
                    params.name = content;
                    params.type = "2";
                    params.p_uuid = belongProId;
                    params.image_url = listIcon;
                    params.op_type = "update";
                    params.permissions = shareJson;
                    presenter.subscribe(presenter.apiService.commitCompanyProject(params), new ProjectPositionCallback(presenter, 22));
                } else {
                    presenter.pullDatas(listData.getId(), content, belongProId, listIcon);
                }
            }
        } else {
            saveListing(content);
        }
    }

    @Override
    public void showCompanyEmpty() {
        CommonUtils.showCenteredToast("移动成功");
        // Requires listData; the local listing is switched to company, and the result flag tells
        // the caller to drop it from its display.
        deleteTool.changeListingToCompany(listData.getId());

        Intent intent = new Intent();
        intent.putExtra("result_del_listing", true);//移动清单 改成删除显示
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showProjectDatas(PullDatasModel models) {
        List<PullProjectModel> projects = models.getProjects();
        List<PullProjectModel> lists = models.getLists();
        List<PullLabelModel> labels = models.getLabels();
        List<PullTaskModel> todos = models.getTodos();
        List<PullOrderSettingModel> order_settings = models.getOrder_settings();

        // Each group is written only when it is non-empty; projects and lists both go through
        // addPullProjects.
        if (projects != null && projects.size() > 0)
            addTool.addPullProjects(projects);
        if (lists != null && lists.size() > 0)
            addTool.addPullProjects(lists);
        if (labels != null && labels.size() > 0)
            addTool.addPullLabels(labels);
        if (todos != null && todos.size() > 0)
            addTool.addPullTask(todos);
        if (order_settings != null && order_settings.size() > 0)
            addTool.addPullOrderSetting(order_settings);

        CommonUtils.showCenteredToast("移动成功");
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showCompanyCount(int count) {
        //返回清单名称并关闭页面
        Intent intent = new Intent();
        // The count is not used; only the typed name goes back to the caller.
        intent.putExtra("listingName", newListEt.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This result carries the chosen folder id, its name, whether it is company data and any
        // newly created items; companyData is replaced here, which can switch the save path.
        if (resultCode == 33412){
            belongProId = data.getStringExtra("folderId");
            folderName = data.getStringExtra("folderName");
            selectedListBlTv.setText(folderName);
            companyData = data.getBooleanExtra("isCompanyData", false);
            List<?> items = (List<?>) data.getSerializableExtra("newProItems");
            newProItemsJson = gson.toJson(items);

            // Only the folder labelled "无" gets a prefix naming the side it belongs to, so the
            // company side shows "企业-无".
            if (companyData && TextUtils.equals("无", folderName)){
                selectedListBlTv.setText("企业-" + folderName);
            }
            if (!companyData && TextUtils.equals("无", folderName)){
                selectedListBlTv.setText("个人-" + folderName);
            }

            if (listData != null){
                // Keeps the edited item's parent in sync, because the local edit path in
                // saveListing writes getBelongProId into the database.
                listData.setBelongProId(belongProId);
            }
        } else if (resultCode == 67912){
            // This result carries the chosen members, which go through an unchecked cast; the
            // label follows the same rule as showProjectDetail.
            List<SharedUserModel> selectUserDatas = (List<SharedUserModel>) data.getSerializableExtra("selectUserDatas");
            sharedUsers = selectUserDatas;
            if (sharedUsers != null && sharedUsers.size() > 0){
                mTxtSelectPersonNum.setText(sharedUsers.size() + "人");
            } else {
                mTxtSelectPersonNum.setText("私密");
            }
        } else if (resultCode == 67812){
            // The picker returns lastReviewTime and nextReviewTime, which are stored under the
            // date fields that saveListing writes.
            reviewFreq = data.getStringExtra("reviewFreq");
            lastReviewDate = data.getStringExtra("lastReviewTime");
            nextReviewDate = data.getStringExtra("nextReviewTime");
            showReviewNextTime(nextReviewDate);
        }
    }

    @OnClick({R.id.del_list_iv, R.id.ll_icon, R.id.ll_folder, R.id.mLayoutSelectPerson, R.id.ll_review})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayoutSelectPerson:
                Intent intent = new Intent(this, CompanyTeamSettingActivity.class);
                // Sends the current members so the picker can preselect them, and sends the id
                // when editing.
                intent.putExtra("selectUserDatas", (Serializable) sharedUsers);
                if (listData != null)
                    intent.putExtra("folderOrListingId", listData.getId());
                startActivityForResult(intent, 122);
                break;
            case R.id.ll_review:
                Intent reviewIntent = new Intent(this, ReviewSettingActivity.class);
                reviewIntent.putExtra("reviewFreq", reviewFreq);
                reviewIntent.putExtra("lastTime", lastReviewDate);
                reviewIntent.putExtra("nextTime", nextReviewDate);
                // Sends the current review values so the settings screen can start from them.
                startActivityForResult(reviewIntent, 2223);
                break;
            case R.id.ll_folder:
                // Folder picker mode 2 is used for company data and 1 for personal data; in both
                // cases the current folder id is passed along.
                if (companyData){
                    AppUtils.startSelectPro(this,
                            2, belongProId,"");
                } else {
                    AppUtils.startSelectPro(this,
                            1, belongProId,"");
                }
                break;
            case R.id.ll_icon:
                IconPickerDialog dialog = iconPopup;
                // Recent icons are refreshed only after the dialog is set up: the stored names are
                // deduplicated, then turned into models.
                if (dialog.recentAdapter != null && dialog.initialized){
                    List<ListingIconModel> icons = dialog.toModels(dialog.dedupe(AppPrefs.getLateImgNames()));
                    //有最近使用的图标时显示该区域
                    if (icons.size() > 0) {
                        dialog.emptyView.setVisibility(View.VISIBLE);
                        dialog.recentRecycler.setVisibility(View.VISIBLE);
                    }
                    dialog.recentAdapter.setList(icons);
                }
                dialog.show();
                break;
            case R.id.del_list_iv:
                // Clearing the text fires the TextWatcher, which hides this button and greys out
                // the save label.
                newListEt.setText("");
                break;
        }
    }

    public final void saveListing(String listName){

        if (listType == 1){

            // The database helper returns the new id, which becomes the id of the GroupItem handed
            // back to the caller.
            String listingId = addTool.addListing(listName, listIcon, belongProId,
                    reviewFreq, lastReviewDate, nextReviewDate);
            GroupItem groupItem = new GroupItem(listingId, listName, listIcon, 0, null,
                    false);
            // New local lists are created with listing type 2 and as not shared.
            groupItem.setListingType(2);
            groupItem.setIsShared(0);
            groupItem.setReviewFreq(reviewFreq);
            groupItem.setLastReviewDate(lastReviewDate);
            groupItem.setNextReviewDate(nextReviewDate);

            Intent intent = new Intent();
            // With a folder the item becomes type 1 under that parent; without one it is type 0
            // with empty parent fields, and result_select_group_id may then be null.
            if (!TextUtils.isEmpty(belongProId)) {
                groupItem.setBelongProId(belongProId);
                groupItem.setParentItemName(folderName);
                groupItem.setType(1);
            } else {
                groupItem.setType(0);
                groupItem.setBelongProId("");
                groupItem.setParentItemName("");
            }
            intent.putExtra("result_select_group_id", belongProId);
            intent.putExtra("result_new_list", groupItem);
            if (!TextUtils.isEmpty(newProItemsJson)) {
                intent.putExtra("result_new_pro", newProItemsJson);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else { // 编辑清单
            // Company data in edit mode is uploaded; this branch does not finish the activity.
            if (companyData) {
                //企业清单编辑 提交到服务器
                presenter.uploadProject(listData.getId(), listName, belongProId, listIcon);
            } else {
                // Edits the in-memory item first, then copies it into a ListingData for the
                // database update, so the stored row and the returned extra hold the same values;
                // listData is read again after this block, so it must not be null.
                if (listData != null) {
                    listData.setContent(listName);
                    if (!TextUtils.isEmpty(listIcon)) {
                        listData.setIcon(listIcon);
                    }
                    //保存复习设置
                    listData.setReviewFreq(reviewFreq);
                    listData.setLastReviewDate(lastReviewDate);
                    listData.setNextReviewDate(nextReviewDate);
                }
                ListingData l = new ListingData();
                l.setUuid(listData.getId());
                l.setListingIcon(listData.getIcon());
                l.setListingName(listData.getContent());
                l.setParentId(listData.getBelongProId());
                l.setType(listData.getListingType());
                l.setIsShared(listData.getIsShared());
                l.setIsFirstPage(listData.getIsFirstPage());
                l.setReviewFreq(reviewFreq);
                l.setLastReviewDate(lastReviewDate);
                l.setNextReviewDate(nextReviewDate);
                l.setCreateTime(listData.getCreateTime());
                updateTool.updateProject(l);

                Intent intent = new Intent();
                intent.putExtra("result_edit_listing", listData);
                if (!TextUtils.isEmpty(newProItemsJson)){
                    intent.putExtra("result_new_pro", newProItemsJson);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    public final void showReviewNextTime(String ntime){
        if (TextUtils.isEmpty(ntime)){
            mTxtReviewNextTime.setText("");
            return;
        }
        // A yyyy-MM-dd string parses as the start of that day, and both LocalDates use the default
        // time zone.
        DateTime dateTime = new DateTime(ntime);
        long min = dateTime.getMillis();
        // The result counts from the review date to today, so a review seven days ahead gives -7;
        // only 0 shows the today label, and past or future dates show the full date.
        int days = Days.daysBetween(new LocalDate(min), new LocalDate()).getDays();
        if (days == 0){
            mTxtReviewNextTime.setText("今天");
        } else {
            mTxtReviewNextTime.setText(dateTime.toString("yyyy" + "年" + "MM" + "月" + "dd" + "日"));
        }
    }
}
