package app.api;

import com.google.gson.Gson;
import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.model.AudioPlayerModel;
import com.rallarex.todolist.model.CompanyPlanModel;
import com.rallarex.todolist.model.CoursePlayModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.params.CourseParams;
import com.rallarex.todolist.params.ProgressParams;

import app.network.TodoApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiClient {

    public static ApiClient INSTANCE;
    public TodoApi apiService;

    public ApiClient() {
        // lazily creates the shared Retrofit instance
        if (RetrofitSingleton.INSTANCE == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a Retrofit. Because INSTANCE is volatile, the unlocked first check sees a
            // fully constructed object.
            synchronized (RetrofitSingleton.class) {
                if (RetrofitSingleton.INSTANCE == null) {
                    RetrofitSingleton.INSTANCE = new RetrofitSingleton();
                }
            }
        }
        apiService = RetrofitSingleton.INSTANCE.retrofit.create(TodoApi.class);
    }

    public static ApiClient getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ApiClient();
        }
        return INSTANCE;
    }

    /**
     * Copies course_id and id from the model into CourseParams. The returned Call has not been
     * executed or enqueued.
     */
    public Call<ResponseBean<AudioPlayerModel>> getAudioPlayerCall(CoursePlayModel model) {
        CourseParams params = new CourseParams();
        params.course_id = model.getCourse_id();
        params.id = model.getId();
        return apiService.getMomentDetail(params);
    }

    public Call<ResponseBean<CompanyPlanModel>> getCompanyPlanCall() {
        return apiService.getCompanyPlanNum();
    }

    public void updateCourseProgress(String courseId, String id, long position) {
        CourseParams params = new CourseParams();
        params.course_id = courseId;

        ProgressParams progressParams = new ProgressParams();
        progressParams.id = id;
        progressParams.position = position;
        // Progress travels as a JSON string in content next to course_id, so id "7" at position
        // 1500 is sent as JSON holding "7" and 1500.
        params.content = new Gson().toJson(progressParams);
        // Sent asynchronously with empty callbacks, so server replies and failures alike are
        // dropped and the caller learns nothing.
        apiService.reportPlaybackProgress(params).enqueue(new Callback<ResponseBean<PayOrderModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<PayOrderModel>> call, Response<ResponseBean<PayOrderModel>> response) {
            }

            @Override
            public void onFailure(Call<ResponseBean<PayOrderModel>> call, Throwable t) {
            }
        });
    }
}
