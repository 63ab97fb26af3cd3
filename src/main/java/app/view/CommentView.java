/*
 * Extends BaseView for comment lists: showCommentPage takes a page together with a next_offset,
 * and the count and like updates address an item by its position.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.CommentsModel;

import java.util.List;

public interface CommentView extends BaseView {

    void showCommentPage(List<CommentsModel> list, int next_offset);
    void showComments(List<CommentsModel> list);
    void showCommentError(String error_msg);
    void updateCommentCount(int comment_num, int position);
    void showCommentPosition(int position);
    void updateLikeState(int comment_num, int position);
}
