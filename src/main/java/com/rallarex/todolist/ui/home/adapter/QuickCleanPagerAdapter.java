/*
 * Pages through inbox items one card at a time. Each card shows a title, finish styling, a
 * position counter, the belong date and the reminder time. Five buttons are wired to listener
 * classes that receive the adapter and the model, and most also receive the holder. It uses the
 * items list and context of its BaseAdapter parent directly. toggleTaskFinish flips an item,
 * writes it through a DBUpdateTool that is created on first use, and removes the page; removeItem
 * tells the bottom listener once no items are left.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.util.CommonUtils;
import app.util.DateUtils;
import app.ui.home.listener.QuickCleanItemClickListener;
import app.ui.home.listener.QuickCleanRecurListener;
import app.ui.home.listener.QuickCleanHandleListener;
import app.ui.home.listener.InboxCompleteListener;
import app.ui.home.listener.QuickCleanMoveClickListener;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;

public class QuickCleanPagerAdapter extends BaseAdapter<InboxItemModel,QuickCleanPagerAdapter.ItemViewHolder> {
    
    /**
     * Maps a layout position to the item view last bound there. Binding the same position again
     * replaces the entry.
     */
    public SparseArray<View> viewCache = new SparseArray<>();
    
    /**
     * This may be null; removeItem checks it before calling onListEmpty.
     */
    public OnItemBottomClickListener bottomClickListener;
    public DBUpdateTool dbUpdateTool;
    
    public QuickCleanPagerAdapter(Context context, ArrayList<InboxItemModel> inboxItemModels) {
        super(context, inboxItemModels);
    }
    
    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void onBindItem(ItemViewHolder holder, int position) {
        bindHolder(holder);
    }
    
    public void bindHolder(ItemViewHolder holder){
        // The layout position, not the position argument of onBindItem, is used both as the cache
        // key and as the item index.
        viewCache.append(holder.getLayoutPosition(),holder.itemView);
        InboxItemModel model = items.get(holder.getLayoutPosition());
        if (!TextUtils.isEmpty(model.getRecurrenceRule())){
            holder.repeatView.setVisibility(View.VISIBLE);
        }else {
            holder.repeatView.setVisibility(View.GONE);
        }
        holder.titleView.setText(model.getTodoTitle());
        if (model.getIsFinish() == 0){
            // setFlags replaces every paint flag. Open rows get anti-alias only, which drops any
            // strike-through left from a finished row, and finished rows get anti-alias plus
            // strike-through.
            holder.titleView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            holder.titleView.setTextColor(ContextCompat.getColor(context,R.color.main_gray_4));
        }else {
            holder.titleView.setTextColor(ContextCompat.getColor(context,R.color.main_gray_9));
            holder.titleView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Here the check icon shows completion, with isFinish 1 as selected.
        holder.checkView.setSelected(model.getIsFinish() == 1);
        // For example, layout position 2 of 8 items passes 3 and 8 to text_percent.
        holder.indexView.setText(context.getString(R.string.text_percent,(holder.getLayoutPosition() + 1),getItemCount()));
        String usedBelongDate = model.getBelongDate();
        if (!TextUtils.isEmpty(usedBelongDate)) {
            long millis;
            // A colon marks a value that holds hour and minute, so the pattern is chosen from it.
            // Both forms are shown in the same dotted pattern with a time.
            if (usedBelongDate.contains(":")){
                millis = DateUtils.getInstance().parseMillis(usedBelongDate,"yyyy-MM-dd HH:mm");
            }else {
                millis = DateUtils.getInstance().parseMillis(usedBelongDate,"yyyy-MM-dd");
            }
            String dateText = DateUtils.getInstance().formatMillis(millis,"yyyy.MM.dd HH:mm");
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(dateText);
        }else {
            holder.dateView.setText("");
            // INVISIBLE keeps the date's space when there is no date.
            holder.dateView.setVisibility(View.INVISIBLE);
        }
        String usedNoticeDate = model.getNotice_time();
        String showTime = "";
        // The notice time is parsed only as "yyyy-MM-dd HH:mm". An empty notice leaves the text
        // blank.
        if (!TextUtils.isEmpty(usedNoticeDate)){
            long millis = DateUtils.getInstance().parseMillis(usedNoticeDate,"yyyy-MM-dd HH:mm");
            String noticeDateText = DateUtils.getInstance().formatMillis(millis,"MM月dd日 HH时mm分");
            showTime = context.getString(R.string.text_clean_alert,noticeDateText);
        }
        holder.noticeView.setText(showTime);
        
        // New listeners are built on every bind and capture this bind's model and holder.
        holder.checkView.setOnClickListener(new InboxCompleteListener(this,holder, model));
        holder.editView.setOnClickListener(new QuickCleanItemClickListener(this, model));
        holder.moveView.setOnClickListener(new QuickCleanMoveClickListener(this,model,holder));
        holder.remindView.setOnClickListener(new QuickCleanRecurListener(this, model,holder));
        holder.deleteView.setOnClickListener(new QuickCleanHandleListener(this, model, holder));
    }
    
    /** 切换状态*/
    public void toggleTaskFinish(InboxItemModel model, int position){
        // The checked flag is flipped and copied into the task model as isFinish 1 or 0.
        // getModel() must not be null.
        model.setChecked(!model.isChecked());
        TaskListModel taskListModel = model.getModel();
        taskListModel.setIsFinish(model.isChecked() ? 1 : 0);
        // The update time is stamped from the current clock as "yyyy-MM-dd HH:mm:ss".
        taskListModel.setUpdateTime(DateUtils.getInstance().formatMillis(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
        notifyItemChanged(position);
        // The tool is created on first use and then reused.
        if (dbUpdateTool == null){
            dbUpdateTool = new DBUpdateTool(context);
        }
        TodoEntity updateEntity = CommonUtils.toTodoEntityFromTask(taskListModel);
        dbUpdateTool.updateTaskFinish(taskListModel.getTodoId(),1, updateEntity);
        removeItem(position);
    }
    
    /** 创建ViewHolder*/
    public ItemViewHolder createHolder(ViewGroup parent){
        return new ItemViewHolder(inflateItem(R.layout.item_quick_pager,parent));
    }
    
    /** 移除节点*/
    public void removeItem(int position){
        // Removing by index throws if the position is out of range. notifyDataSetChanged rebinds
        // every page, which also refreshes each page's "n of total" counter.
        items.remove(position);
        notifyDataSetChanged();
        // onListEmpty fires only when the last item is removed and a listener is set.
        if (items.size() <= 0){
            if (bottomClickListener != null){
                bottomClickListener.onListEmpty();
            }
        }
    }
    
    public InboxItemModel getItem(int position){
        // Returns null for an empty list, but an out-of-range position on a non-empty list still
        // throws.
        if (items.size() > 0){
            return items.get(position);
        }
        return null;
    }

    /** 更新日期*/
    public void updateItemDates(TodoEntity updateEntity,int position) {
        // Both dates are copied into the inbox item and its task model so the two stay in step.
        // The model must not be null.
        items.get(position).setBelongDate(updateEntity.getBelongDate());
        items.get(position).setNotice_time(updateEntity.getNoticeTime());
        items.get(position).getModel().setBelongDate(updateEntity.getBelongDate());
        items.get(position).getModel().setNoticeTime(updateEntity.getNoticeTime());
        notifyItemChanged(position);
    }
    
    /**
     * Of these callbacks, the class itself calls only onListEmpty.
     */
    public interface OnItemBottomClickListener{
        void onItemEdit(InboxItemModel inboxItemModel, int pos);
        void onItemMove(InboxItemModel inboxItemModel, int pos);
        void onItemRemind(InboxItemModel inboxItemModel, int pos);
        void onItemDelete(InboxItemModel inboxItemModel, int pos);
        void onListEmpty();
        void onItemDateClick(InboxItemModel model);
    }
    
    public void setOnItemBottomClickListener(OnItemBottomClickListener bottomClickListener){
        this.bottomClickListener = bottomClickListener;
    }
    
    public static class ItemViewHolder extends RecyclerView.ViewHolder{

        public final ImageView checkView;
        public final ImageView repeatView;
        public final TextView titleView;
        public final TextView indexView;
        public final TextView dateView;
        public final TextView noticeView;
        public final TextView editView;
        public final TextView moveView;
        public final TextView remindView;
        public final TextView deleteView;

        /**
         * The views are looked up once per holder and reused across binds.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            checkView = itemView.findViewById(R.id.iv_item_pager_finish);
            titleView = itemView.findViewById(R.id.tv_pager_title);
            indexView = itemView.findViewById(R.id.tv_pager_index);
            dateView = itemView.findViewById(R.id.tv_blue_time);
            noticeView = itemView.findViewById(R.id.tv_pager_notice);
            editView = itemView.findViewById(R.id.eidt_tv_1);
            moveView = itemView.findViewById(R.id.move_tv);
            remindView = itemView.findViewById(R.id.remind_tv);
            deleteView = itemView.findViewById(R.id.delete_tv);
            repeatView = itemView.findViewById(R.id.iv_inbox_going_to_repeat);
        }
    }
}
