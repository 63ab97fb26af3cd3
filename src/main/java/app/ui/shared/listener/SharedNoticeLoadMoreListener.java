package app.ui.shared.listener;

import com.rallarex.todolist.ui.shared.SharedNoticeActivity;

public class SharedNoticeLoadMoreListener implements a.b.a.a.a.o.h_2 {

    public final SharedNoticeActivity sharedNoticeActivity;
    public SharedNoticeLoadMoreListener(SharedNoticeActivity sharedNoticeActivity) {
        this.sharedNoticeActivity = sharedNoticeActivity;
    }

    @Override
    public void p1() {
        // page is advanced before the request, so each load-more asks for the next page. It is
        // never reset here.
        sharedNoticeActivity.page++;
        sharedNoticeActivity.presenter.getNoticeList(sharedNoticeActivity.page);
    }
}
