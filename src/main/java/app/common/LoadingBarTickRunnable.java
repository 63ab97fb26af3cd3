/*
 * Moves a LoadingBar's segment one tick along a track of trackLength while isLoading is true.
 * segmentStart and segmentEnd both creep forward, with the gap between them growing or shrinking,
 * and the runnable reposts progressRunnable on progressHandler every 5 ms.
 */
package app.common;

import com.rallarex.todolist.widget.LoadingBar;

public class LoadingBarTickRunnable implements Runnable {
    public final LoadingBar loadingBar;

    public LoadingBarTickRunnable(LoadingBar loadingBar) {
        this.loadingBar = loadingBar;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Once isLoading is false, nothing is reposted, so the loop ends after the current tick.
        if (this.loadingBar.isLoading) {
            int end = this.loadingBar.segmentEnd;
            int start = this.loadingBar.segmentStart;
            // The segment alternates between growing and shrinking to keep its length between 5 and 95.
            if (end > start + 95) {
                this.loadingBar.shrinking = true;
            }
            if (end < start + 5) {
                this.loadingBar.shrinking = false;
            }
            // Growing moves the end by 2 and the start by 1, so the gap widens by 1 per tick;
            // shrinking does the reverse. Example: start 0 and end 96 switch to shrinking and give
            // start 2, end 97.
            if (this.loadingBar.shrinking) {
                this.loadingBar.segmentStart = start + 2;
                this.loadingBar.segmentEnd = end + 1;
            } else {
                this.loadingBar.segmentStart = start + 1;
                this.loadingBar.segmentEnd = end + 2;
            }
            int trackLength = this.loadingBar.trackLength;
            // Wrap-around: the end restarts at 0 and the start is moved back by trackLength, which
            // can make it negative. For example, with trackLength 360, start 300 and end 360
            // become start -60 and end 0, and the gap stays 60.
            if (this.loadingBar.segmentEnd >= trackLength) {
                this.loadingBar.segmentEnd = 0;
                this.loadingBar.segmentStart -= trackLength;
            }
            LoadingBar.updateSegmentStart(this.loadingBar, this.loadingBar.segmentStart);
            LoadingBar.updateSegmentEnd(this.loadingBar, this.loadingBar.segmentEnd);
            this.loadingBar.progressHandler.postDelayed(this.loadingBar.progressRunnable, 5L);
        }
    }
}
