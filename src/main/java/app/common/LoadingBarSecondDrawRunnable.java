/*
 * One step of drawing a two-leg stroke on a LoadingBar's firstPath: while firstX is below
 * viewHeight - 10, it moves 5.5 right and 5 down, then it moves 5 right and 5.5 up. Each step
 * redraws and reposts checkRunnable on checkHandler after 5 ms, until neither branch applies.
 */
package app.common;

import com.rallarex.todolist.widget.LoadingBar;

public class LoadingBarSecondDrawRunnable implements Runnable {
    public final LoadingBar loadingBar;

    public LoadingBarSecondDrawRunnable(LoadingBar loadingBar) {
        this.loadingBar = loadingBar;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Draws a downward stroke first, then turns upward.
        if (this.loadingBar.firstX < this.loadingBar.viewHeight - 10) {
            this.loadingBar.firstX += 5.5f;
            this.loadingBar.firstY += 5.0f;
            this.loadingBar.firstPath.lineTo(this.loadingBar.firstX, this.loadingBar.firstY);
            this.loadingBar.postInvalidate();
            this.loadingBar.checkHandler.postDelayed(this.loadingBar.checkRunnable, 5L);
        } else if (this.loadingBar.firstX < ((float) (this.loadingBar.viewWidth - this.loadingBar.viewHeight / 4)) - 20.0f - 5.0f) {
            this.loadingBar.firstX += 5.0f;
            this.loadingBar.firstY -= 5.5f;
            this.loadingBar.firstPath.lineTo(this.loadingBar.firstX, this.loadingBar.firstY);
            this.loadingBar.postInvalidate();
            this.loadingBar.checkHandler.postDelayed(this.loadingBar.checkRunnable, 5L);
        }
    }
}
