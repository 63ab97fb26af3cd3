/*
 * Fetches the course cover through Glide, then shares a web page through
 * CommonUtils.shareWebpageToWeChat. The page uses the activity's course title and subtitle and a
 * link built from the course id and the user's share token. Because get() blocks until the image
 * loads, run() belongs on a background thread, and the failure toast is posted back to the UI
 * thread.
 */
package app.course.player;

import android.graphics.drawable.Drawable;

import app.util.AppPrefs;
import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.rallarex.todolist.ui.moment.CourseDetailActivity;

import java.util.concurrent.ExecutionException;

public class CourseShareTask implements Runnable {
    public final String coverUrl;
    public final boolean shareFlag;
    public final CourseDetailActivity activity;

    public CourseShareTask(CourseDetailActivity activity, String coverUrl, boolean shareFlag){
        this.activity = activity;
        this.coverUrl = coverUrl;
        this.shareFlag = shareFlag;
    }
    @Override
    public void run() {
        Drawable coverDrawable = null;
        try {
            // If the cover fetch fails or is interrupted, nothing is shared and the user is
            // told that sharing failed.
            coverDrawable = Glide.with(activity).load(coverUrl).submit().get();
             CommonUtils.shareWebpageToWeChat(activity, activity.courseTitle, activity.courseSubTitle, "http://todo.company.example/web/#/?id=" + activity.courseId + "&token=" + AppPrefs.getUserShareToken(), shareFlag, CourseDetailActivity.drawableToBitmap(activity,coverDrawable));
        } catch (ExecutionException e) {
            e.printStackTrace();
            notifyShareFailed();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that catching InterruptedException cleared, so code
            // further up this thread can still see the interruption.
            Thread.currentThread().interrupt();
            notifyShareFailed();
        }
    }

    /**
     * Posts the toast through runOnUiThread, since run() is meant to execute on a background
     * thread.
     */
    private void notifyShareFailed() {
        activity.runOnUiThread(() -> CommonUtils.showCenteredToast("分享失败"));
    }
}
