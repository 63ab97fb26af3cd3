/*
 * Runnable that reads all project uuids from the local database and joins them with commas. It
 * then posts a UI-thread call that sends them to the project check API through DataPullPresenter
 * with a CheckProjectCallback. With a null or empty list nothing is sent.
 */
package app.ui.listener;

import com.rallarex.todolist.params.UploadProjectParams;
import com.rallarex.todolist.ui.home.HomeActivity;

import app.presenter.CheckProjectCallback;
import app.presenter.DataPullPresenter;

import java.util.List;

public class UploadProjectsTask implements Runnable {

    public final HomeActivity activity;

    public UploadProjectsTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final List<String> list = activity.dbSelectTool.selectProjectUuids();
        final StringBuilder builder = new StringBuilder();
        // Commas go only between entries: [a, b, c] gives "a,b,c".
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(list.get(i));
            }
            // The database read runs on whichever thread runs this task, while the presenter
            // subscription is posted to the UI thread; the builder is final so the inner Runnable
            // can read it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DataPullPresenter presenter = (DataPullPresenter) activity.presenter;
                    UploadProjectParams params = new UploadProjectParams();
                    params.uuids = builder.toString();
                    presenter.subscribe(presenter.api.checkProjectUuids(params), new CheckProjectCallback(presenter));
                }
            });
        }
    }
}
