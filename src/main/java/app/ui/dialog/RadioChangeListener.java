/*
 * Handles tab switching between three radio buttons on a GroupListPresenter. The checked radio is
 * drawn bold and the other two plain. The first tab reloads the home list. The third shows the
 * cached sharedItems or requests them with getMyPrivilegeLists. The second shows the cached
 * tempItems or requests them with getMyPrivilegeList through LabelListCallback.
 */
package app.ui.dialog;

import android.graphics.Typeface;
import android.widget.RadioGroup;

import app.api.ApiClient;
import app.api.ShareWithMeCallback;
import app.api.ShareWithMeRefreshCallback;

import com.rallarex.todolist.R;

import java.util.Objects;

public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final GroupListPresenter owner;
    public RadioChangeListener(GroupListPresenter owner) { this.owner = owner; }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        GroupListPresenter host = owner;
        Objects.requireNonNull(host);

        if (checkedId == R.id.radio_first) {
            host.firstRadio.setTypeface(Typeface.DEFAULT_BOLD);
            host.thirdRadio.setTypeface(Typeface.DEFAULT);
            host.secondRadio.setTypeface(Typeface.DEFAULT);
            host.loadHomeList();
        } else if (checkedId == R.id.radio_third) {
            host.thirdRadio.setTypeface(Typeface.DEFAULT_BOLD);
            host.firstRadio.setTypeface(Typeface.DEFAULT);
            host.secondRadio.setTypeface(Typeface.DEFAULT);
            // The cached list is reused only when it is non-empty, so an empty cache sends a new
            // request every time this tab is chosen.
            if (host.sharedItems.size() > 0) {
                host.showSharedItems(host.sharedItems);
            } else {
                ApiClient apiClient = ApiClient.getInstance();
                // The received list goes to host.setSharedList once the asynchronous call returns,
                // not during this method.
                ShareListCallback callback = list -> host.setSharedList(list);
                apiClient.apiService.getMyPrivilegeLists().enqueue(new ShareWithMeCallback(apiClient, callback));
            }
        } else if (checkedId == R.id.radio_second) {
            host.secondRadio.setTypeface(Typeface.DEFAULT_BOLD);
            host.thirdRadio.setTypeface(Typeface.DEFAULT);
            host.firstRadio.setTypeface(Typeface.DEFAULT);
            if (host.tempItems.size() > 0) {
                host.showSharedItems(host.tempItems);
            } else {
                ApiClient apiClient = ApiClient.getInstance();
                LabelListCallback listCallback = new LabelListCallback(host);
                apiClient.apiService.getMyPrivilegeList().enqueue(new ShareWithMeRefreshCallback(apiClient, listCallback));
            }
        }
    }
}
