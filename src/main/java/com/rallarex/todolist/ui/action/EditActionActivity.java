/*
 * Edits or creates one quick action, made of a title plus any of a day offset, a label set, a
 * project, a calendar and a finished flag, and writes it to the database on a background thread.
 * initView2 reads the intent extras and wires the listeners; in edit mode it also copies the
 * stored model into the field state and the views. Each click in onClick clears one choice, opens
 * a dialog whose callback writes back into the shared fields (delayDay, labelUuid, projectUuid,
 * calendarUuid, calendarTitle, isFinish), deletes the action or saves it. The save step reads only
 * those fields and the title box, so every picker has to update them before a save.
 */
package com.rallarex.todolist.ui.action;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.ActionEntity;
import com.rallarex.todolist.db.entity.LabelEntity;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.rallarex.todolist.widget.MyFlowLayout;

import app.ui.listeners.edit.ActionListCallback;
import app.ui.listeners.edit.EditLabelClickListener;
import app.ui.listeners.edit.GroupSelectCallback;
import app.ui.dialog.CalendarChooseDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.dialog.ActionRepeatPickerDialog;
import app.ui.dialog.TagSelectDialog;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.ThreadPools;
import app.api.ApiClient;
import app.api.CalendarCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class EditActionActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.mEdtTitle)
    public EditText mEdtTitle;
    @BindView(R.id.mImgTitleDelete)
    public ImageView mImgTitleDelete;
    @BindView(R.id.mImgDate)
    public ImageView mImgDate;
    @BindView(R.id.mTxtDate)
    public TextView mTxtDate;
    @BindView(R.id.mImgDateDelete)
    public ImageView mImgDateDelete;
    @BindView(R.id.mImgLabel)
    public ImageView mImgLabel;
    @BindView(R.id.mLabelView)
    public MyFlowLayout mLabelView;
    @BindView(R.id.mImgLabelDelete)
    public ImageView mImgLabelDelete;
    @BindView(R.id.mImgListing)
    public ImageView mImgListing;
    @BindView(R.id.mTxtListing)
    public TextView mTxtListing;
    @BindView(R.id.mImgListingDelete)
    public ImageView mImgListingDelete;
    @BindView(R.id.mImgCalendar)
    public ImageView mImgCalendar;
    @BindView(R.id.mTxtCalendar)
    public TextView mTxtCalendar;
    @BindView(R.id.mImgCalendarDelete)
    public ImageView mImgCalendarDelete;
    @BindView(R.id.mSwitchFinish)
    public Switch mSwitchFinish;
    @BindView(R.id.mTxtDelete)
    public TextView mTxtDelete;

    /**
     * Finished flag as stored: 1 when the switch is on, 0 when off. It is set from the model in
     * edit mode and kept in step by the switch listener.
     */
    public int isFinish;
    //编辑模式
    public boolean isEditMode;
    //DB操作相关
    public DBAddTool addTool;
    public DBUpdateTool updateTool;
    public DbDeleteTool deleteTool;
    //目标实体
    public ActionModel actionModel;
    //选中结果集
    public ArrayList<TagModel> selectedTags;
    //Dialog
    public ActionRepeatPickerDialog dateDialog;
    public DeleteConfirmDialog deleteDialog;
    public GroupListPresenter projectDialog;
    public TagSelectDialog labelDialog;
    public CalendarChooseDialog calendarDialog;
    //标签拼接
    public StringBuilder labelBuilder;
    /**
     * Comma-joined tag ids of the chosen labels, rebuilt by setLabels; an empty value means no
     * label.
     */
    public String labelUuid = "";
    /**
     * Chosen project id; an empty value means none and leaves the row in its default look.
     */
    public String projectUuid = "";
    /**
     * The calendar id and title are set and cleared together; an empty id counts as no calendar
     * when saving.
     */
    public String calendarUuid = "";
    public String calendarTitle = "";
    /**
     * Day offset: -1 means no date, 0 the same day, and a positive value that many days later, as
     * rendered by updateDateText.
     */
    public int delayDay = -1;
    //总数量
    public int dataSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_action;
    }

    @Override
    public void initView2() {
        if (tvTitle != null)
            tvTitle.setText("快速整理");
        addTool = new DBAddTool(this);
        updateTool = new DBUpdateTool(this);
        deleteTool = new DbDeleteTool(this);
        isEditMode = getIntent().getBooleanExtra("isEdit", false);
        actionModel = (ActionModel) getIntent().getSerializableExtra("editModel");
        dataSize = getIntent().getIntExtra("dataSize", 0);
        // Starts with the add-label entry so the flow layout has something to tap before any label
        // is chosen.
        mLabelView.addView(createAddLabelView());
        mEdtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear-title icon only while the box holds text.
                if (s.length() > 0)
                    mImgTitleDelete.setVisibility(View.VISIBLE);
                else
                    mImgTitleDelete.setVisibility(View.GONE);
            }
        });
        mSwitchFinish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    isFinish = 1;
                else
                    isFinish = 0;
            }
        });
        selectedTags = new ArrayList<>();
        if (isEditMode) {
            // Deleting is offered only when more than three actions exist: a dataSize of 4 shows
            // the button, while 3 keeps it hidden.
            if (dataSize > 3) {
                mTxtDelete.setVisibility(View.VISIBLE);
            }
            // Field state is copied from the model before the views are filled, so a save with no
            // changes writes back the same values.
            delayDay = actionModel.getDelay_day();
            labelUuid = actionModel.getLabel_uuid();
            projectUuid = actionModel.getProject_uuid();
            calendarUuid = actionModel.getCalendar_uuid();
            calendarTitle = actionModel.getCalendar_title();
            isFinish = actionModel.getIs_finish();
            mEdtTitle.setText(actionModel.getTitle());
            mSwitchFinish.setChecked(actionModel.getIs_finish() != 0);
            updateDateText(actionModel.getDelay_day());
            if (actionModel.getLabelList() != null) {
                // Stored labels become TagModel entries marked selected (last argument true) and
                // go through setLabels, which rebuilds both the chips and labelUuid.
                ArrayList<TagModel> temp = new ArrayList<>();
                for (int i = 0; i < actionModel.getLabelList().size(); i++) {
                    LabelEntity label = actionModel.getLabelList().get(i);
                    TagModel tagModel = new TagModel(label.getLabelId(), label.getPId(), label.getLabelName(),
                            label.getLocation(), label.getStructuredLocation(), true);
                    temp.add(tagModel);
                }
                if (temp.size() > 0) {
                    setLabels(temp);
                }
            }
            // The project and calendar rows switch to the selected style only when their stored id
            // is non-empty; otherwise they keep the layout defaults.
            if (!TextUtils.isEmpty(projectUuid)) {
                mTxtListing.setText(actionModel.getProjectName());
                mImgListing.setSelected(true);
                mTxtListing.setTextColor(ContextCompat.getColor(this, R.color.toolbar_color));
                mImgListingDelete.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(calendarUuid)) {
                mTxtCalendar.setText(calendarTitle);
                mTxtCalendar.setTextColor(ContextCompat.getColor(this, R.color.toolbar_color));
                mImgCalendar.setSelected(true);
                mImgCalendarDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the label chips and labelUuid with the given list. A non-empty list draws one grey
     * chip per tag that has content and joins the tag ids with commas, so ids 4 then 9 give "4,9".
     * An empty list resets labelUuid to empty, clears the dialog's selection and this screen's
     * selection, and puts the add-label entry back.
     */
    public final void setLabels(ArrayList<TagModel> labels) {
        // Clearing first also removes the add-label entry, so the chips take its place.
        mLabelView.clearViews();
        if (labels.size() > 0) {
            labelBuilder = new StringBuilder();
            mImgLabelDelete.setVisibility(View.VISIBLE);
            mImgLabel.setSelected(true);
            if (selectedTags.size() > 0) {
                selectedTags.clear();
                mLabelView.clearViews();
            }
            // Copied into selectedTags, which the label dialog receives each time it opens.
            selectedTags.addAll(labels);
            for (int i = 0; i < selectedTags.size(); i++) {
                TagModel tagModel = selectedTags.get(i);
                String content = tagModel.getContent();
                if (!TextUtils.isEmpty(content)) {
                    TextView textView = new TextView(this);
                    textView.setText(content);
                    textView.setTextSize(12);
                    textView.setTextColor(ContextCompat.getColor(this, R.color.text_908f8f));
                    textView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_round_grey_bg));
                    mLabelView.addView(textView);
                    TextUtils.isEmpty(tagModel.getLocation());
                    if (i != 0) {
                        labelBuilder.append(",");
                    }
                    labelBuilder.append(tagModel.gettId());
                }
            }
            labelUuid = labelBuilder.toString();
        } else {
            labelUuid = "";
            mLabelView.clearViews();
            // The reused dialog's own selection list is emptied too, so it does not keep the old
            // tags.
            if (labelDialog != null && labelDialog.selectedTags != null) {
                if (labelDialog.selectedTags.size() > 0) {
                    labelDialog.selectedTags.clear();
                }
            }
            if (selectedTags.size() > 0) {
                selectedTags.clear();
            }
            mLabelView.addView(createAddLabelView());
            mImgLabelDelete.setVisibility(View.GONE);
            mImgLabel.setSelected(false);
        }
    }


    @OnClick({R.id.saveLayout, R.id.mImgTitleDelete, R.id.mTxtDate, R.id.mImgDateDelete, R.id.mLabelView,
            R.id.mImgLabelDelete, R.id.mTxtListing, R.id.mImgListingDelete, R.id.mTxtCalendar, R.id.mImgCalendarDelete, R.id.mTxtDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing the calendar empties both the id and the title and restores the unselected
            // grey look.
            case R.id.mImgCalendarDelete:
                calendarUuid = "";
                calendarTitle = "";
                mTxtCalendar.setText("添加到日历");
                mTxtCalendar.setTextColor(Color.parseColor("#989898"));
                mImgCalendar.setSelected(false);
                mImgCalendarDelete.setVisibility(View.GONE);
                break;
            case R.id.mImgTitleDelete:
                mEdtTitle.setText("");
                mImgTitleDelete.setVisibility(View.GONE);
                break;
            case R.id.mImgDateDelete:
                // Returns to -1, the no-date value, which updateDateText shows as the plain
                // placeholder.
                delayDay = -1;
                updateDateText(delayDay);
                break;
            case R.id.mLabelView:
                // The dialog is built once and reused. setSelectedTags after show re-syncs it with
                // the current selection, which may have changed since the dialog was built.
                if (labelDialog == null) {
                    labelDialog = new TagSelectDialog(this, selectedTags);
                    labelDialog.confirmListener = new ActionListCallback(this);
                }
                labelDialog.show();
                labelDialog.setSelectedTags(selectedTags);
                break;
            case R.id.mImgLabelDelete:
                // An empty list drives setLabels into its reset branch.
                ArrayList<TagModel> temp = new ArrayList<>();
                setLabels(temp);
                break;
            case R.id.mTxtListing:
                // The search keyword is seeded with the current project id only when the dialog is
                // first built. A later clear pushes the new empty id in the delete case below.
                if (projectDialog == null) {
                    projectDialog = new GroupListPresenter(this);
                    projectDialog.setSearchKeyword(projectUuid);
                }
                // hideRadio and the selection callback are reassigned on every open, not only at
                // creation.
                projectDialog.hideRadio = true;
                projectDialog.selectionListener = new GroupSelectCallback(this);
                projectDialog.show();
                break;
            case R.id.mImgListingDelete:
                projectUuid = "";
                mTxtListing.setText("移动到");
                mImgListing.setSelected(false);
                mImgListingDelete.setVisibility(View.GONE);
                mTxtListing.setTextColor(Color.parseColor("#989898"));
                if (projectDialog != null)
                    projectDialog.setSearchKeyword(projectUuid);
                break;
            case R.id.mTxtDate:
                // Built once; its listener writes the picked offset into the field and refreshes
                // the text. setSelectedValue after show keeps the reused dialog in step with
                // delayDay, for example after the date was cleared to -1.
                if (dateDialog == null) {
                    dateDialog = new ActionRepeatPickerDialog(this);
                    dateDialog.setSelectedValue(delayDay);
                    dateDialog.setOnChooseListener(new ActionRepeatPickerDialog.RepeatChooseListener() {
                        @Override
                        public void onDateChoose(int delayDay) {
                            EditActionActivity.this.delayDay = delayDay;
                            updateDateText(delayDay);
                        }
                    });
                }
                dateDialog.show();
                dateDialog.setSelectedValue(delayDay);
                break;
            case R.id.mTxtCalendar:
                // Calendars need the network. With no cached dialog, the list is fetched
                // asynchronously through CalendarCallback, which is handed a CalendarHandler
                // holding this screen; otherwise the cached dialog is shown again.
                if (AppUtils.isNetworkAvailable(this)) {
                    if (calendarDialog == null) {
                        ApiClient apiClient = ApiClient.getInstance();
                        CalendarHandler calendarListener = new CalendarHandler(this);
                        apiClient.apiService.getProCals().enqueue(new CalendarCallback(apiClient, calendarListener));
                    } else {
                        calendarDialog.show();
                    }
                } else {
                    CommonUtils.showCenteredToast(getString(R.string.no_network));
                }
                break;
            case R.id.mTxtDelete:
                if (deleteDialog == null) {
                    deleteDialog = new DeleteConfirmDialog(this);
                    deleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
                        @Override
                        public void onConfirm() {
                            // The delete runs off the UI thread; the toast and finish are posted
                            // back with runOnUiThread.
                            ThreadPools.getInstance().executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    deleteTool.deleteActionById(actionModel.getAction_uuid());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonUtils.showCenteredToast("删除成功");
                                            finish();
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                deleteDialog.show();
                // The title and button texts are set after show, and only when those views exist.
                if (deleteDialog.titleView != null) {
                    deleteDialog.titleView.setText("确定删除该快捷动作吗？此操作无法撤销");
                }
                if (deleteDialog.confirmButton != null) {
                    deleteDialog.confirmButton.setText("删除快捷动作");
                }
                break;
            case R.id.saveLayout:
                // A save needs a non-empty title and at least one chosen operation. A title with
                // delayDay -1, no label, no project, no calendar and isFinish 0 is refused with a
                // toast, and nothing is written.
                if (TextUtils.isEmpty(mEdtTitle.getText().toString())) {
                    CommonUtils.showCenteredToast("请输入标题");
                    return;
                }
                if (delayDay == -1 && TextUtils.isEmpty(labelUuid) && TextUtils.isEmpty(projectUuid) && isFinish == 0 && TextUtils.isEmpty(calendarUuid)) {
                    CommonUtils.showCenteredToast("请选择至少一项操作");
                    return;
                }
                ActionEntity actionEntity = new ActionEntity();
                // Timestamps are local time formatted as yyyy-MM-dd HH:mm:ss.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
                // A new action gets a fresh id and equal create and update times. An edit keeps
                // the stored id and create time and only moves the update time.
                if (!isEditMode) {
                    actionEntity.setAction_uuid(CommonUtils.generateUuid());
                    actionEntity.setCreate_time(time);
                    actionEntity.setUpdate_time(time);
                } else {
                    actionEntity.setAction_uuid(actionModel.getAction_uuid());
                    actionEntity.setCreate_time(actionModel.getCreate_time());
                    actionEntity.setUpdate_time(time);
                }
                actionEntity.setTitle(mEdtTitle.getText().toString());
                actionEntity.setDelay_day(delayDay);
                actionEntity.setLabel_uuid(labelUuid);
                actionEntity.setProject_uuid(projectUuid);
                actionEntity.setCalendar_uuid(calendarUuid);
                actionEntity.setCalendar_title(calendarTitle);
                actionEntity.setIs_finish(isFinish);
                // The write, result code 432 and finish all run on the pool thread. The entity is
                // fully filled before it is submitted and is not touched afterwards.
                ThreadPools.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (isEditMode) {
                            updateTool.updateAction(actionEntity);
                            setResult(432);
                            finish();
                        } else {
                            addTool.addAction(actionEntity);
                            setResult(432);
                            finish();
                        }
                    }
                });
                break;
        }
    }


    /**
     * Renders an offset. 0 shows the same-day text in the highlight colour, and a positive value
     * such as 3 shows a text built around that number. Any negative value resets the row to the
     * grey placeholder and hides the clear icon.
     */
    public final void updateDateText(int delayDay) {
        if (delayDay == 0) {
            mImgDate.setSelected(true);
            mImgDateDelete.setVisibility(View.VISIBLE);
            mTxtDate.setText("当天");
            mTxtDate.setTextColor(ContextCompat.getColor(EditActionActivity.this, R.color.toolbar_color));
        } else if (delayDay > 0) {
            mImgDate.setSelected(true);
            mImgDateDelete.setVisibility(View.VISIBLE);
            mTxtDate.setText("延后" + delayDay + "天");
            mTxtDate.setTextColor(ContextCompat.getColor(EditActionActivity.this, R.color.toolbar_color));
        } else {
            mImgDate.setSelected(false);
            mImgDateDelete.setVisibility(View.GONE);
            mTxtDate.setTextColor(Color.parseColor("#989898"));
            mTxtDate.setText("日期");
        }
    }

    /**
     * Builds the grey add-label entry with 16dp top and bottom padding; its click goes to an
     * EditLabelClickListener holding this screen.
     */
    public final TextView createAddLabelView() {
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.add_label));
        textView.setTextColor(Color.parseColor("#989898"));
        textView.setPadding(0, app.presenter.AppUtils.dpToPixels(this, 16.0F), 0, app.presenter.AppUtils.dpToPixels(this, 16.0F));
        textView.setTextSize(15);
        textView.setOnClickListener(new EditLabelClickListener(this));
        return textView;
    }

    /**
     * Carries the screen to the calendar fetch and to the picked calendar's listener.
     */
    public static final class CalendarHandler {
        public final EditActionActivity activity;

        public CalendarHandler(EditActionActivity activity) {
            this.activity = activity;
        }
    }
}
