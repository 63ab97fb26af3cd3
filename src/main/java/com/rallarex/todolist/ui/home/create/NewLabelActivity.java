/*
 * Screen for creating or editing a label, with an optional location attached. initView2 reads the
 * intent extras and picks a mode. Edit mode pre-fills the name, address and map preview from a
 * LabelListModel, which for company labels is first built from a CompanyLabelModel; create mode
 * focuses the input and creates a DBAddTool. A location picked in SelectLocationActivity comes
 * back through onActivityResult, which fills location and structuredLocation and shows a static
 * map image; the close icon clears them, and tapping the map offers the installed map apps. The
 * save listener and text watcher are handed this activity, whose public fields hold the state
 * built up here.
 */
package com.rallarex.todolist.ui.home.create;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.view.EmptyView;
import app.presenter.MyTaskPresenterHolder;
import app.ui.create.callbacks.NewLabelLocationListener;
import app.ui.create.callbacks.NewLabelSaveListener;
import app.ui.create.callbacks.NewLabelTextWatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.ui.dialog.OptionPickerDialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.company.CompanyLabelModel;
import com.rallarex.todolist.ui.home.SelectLocationActivity;
import com.rallarex.todolist.ui.home.model.LocationModel;
import com.rallarex.todolist.widget.HomeTitleLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @desc 新建标签
 */
public class NewLabelActivity extends RxBaseActivity<MyTaskPresenterHolder> implements EmptyView {

    @BindView(R.id.title_label)
    public HomeTitleLayout titleLabel;
    @BindView(R.id.et_new_label)
    public EditText etNewLabel;
    @BindView(R.id.iv_new_label)
    public ImageView ivNewLabel;
    @BindView(R.id.tv_add_location)
    public TextView tvAddLocation;
    @BindView(R.id.tv_label_location)
    public TextView tvLabelLocation;
    @BindView(R.id.iv_right_close)
    public ImageView ivRightClose;
    @BindView(R.id.iv_label_map)
    public ImageView ivLabelMap;

    /**
     * Set only from the "param_label_is_company" extra; it decides whether edit mode reads a
     * CompanyLabelModel or a LabelListModel from the intent.
     */
    public boolean isCompany = false;
    /**
     * May become null after initView2 when the extra is absent; TextUtils.isEmpty treats null and
     * "" alike, so both give the top-level create title.
     */
    public String labelPid = "";
    public LabelListModel labelModel;//传入标签
    /**
     * Decides which tool initView2 creates: updateTool in edit mode, addTool otherwise, so the
     * other one stays null.
     */
    public boolean editMode;
    public DBAddTool addTool;
    public DBUpdateTool updateTool;
    public String location;//地址
    /**
     * Holds LocationModel as JSON, either taken from the edited label or written by gson.toJson in
     * onActivityResult; it is set to "" when the close icon is tapped.
     */
    public String structuredLocation;//结构化地址
    /**
     * Created lazily before each use, so no code path here relies on it being set up front.
     */
    public Gson gson;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_label;
    }


    @Override
    public void initView2() {
        // Both listeners receive the activity itself rather than individual values, so they see
        // field changes made after this point.
        titleLabel.setOnHomeTitleClickListener(new NewLabelSaveListener(this));

        etNewLabel.addTextChangedListener(new NewLabelTextWatcher(this));

        Intent intent = getIntent();
        editMode = intent.getBooleanExtra("param_edit_label", false);
        isCompany = intent.getBooleanExtra("param_label_is_company", false);
        labelPid = intent.getStringExtra("labelPid");
        if (editMode) {//编辑标签
            titleLabel.setTitle(getString(R.string.edit_label_title));
            updateTool = new DBUpdateTool(this);
            // A company label is copied field by field into a LabelListModel so the rest of the
            // screen only deals with one model type.
            if (isCompany){
                CompanyLabelModel companyLabelModel=(CompanyLabelModel)intent.getSerializableExtra("param_label_info");
                labelModel=new LabelListModel();
                labelModel.setLabelId(companyLabelModel.getUuid());
                labelModel.setLabelName(companyLabelModel.getName());
                labelModel.setLocation(companyLabelModel.getLocation());
                labelModel.setStructuredLocation(companyLabelModel.getStructured_location());
                labelModel.setPId(companyLabelModel.getP_id());

            }else{
                labelModel = (LabelListModel) intent.getSerializableExtra("param_label_info");
            }
            if (labelModel != null) {
                location = labelModel.getLocation();
                structuredLocation = labelModel.getStructuredLocation();
                if (!TextUtils.isEmpty(location))
                    tvLabelLocation.setText(location);
                else
                    tvLabelLocation.setText("");
                // The stored JSON is parsed back to build a "longitude,latitude" string, e.g.
                // "120.1,30.2". It is passed twice as the format arguments of
                // static_map_image_url, in the same order onActivityResult uses.
                if (!TextUtils.isEmpty(structuredLocation)) {
                    if (gson == null) gson = new Gson();
                    LocationModel locationModel = gson.fromJson(structuredLocation, LocationModel.class);
                    String locAxis = locationModel.getLongitude() + "," +
                            locationModel.getLatitude();
                    String locImgUrl = getString(R.string.static_map_image_url, locAxis, locAxis);
                    ivLabelMap.setVisibility(View.VISIBLE);
                    ivRightClose.setVisibility(View.VISIBLE);
                    // Same rounded-corner transform (radius 20) as the preview loaded in
                    // onActivityResult.
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                    Glide.with(this)
                            .load(locImgUrl)
                            .apply(requestOptions)
                            .into(ivLabelMap);
                }
                String labelName = labelModel.getLabelName();
                if (!TextUtils.isEmpty(labelName))
                    etNewLabel.setText(labelName);
                else
                    etNewLabel.setText("");
            }
        } else {
            // Create mode: no label model is read, and only addTool is created.
            AppUtils.focusEditText(this, etNewLabel);
            if (!TextUtils.isEmpty(labelPid)){
                titleLabel.setTitle("新建二级标签");
            }else {
                titleLabel.setTitle("新建标签");
            }
            addTool = new DBAddTool(this);
        }
    }

    @Override
    public void initPresenter() {
        // 通过组件获取接口服务并创建 presenter
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        // requireNonNull throws NullPointerException here if no component has been registered,
        // before any presenter exists.
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi apiService = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new MyTaskPresenterHolder(apiService);
    }


    /**
     * Opens this screen in create mode for a company label; labelPid selects the second-level
     * title when non-empty.
     */
    public static void startNewCompanyLabel(Activity activity, String labelPid) {
        Intent intent = new Intent(activity, NewLabelActivity.class);
        intent.putExtra("param_edit_label", false);
        intent.putExtra("param_label_is_company", true);
        intent.putExtra("labelPid", labelPid);
        activity.startActivity(intent);
    }


    public static void startEditCompanyLabel(Activity activity, CompanyLabelModel labelModel) {
        Intent intent = new Intent(activity, NewLabelActivity.class);
        intent.putExtra("param_edit_label", true);
        intent.putExtra("param_label_is_company", true);
        // Read back with getSerializableExtra and cast to CompanyLabelModel in initView2.
        intent.putExtra("param_label_info", labelModel);
        activity.startActivity(intent);
    }

    @OnClick({R.id.tv_add_location, R.id.iv_label_map, R.id.iv_right_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_location:
                Intent intent = new Intent(this, SelectLocationActivity.class);
                // Request code 17 is the only one onActivityResult acts on.
                startActivityForResult(intent, 17);
                break;
            case R.id.iv_label_map:
                // Clicks rejected by isClickAllowed do nothing at all.
                if (AppUtils.isClickAllowed()) {
                    OptionPickerDialog optionPickerDialog = new OptionPickerDialog(this);
                    List<OptionPickerDialog.OptionItem> optionItems = new ArrayList<>();
                    if (AppHelper.isBaiduMapInstalled())//百度地图
                        optionItems.add(new OptionPickerDialog.OptionItem(1, "百度地图"));
                    if (AppHelper.isAmapInstalled()) //高德地图
                        optionItems.add(new OptionPickerDialog.OptionItem(2, "高德地图"));
                    // The picker is built only when at least one map app was found; otherwise a
                    // centered toast is shown instead.
                    int itemSize = optionItems.size();
                    if (itemSize > 0) {
                        if (gson == null) gson = new Gson();
                        LocationModel locationModel = gson.fromJson(structuredLocation, LocationModel.class);
                        double toDLat = locationModel.getLatitude();
                        double toDLon = locationModel.getLongitude();
                        OptionPickerDialog.attachListener(optionPickerDialog, new NewLabelLocationListener(this, toDLat, toDLon));
                        // items may start out null, so it is initialised before addAll.
                        if (optionPickerDialog.items == null) {
                            optionPickerDialog.items = new ArrayList<>();
                        }
                        optionPickerDialog.items.addAll(optionItems);
                        optionPickerDialog.show();
                    } else {
                        CommonUtils.showCenteredToast(getString(R.string.no_map_app_installed));
                    }
                }
                break;
            // Clearing both fields as well as the views means a later save sees no location.
            case R.id.iv_right_close:
                ivLabelMap.setVisibility(View.GONE);
                ivRightClose.setVisibility(View.GONE);
                location = "";
                structuredLocation = "";
                tvLabelLocation.setText("");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, a cancelled result or null data are ignored.
        if (resultCode == RESULT_OK && data != null && requestCode == 17) {
            String locAxis = data.getStringExtra("result_center_point");
            String locAddress = data.getStringExtra("result_location_text");
            tvLabelLocation.setText(locAddress);
            //判断地址不能超过一行
            int maxWidth = tvAddLocation.getWidth();
            ViewGroup.MarginLayoutParams closeParams = (ViewGroup.MarginLayoutParams) ivRightClose.getLayoutParams();
            int paddingStartNum = tvAddLocation.getPaddingStart();
            int endMarginNum = closeParams.getMarginEnd();
            int clearWidth = ivRightClose.getWidth();
            int imgLabelWidth = ivNewLabel.getWidth();
            int marginOffset = 20;
            maxWidth = maxWidth - paddingStartNum - imgLabelWidth - clearWidth - closeParams.width - endMarginNum - marginOffset;
            tvLabelLocation.setMaxWidth(maxWidth);
            tvLabelLocation.setSingleLine(true);
            // With a middle ellipsis, the start and end of a long address stay visible.
            tvLabelLocation.setEllipsize(TextUtils.TruncateAt.MIDDLE);//两边永远显示关键字段
            // When locAxis is null the address text is still shown, but location and
            // structuredLocation keep their previous values and no preview is loaded. Otherwise
            // "lon,lat" is split, with index 0 as longitude and index 1 as latitude.
            if (locAxis != null) {
                String[] locAxisArray = locAxis.split(",");
                String longitude = locAxisArray[0];
                String latitude = locAxisArray[1];
                LocationModel locationModel = new LocationModel(longitude, latitude);
                if (gson == null) gson = new Gson();
                location = locAddress;
                structuredLocation = gson.toJson(locationModel); //拼接后结构化后地址
                String coordinate = longitude + "," + latitude;
                String locImgUrl = getString(R.string.static_map_image_url, coordinate, coordinate);
                ivLabelMap.setVisibility(View.VISIBLE);
                ivRightClose.setVisibility(View.VISIBLE);
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                Glide.with(this)
                        .load(locImgUrl)
                        .apply(requestOptions)
                        .into(ivLabelMap);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showEmpty() {
        // Closes the screen whenever this EmptyView callback is invoked.
        finish();
    }


}
