/*
 * Listens for the broadcast that closes system dialogs. When its reason extra is "homekey" or
 * "recentapps", it shows the lock view over the activity held by the listener. The constructor
 * only builds the receiver and the filter, and nothing in this class registers them, so no
 * broadcast arrives until the receiver is registered with intentFilter. The receiver casts the
 * listener to BaseActivity.BaseActivityHomeListener. While no listener is set, broadcasts are
 * ignored.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.rallarex.basisframe.base.BaseActivity;

public class HomeKeyWatcher {

    public Context context;
    public IntentFilter intentFilter;
    public HomeKeyListener listener;
    public HomeKeyReceiver receiver;

    public HomeKeyWatcher(Context context) {
        this.context = context;
        receiver = new HomeKeyReceiver();
        // The filter matches only this single action.
        intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setOnHomePressedListener(HomeKeyListener listener) {
        this.listener = listener;
    }

    public class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction()
                    .equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // A missing reason, or any reason other than the two handled, does nothing. Both
                // handled reasons lead to the same action.
                if (reason != null && listener != null) {
                    if (reason.equals("homekey")) {
                        BaseActivity.showLockViewOnTop(((BaseActivity.BaseActivityHomeListener) listener).activity);
                    } else if (reason.equals("recentapps")) {
                        BaseActivity.showLockViewOnTop(((BaseActivity.BaseActivityHomeListener) listener).activity);
                    }
                }
            }
        }
    }

    public interface HomeKeyListener {

        void onHomePressed();

        void onRecentPressed();
    }

}
