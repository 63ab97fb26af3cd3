/*
 * Shows a paged list of comments for one talk and course, and routes likes, replies and reply
 * threads through a CommentPresenter and two dialogs. initView reads the arguments, sets
 * presenter.mode and requests the first page. lazyLoad builds the adapter, whose load-more
 * listener requests the page held in page. The presenter answers through the CommentView methods:
 * showComments fills or extends the list, showCommentPage fills the reply dialog, and
 * showCommentPosition, updateLikeState and updateCommentCount patch one row's model and view in
 * place. Positions sent to the presenter are data indices, and each row-view lookup adds one when
 * the adapter has a header.
 */
package com.rallarex.todolist.ui.moment.fragment;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.ProfileComponentImpl;
import app.di.fragment.FragmentModule;
import app.network.TodoApi;
import app.presenter.CommentPresenter;
import app.presenter.SetCountCallback;
import app.ui.dialog.CommentDialog;
import app.ui.dialog.CommentReplyDialog;
import app.ui.widget.AppHelper;
import app.view.CommentView;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CommentsModel;
import com.rallarex.todolist.params.CommentParam;
import com.rallarex.todolist.ui.moment.fragment.adapter.CommentsAdapter;

import java.util.List;
import java.util.Objects;

public class CommentFragment extends RxBaseFragment<CommentPresenter> implements CommentView,
        CommentDialog.SendListener, CommentReplyDialog.CommentReplyListener {

    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;

    public static final int defaultPosition = 0;
    /**
     * Next top-level page to request. It starts at 1, the page initView requests through
     * initialPage, and showComments advances it after every response, even an empty one.
     */
    public int page = 1;
    /**
     * Page passed only to the first loadCourseComments call in initView; load-more requests use
     * page instead.
     */
    public int initialPage = 1;
    /**
     * talkId and courseId come from the arguments and are passed unchanged to every presenter
     * request and to CommentParam.
     */
    public String talkId;
    public String courseId;
    public CommentsAdapter commentsAdapter;
    /**
     * Read from the arguments with a default of 1 and copied into presenter.mode, which
     * sendComment uses to choose the endpoint.
     */
    public int showType;
    /**
     * Created once and reused. The reply button and the binding's comment button both show it and
     * set its target before the user types.
     */
    public CommentDialog sendDialog;
    /**
     * Unlike sendDialog, it is created again on every initView call.
     */
    public CommentReplyDialog replyDialog;

    /**
     * Packs the three values under the keys that initView reads back.
     */
    public static CommentFragment newInstance(int showType, String talkId, String courseId) {
        Bundle arguments = new Bundle();
        arguments.putInt("showType", showType);
        arguments.putString("talkId", talkId);
        arguments.putString("courseId", courseId);
        CommentFragment commentFragment = new CommentFragment();
        commentFragment.setArguments(arguments);
        return commentFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_layout;
    }

    /**
     * Builds the list adapter and its listeners. They read talkId, courseId, sendDialog and
     * replyDialog only when they fire, so initView must have set those by then.
     */
    @Override
    public void lazyLoad() {
        commentsAdapter = new CommentsAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(commentsAdapter);
        commentsAdapter.getLoadMoreModule().setEnableLoadMore(true);
        commentsAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
        commentsAdapter.setEmptyView(R.layout.empty_data_layout);
        // Sends the counter as it stands; showComments advances it after each response.
        commentsAdapter.getLoadMoreModule().setOnLoadMoreListener(() ->
                presenter.loadCourseComments(talkId, courseId, page));
        // Only these ids trigger onItemChildClick. comment_more_view has no case in the switch, so
        // a click on it does nothing.
        commentsAdapter.addChildClickViewIds(
                R.id.comment_more_view,
                R.id.comment_like_view,
                R.id.comment_reply_view,
                R.id.comment_replyCount_view);
        commentsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CommentsModel commentsModel = (CommentsModel) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.comment_like_view:
                        // Toggles the like. A liked comment (is_praise 1) sends 0 to unlike, and
                        // any other value sends 1. The position lets updateLikeState patch that
                        // row.
                        if (commentsModel.getIs_praise() == 1) {
                            presenter.likeComment(talkId, courseId, commentsModel.getId(), 0, position);
                        } else {
                            presenter.likeComment(talkId, courseId, commentsModel.getId(), 1, position);
                        }
                        break;
                    case R.id.comment_reply_view:
                        // Target 2 with this row's position marks a reply to this comment, while
                        // the header button uses target 1 and position 0.
                        sendDialog.show();
                        sendDialog.setHint("回复" + commentsModel.getNickname() + "：");
                        sendDialog.setCommentTarget(2, position, "");
                        break;
                    case R.id.comment_replyCount_view:
                        replyDialog.show();
                        // sortMode (the page), replyCount (the position) and commentId are set before
                        // loading, so showCommentPage and later replies apply to this comment. The header fields and like icon
                        // are copied from the clicked model.
                        replyDialog.sortMode = 1;
                        replyDialog.replyCount = position;
                        replyDialog.commentId = commentsModel.getId();
                        AppHelper.applyRequestStep(Glide.with(replyDialog.getContext()).load(commentsModel.getHeadimgurl()))
                                .into(replyDialog.avatarView);
                        replyDialog.replyHintView.setText("回复" + commentsModel.getNickname() + "：");
                        replyDialog.nameView.setText(commentsModel.getNickname());
                        replyDialog.timeView.setText(commentsModel.getCreate_time());
                        replyDialog.likeView.setText("" + commentsModel.getPraise_cnt());
                        replyDialog.contentView.setText(commentsModel.getContent());
                        if (commentsModel.getIs_praise() == 1) {
                            replyDialog.likeView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    ContextCompat.getDrawable(replyDialog.getContext(), R.drawable.ic_com_like_08), null);
                        } else {
                            replyDialog.likeView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    ContextCompat.getDrawable(replyDialog.getContext(), R.drawable.ic_com_like_00), null);
                        }
                        // Requests reply page 1 for this comment; the result comes back through
                        // showCommentPage.
                        presenter.loadComments(talkId, courseId, 1, commentsModel.getId());
                        break;
                }
            }
        });
    }

    /**
     * Reads back the bundle written by newInstance. presenter.mode is set before the first request
     * is sent.
     */
    @Override
    public void initView(View contentView) {
        Bundle arguments = getArguments();
        showType = arguments.getInt("showType", 1);
        courseId = arguments.getString("courseId");
        talkId = arguments.getString("talkId");
        presenter.mode = showType;
        presenter.loadCourseComments(talkId, courseId, initialPage);
        // Because of this guard, a repeated initView keeps the existing dialog and its listener.
        if (sendDialog == null) {
            sendDialog = new CommentDialog(getContext());
            sendDialog.setOnSendClickListener(this);
        }
        replyDialog = new CommentReplyDialog(getContext());
        replyDialog.setOnCommentReplyListener(this);
    }

    @Override
    public void initPresenter() {
        // Builds the component and creates the presenter with the API it provides
        ProfileComponentImpl.Builder builder = ProfileComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Throws a NullPointerException at once if AppComponentHolder has no component yet.
        Objects.requireNonNull(appComponent);
        builder.component = appComponent;
        builder.fragmentModule = new FragmentModule(this);
        TodoApi todoApi = ((ProfileComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new CommentPresenter(todoApi);
    }

    /**
     * Handles each top-level page result. A null or empty list ends load-more. A non-empty page
     * replaces the list when page is 1 and is appended otherwise. Example: after the first
     * response page is 2, so the next load-more asks for page 2; an empty page 3 response ends
     * loading and still moves page to 4.
     */
    @Override
    public void showComments(List<CommentsModel> commentsModelList) {
        // Returns before counting when lazyLoad has not built the adapter, so an early response
        // leaves page unchanged.
        if (commentsAdapter == null) {
            return;
        }
        if (commentsModelList == null || commentsModelList.size() == 0) {
            commentsAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            commentsAdapter.getLoadMoreModule().loadMoreComplete();
            if (page == 1) {
                commentsAdapter.setList(commentsModelList);
            } else {
                commentsAdapter.addData(commentsModelList);
            }
        }
        page++;
    }

    /**
     * Every error resets the counter and requests page 1 again, and showComments then replaces the
     * list with that response.
     */
    @Override
    public void showCommentError(String error) {
        page = 1;
        presenter.loadCourseComments(talkId, courseId, 1);
    }

    /**
     * Fills the reply dialog's list. The page parameter hides the field, so this sees only the
     * reply page number. On page 1, sortMode is reset to 1 and then raised to 2; each later page
     * adds one, so after pages 1 and 2 it is 3.
     */
    @Override
    public void showCommentPage(List<CommentsModel> commentsModelList, int page) {
        if (page == 1) {
            replyDialog.sortMode = 1;
            replyDialog.replyAdapter.setList(commentsModelList);
            replyDialog.sortMode++;
            replyDialog.replyAdapter.getLoadMoreModule().loadMoreComplete();
            // An empty page marks the end right after completing, which stops further load-more in
            // the dialog.
            if (commentsModelList.size() == 0) {
                replyDialog.replyAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            replyDialog.replyAdapter.addData(commentsModelList);
            replyDialog.sortMode++;
            replyDialog.replyAdapter.getLoadMoreModule().loadMoreComplete();
            if (commentsModelList.size() == 0) {
                replyDialog.replyAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Runs after a reply is added to the top-level comment at data index position. It raises that
     * comment's reply_cnt, so 4 becomes 5 and the label reads "5条回复 >". The row view is looked up
     * at position plus one when there is a header. The lookup returns null when no view is found,
     * and then only the model changes.
     */
    @Override
    public void showCommentPosition(int position) {
        int replyCount = commentsAdapter.getData().get(position).getReply_cnt();
        commentsAdapter.getData().get(position).setReply_cnt(++replyCount);
        TextView viewById = (TextView) commentsAdapter.getViewByPosition(
                position + (commentsAdapter.hasHeaderLayout() ? 1 : 0), R.id.comment_replyCount_view);
        if (viewById != null) {
            viewById.setVisibility(View.VISIBLE);
            viewById.setText(replyCount + "条回复 >");
        }
        // When the reply thread is open, reloads its first page for this comment so the new reply
        // is listed.
        if (replyDialog.isShowing()) {
            presenter.loadComments(talkId, courseId, 1, commentsAdapter.getData().get(position).getId());
        }
    }

    /**
     * Applies a like (type 1) or an unlike (any other type) to a top-level row. It sets is_praise,
     * moves praise_cnt by one, swaps the icon and writes the count. Example: liking a row with 7
     * likes gives 8, and unliking it then gives 7.
     */
    @Override
    public void updateLikeState(int type, int position) {
        // Row positions include the header when there is one, so the data index is shifted by one
        // for the view lookup.
        TextView like = (TextView) commentsAdapter.getViewByPosition(
                position + (commentsAdapter.hasHeaderLayout() ? 1 : 0), R.id.comment_like_view);
        int likeCount = commentsAdapter.getData().get(position).getPraise_cnt();
        if (type == 1) {
            commentsAdapter.getData().get(position).setIs_praise(1);
            commentsAdapter.getData().get(position).setPraise_cnt(++likeCount);
            like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_com_like_08), null);
        } else {
            commentsAdapter.getData().get(position).setIs_praise(0);
            commentsAdapter.getData().get(position).setPraise_cnt(--likeCount);
            like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_com_like_00), null);
        }
        like.setText(String.valueOf(commentsAdapter.getData().get(position).getPraise_cnt()));
    }

    /**
     * The endpoint comes from presenter.mode, not from the mode parameter. The parameter and type
     * are only passed on to SetCountCallback.
     */
    public void sendComment(int type, String commentId, String replyId, int mode) {
        // The parameter carries this fragment's talk and course ids plus the given comment id,
        // reply id and type.
        CommentParam param = new CommentParam();
        param.talk_id = talkId;
        param.course_id = courseId;
        param.comment_id = commentId;
        param.reply_id = replyId;
        param.type = type;
        // The endpoint depends on the presenter's mode
        int presenterMode = presenter.mode;
        presenter.subscribe(presenterMode == 1 ? presenter.api.praiseMomentReply(param)
                        : presenterMode == 2 ? presenter.api.praiseTalkReply(param) : null,
                new SetCountCallback(presenter, type, mode));
    }

    /**
     * Same toggle as updateLikeState, but on the reply dialog's list. It acts only while the
     * dialog is showing, so when the dialog is hidden the call changes nothing.
     */
    @Override
    public void updateCommentCount(int type, int position) {
        if (replyDialog.isShowing()) {
            TextView like = (TextView) replyDialog.replyAdapter.getViewByPosition(
                    position + (replyDialog.replyAdapter.hasHeaderLayout() ? 1 : 0), R.id.comment_like_view);
            int likeCount = replyDialog.replyAdapter.getData().get(position).getPraise_cnt();
            if (type == 1) {
                replyDialog.replyAdapter.getData().get(position).setIs_praise(1);
                replyDialog.replyAdapter.getData().get(position).setPraise_cnt(++likeCount);
                like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(replyDialog.getContext(), R.drawable.ic_com_like_08), null);
            } else {
                replyDialog.replyAdapter.getData().get(position).setIs_praise(0);
                replyDialog.replyAdapter.getData().get(position).setPraise_cnt(--likeCount);
                like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(replyDialog.getContext(), R.drawable.ic_com_like_00), null);
            }
            like.setText(String.valueOf(replyDialog.replyAdapter.getData().get(position).getPraise_cnt()));
        }
    }

    /**
     * The loading callbacks are empty, so presenter requests show no progress indicator here.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
