/*
 * Runnable that blocks until Glide delivers the cover image, so it has to run on a worker thread.
 * It converts the image to a bitmap and passes it, with the titles and content, to the WeChat
 * web-page share. A failed or interrupted load ends with a centred failure toast posted back to
 * the UI thread.
 */
package app.course.player;

import app.util.CommonUtils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.rallarex.todolist.ui.moment.VideoPlayerActivity;

import java.util.concurrent.ExecutionException;

public class CoverLoadTask implements Runnable {
    public final VideoPlayerActivity activity;
    public final String coverUrl;
    public final String title;
    public final String content;
    public final boolean flag;

    public CoverLoadTask(VideoPlayerActivity activity, String coverUrl, String title, String content, boolean flag) {
        this.activity = activity;
        this.coverUrl = coverUrl;
        this.title = title;
        this.content = content;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            // 获取图片封面
            Drawable drawable = Glide.with(activity)
                    .load(coverUrl)
                    .submit()
                    .get();
            // 开始分享
            VideoPlayerActivity a = activity;
            // The second title comes from the player's current course, so currentCourse must be
            // non-null when this runs; flag is passed through unchanged.
            CommonUtils.shareWebpageToWeChat(a, title, a.playerManager.currentCourse.getTitle(), content, flag, VideoPlayerActivity.drawableToBitmap(a, drawable));
        } catch (ExecutionException e) {
            e.printStackTrace();
            notifyShareFailed();
        } catch (InterruptedException ie) {
            ie.printStackTrace();
            // Catching InterruptedException clears the thread's interrupt status, so it is set
            // again here for code further up the thread to see.
            Thread.currentThread().interrupt();
            notifyShareFailed();
        }
    }

    private void notifyShareFailed() {
        // Toasts touch the UI, so the call is posted from this worker to the activity's main
        // thread.
        activity.runOnUiThread(() -> CommonUtils.showCenteredToast("分享失败"));
    }
}
