/*
 * Lists a SizerModel's fields as swipeable rows. setSizerModel reads the model's declared fields
 * by reflection and keeps those that carry a ChildTypeName with a non-empty name and currently
 * hold a non-null value. convert shows that name and a text looked up from the field's
 * SizerChildModel. Every row's swipe consumer joins the one exclusive group the adapter holds.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.home.listener.EditFilterSwipeListener;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.sizer.ChildTypeName;
import com.rallarex.todolist.model.sizer.SizerChildModel;
import com.rallarex.todolist.model.sizer.SizerModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class EditFilterAdapter extends BaseQuickAdapter<Field, BaseViewHolder> {
    public final SwipeConsumerExclusiveGroup swipeManager;
    public SizerModel sizerModel;

    public EditFilterAdapter() {
        super(R.layout.edit_filter_item_list, null);
        swipeManager=new SwipeConsumerExclusiveGroup(true);
    }

    public void setSizerModel(SizerModel sizerModel) {
        this.sizerModel = sizerModel;
        final Class<? extends SizerModel> sizerClass = sizerModel.getClass();
        // getDeclaredFields returns fields in no guaranteed order, so the row order follows
        // whatever the runtime gives.
        Field[] declaredFields = sizerClass.getDeclaredFields();
        List<Field> sizerFields=new ArrayList<>();
        for (Field field:declaredFields){
            field.setAccessible(true);
            ChildTypeName annotation = field.getAnnotation(ChildTypeName.class);
            if (null != annotation){
                if (!TextUtils.isEmpty(annotation.name())){
                    Object value;
                    try {
                        value=field.get(sizerModel);
                        // A field whose read throws IllegalAccessException is left out of the
                        // list.
                        if (null != value)sizerFields.add(field);
                    } catch (IllegalAccessException e) {

                    }
                }
            }
        }
        setList(sizerFields);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Field item) {
        SmartSwipeWrapper itemView=holder.getView(R.id.swipe_layout);
        SlidingConsumer consumer;
        // The consumer is created once per item view and reused when rebound. The 600 value is
        // applied only at creation.
        if (itemView.getAllConsumers().size()==0){
            consumer = new SlidingConsumer();
            SlidingConsumer addedConsumer = itemView.addConsumer(consumer);
            addedConsumer.setRelativeMoveFactor(1.0F);
            addedConsumer.setMaxSettleDuration(600);
        }else {
            consumer = (SlidingConsumer) itemView.getAllConsumers().get(0);
        }

        // Listeners are cleared before adding a new EditFilterSwipeListener so a rebound row keeps
        // no listener from earlier binds.
        consumer.removeAllListeners();
        consumer.addListener(new EditFilterSwipeListener(this, consumer));
        // Removed first so the consumer sits in the group only once after repeated binds.
        swipeManager.remove(consumer);
        consumer.addToExclusiveGroup(swipeManager);
        item.setAccessible(true);
        // Fields kept by setSizerModel all carry this annotation, so its name can be shown here.
        ChildTypeName annotation = item.getAnnotation(ChildTypeName.class);
        holder.setText(R.id.item_type_tv, annotation.name());

        Object value;
        try {
            value=item.get(sizerModel);
            // The value is read again at bind time; if the field has become null since
            // setSizerModel, the menu text is cleared.
            if (value == null){
                holder.setText(R.id.item_menu_tv, "");
            }else {
                SizerChildModel childModel = (SizerChildModel) value;
                // The field name picks the lookup variant: completed gives 1, date gives 2, and
                // any other field gives 0.
                int type = 0;
                if ("completed".equals(item.getName())){
                    type = 1;
                }else if ("date".equals(item.getName())){
                    type = 2;
                }
                final int stringId = SizerChildModel.getChildTypeName(childModel.getChildType(), type);
                // When stringId is 0 the text is cleared, so a recycled view does not keep what it
                // last showed.
                if (stringId != 0){
                    // Every ellipsis character is removed from the looked-up string before it is
                    // shown.
                    holder.setText(R.id.item_menu_tv, MyApplication.appContext.getString(stringId).replace("…", ""));
                }else {
                    holder.setText(R.id.item_menu_tv, "");
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
