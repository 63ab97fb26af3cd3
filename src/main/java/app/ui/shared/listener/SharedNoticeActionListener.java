/*
 * Handles the agree and reject buttons on a row of the shared-invite notice list in
 * SharedNoticeActivity. A press sends the decision for that notice id to the activity's presenter.
 * It then updates the row's audit flag and redraws that row.
 */
package app.ui.shared.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedNoticeModel;
import com.rallarex.todolist.ui.shared.SharedNoticeActivity;

public class SharedNoticeActionListener implements OnItemChildClickListener {

    public final SharedNoticeActivity sharedNoticeActivity;
    public SharedNoticeActionListener(SharedNoticeActivity sharedNoticeActivity) {
        this.sharedNoticeActivity = sharedNoticeActivity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // The row's item is read before the view id is checked, so the position must be valid even
        // for clicks on other child views.
        SharedNoticeModel item = (SharedNoticeModel) sharedNoticeActivity.noticeAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tvAgree:
                // invite_type 1 goes to setSharedAudit and any other value goes to setAuditFlag. Code 1
                // accepts and 2 refuses.
                if (item.getInvite_type() == 1) {
                    sharedNoticeActivity.presenter.setSharedAudit(item.getId(), 1);
                } else {
                    sharedNoticeActivity.presenter.setAuditFlag(item.getId(), 1);
                }
                // The row is marked accepted at once, without waiting for the presenter call's
                // result, so the redraw shows the choice straight away.
                item.setAudit_flg(1);
                break;
            case R.id.tvReject:
                if (item.getInvite_type() == 1) {
                    sharedNoticeActivity.presenter.setSharedAudit(item.getId(), 2);
                } else {
                    sharedNoticeActivity.presenter.setAuditFlag(item.getId(), 2);
                }
                item.setAudit_flg(2);
                break;
        }
        // This runs after the switch for any child id, so a click on another child view still
        // redraws the row, unchanged.
        sharedNoticeActivity.noticeAdapter.notifyItemChanged(position);
    }

}
