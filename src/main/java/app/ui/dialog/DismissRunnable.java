/*
 * Runnable that dismisses the given LoadingDialog when run, so the close can be posted to run
 * later.
 */
package app.ui.dialog;

public class DismissRunnable implements Runnable {
    public final LoadingDialog host;

    public DismissRunnable(LoadingDialog host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.dismiss();
    }
}
