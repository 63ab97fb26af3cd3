/*
 * Screen for creating or editing a filter. The user types a name, picks a match rule from a popup
 * and adds conditions through FilterCriteriaActivity. Criteria arrive as SizerModel events on
 * key_sizer_model. A filter to edit arrives as a sticky event_edit_filter event, so it is received
 * even when it was posted before this screen started. The title's right button acts as save, and
 * updateSaveButtonState enables it only when there is both a name and at least one condition.
 */
package com.rallarex.todolist.ui.home;

import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.ui.base.BaseView;
import app.ui.listener.CreateFilterObserver;
import app.ui.listener.CreateFilterTitleListener;
import app.ui.listener.FilterDismissListener;
import app.ui.listener.FilterItemClickListener;
import app.ui.listener.FilterNameTextWatcher;
import app.ui.listener.FilterPositionListener;
import app.ui.listener.FilterSizerObserver;
import app.presenter.AppUtils;
import app.presenter.LocalDataPresenter;
import app.ui.dialog.FilterRulePopup;
import app.util.CommonUtils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.model.sizer.SizerModel;
import com.rallarex.todolist.ui.home.adapter.EditFilterAdapter;
import com.rallarex.todolist.widget.NewTitleLayout;

import java.util.Objects;

public class CreateNewFilterActivity extends RxBaseActivity<LocalDataPresenter> implements BaseView {

    public static final int DEFAULT_CODE = 0;
    /**
     * One-based rule index. setCurrentRule stores which + 1 and the popup is given index - 1, so
     * picking item 0 stores 1 and the popup reopens on item 0.
     */
    public int selectedRuleIndex = 1;
    @BindView(R.id.new_title_layout)
    public NewTitleLayout newTitleLayout;
    @BindView(R.id.recycler_filter)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_current_rule)
    public TextView tvCurrentRule;
    @BindView(R.id.et_enter_filter_name)
    public EditText etEnterFilterName;

    public EditFilterAdapter editFilterAdapter;
    /**
     * Posted on live_event_edit_filter_criteria when the criteria screen is opened. It may be null
     * if no criteria model has been received yet.
     */
    public SizerModel sizerModel;
    public FilterRulePopup rulePopupWindow;
    public boolean isEditing;
    public FilterListingTb editingFilter;


    @Override
    public void initView2() {
        // Save starts disabled, because there is neither a name nor a condition yet.
        newTitleLayout.rightView.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        editFilterAdapter = new EditFilterAdapter();
        recyclerView.setAdapter(editFilterAdapter);
        newTitleLayout.setOnNewTitleClickListener(new CreateFilterTitleListener(this));
        etEnterFilterName.addTextChangedListener(new FilterNameTextWatcher(this));
        editFilterAdapter.addChildClickViewIds(R.id.btn_remove_condition, R.id.btn_edit);
        editFilterAdapter.setOnItemChildClickListener(new FilterItemClickListener(this));
        LiveEventBus.get("key_sizer_model", SizerModel.class).observe(this, new FilterSizerObserver(this));
        // observeSticky replays the most recent filter posted on this key, which is how an
        // existing filter reaches the screen for editing.
        LiveEventBus.get("event_edit_filter", FilterListingTb.class).observeSticky(this, new CreateFilterObserver(this));
    }

    /**
     * 更新保存按钮状态
     */
    public final void updateSaveButtonState() {
        // Does nothing until the adapter has been created in initView2.
        if (editFilterAdapter == null) {
            return;
        }

        // For example, the name "Work" with zero conditions keeps save disabled in the default
        // color. A name plus one condition enables it in the alternate theme color.
        if (TextUtils.isEmpty(etEnterFilterName.getText().toString()) || editFilterAdapter.getData().size() == 0) {
            newTitleLayout.rightView.setEnabled(false);
            newTitleLayout.setRightTextColor(R.color.new_title_layout_font_color);
        } else {
            newTitleLayout.rightView.setEnabled(true);
            newTitleLayout.setRightTextColor(CommonUtils.getAltThemeResId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_new_filter;
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        // The component is built after the null check, but the presenter is created directly
        // rather than taken from it.
        builder.build();
        presenter = new LocalDataPresenter();
    }

    public final void setCurrentRule(int which) {
        String[] stringArray = getResources().getStringArray(R.array.filter_selected_mould);
        // which must be a valid index into filter_selected_mould. Otherwise the array access
        // throws ArrayIndexOutOfBoundsException.
        tvCurrentRule.setText(stringArray[which]);
        selectedRuleIndex = which + 1;
    }

    @OnClick({R.id.tv_current_rule, R.id.iv_show_all_filter_rule, R.id.tv_add_filter_criteria})
    public void onClick(View v) {
        // Base-class click handling runs before this screen's own handling.
        super.onClickView(v);
        switch (v.getId()) {
            case R.id.tv_current_rule:
            case R.id.iv_show_all_filter_rule:
                // The popup is created on the first open with the current rule preselected, and
                // reused on later opens.
                if (rulePopupWindow == null) {
                    View popupView = LayoutInflater.from(this).inflate(R.layout.view_filter_rule_popup, null);
                    rulePopupWindow = new FilterRulePopup(popupView, selectedRuleIndex - 1);
                    rulePopupWindow.setOnDismissListener(new FilterDismissListener(this));
                    rulePopupWindow.setOnSelectListener(new FilterPositionListener(this));
                }

                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                // Dims the window behind the popup to alpha 0.8 while it is shown.
                attributes.alpha = 0.8f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes);
                // The popup drops below the rule text, shifted 46 dp left and 8 dp down, converted
                // to pixels for this screen.
                rulePopupWindow.showAsDropDown(tvCurrentRule, -AppUtils.dpToPixels(this, 46.0f), AppUtils.dpToPixels(this, 8.0f));
                break;
            case R.id.tv_add_filter_criteria:
                // The current criteria model is posted before the criteria screen is started.
                LiveEventBus.get("live_event_edit_filter_criteria").post(sizerModel);
                startActivity(new Intent(this, FilterCriteriaActivity.class));
                break;
        }
    }

}
