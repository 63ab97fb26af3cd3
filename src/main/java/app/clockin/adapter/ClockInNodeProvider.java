package app.clockin.adapter;

import app.presenter.AppUtils;
import app.util.CommonUtils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.clockin.ClockInNodeModel;
import com.rallarex.todolist.widget.CircleView;
import com.rallarex.todolist.widget.CircularProgressView;

import java.util.ArrayList;

import q.r.c.j_2;

/**
 * Binds one habit row: progress ring, colour circle, logo, status icon, subtitle, and a swipe
 * wrapper that uses the swipeConfig passed in.
 */
public class ClockInNodeProvider extends a.b.a.a.a.q.b {
    public a.f.a.a.c swipeConfig;
    public ClockInNodeProvider(a.f.a.a.c swipeConfig){
        this.swipeConfig =swipeConfig;
        // register the child views that receive click events
        int[] ids = new int[]{R.id.tv_check_in,};
        j_2.e(ids, "ids");
        for (int id : ids) {
            ((ArrayList) b_3.getValue()).add(Integer.valueOf(id));
        }
    }


    @Override
    public int b() {
        // Returns 1, where ClockInGroupProvider returns 0.
        return 1;
    }

    @Override
    public int c() {
        return R.layout.item_clock_in_node;
    }

    /**
     * Per the annotation, this method must only run on API 23 or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void a(BaseViewHolder helper, Object data) {

        a.b.a.a.a.n.c.b item = (a.b.a.a.a.n.c.b) data;
        ClockInNodeModel model = (ClockInNodeModel) item;

        LinearLayout itemLayout = (LinearLayout) helper.getView(R.id.item_bg_layout);
        ImageView imageDelete = (ImageView) helper.getView(R.id.iv_swipe_delete);
        ImageView imageComplete = (ImageView) helper.getView(R.id.iv_complete_today);
        CircleView circle = (CircleView) helper.getView(R.id.cv_circle_layout);
        ImageView imageLogo = (ImageView) helper.getView(R.id.img_clock_in_logo);
        CircularProgressView progressView = (CircularProgressView) helper.getView(R.id.cpv_progress);
        ImageView imgStatu = (ImageView)helper.getView(R.id.img_statu);


        // The ring's maximum is the count required per period, and its progress is the count done.
        // For example, 2 of 3 fills two thirds.
        progressView.setMax(model.getClock_in_times());
        progressView.setProgress(model.getFinish_times());
        progressView.setProgColor(CommonUtils.getAltThemeResId());
        circle.setCircleBg(model.getColor());

        // If a_5 is null, binding ends in an exception and the logo is never loaded.
        Context context = this.a_5;
        if (context == null) {
            j_2.j("context");
            throw null;
        }
        AppUtils.loadHabitImage(context, model.getLogo_url(), imageLogo);

        StringBuilder builder = new StringBuilder();
        // Reaching or passing the required count marks the row finished. The subtitle then depends
        // on recurrence_type being 1, 2 or 3; any other type leaves it empty.
        if (model.getFinish_times() >= model.getClock_in_times()) {
            imgStatu.setImageResource(R.drawable.clock_in_statu_finish);

            if (model.getRecurrence_type() == 1) {
                builder.append("已打卡");
                builder.append(model.getTotal_finish_times());
                builder.append("天");
            } else if (model.getRecurrence_type() == 2) {
                // Example: a total of 4 with recurrence_rule 5 renders 4/5 followed by the total,
                // 4, a second time.
                builder.append("本周打卡:");
                builder.append(model.getTotal_finish_times());
                builder.append("/");
                builder.append(model.getRecurrence_rule());
                builder.append(",已打卡");
                builder.append(model.getTotal_finish_times());
                builder.append("天");
            } else if (model.getRecurrence_type() == 3) {
                builder.append("本月打卡:");
                builder.append(model.getTotal_finish_times());
                builder.append("/");
                builder.append(model.getRecurrence_rule());
                builder.append(",已打卡");
                builder.append(model.getTotal_finish_times());
                builder.append("天");
            }
        } else {
            imgStatu.setImageResource(R.drawable.clock_in_statu_normal);

            // Habits required more than once show done over required, such as 1/3. Single-time
            // habits show the alarm text, or the no-alarm text when alarms are null or empty.
            if (model.getClock_in_times() > 1) {
                builder.append("已完成:");
                builder.append(model.getFinish_times());
                builder.append("/");
                builder.append(model.getClock_in_times());
            } else {
                if (TextUtils.isEmpty(model.getAlarms())) {
                    builder.append("无提醒");
                } else {
                    builder.append(model.getAlarms());
                    builder.append("提醒");
                }
            }
        }
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_sub_title, builder);

        SmartSwipeWrapper swipeWrapper = (SmartSwipeWrapper) helper.getView(R.id.smart_swipe);
        // Every bind builds a fresh consumer tied to this provider and the shared swipeConfig
        // before adding it to the row's wrapper.
        a.f.a.a.b swipeConsumerImpl = new a.f.a.a.d.b();
        swipeConsumerImpl.a(new ClockInSwipeConsumer(this));
        swipeConsumerImpl.b(swipeConfig);
        ((a.f.a.a.d.b) swipeWrapper.addConsumer(swipeConsumerImpl)).L(1.f);

    }

    @Override
    public void d(BaseViewHolder helper, View view, Object data, int position) {
        a.b.a.a.a.n.c.b item = (a.b.a.a.a.n.c.b) data;
        j_2.e(helper, "helper");
        j_2.e(view, "view");
    }

    @Override
    public void e(BaseViewHolder helper, View view, Object data, int position) {
        a.b.a.a.a.n.c.b item = (a.b.a.a.a.n.c.b) data;
        j_2.e(helper, "helper");
        j_2.e(view, "view");

    }

}
