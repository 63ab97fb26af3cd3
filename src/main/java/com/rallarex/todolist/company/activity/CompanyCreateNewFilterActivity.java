/*
 * Screen for building a new filter or editing an existing one: a name field, a rule picker and a
 * list of filter items that must all be filled before the title bar's confirm button turns on.
 * initView2 wires the title bar, text field and list to listeners that receive this activity, and
 * subscribes to two LiveEventBus keys. "event_edit_filter" is sticky, so it delivers the
 * FilterListingTb (or null) that CompanyFilterActivity posts just before opening this screen.
 * "key_sizer_model" is not sticky and receives the SizerModel that CompanyFilterCriteriaActivity
 * posts back while this screen waits underneath it. A success callback from the presenter closes
 * the screen.
 */
package com.rallarex.todolist.company.activity;

import app.ui.dialog.FilterRulePopup;
import app.company.listener.FilterSizerObserver;
import app.company.listener.FilterListingObserver;
import app.company.listener.FilterTypeSelectListener;
import app.company.listener.CreateFilterTitleListener;
import app.company.listener.CreateFilterTextWatcher;
import app.company.listener.FilterItemClickListener;
import app.company.listener.FilterPopupDismissListener;
import app.company.view.TaskQueryView;
import app.company.presenter.TaskListPresenter;
import app.presenter.AppUtils;
import app.util.CommonUtils;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;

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

public class CompanyCreateNewFilterActivity extends RxBaseActivity<TaskListPresenter> implements TaskQueryView {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.et_enter_filter_name)
    public EditText etEnterFilterName;
    public FilterListingTb filterListing;

    public EditFilterAdapter filterAdapter;

    /**
     * Built on the first rule click and then reused, so it keeps its listeners and view across
     * later opens.
     */
    public FilterRulePopup rulePopup;

    // one-based index of the chosen rule
    public int selectedRule = 1;
    /**
     * Sent to CompanyFilterCriteriaActivity when the criteria button is tapped; it stays null
     * until a model arrives.
     */
    public SizerModel sizerModel;

    public boolean dirty;

    @BindView(R.id.newTitleLayout)
    public NewTitleLayout newTitleLayout;

    /**
     * TaskQueryView callback from the presenter; a successful query simply closes this screen.
     */
    @Override
    public void onQuerySuccess() {
        finish();
    }

    @BindView(R.id.tv_current_rule)
    public TextView tvCurrentRule;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;


    @Override
    public void initView2() {
        // The confirm button starts disabled; only refreshConfirmButton turns it back on once a
        // name and at least one item exist.
        newTitleLayout.rightView.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        filterAdapter = new EditFilterAdapter();
        recyclerView.setAdapter(filterAdapter);

        newTitleLayout.setOnNewTitleClickListener(new CreateFilterTitleListener(this));
        etEnterFilterName.addTextChangedListener(new CreateFilterTextWatcher(this));

        // Only taps on the edit and delete icons inside a row reach FilterItemClickListener; taps
        // elsewhere on the row are not routed to it.
        filterAdapter.addChildClickViewIds(R.id.iv_edit_filter, R.id.iv_delete_filter);
        filterAdapter.setOnItemChildClickListener(new FilterItemClickListener(this));

        // Non-sticky, so only models posted after this point arrive, such as the one
        // CompanyFilterCriteriaActivity.showSizer sends before it finishes.
        LiveEventBus.get("key_sizer_model", SizerModel.class)
                .observe(this, new FilterSizerObserver(this));
        // Sticky, so the last value posted on this key is delivered even though it was posted
        // before this activity existed.
        LiveEventBus.get("event_edit_filter", FilterListingTb.class)
                .observeSticky(this, new FilterListingObserver(this));
    }


    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new TaskListPresenter(api);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_listing_create;
    }

    public final void refreshConfirmButton() {
        // Leaves the button untouched until initView2 has created the adapter.
        if (filterAdapter == null) {
            return;
        }
        // Needs both a non-empty name and a non-empty getData(). Otherwise the button stays disabled and
        // shows the hint colour.
        if (!TextUtils.isEmpty(etEnterFilterName.getText().toString())
                && filterAdapter.getData().size() != 0) {
            newTitleLayout.rightView.setEnabled(true);
            newTitleLayout.setRightTextColor(CommonUtils.getAltThemeResId());
        } else {
            newTitleLayout.rightView.setEnabled(false);
            newTitleLayout.setRightTextColor(R.color.textColorHint);
        }
    }


    /**
     * rule is a zero-based index into R.array.filter_rules, while selectedRule is stored
     * one-based. For example, rule 2 shows the third string and sets selectedRule to 3. An index
     * past the array's end throws ArrayIndexOutOfBoundsException.
     */
    public final void showSelectedRule(int rule) {
        String[] filterRules = getResources().getStringArray(R.array.filter_rules);
        tvCurrentRule.setText(filterRules[rule]);
        selectedRule = rule + 1;
    }


    @OnClick({R.id.tv_current_rule, R.id.tv_cancel, R.id.text_title_right_two})
    public void onClick(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.text_title_right_two:
                // The current sizerModel is posted before the criteria screen starts, and that
                // screen observes the key sticky, so it still reads this value when it subscribes.
                LiveEventBus.get("live_event_edit_filter_criteria").post(sizerModel);
                startActivity(new Intent(CompanyCreateNewFilterActivity.this, CompanyFilterCriteriaActivity.class));
                break;
            case R.id.tv_current_rule:
            // The rule label and tv_cancel both open the same rule popup.
            case R.id.tv_cancel:
                if (rulePopup == null) {
                    View popupView = LayoutInflater.from(CompanyCreateNewFilterActivity.this).inflate(R.layout.filter_rule_popup, null);
                    // The popup takes a zero-based start index, so the one-based selectedRule is
                    // converted back; the default of 1 opens it on the first rule.
                    rulePopup = new FilterRulePopup(popupView, selectedRule - 1);
                    rulePopup.setOnDismissListener(new FilterPopupDismissListener(this));
                    rulePopup.setOnSelectListener(new FilterTypeSelectListener(this));
                }

                // The activity window is dimmed to 80% alpha behind the popup before it is shown.
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 0.80f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes);

                // Anchored under the rule label, shifted 46dp to the left and 8dp down, with both
                // offsets converted to pixels for the current screen density.
                rulePopup.showAsDropDown(tvCurrentRule, -AppUtils.dpToPixels(CompanyCreateNewFilterActivity.this, 46), AppUtils.dpToPixels(CompanyCreateNewFilterActivity.this, 8));
                break;
            default:
                break;
        }
    }
}
