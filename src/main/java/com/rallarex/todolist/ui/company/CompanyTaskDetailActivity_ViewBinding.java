/*
 * Binds CompanyTaskDetailActivity's layout views onto its fields and sends taps on the clickable
 * ones to its one onViewClicked(View) method. The constructor does all lookups against source in a
 * fixed order. The first missing id or wrong type throws IllegalStateException; fields bound
 * before it stay set and later ones stay unset. Every clickable view is also stored in this
 * object's own View fields, and unbind uses those to detach listeners after nulling the activity's
 * fields. Calls must go in order: the constructor, then at most one unbind, because a second
 * unbind throws.
 */
package com.rallarex.todolist.ui.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.ToMailEditText;

public class CompanyTaskDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set once in the constructor and cleared at the start of unbind. The already-cleared check
     * there depends only on this field.
     */
    public CompanyTaskDetailActivity target;

    /**
     * For each id that also has an activity field, the view stored here is the same object as that
     * field. These copies are needed because unbind nulls the activity fields before it removes
     * listeners.
     */
    public View showOneChildView;
    public View oneChildTitleView;
    public View showAllChildView;
    public View newTaskCheckView;
    public View addChildView;
    public View detailListView;
    public View delListingView;
    public View delTagView;
    public View detailDateView;
    public View delDateView;
    public View detailAlarmView;
    public View repeatView;
    public View delRepeatView;
    public View overRepeatView;
    public View delOverRepeatView;
    public View detailLocationView;
    public View delLocationView;
    public View delAlarmView;
    public View mapView;
    public View uploadFileView;
    public View sendCommentView;
    /**
     * These three ids have no activity field at all, so these references are the only handles
     * unbind has for detaching their listeners.
     */
    public View firstClickTarget;
    public View secondClickTarget;
    public View thirdClickTarget;

    @UiThread
    public CompanyTaskDetailActivity_ViewBinding(final CompanyTaskDetailActivity target, View source) {
        // The base binding goes first, so its views exist before the lookups that follow.
        super(target, source);

        this.target = target;

        View view;
        // The layout is only required to exist; it is not kept on the activity.
        Utils.findRequiredViewAsType(source, R.id.task_detail_layout, "field 'taskDetailLayout'", LinearLayout.class);
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed ll_show_one_child.
        view = Utils.findRequiredView(source, R.id.ll_show_one_child, "field 'mLinearShowOneChild' and method 'onViewClicked'");
        target.mLinearShowOneChild = Utils.castView(view, R.id.ll_show_one_child, "field 'mLinearShowOneChild'", LinearLayout.class);
        showOneChildView = view;
        // Like every listener in this class, this one captures the final target parameter. It
        // keeps calling the activity even after unbind clears this.target, until unbind removes it
        // from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The check icon next to the row is bound by type only. It takes no taps and needs no
        // stored reference.
        target.mImgonechiledcheck = Utils.findRequiredViewAsType(source, R.id.mImgonechiledcheck, "field 'mImgonechiledcheck'", ImageView.class);
        // The title text is a click source of its own, apart from the row bound above. Both taps
        // reach the same handler, and only v tells them apart.
        view = Utils.findRequiredView(source, R.id.mTxtonechiletitle, "field 'mTxtonechiletitle' and method 'onViewClicked'");
        target.mTxtonechiletitle = Utils.castView(view, R.id.mTxtonechiletitle, "field 'mTxtonechiletitle'", TextView.class);
        oneChildTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The type check here is against ImageButton, not ImageView, so a layout that declares
        // img_isshow_all_child as a plain ImageView fails at bind time.
        view = Utils.findRequiredView(source, R.id.img_isshow_all_child, "field 'mImgIsshowAllChild' and method 'onViewClicked'");
        target.mImgIsshowAllChild = Utils.castView(view, R.id.img_isshow_all_child, "field 'mImgIsshowAllChild'", ImageButton.class);
        showAllChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title bar must be an instance of HomeTitleLayout, or the cast inside
        // findRequiredViewAsType throws.
        target.taskDetailTitle = Utils.findRequiredViewAsType(source, R.id.task_detail_title, "field 'taskDetailTitle'", HomeTitleLayout.class);
        // The completion check icon is clickable, unlike the child check icon bound earlier.
        view = Utils.findRequiredView(source, R.id.new_task_check, "field 'newTaskCheck' and method 'onViewClicked'");
        target.newTaskCheck = Utils.castView(view, R.id.new_task_check, "field 'newTaskCheck'", ImageView.class);
        newTaskCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both the task text and the remark must be instances of ToMailEditText. A plain view
        // under either id fails the type check.
        target.newTaskEt = Utils.findRequiredViewAsType(source, R.id.new_task_et, "field 'newTaskEt'", ToMailEditText.class);
        target.taskRemarkEt = Utils.findRequiredViewAsType(source, R.id.task_remark_et, "field 'taskRemarkEt'", ToMailEditText.class);
        // The child list is only bound here; adding a child goes through add_child_tv below.
        target.childRecycler = Utils.findRequiredViewAsType(source, R.id.child_recycler, "field 'childRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_child_tv, "field 'addChildTv' and method 'onViewClicked'");
        target.addChildTv = Utils.castView(view, R.id.add_child_tv, "field 'addChildTv'", TextView.class);
        addChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A ConstraintLayout Group sets the visibility of every view it references, so through
        // these fields the activity can show or hide a whole section at once.
        target.groupAddChild = Utils.findRequiredViewAsType(source, R.id.group_add_child, "field 'groupAddChild'", Group.class);
        target.groupAddFile = Utils.findRequiredViewAsType(source, R.id.group_add_file, "field 'groupAddFile'", Group.class);
        view = Utils.findRequiredView(source, R.id.detail_list_tv, "field 'detailListTv' and method 'onViewClicked'");
        target.detailListTv = Utils.castView(view, R.id.detail_list_tv, "field 'detailListTv'", TextView.class);
        // Each stored reference is set right after its field and before its listener is attached,
        // so it is filled in even while the listener setup runs.
        detailListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The lookup still makes del_list_iv required, even though no activity field receives
        // it.
        view = Utils.findRequiredView(source, R.id.del_list_iv, "field 'delListingIv' and method 'onViewClicked'");
        // Checked for its type only; the activity does not keep this view.
        Utils.castView(view, R.id.del_list_iv, "field 'delListingIv'", ImageView.class);
        // With no activity field for del_list_iv, this stored reference is the only way unbind can
        // reach the view to detach it.
        delListingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list icon, tag text, tag icon and tag flow layout are display-only. None of them
        // takes a listener.
        target.detailListIv = Utils.findRequiredViewAsType(source, R.id.detail_list_icon_iv, "field 'detailListIv'", ImageView.class);
        target.tagDetailTv = Utils.findRequiredViewAsType(source, R.id.detail_tag_default_tv, "field 'tagDetailTv'", TextView.class);
        target.detailTagIv = Utils.findRequiredViewAsType(source, R.id.detail_tag_iv, "field 'detailTagIv'", ImageView.class);
        // The tag area is a MyFlowLayout. Tapping the whole area is wired separately through
        // tag_area near the end.
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.detail_tag_layout, "field 'tagLayout'", MyFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.del_tag_iv, "field 'delTagIv' and method 'onViewClicked'");
        target.delTagIv = Utils.castView(view, R.id.del_tag_iv, "field 'delTagIv'", ImageView.class);
        delTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The date row is split into an icon that is only bound and a text view that takes taps.
        // The same split recurs below for repeat, over-repeat, location and alarm.
        target.detailDateIv = Utils.findRequiredViewAsType(source, R.id.detail_date_iv, "field 'detailDateIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.detail_date_tv, "field 'detailDateTv' and method 'onViewClicked'");
        target.detailDateTv = Utils.castView(view, R.id.detail_date_tv, "field 'detailDateTv'", TextView.class);
        detailDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each row's delete icon has its own listener and its own stored reference, but all of
        // them reach the same handler as the row's text view.
        view = Utils.findRequiredView(source, R.id.del_date_iv, "field 'delDateIv' and method 'onViewClicked'");
        target.delDateIv = Utils.castView(view, R.id.del_date_iv, "field 'delDateIv'", ImageView.class);
        delDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_alarm_tv, "field 'detailAlarmTv' and method 'onViewClicked'");
        target.detailAlarmTv = Utils.castView(view, R.id.detail_alarm_tv, "field 'detailAlarmTv'", TextView.class);
        detailAlarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The repeat icon takes no taps; only its text and delete icon are wired.
        target.ivRepeat = Utils.findRequiredViewAsType(source, R.id.iv_repeat, "field 'ivRepeat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_repeat, "field 'tvRepeat' and method 'onViewClicked'");
        target.tvRepeat = Utils.castView(view, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
        repeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_repeat_iv, "field 'delRepeatIv' and method 'onViewClicked'");
        target.delRepeatIv = Utils.castView(view, R.id.del_repeat_iv, "field 'delRepeatIv'", ImageView.class);
        delRepeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same icon, text and delete pattern as repeat, for the over-repeat row.
        target.ivOverRepeat = Utils.findRequiredViewAsType(source, R.id.iv_over_repeat, "field 'ivOverRepeat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_over_repeat, "field 'tvOverRepeat' and method 'onViewClicked'");
        target.tvOverRepeat = Utils.castView(view, R.id.tv_over_repeat, "field 'tvOverRepeat'", TextView.class);
        overRepeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_over_repeat_iv, "field 'delOverRepeatIv' and method 'onViewClicked'");
        target.delOverRepeatIv = Utils.castView(view, R.id.del_over_repeat_iv, "field 'delOverRepeatIv'", ImageView.class);
        delOverRepeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Location follows the same split, with the icon bound only and the text clickable.
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.detail_location_tv, "field 'detailLocationTv' and method 'onViewClicked'");
        target.detailLocationTv = Utils.castView(view, R.id.detail_location_tv, "field 'detailLocationTv'", TextView.class);
        detailLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity field is ivDelLocation, while the stored reference is delLocationView. Both
        // hold the view found for iv_del_location.
        view = Utils.findRequiredView(source, R.id.iv_del_location, "field 'ivDelLocation' and method 'onViewClicked'");
        target.ivDelLocation = Utils.castView(view, R.id.iv_del_location, "field 'ivDelLocation'", ImageView.class);
        delLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The alarm icon is bound here, after its text view. Lookup order only decides which
        // missing id is reported first.
        target.detailAlarmIv = Utils.findRequiredViewAsType(source, R.id.detail_alarm_iv, "field 'detailAlarmIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.del_alarm_iv, "field 'delAlarmIv' and method 'onViewClicked'");
        target.delAlarmIv = Utils.castView(view, R.id.del_alarm_iv, "field 'delAlarmIv'", ImageView.class);
        delAlarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The upload list is display-only; uploads start from upload_file_tv below.
        target.detailUploadRecycler = Utils.findRequiredViewAsType(source, R.id.detail_upload_recycler, "field 'detailUploadRecycler'", RecyclerView.class);
        // mapView holds the view found for map_iv, which castView has checked to be an ImageView.
        view = Utils.findRequiredView(source, R.id.map_iv, "field 'mapIv' and method 'onViewClicked'");
        target.mapIv = Utils.castView(view, R.id.map_iv, "field 'mapIv'", ImageView.class);
        mapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_file_tv, "field 'uploadFileTv' and method 'onViewClicked'");
        target.uploadFileTv = Utils.castView(view, R.id.upload_file_tv, "field 'uploadFileTv'", TextView.class);
        uploadFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The comment container, the empty-comment Group and the comment input are bound without
        // listeners.
        target.layoutAddComment = Utils.findRequiredViewAsType(source, R.id.layout_add_comment, "field 'layoutAddComment'", ConstraintLayout.class);
        target.groupNoComment = Utils.findRequiredViewAsType(source, R.id.group_noComment, "field 'groupNoComment'", Group.class);
        // The comment input has no click listener; only the send text below is wired for taps.
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onViewClicked'");
        target.tvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
        sendCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The comment label, comment list, finish time and scroll container are display-only
        // bindings.
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment_, "field 'tvComment'", TextView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.finishTimeTv = Utils.findRequiredViewAsType(source, R.id.finish_time_tv, "field 'finishTimeTv'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        // tag_area, iv_comment_ and iv_msg_line are click-only. Their descriptions name only the
        // method, and each is kept solely in a stored reference for unbind.
        view = Utils.findRequiredView(source, R.id.tag_area, "method 'onViewClicked'");
        firstClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment_, "method 'onViewClicked'");
        secondClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_msg_line, "method 'onViewClicked'");
        thirdClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is copied into a local before the field is cleared, so the nulling below
        // can still reach it.
        CompanyTaskDetailActivity target = this.target;
        // A second unbind finds null and throws here, before it would call setOnClickListener on
        // views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled first, so it drops its references into this layout.
        // After this point only this object's stored views still reach the clickable ones.
        target.mLinearShowOneChild = null;
        target.mImgonechiledcheck = null;
        target.mTxtonechiletitle = null;
        target.mImgIsshowAllChild = null;
        target.taskDetailTitle = null;
        target.newTaskCheck = null;
        target.newTaskEt = null;
        target.taskRemarkEt = null;
        target.childRecycler = null;
        target.addChildTv = null;
        target.groupAddChild = null;
        target.groupAddFile = null;
        target.detailListTv = null;
        target.detailListIv = null;
        target.tagDetailTv = null;
        target.detailTagIv = null;
        target.tagLayout = null;
        target.delTagIv = null;
        target.detailDateIv = null;
        target.detailDateTv = null;
        target.delDateIv = null;
        target.detailAlarmTv = null;
        target.ivRepeat = null;
        target.tvRepeat = null;
        target.delRepeatIv = null;
        target.ivOverRepeat = null;
        target.tvOverRepeat = null;
        target.delOverRepeatIv = null;
        target.ivLocation = null;
        target.detailLocationTv = null;
        target.ivDelLocation = null;
        target.detailAlarmIv = null;
        target.delAlarmIv = null;
        target.detailUploadRecycler = null;
        target.mapIv = null;
        target.uploadFileTv = null;
        target.layoutAddComment = null;
        target.groupNoComment = null;
        target.etComment = null;
        target.tvSendComment = null;
        target.tvComment = null;
        target.rvComment = null;
        target.finishTimeTv = null;
        target.nestedScrollView = null;

        // Detaching uses this object's references because the matching activity fields are already
        // null. Each view loses the listener that captured the activity.
        showOneChildView.setOnClickListener(null);
        showOneChildView = null;
        oneChildTitleView.setOnClickListener(null);
        oneChildTitleView = null;
        showAllChildView.setOnClickListener(null);
        showAllChildView = null;
        newTaskCheckView.setOnClickListener(null);
        newTaskCheckView = null;
        addChildView.setOnClickListener(null);
        addChildView = null;
        detailListView.setOnClickListener(null);
        detailListView = null;
        delListingView.setOnClickListener(null);
        delListingView = null;
        delTagView.setOnClickListener(null);
        delTagView = null;
        detailDateView.setOnClickListener(null);
        detailDateView = null;
        delDateView.setOnClickListener(null);
        delDateView = null;
        detailAlarmView.setOnClickListener(null);
        detailAlarmView = null;
        repeatView.setOnClickListener(null);
        repeatView = null;
        delRepeatView.setOnClickListener(null);
        delRepeatView = null;
        overRepeatView.setOnClickListener(null);
        overRepeatView = null;
        delOverRepeatView.setOnClickListener(null);
        delOverRepeatView = null;
        detailLocationView.setOnClickListener(null);
        detailLocationView = null;
        delLocationView.setOnClickListener(null);
        delLocationView = null;
        delAlarmView.setOnClickListener(null);
        delAlarmView = null;
        mapView.setOnClickListener(null);
        mapView = null;
        uploadFileView.setOnClickListener(null);
        uploadFileView = null;
        sendCommentView.setOnClickListener(null);
        sendCommentView = null;
        firstClickTarget.setOnClickListener(null);
        firstClickTarget = null;
        secondClickTarget.setOnClickListener(null);
        secondClickTarget = null;
        thirdClickTarget.setOnClickListener(null);
        thirdClickTarget = null;

        // The base cleanup runs last, once every reference held by this class is gone.
        super.unbind();
    }
}
