/*
 * Lets the user pick a folder from either personal folders or company folders, and returns the
 * pick with result code 33412. Personal folders are observed from DBSelectTool's selectProjectAll;
 * company folders are built in showShareWithMe. initView2 uses fromType and the user's agency type
 * to decide whether the person/company radio group is shown and which sources are loaded.
 * isPersonalMode records which list the adapter should hold, and showShareWithMe pushes the
 * company list to the adapter only in company mode. Projects created through NewProActivity are
 * inserted at the top of the list and returned with the pick as newProItems.
 */
package com.rallarex.todolist.ui.company;

import app.view.ShareWithMeListView;
import app.presenter.SelectProPresenter;
import app.util.AppPrefs;
import app.company.detail.FolderListObserver;
import app.company.detail.ListingTypeCheckedListener;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.ShareWithMeModel;
import com.rallarex.todolist.ui.company.adapter.SelectProAdapter;
import com.rallarex.todolist.ui.home.create.NewProActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @ClassName SelectProActivity
 * @Description 选择项目
 **/
public class SelectProActivity extends RxBaseActivity<SelectProPresenter> implements ShareWithMeListView {

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;

    @BindView(R.id.rbPerson)
    public RadioButton rbPerson;

    @BindView(R.id.rbCompany)
    public RadioButton rbCompany;

    public SelectProAdapter adapter;
    public DBSelectTool dbSelectTool;
    public String updateFolderId;
    public String folderId;
    /**
     * Read by removeDescendants, which requires it to be set before it runs.
     */
    public List<ListingData> allListings;
    public List<ListingData> companyListings;

    /**
     * The entry matching folderId, or the none entry, is marked here when lists are built; a tap
     * on a row overwrites it.
     */
    public ListingData selectedListing;
    public boolean showRadioGroup = false;
    public boolean isPersonalMode = true;
    public int fromType;

    /**
     * 新建项目的id、内容
     */
    public List<GroupItem> newItems;

    @Override
    public void showShareWithMe(List<ShareWithMeModel> data) {
        // The list is rebuilt on every call, so earlier company entries are discarded.
        companyListings = new ArrayList<>();
        // For agency type 1 a none entry with no uuid set comes first; it is preselected when
        // opened with fromType 2 and no folderId.
        if (AppPrefs.getUserAgencyType() == 1) {
            ListingData noneListingData = new ListingData();
            noneListingData.setListingName("无");
            noneListingData.setCompanyData(true);
            // 添加到列表最前，确保无是最上层
            if (fromType == 2 && TextUtils.isEmpty(folderId)) {
                noneListingData.setSelected(true);
                selectedListing = noneListingData;
            }
            companyListings.add(noneListingData);
        }

        for (ShareWithMeModel model : data) {
            ListingData listingData = new ListingData();
            listingData.setUuid(model.getUuid());
            listingData.setListingName(model.getName());
            listingData.setListingIcon(model.getImage_url());
            listingData.setParentId(model.getP_uuid());
            listingData.setBackground(model.getBackground());
            listingData.setCompanyData(true);
            // An empty folderId never matches; if several uuids match, the last one is left in
            // selectedListing.
            if (!TextUtils.isEmpty(folderId) && TextUtils.equals(model.getUuid(), folderId)) {
                listingData.setSelected(true);
                selectedListing = listingData;
            }
            companyListings.add(listingData);
        }
        // In personal mode the built list is only stored in companyListings and the adapter is
        // left untouched.
        if (!isPersonalMode) {
            adapter.setList(companyListings);
        }
    }

    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("选择文件夹");
        }

        String updateFolderId = getIntent().getStringExtra("updateFolderID");
        folderId = getIntent().getStringExtra("folderID");
        this.updateFolderId = updateFolderId;
        fromType = getIntent().getIntExtra("fromType", 1);

        // For example, agency type 1 with fromType 2 shows the group, starts both sources and
        // checks company; with fromType 3 the group is hidden and only local folders are observed.
        if (AppPrefs.getUserAgencyType() == 1) {
            showRadioGroup = true;
        }

        if (fromType == 3 || fromType == 4) {
            showRadioGroup = false;
        }

        dbSelectTool = new DBSelectTool(this);
        adapter = new SelectProAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.viewProSelect, R.id.imgAdd);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tapping a row returns it at once with result code 33412; the add icon instead
                // opens NewProActivity with request code 99.
                ListingData data = ((List<ListingData>) adapter.getData()).get(position);
                switch (view.getId()) {
                    case R.id.viewProSelect:
                        selectedListing = data;
                        Intent intent = new Intent();
                        if (selectedListing != null) {
                            intent.putExtra("folderId", selectedListing.getUuid());
                            intent.putExtra("folderName", selectedListing.getListingName());
                            intent.putExtra("isCompanyData", selectedListing.isCompanyData());
                        } else {
                            // Reached only if the tapped row's data is null; no folder id is sent
                            // and the company flag follows fromType, false for 1 and 3, true
                            // otherwise.
                            if (SelectProActivity.this.fromType == 1 || SelectProActivity.this.fromType == 3) {
                                intent.putExtra("isCompanyData", false);
                            } else {
                                intent.putExtra("isCompanyData", true);
                            }
                        }
                        // Null when no project was created during this visit.
                        intent.putExtra("newProItems", (Serializable) newItems);
                        setResult(33412, intent);
                        finish();
                        System.out.println("0000000000");
                        break;
                    case R.id.imgAdd:
                        startActivityForResult(new Intent(SelectProActivity.this, NewProActivity.class), 99);
                        break;
                }
            }
        });

        if (showRadioGroup) {
            radioGroup.setVisibility(View.VISIBLE);

            // With the group shown, both the local folder query and the company request start
            // here, whichever button is checked below.
            dbSelectTool.selectProjectAll().observe(this, new FolderListObserver(this));
            presenter.loadPrivilegeProjects(updateFolderId);

            if (fromType == 1) {
                isPersonalMode = true;
                rbPerson.setChecked(true);
            } else {
                isPersonalMode = false;
                rbCompany.setChecked(true);
            }

        } else {
            radioGroup.setVisibility(View.GONE);
            if (fromType == 1 || fromType == 3) {   // 个人
                isPersonalMode = true;
                dbSelectTool.selectProjectAll().observe(this, new FolderListObserver(this));
            } else {
                isPersonalMode = false;
                presenter.loadPrivilegeProjects(updateFolderId);
            }
        }

        // The listener is attached after setChecked above, so those programmatic checks do not
        // trigger it.
        radioGroup.setOnCheckedChangeListener(new ListingTypeCheckedListener(this));
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Throws if no app component is registered yet; the API service of a freshly built
        // component is passed to the presenter.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new SelectProPresenter(api);
    }

    /**
     * 移除某个节点的所有子孙节点
     */
    public void removeDescendants(String listingUuid) {
        // Recursive: each removed child's own children are removed next, then i resets to -1 so
        // the scan restarts at 0 because removals shift later indices. E.g. with A, B under A and
        // C under B, the call for A drops B, the nested call for B drops C, and the rescan leaves
        // only A.
        for (int i = 0; i < allListings.size(); i++) {
            ListingData listingData = allListings.get(i);
            if (TextUtils.equals(listingData.getParentId(), listingUuid)) {
                String uuid = listingData.getUuid();
                allListings.remove(i);
                removeDescendants(uuid);
                i = -1;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result is taken as a new project, whatever the request code; the row is inserted
        // at position 0 with type 1 and the item is kept for the result.
        if (resultCode == RESULT_OK) {
            GroupItem groupItem = (GroupItem) data.getSerializableExtra("result_new_pro");
            if (newItems == null) {
                newItems = new ArrayList<>();
            }
            ListingData projectModel = new ListingData();
            projectModel.setUuid(groupItem.getId());
            projectModel.setListingName(groupItem.getContent());
            projectModel.setType(1);
            adapter.addData(0, projectModel);
            newItems.add(groupItem);

        }
    }

    /**
     * 点击事件监听
     */
    @OnClick({R.id.imgClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                // Closing sets no result, so the caller receives the default cancelled result.
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_pro;
    }

}
