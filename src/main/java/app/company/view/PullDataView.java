/*
 * Callbacks that TaskPresenter and the callback classes built on it use to report results. For
 * example, onMarked comes from markTask, and onFail and showLabelDetail come from loadSharedTask.
 */
package app.company.view;

import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.company.CompanyLevel1LabelModel;

import app.ui.base.BaseView;

public interface PullDataView extends BaseView {
    void onDataRefreshed();

    void onDateSelected(String belongDate);

    void onFail();

    void onLoadingStarted();

    void onMarked();

    void onPullCompleted();

    void onQrCodeShared();

    void onSynced();

    void showLabelDetail(CompanyLevel1LabelModel companyLevel1LabelModel);

    void showPullDatas(PullDatasModel pullDatasModel);
}
