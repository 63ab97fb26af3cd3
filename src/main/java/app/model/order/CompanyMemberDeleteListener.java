/*
 * Handles the remove icon on a company member row in CompanySettingActivity. It opens the
 * activity's bottom confirm dialog with delete-member wording. On confirm, it asks the server
 * through ShareMemberPresenter to remove that member's id from the company id stored in AppPrefs.
 * The result goes to SharedUserCallback together with the row position, and cancelling does
 * nothing.
 */
package app.model.order;

import app.presenter.ShareMemberPresenter;
import app.presenter.SharedUserCallback;
import app.ui.dialog.BottomConfirmDialog;
import app.util.AppPrefs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedUserModel;
import com.rallarex.todolist.params.CompanyParams;
import com.rallarex.todolist.ui.setting.CompanySettingActivity;

/**
 * ClassName CompanyMemberDeleteListener
 * Description: CompanySettingActivity 公司成员列表项删除点击监听
 *
 */
public class CompanyMemberDeleteListener implements OnItemChildClickListener {

    public final CompanySettingActivity companySettingActivity;

    public CompanyMemberDeleteListener(CompanySettingActivity companySettingActivity) {
        this.companySettingActivity = companySettingActivity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // The row's member is read before the dialog opens and is captured by the confirm
        // callback, together with the position.
        SharedUserModel item = (SharedUserModel) baseQuickAdapter.getData().get(position);
        if (view.getId() == R.id.mImgRemove) {
            // The dialog is already shown, so the wording is stored in its fields and also written
            // straight to its views when those views are not null.
            companySettingActivity.menuHelper.show();
            companySettingActivity.menuHelper.message = "确定删除该企业成员吗？";
            TextView txtContent = companySettingActivity.menuHelper.messageView;
            if (txtContent != null) {
                txtContent.setText("确定删除该企业成员吗？");
            }
            companySettingActivity.menuHelper.buttonText = "删除该成员";
            TextView txtConfirm = companySettingActivity.menuHelper.primaryButton;
            if (txtConfirm != null) {
                txtConfirm.setText("删除该成员");
            }
            // Each tap installs a new confirm listener, so a confirmation acts on the row that was
            // tapped last.
            companySettingActivity.menuHelper.setOnChooseItemClickListener(new BottomConfirmDialog.ConfirmListener() {
                @Override
                public void onPositiveClick() {
                    // The cast requires the activity's presenter to be a ShareMemberPresenter, or
                    // the confirm click throws ClassCastException.
                    ShareMemberPresenter presenter = (ShareMemberPresenter) companySettingActivity.presenter;
                    String id = item.getId();
                    CompanyParams params = new CompanyParams();
                    params.u_id = id;
                    params.company_id = "" + AppPrefs.getCompanyId();
                    // The row position goes to SharedUserCallback along with the presenter.
                    presenter.subscribe(presenter.todoApi.deleteCompanyUser(params), new SharedUserCallback(presenter, position));
                }

                @Override
                public void onNegativeClick() {

                }
            });
        }
    }
}
