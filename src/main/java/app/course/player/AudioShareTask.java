/*
 * Loads a cover image with Glide, then passes it as a bitmap, with the given titles, the current
 * course title from the activity's player manager and the share flag, to
 * CommonUtils.shareWebpageToWeChat. The get() call blocks until the image arrives, so run()
 * belongs on a background thread. If loading fails or is interrupted, the stack trace is printed
 * and nothing is shared.
 */
package app.course.player;

import android.graphics.drawable.Drawable;

import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.rallarex.todolist.ui.moment.AudioPlayerActivity;

import java.util.concurrent.ExecutionException;

public class AudioShareTask implements Runnable {
    public final boolean shareFlag;
    public final String coverUrl;
    public final String shareTitle;
    public final String subtitle;
    public final AudioPlayerActivity activity;
    public AudioShareTask(AudioPlayerActivity activity, String coverUrl, String shareTitle, String subtitle, boolean shareFlag){
        this.activity = activity;
        this.coverUrl = coverUrl;
        this.shareTitle = shareTitle;
        this.subtitle = subtitle;
        this.shareFlag = shareFlag;
    }
    @Override
    public void run() {
        Drawable coverDrawable = null;
        try {
            coverDrawable = Glide.with(activity).load(coverUrl).submit().get();
            // activity.playerManager.currentCourse must be set when this runs, because its title
            // is read with no null check.
            CommonUtils.shareWebpageToWeChat(activity, shareTitle, activity.playerManager.currentCourse.getTitle(), subtitle, shareFlag, AudioPlayerActivity.drawableToBitmap(this.activity,coverDrawable));
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
