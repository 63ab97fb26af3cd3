/*
 * Title-bar listener for the shared-with-me screen: a click on the left title button finishes the
 * activity.
 */
package app.ui.listener;

import app.common.EmptyHomeTitleListener;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;

public class ShareWithMeFinisher extends EmptyHomeTitleListener {
    public final ShareWithMeActivity shareWithMeActivity;
    public ShareWithMeFinisher(ShareWithMeActivity activity) {
        this.shareWithMeActivity = activity;
    }
    @Override
    public void onLeftClicked() {
        shareWithMeActivity.finish();
    }
}
