/*
 * Callbacks for the shared task list screen. Among the shown callbacks, only MarkItemsCallback
 * calls into it.
 */
package app.company.view;

import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.ShareTaskListModel;
import com.rallarex.todolist.model.company.CompanyMarkItemModel;

import java.util.List;

import app.ui.base.BaseView;

/**
 * View for shared task lists. MarkItemsCallback reaches it through a cast from ShareTaskPresenter's
 * view.
 */
public interface ShareView extends BaseView {
    void onDataRefreshed();

    void onDateSelected(String date);

    /**
     * MarkItemsCallback calls this on error before it shows the toast.
     */
    void onFail();

    void onLoadingStarted();

    void onMarked();

    void onPullCompleted();

    void onQrCodeShared();

    void onRefreshed();

    void onSynced();

    /**
     * The list arrives as a raw cast from the response, with no check on its element type.
     */
    void showMarkItems(List<CompanyMarkItemModel> list);

    void showPullDatas(PullDatasModel pullDatasModel);

    void showShareResult(ShareTaskListModel shareTaskListModel);

    void showSharedTaskList(ShareTaskListModel shareTaskListModel);
}
