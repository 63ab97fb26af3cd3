/*
 * Loads an existing smart-list filter into the create-filter screen so it can be edited. When the
 * observed value is a non-null FilterListingTb, the observer switches the activity into editing
 * mode and stores the record. It then restores the saved rule, the name field and the title. A
 * null value changes nothing on the activity.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.model.sizer.SizerModel;
import com.rallarex.todolist.ui.home.CreateNewFilterActivity;

/**
 * 新建智能列表页面：
 * 初始化智能列表详情
 */
public final class CreateFilterObserver implements Observer {
    public final CreateNewFilterActivity activity;

    public CreateFilterObserver(CreateNewFilterActivity createNewFilterActivity) {
        this.activity = createNewFilterActivity;
    }

    @Override
    public final void onChanged(Object value) {
        CreateNewFilterActivity createNewFilterActivity = this.activity;
        FilterListingTb filterListingTb = (FilterListingTb) value;

        if (filterListingTb != null) {
            createNewFilterActivity.isEditing = true;
            createNewFilterActivity.editingFilter = filterListingTb;
            // The rule is parsed only when filter_rule holds JSON text, and the same SizerModel
            // instance is handed to the adapter. filter_type is 1-based while setCurrentRule takes
            // an index, so type 1 selects index 0 and type 3 selects index 2.
            if (!TextUtils.isEmpty(filterListingTb.getFilter_rule())) {
                createNewFilterActivity.sizerModel = new Gson().fromJson(filterListingTb.getFilter_rule(), SizerModel.class);
                createNewFilterActivity.setCurrentRule(filterListingTb.getFilter_type() - 1);
                createNewFilterActivity.editFilterAdapter.setSizerModel(createNewFilterActivity.sizerModel);
            }
            createNewFilterActivity.etEnterFilterName.setText(filterListingTb.getFilter_name());
            filterListingTb.getFilter_name();
            createNewFilterActivity.newTitleLayout.setTitleText(createNewFilterActivity.getString(R.string.edit_filter));
        }
    }
}
