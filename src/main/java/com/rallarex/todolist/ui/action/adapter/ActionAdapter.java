/*
 * Binds each ActionModel to one row of a draggable list: the title, a marker for the action whose
 * uuid is "delete", a delay line, label names, project name, a finished icon and a calendar title.
 * Each optional part is shown or hidden in both branches, so a reused row never keeps the previous
 * item's state. Label names are written straight from the model's label list when it holds one.
 * When it is null, a LabelLoadTask on the worker pool gets this adapter, the uuids, the model and
 * the view, so it can build the text with labelNamesText.
 */
package com.rallarex.todolist.ui.action.adapter;

import app.util.ThreadPools;
import app.ui.listeners.edit.adapter.LabelLoadTask;
import com.chad.library.adapter.base.module.DraggableModule;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.LabelEntity;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.action.ActionModel;

import java.util.ArrayList;
import java.util.List;

public class ActionAdapter extends BaseQuickAdapter<ActionModel, BaseViewHolder> implements DraggableModule {

    /**
     * A null data list starts the adapter with no rows; the layout resource is inflated for every
     * row.
     */
    public ActionAdapter(Context context) {
        super(R.layout.layout_action_item,null);
        dbSelectTool = new DBSelectTool(context);
    }
    /**
     * Public, and built once per adapter from the constructor's context.
     */
    public DBSelectTool dbSelectTool;

    @Override
    public void convert(BaseViewHolder helper, ActionModel item) {

        ActionModel model = (ActionModel) item;

        TextView txtLabel = helper.getView(R.id.txtLabel);
        // The label view is tagged with the item it shows, so a LabelLoadTask of an earlier item
        // leaves a reused row alone.
        txtLabel.setTag(model);

        helper.setText(R.id.txtTitle,model.getTitle());

        // setGone(id, false) shows a view and true hides it. TextUtils.equals treats a null uuid
        // as not equal, so the marker appears only for the literal uuid "delete".
        if (TextUtils.equals(model.getAction_uuid(),"delete")){
            helper.setGone(R.id.txtgroup_moren,false);
        }else {
            helper.setGone(R.id.txtgroup_moren,true);
        }

        /* 设置行动日期*/
        if (model.getDelay_day() == 0){
            helper.setGone(R.id.imgPath,false);
            helper.setGone(R.id.txtData,false);
            helper.setText(R.id.txtData, "" + "当天");
        }else if (model.getDelay_day() > 0){
            helper.setGone(R.id.imgPath,false);
            helper.setGone(R.id.txtData,false);
            helper.setText(R.id.txtData,"延后"+model.getDelay_day() + "天");
        }else {
            helper.setGone(R.id.imgPath,true);
            helper.setGone(R.id.txtData,true);
        }

        /* 设置行动标签 */
        if (!TextUtils.isEmpty(model.getLabel_uuid())){

            helper.setGone(R.id.img_label,false);
            helper.setGone(R.id.txtLabel,false);
            // Labels not yet resolved: the comma-separated uuids ("a,b" gives [a, b]) go to a
            // LabelLoadTask on the worker pool, along with the model and the label view. The text
            // is cleared until they arrive. Once the model holds a label list, the names are
            // written at once.
            if (model.getLabelList() == null){
                txtLabel.setText("");
                String label_uuid = model.getLabel_uuid();
                // String.split drops trailing empty pieces, so "a,b," also gives [a, b], but a
                // leading comma yields an empty first uuid that is still passed to the task.
                String[] labelArr = label_uuid.split(",");
                List<String> labelList = new ArrayList<>();
                if (labelArr != null){
                    for (int i=0; i<labelArr.length; i++){
                        labelList.add(labelArr[i]);
                    }
                }

                LabelLoadTask task = new LabelLoadTask(this,labelList,model,txtLabel);
                ThreadPools.getInstance().workerExecutor.execute(task);
            }else {

                // The model already holds resolved labels, so no task is started and the names are
                // written at once.
                txtLabel.setText(labelNamesText(model.getLabelList()));
            }

        }else {
            helper.setGone(R.id.img_label,true);
            helper.setGone(R.id.txtLabel,true);
        }


        // The project row shows only for a non-empty project uuid; the name shown comes from the
        // model, not from a lookup here.
        if (!TextUtils.isEmpty(model.getProject_uuid())){
            helper.setGone(R.id.imgProject,false);
            helper.setGone(R.id.txtProject,false);
            helper.setText(R.id.txtProject,model.getProjectName());
        }else {
            helper.setGone(R.id.imgProject,true);
            helper.setGone(R.id.txtProject,true);
        }

        // Only the value 1 shows the finished icon; 0 or any other value hides it.
        if (model.getIs_finish() == 1){

            helper.setGone(R.id.imgfinish,false);
        }else {
            helper.setGone(R.id.imgfinish,true);
        }

        // Like the project row, the calendar row depends on the uuid being non-empty, while the
        // text shown is the stored calendar title.
        if (!TextUtils.isEmpty(model.getCalendar_uuid())){
            helper.setGone(R.id.imgCalendar,false);
            helper.setGone(R.id.txtCalendar, false);
            helper.setText(R.id.txtCalendar, model.getCalendar_title());
        }else {
            helper.setGone(R.id.imgCalendar,true);
            helper.setGone(R.id.txtCalendar, true);
        }
    }

    /**
     * 获取标签名称，以空格分隔
     */
    public final String labelNamesText(List<LabelEntity> labelList){
        StringBuilder builder = new StringBuilder();
        if (labelList == null) {
            return "";
        }
        for (int i=0;i<labelList.size();i++) {
            if (i != 0) {
                builder.append(" ");
            }
            LabelEntity label = labelList.get(i);
            builder.append(label.getLabelName());
        }
        return builder.toString();
    }
}
