/*
 * Lists first-level labels in a draggable list that keeps the user's own order, and offers quick
 * task creation into the inbox by button or by voice. Labels come from a LiveData query. Each
 * emission is reordered using the comma-separated id string stored in MMKV under the user id, then
 * pushed into LabelAdapter, and the empty view is shown when there are no labels. saveLabelOrder
 * writes the adapter's current order through AppPrefs when a drag starts or ends, and on every
 * emission after the first. Row clicks, child clicks and touches on the add-task button are
 * handled by listener classes that receive this activity.
 */
package com.rallarex.todolist.ui.setting;

import app.model.order.LabelChildClickListener;
import app.model.order.LabelItemClickListener;
import app.model.order.LabelTouchListener;
import app.ui.dialog.LabelDeleteConfirmDialog;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.home.create.NewLabelActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.VoiceInputView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LabelActivity extends BaseActivity implements OnItemDragListener {

    @BindView(R.id.activity_label_ivAddTask)
    public ImageView ivNewTask;
    @BindView(R.id.activity_label_rvLabel)
    public RecyclerView mRecycler;
    @BindView(R.id.voice_input_view)
    public VoiceInputView voiceInputView;
    @BindView(R.id.empty_view)
    public View emptyView;

    public LabelAdapter labelAdapter;
    public DbDeleteTool dbDeleteTool;
    public List<LabelListModel> labelList;
    public DBAddTool dbAddTool;
    public DBSelectTool dbSelectTool;
    /**
     * Prevents saving the order on the first emission, so the stored order is only rewritten by
     * later database changes or by drags.
     */
    public boolean firstLoad = true;
    public LiveData<List<LabelListModel>> labelListLiveData;
    public LabelDeleteConfirmDialog deleteConfirmDialog;
    public Lifecycle lifecycle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView2() {
        TextView tvTitle = this.tvTitle;
        // tvTitle comes from BaseActivity, and the title is set only when the layout provides it.
        if (null != tvTitle){
            tvTitle.setText("标签");
        }
        ((ImageView) emptyView.findViewById(R.id.image)).setImageResource(R.drawable.ic_empty_share);
        ((ImageView)emptyView.findViewById(R.id.image)).setBackgroundResource(R.drawable.ic_empty_bg_cloud);
        ((TextView) emptyView.findViewById(R.id.text)).setText("还没有内容哦");
        lifecycle = getLifecycle();
        // Lets the voice view follow this activity's lifecycle. The observer is removed again in
        // onDestroy.
        lifecycle.addObserver(voiceInputView);
        dbAddTool = new DBAddTool(this);
        dbSelectTool = new DBSelectTool(this);
        dbDeleteTool = new DbDeleteTool(this);
        labelAdapter = new LabelAdapter();

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(labelAdapter);

        labelAdapter.getDraggableModule().setDragEnabled(true);
        // Drag callbacks come back to this activity, which saves the order at the start and end of
        // each drag.
        labelAdapter.getDraggableModule().setOnItemDragListener(this);
        labelAdapter.addChildClickViewIds(R.id.delete_image, R.id.tv_folder_label, R.id.tv_label_info);

        labelListLiveData = dbSelectTool.getLevel1LabelListAll();
        labelListLiveData.observe(this, new Observer<List<LabelListModel>>() {
            @Override
            public void onChanged(List<LabelListModel> labelListModels) {
                // A fresh list is built on each emission, so labels from the previous emission do
                // not carry over.
                labelList = new ArrayList<>();
                String data = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("save_label_order_data", "");

                // put labels in the saved order, unsaved ones go first
                String[] split = data.split(",");
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < labelListModels.size(); j++) {
                        // Labels are collected in saved-id order and removed from the emitted
                        // list, so the labels left over are the ones missing from the saved order.
                        // Example: saved "b,a" and labels [a, b, c] give [b, a] with [c] left
                        // over, and the insert below makes [c, b, a].
                        if (split[i].equals(labelListModels.get(j).getLabelId())) {
                            labelList.add(labelListModels.get(j));
                            labelListModels.remove(j);
                        }
                    }
                }
                // Labels without a saved position are placed at the top, ahead of the ordered
                // ones.
                labelList.addAll(0, labelListModels);
                labelAdapter.setList(labelList);
                // After the first load, any database change (for example a new or deleted label)
                // stores the merged order again.
                if (!firstLoad) {
                    saveLabelOrder();
                }
                firstLoad = false;
                // Exactly one of the list and the empty view is visible at a time.
                mRecycler.setVisibility(labelList.size() > 0 ? View.VISIBLE : View.GONE);
                emptyView.setVisibility(labelList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        // Whole-row clicks go to LabelChildClickListener. Clicks on the three child ids registered
        // above go to LabelItemClickListener.
        labelAdapter.setOnItemClickListener(new LabelChildClickListener(this));
        labelAdapter.setOnItemChildClickListener(new LabelItemClickListener(this));

        ivNewTask.setOnTouchListener(new LabelTouchListener(this));

        voiceInputView.setOnCreateEventCallback(new VoiceInputView.CreateEventCallback() {
            @Override
            public void onCreateEvent(String title, Date date, String remind, boolean word) {
                // When word is true, a prefilled new-task dialog opens for the inbox, with dueDate
                // 0 if no date was recognised. Otherwise the task is saved straight into the
                // inbox, with an empty reminder string or one formatted as "yyyy-MM-dd HH:mm".
                if (word) {
                    long dueDate = 0L;
                    if (date != null) {
                        dueDate = date.getTime();
                    }
                    GroupItem groupItem = new GroupItem(AppPrefs.getInboxListingId(), LabelActivity.this.getString(R.string.inbox_name), "", 2, null, true);
                    NewTaskDialogActivity.startNewTaskAtTime(LabelActivity.this, groupItem, dueDate, title, remind, 2);
                } else {
                    String uuid = CommonUtils.generateUuid();
                    String remindString = "";
                    if (date != null) {
                        remindString = DateUtils.getInstance().formatMillis(date.getTime(), "yyyy-MM-dd HH:mm");
                    }
                    dbAddTool.addTask(title, uuid, AppPrefs.getInboxListingId(), remindString, remind);
                    CommonUtils.showCenteredToast(LabelActivity.this.getString(R.string.task_added_to, "收件箱"));
                }
            }
        });
    }


    /**
     * Joins the adapter's label ids in display order with commas, for example ids x, y, z become
     * "x,y,z". An empty adapter stores an empty string.
     */
    public final void saveLabelOrder() {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder("");
        for (int j = 0; j < labelAdapter.getData().size(); j++) {
            LabelListModel labelListModel = (LabelListModel) labelAdapter.getData().get(j);
            if (j == 0) {
                strBuilder.append(labelListModel.getLabelId());
            } else {
                strBuilder.append(",").append(labelListModel.getLabelId());
            }
        }
        AppPrefs.saveLabelOrder(strBuilder.toString());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.activity_label_ivAdd, R.id.activity_label_ivAddTask})
    public void onClick(View view) {
        // Both ids are checked on their own. Each path returns early when AppUtils.isClickAllowed
        // refuses the click, and vibrates before starting its screen.
        if (view.getId() == R.id.activity_label_ivAdd) {
            if (!AppUtils.isClickAllowed()) {
                return;
            }
            CommonUtils.vibrate(this, 45L);
            startActivity(new Intent(this, NewLabelActivity.class));
        }
        if (view.getId() == R.id.activity_label_ivAddTask) {
            if (!AppUtils.isClickAllowed()) {
                return;
            }
            CommonUtils.vibrate(this, 45L);
            GroupItem groupItem = new GroupItem(AppPrefs.getInboxListingId(), LabelActivity.this.getString(R.string.inbox_name), "", 2, null, true);
            NewTaskDialogActivity.startNewTask(LabelActivity.this, groupItem, 2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The voice view's observer is removed after the base teardown, matching the addObserver
        // call in initView2.
        lifecycle.removeObserver(voiceInputView);
    }


    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        // Saving at drag start as well as at drag end keeps the stored order in step with the
        // adapter even if a drag never reports its end.
        saveLabelOrder();
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        saveLabelOrder();
    }

}
