/*
 * Loads, likes and replies to comments for a CommentView. Each method fills a CommentParam, picks
 * an endpoint by mode and hands it to subscribe with an inline callback that updates the view.
 * Mode 1 uses the moment endpoints and mode 2 the talk endpoints. Any other value passes null to
 * subscribe. The view must be attached before a call, since each callback and both load methods
 * cast and use view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.net.observer.ResultCallback;
import app.network.TodoApi;
import app.util.CommonUtils;
import app.view.CommentView;
import com.rallarex.todolist.params.CommentParam;

import java.util.List;

public class CommentPresenter extends BasePresenter<CommentView> {

    public TodoApi api;

    // 1 and 2 select which pair of endpoints is called
    public int mode = 1;

    public CommentPresenter(TodoApi todoApi) {
        api = todoApi;
    }

    /**
     * Calls hideLoading before the request is made. It asks for one page of replies to a comment,
     * 10 per page. from_id goes into talk_id and course_use_id into comment_id.
     */
    public void loadComments(String from_id, String course_id, int page, String course_use_id) {
        ((CommentView) view).hideLoading();
        CommentParam clauseApi = new CommentParam();
        clauseApi.talk_id = from_id;
        clauseApi.course_id = course_id;
        clauseApi.page = page;
        clauseApi.size = 10;
        clauseApi.comment_id = course_use_id;
        subscribe(mode == 1 ? api.getMomentReplys(clauseApi) : mode == 2 ? api.getTalkReplys(clauseApi) : null, new ResultCallback<List>() {
            @Override
            public void showError(int pos, String msg) {
                CommonUtils.showCenteredToast(msg);
            }

            @Override
            public void onSuccess(List model) {
                ((CommentView) view).showCommentPage(model, page);
            }
        });
    }

    /**
     * Works like loadComments but sets no comment_id, so it requests top-level comments. Errors
     * are ignored, and success calls showComments without the page number.
     */
    public void loadCourseComments(String from_id, String course_id, int page) {
        ((CommentView) view).hideLoading();
        CommentParam clauseApi = new CommentParam();
        clauseApi.talk_id = from_id;
        clauseApi.course_id = course_id;
        clauseApi.page = page;
        clauseApi.size = 10;
        subscribe(mode == 1 ? api.getMomentComments(clauseApi) : mode == 2 ? api.getTalkComments(clauseApi) : null, new ResultCallback<List>() {
            @Override
            public void showError(int pos, String msg) {
            }

            @Override
            public void onSuccess(List model) {
                ((CommentView) view).showComments(model);
            }
        });
    }


    /**
     * The same type value goes to the server and, on success, to updateLikeState together with the
     * list position. initData runs on both outcomes; failures also toast the message.
     */
    public void likeComment(String from_id, String course_id, String course_use_id, int type, int posiion) {
        CommentParam clauseApi = new CommentParam();
        clauseApi.talk_id = from_id;
        clauseApi.course_id = course_id;
        clauseApi.comment_id = course_use_id;
        clauseApi.type = type;
        subscribe(mode == 1 ? api.praiseMomentComment(clauseApi) : mode == 2 ? api.praiseCommentTalk(clauseApi) : null, new ResultCallback<List<Object>>() {
            @Override
            public void onSuccess(List<Object> model) {
                ((CommentView) view).updateLikeState(type, posiion);
                ((CommentView) view).initData();
            }

            @Override
            public void showError(int pos, String msg) {
                ((CommentView) view).initData();
                CommonUtils.showCenteredToast(msg);
            }
        });
    }

    /**
     * reply_id and content are added to the comment ids. On success the view is told the position
     * of the replied item, then initData runs. Failures run initData and toast the message.
     */
    public void replyComment(String from_id, String course_id, String course_use_id, String reply_id, String content, int position) {
        CommentParam clauseApi = new CommentParam();
        clauseApi.talk_id = from_id;
        clauseApi.course_id = course_id;
        clauseApi.comment_id = course_use_id;
        clauseApi.reply_id = reply_id;
        clauseApi.content = content;
        subscribe(mode == 1 ? api.replyMomentComment(clauseApi) : mode == 2 ? api.replyTalk(clauseApi) : null, new ResultCallback<List<Object>>() {
            @Override
            public void onSuccess(List<Object> model) {
                ((CommentView) view).showCommentPosition(position);
                ((CommentView) view).initData();
            }

            @Override
            public void showError(int pos, String msg) {
                ((CommentView) view).initData();
                CommonUtils.showCenteredToast(msg);
            }
        });
    }

}
