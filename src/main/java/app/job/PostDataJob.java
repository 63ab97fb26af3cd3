/*
 * Sends one stored HTTP POST, described by a JobPostModel, through the persistent job queue. onRun
 * runs the call synchronously on the job's worker thread and reads the integer res from the JSON
 * reply. A failed post is recorded with AppPrefs.addJobFail rather than failing the job; only res
 * -1 logs the user out and throws. The job shares the dbupload group with PostImageJob, so the
 * library runs these uploads one at a time.
 */
package app.job;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiClient;
import app.util.AppPrefs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.model.JobPostModel;

import org.json.JSONObject;

import retrofit2.Response;

public class PostDataJob extends Job {
    private int priority;
    public JobPostModel jobPostModel;
    public PostDataJob(int priority, JobPostModel jobPostModel) {
        super(buildParams(priority));
        this.priority = priority;
        this.jobPostModel=jobPostModel;

    }

    // Parameters are set up before they are handed to the super constructor
    private static Params buildParams(int priority) {
        Params params = new Params(priority);
        // Needs a network, is persisted, and the group is "dbupload".
        params.requireNetwork();
        params.persist();
        params.groupBy("dbupload");
        return params;
    }

    public String TAG="PostJob";

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Log.i(TAG,priority+ "  onRun---start");
        Response<String> result=ApiClient.getInstance().apiService.postToUrl(jobPostModel.getPostUrl(), jobPostModel.getPostBody()).execute();
        // An empty body is recorded as a failed post, and the job then returns normally.
        if(result.body()==null){
            AppPrefs.addJobFail(jobPostModel.getPostUrl(),jobPostModel.getPostBody());
            return;
        }
        // A body that is not JSON, or that has no res key, makes org.json throw here. For example,
        // {"res":200} does nothing more, {"res":500} is recorded as failed, and {"res":-1} logs
        // out and throws.
        JSONObject jsresult = new JSONObject(result.body());
        int res=jsresult.getInt("res");
        if(res==-1){
            AppPrefs.logout(MyApplication.appContext);
            throw new Exception();
        } if(res!=200){
            AppPrefs.addJobFail(jobPostModel.getPostUrl(),jobPostModel.getPostBody());
        }

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        Log.i(TAG,priority+ "  RetryConstraint");
        return null;
    }
}
