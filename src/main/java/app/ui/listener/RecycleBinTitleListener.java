/*
 * Title-bar click handler for the recycle bin. The left icon's tag records whether select mode is
 * on, and a left click either leaves select mode or closes the screen. The R-one action enters
 * select mode. The right action toggles select-all when the right text is shown; otherwise, if the
 * second right icon is shown, it asks to empty the whole bin. The remaining icon callbacks are
 * empty except onRight3Clicked, which passes this listener to HomeTitleHelper.bindListener.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import app.common.HomeTitleHelper;
import app.ui.dialog.DeleteConfirmDialog;
import app.presenter.CloseOnSuccessCallback;
import app.presenter.RecycleBinPresenter;

import com.rallarex.todolist.ui.home.RecycleBinActivity;
import com.rallarex.todolist.widget.HomeTitleLayout;

public class RecycleBinTitleListener implements HomeTitleLayout.OnHomeTitleClickListener {

    public final RecycleBinActivity activity;

    public RecycleBinTitleListener(RecycleBinActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onLeft2IconClicked(ImageView leftTwoIv) {

    }

    @Override
    public void onActivityClicked() {

    }

    @Override
    public void onLeftClicked() {
        // A null tag counts as not in select mode; leaving it unselects all items and re-enables
        // pull-to-refresh.
        Object selectMode = activity.homeTitleLayout.gettLeftIv().getTag();
        if (selectMode != null && ((boolean) selectMode)) {
            activity.adapter.selectAll(false);
            activity.swipeRefreshLayout.setEnabled(true);
            RecycleBinActivity.setSelectMode(activity, false);
        } else {
            activity.finish();
        }
    }

    @Override
    public void onZeroIconClicked() {
    }

    @Override
    public void onROneClicked() {
        // Pull-to-refresh is off while selecting, and the bottom buttons are refreshed for the new
        // mode.
        activity.swipeRefreshLayout.setEnabled(false);
        RecycleBinActivity.setSelectMode(activity, true);
        activity.updateBottomButtons();
    }

    @Override
    public void onRight3Clicked() {
        HomeTitleHelper.bindListener(this);
    }

    @Override
    public void onRightClicked() {
        boolean isRightTextViewVisible = activity.homeTitleLayout.rightTextView.getVisibility() == View.VISIBLE;
        if (isRightTextViewVisible) {
            String rightTextViewText = activity.homeTitleLayout.getRightText();
            // The label text is the state: "全选" means select all and switch the label to "取消全选";
            // any other text means deselect all and restore "全选".
            if ("全选".equals(rightTextViewText)) {
                activity.adapter.selectAll(true);
                activity.homeTitleLayout.setRightText("取消全选");
            } else {
                activity.adapter.selectAll(false);
                activity.homeTitleLayout.setRightText("全选");
            }
            activity.updateBottomButtons();
        } else if (activity.homeTitleLayout.getIsShowRTwoIv()) {
            // The dialog is created and labeled once and kept on the activity; its listener is
            // replaced on every click.
            if (activity.recoverDialog == null) {
                activity.recoverDialog = new DeleteConfirmDialog(activity);
                activity.recoverDialog.swapLabels = true;
                activity.recoverDialog.itemName = "确定";
                activity.recoverDialog.title = "回收站内的事件将被彻底删除，确定清空回收站吗？";
            }
            activity.recoverDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
                @Override
                public void onConfirm() {
                    RecycleBinPresenter presenter = (RecycleBinPresenter) activity.presenter;
                    // The local list is cleared only once the server has emptied the bin; the
                    // callback then redraws it.
                    presenter.subscribe(presenter.api.thoroughDeleteAllTodo(), new CloseOnSuccessCallback(presenter) {
                        @Override
                        public void onSuccess(Object o) {
                            activity.adapter.getData().clear();
                            super.onSuccess(o);
                        }
                    });
                }

                @Override
                public void onCancel() {
                    activity.recoverDialog.dismiss();
                }
            });
            activity.recoverDialog.show();
        }
    }
}
