/*
 * Lists the stored actions in a draggable list, re-sorted by AppUtils.sortActions each time the
 * database query emits. Tapping an item opens EditActionActivity in edit mode with that model and
 * the list size. The add button opens the same screen in create mode. Finishing a drag stores the
 * new order as comma-separated action UUIDs. Leaving via back or finishSelf sets result code 432
 * for the caller.
 */
package com.rallarex.todolist.ui.action;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.presenter.AppUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.ui.action.adapter.ActionAdapter;

import java.util.List;

public class ActionActivity extends BaseActivity {
    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;

    public DBSelectTool tool;
    public ActionAdapter adapter;
    /**
     * One Intent is built once and reused for every tap and every add. Extras from an earlier edit
     * tap stay on it; the add button rewrites only isEdit.
     */
    public Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_list;
    }

    @Override
    public void initView2() {
        tool = new DBSelectTool(this);
        if (tvTitle != null) tvTitle.setText("快速整理");
        adapter =new ActionAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        adapter.getDraggableModule().setDragEnabled(true);

        intent=new Intent(this,EditActionActivity.class);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The outer adapter field is used because the callback's own adapter parameter is
                // typed with wildcards.
                ActionModel model = ActionActivity.this.adapter.getData().get(position);
                // An action whose UUID is the literal "delete" shows a toast and is never opened
                // for editing.
                if (TextUtils.equals(model.getAction_uuid(),"delete")){
                    CommonUtils.showCenteredToast("该动作不可编辑");
                    return;
                }
                intent.putExtra("isEdit",true);
                intent.putExtra("editModel",model);
                intent.putExtra("dataSize",ActionActivity.this.adapter.getData().size());
                startActivity(intent);
            }
        });

        adapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                StringBuilder builder =new StringBuilder();
                // The order is rebuilt from the adapter's data after the move, with commas only
                // between entries. For UUIDs a, b and c it saves "a,b,c"; an empty list saves an
                // empty string.
                for (int i = 0;i<ActionActivity.this.adapter.getData().size();i++){
                    if (i==0){
                        builder.append(ActionActivity.this.adapter.getData().get(i).getAction_uuid());
                    }else {
                        builder.append(",").append(ActionActivity.this.adapter.getData().get(i).getAction_uuid());
                    }
                }
                AppPrefs.saveActionOrder(builder.toString(),true);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {

            }
        });

        tool.selectActionList().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The observer is raw, so the emitted value is cast without an element check; a
                // mismatched element type would only fail later, when items are read.
                List<ActionModel> models = (List<ActionModel>) o;
                // Each emission replaces the whole list with the sorted result.
                adapter.setList(AppUtils.sortActions(models));
            }
        });
    }

    @OnClick({R.id.add_btn})
    public void onClick(View v) {
        // The id check limits this handler to the add button even if more ids are bound to it.
        if (v.getId() == R.id.add_btn) {
            intent.putExtra("isEdit",false);
            startActivity(intent);
        }
    }

    @Override
    public void finishSelf() {
        // Both exit paths set result code 432 before finishing, so the caller gets the same code
        // either way.
        setResult(432);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(432);
        finish();
    }
}
