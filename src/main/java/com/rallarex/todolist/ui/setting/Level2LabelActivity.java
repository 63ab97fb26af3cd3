/*
 * Shows the child labels of one parent label, passed in the launching intent, as a drag-sortable
 * list and keeps their order in the parent's comma-separated orderBy string. A LiveData database
 * query feeds onChanged, which takes the parent out of the results, sorts the children by the
 * saved id order, appends the parent as the last row and hands the list to the adapter. The end of
 * a drag and some reloads call saveLabelOrder, which writes the adapter's order back to the
 * database. A lifecycle-bound voice input view and two buttons create tasks or child labels under
 * the current parent. initView2 must read the intent extra and build the database helpers before
 * the observer and callbacks use them.
 */
package com.rallarex.todolist.ui.setting;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import app.model.order.Level2ChildClickListener;
import app.model.order.Level2ItemClickListener;
import app.model.order.Level2TouchListener;
import app.ui.dialog.LabelDeleteConfirmDialog;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.tool.SpacesItemLinearLayoutManagerDecoration;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.create.NewLabelActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.setting.adapter.Level2LabelAdapter;
import com.rallarex.todolist.widget.VoiceInputView;
import com.rallarex.todolist.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Level2LabelActivity extends BaseActivity implements OnItemDragListener {


    @BindView(R.id.label_img_addtodo)
    public ImageView ivNewTask;
    @BindView(R.id.voice_input_view)
    public VoiceInputView voiceInputView;
    @BindView(R.id.label_recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.cl_empty)
    public View emptyView;

    public Level2LabelAdapter adapter;
    public DBSelectTool dbSelectTool;
    public DbDeleteTool dbDeleteTool;
    public DBUpdateTool dbUpdateTool;
    public List<TodoLabelEntity> todoLabelEntities;
    public DBAddTool dbAddTool;
    //当前父级标签
    public LabelListModel currentLabel;
    /**
     * True at start and again after the add-label screen opens, so the next query result also
     * writes its order back; onChanged resets it after saving once.
     */
    public boolean needsReload = true;
    public List<LabelListModel> labelList;
    public LabelDeleteConfirmDialog deleteConfirmDialog;
    public LiveData<List<LabelListModel>> labelLiveData;
    public Lifecycle lifecycle;
    /**
     * Only the first query result may redirect to the task list when there are no child labels;
     * later results stay on this screen.
     */
    public boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }


    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        // Runs on every step of a drag, so each move gives a short 45 ms vibration.
        CommonUtils.vibrate(this, 45L);
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder holder, int pos) {
        CommonUtils.vibrate(this, 45L);
        // 拖动结束时保存排序
        saveLabelOrder();
    }

    /**
     * Joins the ids of the adapter rows, in display order, into a comma-separated string, skipping
     * the parent's own row, and stores it on currentLabel and in the database. Example: rows c, b,
     * a, parent give "c,b,a". The first id is appended bare and later ones with a leading comma,
     * so the string never starts with a comma.
     */
    public final void saveLabelOrder() {
        // 将当前列表顺序保存为父级标签的 orderBy（排除父级标签自身）
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < adapter.getData().size(); i++) {
            LabelListModel labelListModel = adapter.getData().get(i);
            if (!labelListModel.getLabelId().equals(currentLabel.getLabelId())) {
                if (sb.length() == 0) {
                    sb.append(labelListModel.getLabelId());
                } else {
                    sb.append(",").append(labelListModel.getLabelId());
                }
            }
        }
        currentLabel.setOrderBy(sb.toString());
        dbUpdateTool.updateLabelOrderBy(currentLabel.getLabelId(), currentLabel.getLabelName(), sb.toString());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("标签");
        }
        ImageView image = emptyView.findViewById(com.yalantis.ucrop.R.id.image);
        TextView tvContent = emptyView.findViewById(butterknife.R.id.text);
        image.setImageResource(R.drawable.ic_empty_share);
        image.setBackgroundResource(R.drawable.ic_empty_bg_cloud);
        tvContent.setText("还没有内容哦");
        lifecycle = getLifecycle();
        lifecycle.addObserver(voiceInputView);
        dbAddTool = new DBAddTool(this);
        // The extra must hold a LabelListModel, because its name is read on the next line and its
        // id is used throughout.
        currentLabel = (LabelListModel) getIntent().getSerializableExtra("level1Label");
        String labelName = currentLabel.getLabelName();
        setTitleText(labelName);
        dbSelectTool = new DBSelectTool(this);
        dbDeleteTool = new DbDeleteTool(this);
        dbUpdateTool = new DBUpdateTool(this);
        adapter = new Level2LabelAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // 开启拖动排序并由本页面监听拖动
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(this);
        mRecycler.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(4));
        adapter.addChildClickViewIds(com.yalantis.ucrop.R.id.delete_image, com.yalantis.ucrop.R.id.tv_folder_label, com.yalantis.ucrop.R.id.tv_label_info);
        // The query results include the parent label itself, which the observer finds by id and
        // takes out of the list.
        labelLiveData = dbSelectTool.getLevel2LabelListAll(currentLabel.getLabelId());
        labelLiveData.observe(this, new Observer<List<LabelListModel>>() {
            @Override
            public void onChanged(
                    @androidx.annotation.Nullable List<LabelListModel> labelListModels) {
                for (int i = 0; i < labelListModels.size(); i++) {
                    // The latest copy of the parent replaces currentLabel, so a renamed title or a
                    // changed orderBy from the database is picked up here.
                    if (currentLabel.getLabelId().equals(labelListModels.get(i).getLabelId())) {
                        currentLabel = labelListModels.get(i);
                        String labelName = currentLabel.getLabelName();
                        if (tvTitle != null) {
                            tvTitle.setText(labelName);
                        }
                        labelListModels.remove(i);
                    }
                }
                // If the first load has no child labels there is nothing to sort, so the screen
                // hands over to the task list for this label and closes.
                if (labelListModels.size() == 0 && firstLoad) {
                    Level1TaskAllActivity.startFragment(Level2LabelActivity.this, null, currentLabel);
                    finish();
                    return;
                }
                firstLoad = false;
                labelList = new ArrayList<>();
                // A null orderBy is split like an empty string instead of throwing.
                String[] orderBys = currentLabel.getOrderBy() == null ? "".split(",") :
                        currentLabel.getOrderBy().split(",");
                // Children named in orderBy are moved into labelList in that order, and the rest
                // stay in labelListModels. Example: orderBy "b,a" with children a, b, c gives
                // labelList b, a, with c left over.
                for (int i = 0; i < orderBys.length; i++) {
                    for (int k = 0; k < labelListModels.size(); k++) {
                        if (orderBys[i].equals(labelListModels.get(k).getLabelId())) {
                            labelList.add(labelListModels.get(k));
                            labelListModels.remove(k);
                        }
                    }
                }
                // Children missing from the saved order go in front in query order. Continuing the
                // example, the list becomes c, b, a, and the parent is then added last.
                labelList.addAll(0, labelListModels);
                currentLabel.setPIdName("ddd");
                labelList.add(currentLabel);
                adapter.setList(labelList);
                // Saving right after a load writes newly added children into orderBy, so the order
                // shown now is kept on the next load.
                if (needsReload) {
                    needsReload = false;
                    saveLabelOrder();
                }
                mRecycler.setVisibility(labelList.size() > 0 ? View.VISIBLE : View.GONE);
                emptyView.setVisibility(labelList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        adapter.setOnItemClickListener(new Level2ChildClickListener(this));
        adapter.setOnItemChildClickListener(new Level2ItemClickListener(this));
        ivNewTask.setOnTouchListener(new Level2TouchListener(this));
        voiceInputView.setOnCreateEventCallback(new VoiceInputView.CreateEventCallback() {
            @Override
            public void onCreateEvent(String title, @androidx.annotation.Nullable Date date, String rawText, boolean mentionByReminder) {
                // When a reminder is mentioned, the task goes through the new-task dialog in the
                // inbox, with the spoken date in milliseconds, or 0 when no date was recognised.
                if (mentionByReminder) {
                    long assignTime = 0;
                    if (date != null) {
                        assignTime = date.getTime();
                    }
                    GroupItem groupItem = new GroupItem(AppPrefs.getInboxListingId(), getString(R.string.inbox_name), "", 2, null, true);
                    NewTaskDialogActivity.startNewTaskWithRule(Level2LabelActivity.this, groupItem, currentLabel, assignTime, title, rawText, 2);
                } else {
                    String todoId = CommonUtils.generateUuid();
                    if (todoLabelEntities == null) {
                        todoLabelEntities = new ArrayList<>();
                    }
                    if (todoLabelEntities.size() > 0) {
                        todoLabelEntities.clear();
                    }
                    TodoLabelEntity todoLabelEntity = new TodoLabelEntity();
                    todoLabelEntity.setTodoId(todoId);
                    todoLabelEntity.setLabelId(currentLabel.getLabelId());
                    todoLabelEntities.add(todoLabelEntity);
                    String time = "";
                    // A recognised date is stored as "yyyy-MM-dd HH:mm" text; without one, time
                    // stays an empty string.
                    if (date != null) {
                        time =
                                DateUtils.getInstance().formatMillis(date.getTime(), "yyyy-MM-dd HH:mm");
                    }
                    dbAddTool.addTask(title, todoId, AppPrefs.getInboxListingId(), time, rawText, todoLabelEntities);
                    CommonUtils.showCenteredToast(getString(R.string.task_added_to, "收件箱"));
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @OnClick({R.id.label_img_addlabel, R.id.label_img_addtodo})
    public void onClick(View view) {
        if (view.getId() == R.id.label_img_addlabel) {
            // Repeated taps are throttled before the new-label screen opens with the parent id as
            // labelPid. needsReload makes the next query result save an order that includes the
            // new child.
            if (!AppUtils.isClickAllowed()) return;
            CommonUtils.vibrate(this, 45L);
            Intent intent = new Intent(this, NewLabelActivity.class);
            intent.putExtra("labelPid", currentLabel.getLabelId());
            startActivity(intent);
            needsReload = true;
        }

        if (view.getId() == R.id.label_img_addtodo) {
            CommonUtils.vibrate(this, 45L);
            GroupItem groupItem = new GroupItem(AppPrefs.getInboxListingId(), getString(R.string.inbox_name), "", 2, null, true);
            // Opens the task dialog for the inbox, already tagged with the current label, with
            // time 0 and an empty title.
            NewTaskDialogActivity.startNewTaskWithLabel(this, groupItem, currentLabel, 0L, "", 2);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addObserver call made in initView2.
        lifecycle.removeObserver(voiceInputView);
    }
}
