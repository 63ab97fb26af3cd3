/*
 * Shows a user's saved to-do items as a checkable list and applies bulk actions (date, move, tag,
 * delete, other actions) through five bottom buttons. start launches the screen for a result and
 * passes the list title, listing id and background value as extras. initView2 reads those extras,
 * styles the header, restores the item list from per-user MMKV storage, drops entries without a
 * model and attaches the adapter. Each bottom button creates its dialog on first use and hands it
 * a listener built around this activity. saveBatchParams turns the chosen items into batch
 * parameters and submits them, with the listing's ordering, through
 * ActivityStack.submitBatchTasks.
 */
package com.rallarex.todolist.ui.home;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.ui.base.BaseView;
import app.common.DatePickerView;
import app.common.EmptyHomeTitleListener;
import app.ui.dialog.ActionPickerDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.dialog.TagSelectDialog;
import app.presenter.AppUtils;
import app.presenter.ChildPresenter;
import app.ui.listener.ActionSelectListener;
import app.ui.listener.DatePickerCallback;
import app.ui.listener.MultiSelectClearDateListener;
import app.ui.listener.MultiSelectDeleteConfirmListener;
import app.ui.listener.MultiSelectGroupCallback;
import app.ui.listener.MultiSelectItemClickListener;
import app.ui.listener.TagSelectionHandler;
import app.util.AppPrefs;
import app.util.InboxItemListType;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.ui.home.adapter.MultiSelectAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.tencent.mmkv.MMKV;

import app.helper.ActivityStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Views marked with BindView are assigned by MultiSelectActivity_ViewBinding and set back to null
 * by its unbind.
 */
public class MultiSelectActivity extends RxBaseActivity<ChildPresenter> implements BaseView {

    @BindView(R.id.multi_select_title)
    public HomeTitleLayout multiSelectTitle;
    @BindView(R.id.multi_bg_iv)
    public ImageView multiBgIv;
    @BindView(R.id.multi_recycler)
    public RecyclerView multiRecycler;
    @BindView(R.id.bottom_date_iv)
    public ImageView bottomDateIv;
    @BindView(R.id.bottom_move_iv)
    public ImageView bottomMoveIv;
    @BindView(R.id.bottom_tag_iv)
    public ImageView bottomTagIv;
    @BindView(R.id.bottom_del_iv)
    public ImageView bottomDelIv;
    @BindView(R.id.bottom_action_iv)
    public ImageView bottomActionIv;
    public MultiSelectAdapter adapter;
    /**
     * Holds the items decoded from MMKV; the same list object is passed to the MultiSelectAdapter
     * constructor.
     */
    public ArrayList<InboxItemModel> selectedItems;
    /**
     * Starts empty in initView2; after setAllChecked it holds every adapter item, in both the
     * check and the uncheck case.
     */
    public ArrayList<InboxItemModel> checkedItems;
    public DatePickerView sortPopup;
    public GroupListPresenter moveDialog;
    public DBSelectTool selectTool;
    public TagSelectDialog tagDialog;
    public ArrayList<String> selectedIds;
    public DBUpdateTool updateTool;
    public DbDeleteTool deleteTool;
    public DBAddTool addTool;
    public String todayTabKey = "today";
    public String plannedTabKey = "planned";
    public String finishedTabKey = "finished";
    public String completedTabKey = "finished";
    public StringBuilder textBuilder;
    public ArrayList<BatchTaskParams> batchTasks;
    public ArrayList<OrderByParams> orderParams;
    public ActionPickerDialog actionDialog;
    public DeleteConfirmDialog deleteDialog;
    public Intent intent;
    public String listingId;
    public String selectAllLabel, deselectAllLabel;
    /**
     * Shared by all instances; start creates it only when it is still null.
     */
    public static Gson sharedGson;
    public boolean dirtyFlag = false;

    /**
     * The extra keys written here must match the ones initView2 reads back exactly, including
     * their spelling. onBackPressed returns RESULT_OK to this requestCode.
     */
    public static void start(Activity ctx, String listingName, String taskId, String avatarId, int requestCode) {
        Intent i = new Intent(ctx, MultiSelectActivity.class);
        if (sharedGson == null) {
            sharedGson = new Gson();
        }
        i.putExtra("param_muliti_select_title", listingName);
        i.putExtra("param_listing_id", taskId);
        i.putExtra("param_bg", avatarId);
        ctx.startActivityForResult(i, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_multi_select;
    }

    @Override
    public void initView2() {

        // Moves the title bar below the status bar by using the status bar height as its top
        // margin; the cast requires the parent layout to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams titleLp = (ViewGroup.MarginLayoutParams) multiSelectTitle.getLayoutParams();
        titleLp.topMargin = getStatusBarHeight();
        multiSelectTitle.setLayoutParams(titleLp);

        selectAllLabel = getString(R.string.menu_select_all);
        deselectAllLabel = getString(R.string.menu_deselect_all);

        intent = getIntent();
        checkedItems = new ArrayList<>();

        // All bottom buttons start disabled; setAllChecked is what turns them back on.
        setBottomButtonsEnabled(false);

        String listTitle = intent.getStringExtra("param_muliti_select_title");
        final String avatarId = intent.getStringExtra("param_bg");

        multiSelectTitle.setTitle(listTitle);
        multiSelectTitle.setOnHomeTitleClickListener(new EmptyHomeTitleListener() {
            @Override
            public void onLeftClicked() {
                MultiSelectActivity.this.onBackPressed();
            }

            @Override
            public void onRightClicked() {
                // The right-hand label doubles as the toggle state: if it shows the select-all
                // text, every item is checked and the label changes to deselect-all, and otherwise
                // the reverse happens.
                String currentLabel = multiSelectTitle.getRightText();
                if (TextUtils.equals(currentLabel, selectAllLabel)) {
                    multiSelectTitle.setRightText(deselectAllLabel);
                    setAllChecked(MultiSelectActivity.this, true);
                } else {
                    multiSelectTitle.setRightText(selectAllLabel);
                    setAllChecked(MultiSelectActivity.this, false);
                }
            }
        });


        // A value containing '#' is treated as a colour string for Color.parseColor, which throws
        // on a malformed colour. Any other value goes to AppUtils.loadBackgroundImage. An empty or
        // missing value keeps the default background.
        if (!TextUtils.isEmpty(avatarId)) {
            if (avatarId.contains("#")) {
                multiBgIv.setBackgroundColor(Color.parseColor(avatarId));
            } else {
                AppUtils.loadBackgroundImage(this, avatarId, multiBgIv);
            }
        }


        addTool = new DBAddTool(this);
        deleteTool = new DbDeleteTool(this);
        updateTool = new DBUpdateTool(this);
        selectTool = new DBSelectTool(this);
        // The listing id is used later as the move dialog's search keyword and as the uuid of the
        // order entry in saveBatchParams.
        listingId = intent.getStringExtra("param_listing_id");

        if (AppPrefs.gson == null) {
            AppPrefs.gson = new Gson();
        }

        // The list is read from an MMKV instance keyed by the current user id. If decoding yields
        // null, selectedItems stays null and no adapter is attached.
        MMKV multiMMKV = MMKV.mmkvWithID(AppPrefs.getUserId());
        String savedItems = multiMMKV.getString("save_schme_data", "");
        selectedItems = AppPrefs.gson.fromJson(savedItems, new InboxItemListType().getType());
        // Drop entries that have no underlying model
        for (int i = 0; selectedItems != null && i < selectedItems.size(); i++) {
            if (null == selectedItems.get(i).getModel()) {
                selectedItems.remove(selectedItems.get(i));
                // The index steps back after each removal so the element that shifted into
                // position i is checked too. For example, with [a, no-model, no-model, b] both
                // middle entries are removed, not just the first.
                i--;
            }
        }
        if (null != selectedItems) {
            // The recycler is configured only while no adapter exists; once an adapter is present
            // it is only notified.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                multiRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                RecyclerView.ItemAnimator itemAnimator = multiRecycler.getItemAnimator();
                if (itemAnimator != null) {
                    // A zero change duration stops the change animation when notifyDataSetChanged
                    // redraws rows after a check toggle.
                    itemAnimator.setChangeDuration(0);
                }
                adapter = new MultiSelectAdapter(selectedItems);
                multiRecycler.setAdapter(adapter);
            }
            adapter.setOnItemClickListener(new MultiSelectItemClickListener(this));
        }

    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new ChildPresenter(api);
    }


    /**
     * Sets the checked flag on every adapter item, redraws the list, then refills checkedItems
     * with all adapter items. The buttons follow the checked value only when the adapter has at
     * least one item; with an empty list they keep their current state. Nothing happens when no
     * adapter was created.
     */
    public static void setAllChecked(MultiSelectActivity activity, boolean checked) {
        MultiSelectAdapter adapter = activity.adapter;
        if (adapter != null) {
            List<InboxItemModel> items = adapter.getData();
            for (InboxItemModel item : items) {
                item.setChecked(checked);
            }
            activity.adapter.notifyDataSetChanged();
            if (activity.checkedItems.size() > 0) {
                activity.checkedItems.clear();
            }
            activity.checkedItems.addAll(items);
            if (activity.checkedItems.size() > 0) {
                activity.setBottomButtonsEnabled(checked);
            }
        }

    }

    public final void setBottomButtonsEnabled(boolean enabled) {
        bottomDateIv.setEnabled(enabled);
        bottomMoveIv.setEnabled(enabled);
        bottomTagIv.setEnabled(enabled);
        bottomDelIv.setEnabled(enabled);
        bottomActionIv.setEnabled(enabled);
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the launching screen before closing.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick({R.id.bottom_date_iv, R.id.bottom_move_iv, R.id.bottom_tag_iv, R.id.bottom_del_iv
            , R.id.bottom_action_iv})
    public void onViewClicked(View view) {
        // Each branch creates its dialog on first click and keeps it in a field for reuse.
        // Listeners are attached again on every click, except for the action picker, whose
        // listener is set only when it is created.
        switch (view.getId()) {
            case R.id.bottom_action_iv:
                if (actionDialog == null) {
                    actionDialog = new ActionPickerDialog(this);
                    actionDialog.setOnChooseListener(new ActionSelectListener(this));
                }
                actionDialog.show();
                break;
            case R.id.bottom_date_iv:
                if (sortPopup == null) {
                    sortPopup = new DatePickerView(this, new DatePickerCallback(this));
                }
                // Each time the date popup opens, its reset button is relabelled as a no-date
                // option and its callback is replaced with the clear-date listener.
                sortPopup.setHint(getString(R.string.hint_inbox_sort));
                sortPopup.resetView.setText(getString(R.string.menu_option_no_date));
                sortPopup.callback = new MultiSelectClearDateListener(this);
                sortPopup.presenter.show();
                break;
            case R.id.bottom_move_iv:
                if (moveDialog == null) {
                    moveDialog = new GroupListPresenter(this);
                }
                moveDialog.selectionListener = new MultiSelectGroupCallback(this);
                // The move picker receives the current listing id as its search keyword.
                moveDialog.setSearchKeyword(listingId);
                moveDialog.show();
                break;
            case R.id.bottom_tag_iv:
                if (tagDialog == null) {
                    tagDialog = new TagSelectDialog(this, null);
                }
                tagDialog.confirmListener = new TagSelectionHandler(this);
                tagDialog.show();
                break;
            case R.id.bottom_del_iv:
                if (deleteDialog == null) {
                    deleteDialog = new DeleteConfirmDialog(this);
                }
                deleteDialog.setOnDeleteListener(new MultiSelectDeleteConfirmListener(this));
                deleteDialog.show();
                break;
            default:
                break;
        }
    }

    public final void saveBatchParams(String action, ArrayList<InboxItemModel> selectedItems,
                                 ArrayList<TagModel> tags,
                                 String project_uuid, String belong_date, String order_by) {
        if (batchTasks == null) {
            batchTasks = new ArrayList<>();
        }
        if (batchTasks.size() > 0) {
            batchTasks.clear();
        }
        if (orderParams == null) {
            orderParams = new ArrayList<>();
        }
        if (orderParams.size() > 0) {
            orderParams.clear();
        }

        for (InboxItemModel i : selectedItems) {
            final BatchTaskParams item = new BatchTaskParams();
            item.uuid = i.getTodoId();
            // A new label list is built for each item, so items never share a list; labels stays
            // unset when tags is null or empty.
            ArrayList<OrderByParams> labelParamList = new ArrayList<>();
            if (null != tags) {
                if (tags.size() > 0) {
                    for (TagModel m : tags) {
                        final OrderByParams param = new OrderByParams();
                        param.uuid = m.gettId();
                        labelParamList.add(param);
                    }
                    item.labels = labelParamList;
                }
            }
            if (!TextUtils.isEmpty(belong_date)) {
                item.belong_date = belong_date;
            }
            if (action.equals("move")) {
                if (!TextUtils.isEmpty(project_uuid)) {
                    item.project_uuid = project_uuid;
                }
            }

            batchTasks.add(item);
        }
        OrderByParams param = new OrderByParams();
        param.uuid = listingId;
        param.order_by = order_by;
        orderParams.add(param);
        ActivityStack.submitBatchTasks(action, batchTasks, orderParams);

        // Resets the title toggle to select-all after the batch is submitted.
        multiSelectTitle.setRightText(selectAllLabel);
    }

}
