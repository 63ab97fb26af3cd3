/*
 * One step of drawing two diagonal strokes on a LoadingBar: each run extends firstPath by 5 right
 * and 5 down, or, once the first stroke has reached its limit, extends secondPath by 5 left and 5
 * down. Every step redraws and reposts crossRunnable on crossHandler after 5 ms, and the chain
 * stops when neither branch applies.
 */
package app.common;

import com.rallarex.todolist.widget.LoadingBar;

public class LoadingBarDrawRunnable implements Runnable {
    public final LoadingBar loadingBar;

    public LoadingBarDrawRunnable(LoadingBar loadingBar) {
        this.loadingBar = loadingBar;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Draws the first stroke step by step, then the second one.
        int third = this.loadingBar.viewHeight / 3;
        // Example: with viewWidth 300 and viewHeight 100, third is 33 after integer division, so
        // the first stroke grows while firstX < 247 and the second while secondX > 53.
        if (this.loadingBar.firstX < (this.loadingBar.viewWidth - third) - 20.0f) {
            this.loadingBar.firstX += 5.0f;
            this.loadingBar.firstY += 5.0f;
            this.loadingBar.firstPath.lineTo(this.loadingBar.firstX, this.loadingBar.firstY);
            this.loadingBar.postInvalidate();
            this.loadingBar.crossHandler.postDelayed(this.loadingBar.crossRunnable, 5L);
        } else if (this.loadingBar.secondX > third + 20.0f) {
            this.loadingBar.secondX -= 5.0f;
            this.loadingBar.secondY += 5.0f;
            this.loadingBar.secondPath.lineTo(this.loadingBar.secondX, this.loadingBar.secondY);
            this.loadingBar.postInvalidate();
            this.loadingBar.crossHandler.postDelayed(this.loadingBar.crossRunnable, 5L);
        }
    }
}
