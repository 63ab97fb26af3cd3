/*
 * Binds one clock-in habit row in the node list and sets up its swipe behaviour. For each bound
 * row, convert fills a circular progress view from the required and finished counts, tints the
 * circle with the model colour and loads the logo. It then picks a finished or normal status icon
 * and builds a subtitle whose wording depends on completion and recurrence type. Once per row
 * wrapper, it also attaches a sliding swipe consumer that reports to ClockInSwipeConsumer and
 * joins the exclusive group passed to the constructor, so every row shares that one group.
 */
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
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.clockin.ClockInNodeModel;
import com.rallarex.todolist.widget.CircleView;
import com.rallarex.todolist.widget.CircularProgressView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public class ClockInNodeProvider extends BaseNodeProvider {
    /**
     * Every row bound through this provider shares this object, because it is added as the
     * exclusive group of each row's consumer.
     */
    public SwipeConsumerExclusiveGroup swipeConfig;
    public ClockInNodeProvider(SwipeConsumerExclusiveGroup swipeConfig){
        this.swipeConfig =swipeConfig;
        // register the child views that receive click events
        addChildClickViewIds(R.id.tv_check_in);
    }


    @Override
    public int getItemViewType() {
        // Type 1 keeps these rows apart from the group header rows, which use type 0.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_clock_in_node;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {

        BaseNode item = (BaseNode) data;
        ClockInNodeModel model = (ClockInNodeModel) item;

        LinearLayout itemLayout = helper.getView(R.id.item_bg_layout);
        ImageView imageDelete = helper.getView(R.id.iv_swipe_delete);
        ImageView imageComplete = helper.getView(R.id.iv_complete_today);
        CircleView circle = helper.getView(R.id.cv_circle_layout);
        ImageView imageLogo = helper.getView(R.id.img_clock_in_logo);
        CircularProgressView progressView = helper.getView(R.id.cpv_progress);
        ImageView imgStatu = helper.getView(R.id.img_statu);


        // The required clock-ins set the ring's maximum and the finished ones set its progress, so
        // 2 of 3 fills two thirds of the ring.
        progressView.setMax(model.getClock_in_times());
        progressView.setProgress(model.getFinish_times());
        progressView.setProgColor(CommonUtils.getAltThemeResId());
        circle.setCircleBg(model.getColor());

        // If the context is not set yet, getContext() throws and the logo is never loaded.
        Context context = getContext();
        AppUtils.loadHabitImage(context, model.getLogo_url(), imageLogo);

        StringBuilder builder = new StringBuilder();
        // A row counts as finished once finish_times reaches clock_in_times, and a value above the
        // target also lands here.
        if (model.getFinish_times() >= model.getClock_in_times()) {
            imgStatu.setImageResource(R.drawable.clock_in_statu_finish);

            // Recurrence types 1, 2 and 3 each get their own text, and any other type leaves the
            // subtitle empty. With type 2, total_finish_times 3 and recurrence_rule 5, the text is
            // "本周打卡:3/5,已打卡3天".
            if (model.getRecurrence_type() == 1) {
                builder.append("已打卡");
                builder.append(model.getTotal_finish_times());
                builder.append("天");
            } else if (model.getRecurrence_type() == 2) {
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

            // A habit done several times a day shows its count, for example "已完成:1/3", while a
            // habit done once shows its alarm text instead.
            if (model.getClock_in_times() > 1) {
                builder.append("已完成:");
                builder.append(model.getFinish_times());
                builder.append("/");
                builder.append(model.getClock_in_times());
            } else {
                // TextUtils.isEmpty treats both a null and an empty alarm string as having no
                // alarm.
                if (TextUtils.isEmpty(model.getAlarms())) {
                    builder.append("无提醒");
                } else {
                    builder.append(model.getAlarms());
                    builder.append("提醒");
                }
            }
        }
        helper.setText(R.id.tv_title, model.getTitle());
        // The StringBuilder is passed as a CharSequence, so an empty builder clears the subtitle.
        helper.setText(R.id.tv_sub_title, builder);

        SmartSwipeWrapper swipeWrapper = helper.getView(R.id.smart_swipe);
        // The first bind of a row builds a consumer tied to this provider and the shared swipeConfig
        // and adds it to the row's wrapper; later binds of the same row reuse it.
        if (swipeWrapper.getConsumerByType(SlidingConsumer.class) == null) {
            SwipeConsumer swipeConsumerImpl = new SlidingConsumer();
            swipeConsumerImpl.addListener(new ClockInSwipeConsumer(this));
            swipeConsumerImpl.addToExclusiveGroup(swipeConfig);
            ((SlidingConsumer) swipeWrapper.addConsumer(swipeConsumerImpl)).setRelativeMoveFactor(1.f);
        }

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        BaseNode item = (BaseNode) data;
        // Only the null checks run here: each one throws if helper or view is null, and no other
        // action follows a row click.
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // This is called for taps on tv_check_in, the child id registered in the constructor, and
        // like onClick it only checks helper and view for null.
        BaseNode item = (BaseNode) data;
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(view, "view");

    }

}
