package app.presenter;

import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.base.BasePresenter;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import app.view.SharedNoticeView;
import com.rallarex.todolist.model.PageModel;
import com.rallarex.todolist.model.SharedNoticeModel;
import com.rallarex.todolist.params.PageParams;
import com.rallarex.todolist.params.SharedParams;

import java.util.List;

public class SharedPresenter extends BasePresenter<SharedNoticeView> {
    public TodoApi loader;

    public SharedPresenter(TodoApi loader) {
        this.loader = loader;
    }

    /**
     * Sends the id and state as SharedParams through checkInviteByMobile; success calls
     * hideNoticeLoading, whereas setSharedAudit, built from the same params, calls
     * showNoticeLoading.
     */
    public void setAuditFlag(String id, int state) {
        SharedParams params = new SharedParams();
        params.id = id;
        params.audit_flg = AppHelper.concatIntString(state, "");
        execute(loader.checkInviteByMobile(params), new ResultCallback<List>() {

            @Override
            public void showError(int errCode, String msg) {
                view.initData();
                CommonUtils.showCenteredToast(msg);
            }

            @Override
            public void onSuccess(List data) {
                view.hideNoticeLoading();
                view.initData();
            }
        });
    }

    /**
     * Requests one page of notices; the page size is always sent as the fixed string "100", and
     * only the page number varies between calls.
     */
    public void loadPageList(int page) {
        PageParams params = new PageParams();
        params.page = AppHelper.concatIntString(page, "");
        params.size = "100";
        execute(loader.getNoticeListByPage(params), new ResultCallback<PageModel<SharedNoticeModel>>() {
            @Override
            public void showError(int errCode, String msg) {
                view.initData();
                CommonUtils.showCenteredToast(msg);
            }

            @Override
            public void onSuccess(PageModel<SharedNoticeModel> data) {
                // data.getList() is called without a null check, so a null data would throw before
                // initData runs.
                view.showNotices(data.getList());
                view.initData();
            }
        });
    }

    /**
     * Same params as setAuditFlag, but sent through auditInvite; on success it calls
     * showNoticeLoading before initData.
     */
    public void setSharedAudit(String id, int state) {
        SharedParams params = new SharedParams();
        params.id = id;
        params.audit_flg = AppHelper.concatIntString(state, "");
        execute(loader.auditInvite(params), new ResultCallback<List>() {

            @Override
            public void showError(int errCode, String msg) {
                view.initData();
                CommonUtils.showCenteredToast(msg);
            }

            @Override
            public void onSuccess(List data) {
                view.showNoticeLoading();
                view.initData();
            }
        });
    }
}
