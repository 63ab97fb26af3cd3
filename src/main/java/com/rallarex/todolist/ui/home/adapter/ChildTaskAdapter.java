/*
 * Shows a parent task's subtasks as editable rows that drag up and down, each with a
 * ToMailEditText, a check icon, a delete icon and a drag handle. Every bind records the row's
 * editor in editTexts by layout position. pasteIntoFocused and insertIntoFocused use that record
 * to find the focused editor, and getFormatRanges uses it to collect formatting ranges. addItem
 * sets pendingNew so the next row bound takes focus. The drag callbacks turn editing off while a
 * row moves and back on when it drops, and getValidTodos returns the items whose titles are not
 * empty.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.widget.AppHelper;
import app.ui.dialog.DeleteConfirmDialog;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.ui.home.listener.ChildTaskCheckListener;
import app.ui.home.listener.ChildTaskClickListener;
import app.ui.home.listener.ChildTaskEnterListener;
import app.ui.home.listener.ChildFocusListener;
import app.ui.home.listener.ChildTitleWatcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.FormatRangeModel;
import com.rallarex.todolist.widget.ToMailEditText;

import java.util.ArrayList;
import java.util.List;

public class ChildTaskAdapter extends DragAdapter<TodoEntity, ChildTaskAdapter.TaskViewHolder> {
    /**
     * Set by addItem and cleared by the next bindItem call, whichever row that binds, so only one
     * bind after an add requests focus.
     */
    public boolean pendingNew;
    public boolean dragEnabled = true;
    public boolean editable = true;
    public boolean focusLock = false;
    public TaskListener deleteListener;
    /**
     * Keyed by layout position. Holders are recycled, so one editor can be stored under several
     * keys, and getFormatRanges has to skip the repeats.
     */
    public SparseArray<ToMailEditText> editTexts = new SparseArray<>();
    public DeleteConfirmDialog helper;
    /**
     * Replaced, not cleared, by getValidTodos once it holds entries.
     */
    public ArrayList<TodoEntity> validTodos;
    /**
     * When non-empty, each bound non-empty title is passed to restoreRanges with it.
     */
    public String keyword;

    public ChildTaskAdapter(Context context, ArrayList<TodoEntity> initItems) {
        super(context, initItems);
    }

    @Override
    public TaskViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createTaskHolder(parent);
    }

    @Override
    public void onBindItem(TaskViewHolder holder, int position) {
        bindItem(holder);
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder) {
        CommonUtils.vibrate(context,45L);
        // Lifts the dragged row with a translationZ of 12 and stops its editor from taking focus
        // or showing the keyboard while it moves; onItemClear reverses both.
        holder.itemView.setTranslationZ(12);
        if (holder instanceof TaskViewHolder) {
            EditText editText = ((TaskViewHolder) holder).titleEdit;
            editText.setCursorVisible(false);
            editText.clearFocus();
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            CommonUtils.hideSoftInput(context, editText);
        }
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setTranslationZ(0);
        if (holder instanceof TaskViewHolder) {
            EditText editText = ((TaskViewHolder) holder).titleEdit;
            editText.setCursorVisible(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // The dropped row's editor requests focus, so it becomes the one the paste and insert
            // helpers look for.
            editText.requestFocus();
        }
    }

    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        EditText editText = viewHolder.itemView.findViewById(R.id.title_edit);
        // A focused editor yields no flags, so a row being edited cannot be dragged; any other row
        // drags up and down with no swipe.
        if (editText.isFocused()) {
            return 0;
        }else {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }
    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // Vibrates on each swap, then lets DragAdapter move the item in the list.
        CommonUtils.vibrate(context,45L);
        super.onItemMove(srcHolder, targetHolder);
    }

    public void addItem(String parentId) {
        // Set before notifying, so the bind triggered for the inserted row takes focus.
        pendingNew = true;
        TodoEntity item = new TodoEntity();
        item.setTodoId(CommonUtils.generateUuid());
        item.setParentId(parentId);
        item.setCreateTime(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        AppHelper.setUpdateTimeNow(DateUtils.getInstance(), "yyyy-MM-dd HH:mm:ss", item);
        items.add(item);
        // The item is appended, so its position is the last index, size minus one.
        notifyItemInserted(items.size() - 1);
    }

    public void bindItem(TaskViewHolder taskHolder) {
        // append replaces any editor already stored under this position, because SparseArray falls
        // back to put when the key is not larger than every existing key.
        editTexts.append(taskHolder.getLayoutPosition(), taskHolder.titleEdit);
        TodoEntity itemData=items.get(taskHolder.getLayoutPosition());
        ToMailEditText mailEditText =editTexts.get(taskHolder.getLayoutPosition());
        if (pendingNew){
            mailEditText.setEnabled(true);
            mailEditText.requestFocus();
            mailEditText.setFocusable(true);
            mailEditText.setFocusableInTouchMode(true);
        }
        // This runs after the pendingNew block, so when editable is false the new row's editor is
        // disabled again.
        if (editable) {
            mailEditText.setEnabled(true);
            taskHolder.checkBox.setEnabled(true);
        } else {
            mailEditText.setEnabled(false);
            taskHolder.checkBox.setEnabled(false);
        }
        if (pendingNew) {
            pendingNew = false;
        }
        // 每次更新数据先删除原来的Watcher再添加
        mailEditText.removeTextChangedListener((TextWatcher)mailEditText.getTag());
        // The watcher is attached before setText below, so it also receives that change; the tag
        // carries it to the next bind for removal.
        ChildTitleWatcher watcher = new ChildTitleWatcher(this, taskHolder);
        mailEditText.addTextChangedListener(watcher);
        mailEditText.setTag(watcher);
        mailEditText.setOnEditorActionListener(new ChildTaskEnterListener(this));

        // The delete icon shows only while the editor has focus, and the drag handle only while it
        // does not.
        taskHolder.deleteIcon.setVisibility(mailEditText.isFocused() ? View.VISIBLE : View.GONE);
        taskHolder.dragIcon.setVisibility(mailEditText.isFocused() ? View.GONE : View.VISIBLE);
        mailEditText.setOnFocusChangeListener(new ChildFocusListener(this,taskHolder));
        String title = itemData.getTodoTitle();
        // An empty or null title clears the editor so a recycled row does not show the previous
        // text.
        if (!TextUtils.isEmpty(title)) {
            mailEditText.setText(title);
            mailEditText.setSelection(title.length());
            if (!TextUtils.isEmpty(keyword)) {
                mailEditText.restoreRanges(keyword);
            }
        } else {
            mailEditText.setText("");
        }
        taskHolder.checkBox.setSelected(itemData.getIsFinish() == 1);

        // isFinish 0 draws plain text in the normal color and 1 draws struck-through text in the
        // lighter color; setFlags replaces all paint flags, so anti-aliasing is set in both.
        if (itemData.getIsFinish() == 0) {
            mailEditText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            mailEditText.setTextColor(ContextCompat.getColor(context, R.color.colorBNeutralD));
        }else if (itemData.getIsFinish() == 1){
            mailEditText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
            mailEditText.setTextColor(ContextCompat.getColor(context, R.color.colorBNeutralLightD));
        }

        taskHolder.checkBox.setOnClickListener(new ChildTaskCheckListener(this,taskHolder));
        taskHolder.deleteIcon.setOnClickListener(new ChildTaskClickListener(this,taskHolder));
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Only refreshes when there are rows to rebind.
        if (items.size() > 0) {
            notifyDataSetChanged();
        }
    }
    public void resetFinished() {
        // Marks every item unfinished and rebinds all rows so the check state and strikethrough
        // clear.
        for (TodoEntity item : items) {
            item.setIsFinish(0);
        }
        notifyDataSetChanged();
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public ToMailEditText titleEdit;
        public ImageView checkBox,deleteIcon,dragIcon;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            titleEdit = itemView.findViewById(R.id.title_edit);
            checkBox = itemView.findViewById(R.id.check_icon);
            deleteIcon = itemView.findViewById(R.id.delete_icon);
            dragIcon = itemView.findViewById(R.id.task_drag_handle);
        }
    }

    public TaskViewHolder createTaskHolder(ViewGroup parent) {
        return new TaskViewHolder(inflateItem(R.layout.item_childtasks,parent));
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
        if (items.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public List<FormatRangeModel> getFormatRanges() {
        List<FormatRangeModel> list = new ArrayList<>();
        List<ToMailEditText> seen = new ArrayList<>();
        // Example: if rows 0 and 5 were bound with the same recycled editor, it sits under both
        // keys, and the seen list stops its ranges from being added twice.
        for (int i = 0; i < editTexts.size(); i++) {
            ToMailEditText editor = editTexts.valueAt(i);
            if (editor == null || seen.contains(editor)) {
                continue;
            }
            seen.add(editor);
            list.addAll(editor.formatRanges);
        }
        return list;
    }

    public ArrayList<TodoEntity> getValidTodos() {
        if (this.validTodos == null) {
            this.validTodos = new ArrayList<TodoEntity>();
        }
        // A filled list may still be read by DBUpdateTool.updateTask on its own thread, so it is
        // replaced, not emptied and refilled.
        if (this.validTodos.size() > 0) {
            this.validTodos = new ArrayList<TodoEntity>();
        }
        for (int i = 0; i < items.size(); i++) {
            TodoEntity todo = items.get(i);
            // Null and empty titles are left out.
            if (!TextUtils.isEmpty(todo.getTodoTitle())) {
                this.validTodos.add(todo);
            }
        }
        // Returns the field itself, so the caller holds this list until a later call replaces it.
        return this.validTodos;
    }

    public void pasteIntoFocused(Intent data) {
        // Only the first focused editor in key order receives the data; if none has focus, nothing
        // is inserted.
        for (int i = 0; i < editTexts.size(); i++) {
            ToMailEditText editor = editTexts.valueAt(i);
            if (editor.isFocused()) {
                editor.insertSharedUser(data);
                break;
            }
        }
    }

    public void setOnDeleteItemListener(TaskListener listener) {
        this.deleteListener=listener;
    }

    public interface TaskListener {
        void onDeleteTask(List<TodoEntity> todos,EditText editText);
        void onAddTask(String text);
    }

    public void insertIntoFocused(Intent data) {
        // Same lookup as pasteIntoFocused, but it inserts contact info into the focused editor.
        for (int i = 0; i < editTexts.size(); i++) {
            ToMailEditText editor = editTexts.valueAt(i);
            if (editor.isFocused()) {
                editor.insertContactInfo(data);
                break;
            }
        }
    }
}
