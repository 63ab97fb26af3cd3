/*
 * Loads audio details for an AudioView. loadAudio fills CourseParams with a course id and an audio
 * id, subscribes to the moment-detail request through BasePresenter, and passes the returned
 * AudioPlayerModel to the view.
 */
package app.presenter;

import com.rallarex.todolist.model.AudioPlayerModel;
import com.rallarex.todolist.params.CourseParams;
import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.view.AudioView;
import app.base.BasePresenter;

public class AudioPresenter extends BasePresenter<AudioView> {

    public TodoApi api;

    public AudioPresenter(TodoApi api) {
        this.api = api;
    }

    public void loadAudio(String course_id, String audio_id) {
        CourseParams params = new CourseParams();
        params.course_id = course_id;
        params.id = audio_id;
        // Nothing happens on error; only a successful result reaches view.showAudioQiniuInfo.
        subscribe(api.getMomentDetailInfo(params), new ResultCallback<AudioPlayerModel>() {
            @Override
            public void showError(int code, String msg) {

            }

            @Override
            public void onSuccess(AudioPlayerModel result) {
                view.showAudioQiniuInfo(result);
            }
        });
    }

}
