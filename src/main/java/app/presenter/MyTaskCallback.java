/*
 * On success, discards the List and calls showEmpty on the MyTaskPresenterHolder's view; a failure
 * changes nothing on screen and shows no toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import java.util.List;

public class MyTaskCallback extends ResultCallback<List> {
    public final MyTaskPresenterHolder presenter;

    public MyTaskCallback(MyTaskPresenterHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg) {

    }

    @Override
    public void onSuccess(List data) {
        presenter.view.showEmpty();
    }
}
