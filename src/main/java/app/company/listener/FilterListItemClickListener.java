/*
 * Handles taps on child views in the saved-filter list of CompanyFilterActivity. The tapped row's
 * FilterListingTb is read first. Then, by view id, the filter is deleted on the server, opened in
 * the result screen or sent to the editor, and any other id does nothing.
 */
package app.company.listener;

import android.content.Intent;
import android.view.View;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.todolist.R;
import com.rallarex.todolist.company.activity.CompanyCreateNewFilterActivity;
import com.rallarex.todolist.company.activity.CompanyFilterActivity;
import com.rallarex.todolist.company.activity.CompanyFilterResultActivity;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.params.FilterParams;

import app.company.presenter.FilterListingPresenter;
import app.company.presenter.LoadFilterCallback;

public final class FilterListItemClickListener implements OnItemChildClickListener {

    public final CompanyFilterActivity activity;

    public FilterListItemClickListener(CompanyFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FilterListingTb value = (FilterListingTb) adapter.getData().get(position);
        switch (view.getId()) {

            case R.id.iv_delete:
                FilterListingPresenter presenter = activity.presenter;
                // A delete sends op_type "del" with only the filter's uuid to commitCompanyFilter,
                // and LoadFilterCallback receives the response; the list itself is not changed
                // here.
                FilterParams params = new FilterParams();
                params.op_type = "del";
                params.filter_uuid = value.getFilter_uuid();
                presenter.subscribe(presenter.api.commitCompanyFilter(params), new LoadFilterCallback(presenter));
                return;

            case R.id.item_content:
                String filterUUID = value.getFilter_uuid();
                String filterName = value.getFilter_name();
                // The result screen receives the filter's uuid and name under key_filter_uuid and
                // key_filter_title.
                Intent intent = new Intent(activity, CompanyFilterResultActivity.class);
                intent.putExtra("key_filter_uuid", filterUUID);
                intent.putExtra("key_filter_title", filterName);
                activity.startActivity(intent);
                return;
            case R.id.img_edit:
                // close the swipe menu of this row before editing
                SmartSwipeWrapper wrapper = (SmartSwipeWrapper) adapter.getViewByPosition(position, R.id.filter_view_container_wrapper);
                if (wrapper != null) {
                    for (SwipeConsumer consumer : wrapper.getAllConsumers()) {
                        consumer.close(true);
                    }
                }
                // The listing is posted before the editor starts, and FilterListingObserver in
                // this package takes a FilterListingTb and fills the editor from it.
                LiveEventBus.get("event_edit_filter").post(value);
                activity.startActivity(new Intent(activity, CompanyCreateNewFilterActivity.class));
                return;
            default:
        }
    }
}
