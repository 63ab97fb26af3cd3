/*
 * Account cancellation screen. initView2 sets the title and computes a millisecond timestamp plus
 * an MD5 signature over it, and initPresenter builds a LoginPresenter from the app component's API
 * service. Tapping the button shows a CancellationConfirmDialog whose listener keeps a reference
 * to this activity. onDone, the ActionView callback, removes two dynamic shortcuts. Then, on a
 * worker thread, it wipes the user's MMKV store, the default preferences and the database, opens
 * LoginActivity as a fresh task, releases the job queue and finishes this screen.
 */
package com.rallarex.todolist.ui.setting;

import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.view.ActionView;
import app.job.JobQueueManager;
import app.presenter.LoginPresenter;
import app.ui.dialog.CancellationConfirmDialog;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.ThreadPools;

import android.content.Intent;
import android.view.View;

import androidx.core.content.pm.ShortcutManagerCompat;

import butterknife.OnClick;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Objects;

import org.joda.time.DateTime;

public class CancellationActivity extends RxBaseActivity<LoginPresenter> implements ActionView {
    public static final int DEFAULT_FLAG;
    public CancellationConfirmDialog dialog;
    public String sign = "";
    public String timestamp = "";

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public void initView2() {
        if (null != tvTitle) {
            tvTitle.setText("注销账户");
        }
        // Milliseconds since the epoch as a decimal string, taken once per initView2 call; the
        // signature below is computed from this exact string.
        timestamp = DateTime.now().getMillis() + "";
        // Request signature: md5 of user id, session id, app id and timestamp
        sign = AppUtils.md5(AppPrefs.getUserId()+AppPrefs.getUserSessionId()+"YOUR_APP_ID"+timestamp);
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        // Throws with the given message when the component returns no API service, rather than
        // passing null to LoginPresenter.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new LoginPresenter(api);
    }

    @OnClick(R.id.cancellation_txt_btn)
    public void onClick(View view){
        if (view.getId() == R.id.cancellation_txt_btn){
            // The dialog and its listener are created on the first click only; later clicks show
            // the same instance.
            if (dialog == null){
                dialog = new CancellationConfirmDialog(this);
                dialog.setOnClickListener(new CancellationConfirmListener(this));
            }
            dialog.show();
        }
    }

    @Override
    public void onDone(){
        ArrayList<String> pinnedShortcutLabels = new ArrayList<>();
        pinnedShortcutLabels.add("id1");
        pinnedShortcutLabels.add("id2");
        // Removes the dynamic shortcuts whose ids are "id1" and "id2". This runs on the calling
        // thread before the background cleanup starts.
        ShortcutManagerCompat.removeDynamicShortcuts(this, pinnedShortcutLabels);
        // The clearing and database work run on the shared worker executor, not on the thread that
        // called onDone.
        ThreadPools.getInstance().workerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                CancellationActivity activity = CancellationActivity.this;
                MMKV.mmkvWithID(AppPrefs.getUserId()).clearAll();
                AppPrefs.defaultStore.clear();
                ToDoDataBase.getInstance(activity).clearAllTables();
                Intent intent = new Intent();
                intent.setClass(MyApplication.appContext, LoginActivity.class);
                // NEW_TASK is required to start an activity from the application context, and
                // CLEAR_TASK drops the activities already in the task so LoginActivity becomes its
                // root.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MyApplication.appContext.startActivity(intent);
                if (ToDoDataBase.getInstance(activity) != null)
                    ToDoDataBase.getInstance(activity).clearToDoDataBase();
                if (JobQueueManager.getInstance() != null)
                    JobQueueManager.getInstance().release();
                CancellationActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    /**
     * The confirm dialog's listener; the dialog submits through this screen's presenter.
     */
    public static class CancellationConfirmListener implements CancellationConfirmDialog.OnConfirmListener {
        public final CancellationActivity activity;

        public CancellationConfirmListener(CancellationActivity activity) {
            this.activity = activity;
        }
    }
}
