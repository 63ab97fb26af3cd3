/*
 * Builds a bottom-sheet dialog that lists the replies to one comment, under a header row that
 * shows the parent comment. The constructor inflates the dialog layout and a separate header
 * layout, hands the header to the ReplyCommentsAdapter, and wires the send button, load-more
 * paging and item child clicks to listener classes that each receive this dialog. onCreate then
 * pins the window to the bottom with the bottom-sheet animation. It sizes the window to the full
 * screen width and 90 percent of the screen height. Views and values are public fields, so other
 * classes given this dialog can reach them.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.dialog.adapter.ReplyCommentsAdapter;

import app.ui.widget.AppHelper;

public class CommentReplyDialog extends Dialog {


    public Point screenSize=new Point();
    public View headerView;
    public int sortMode;
    public String commentId;
    public RecyclerView replyList;
    public ReplyCommentsAdapter replyAdapter;
    public int replyCount;
    public TextView replyHintView;
    public TextView sendButton;
    public ImageView avatarView;
    public TextView nameView;
    public TextView timeView;
    public TextView contentView;
    public TextView likeView;
    public CommentReplyListener replyListener;

    public CommentReplyDialog(@NonNull Context context) {
        super(context, R.style.dialog_sheet);
        // The content view is set in the constructor rather than in onCreate, so the findViewById
        // calls below can already resolve the input, send and list views.
        View dialogView= View.inflate(getContext(), R.layout.dialog_comment_reply,null);
        setContentView(dialogView);

        // The header is inflated on its own with no parent, so its views must be found on
        // headerView itself; it only joins the hierarchy once the adapter shows it as a header
        // row.
        headerView=getLayoutInflater().inflate(R.layout.layout_comment_parentitem,null);
        avatarView=headerView.findViewById(R.id.iv_comment_listitem_avatar);
        nameView=headerView.findViewById(R.id.tv_comment_listitem_nickname);
        timeView=headerView.findViewById(R.id.tv_comment_listitem_time);
        contentView=headerView.findViewById(R.id.tv_comment_listitem_content);
        likeView=headerView.findViewById(R.id.tv_comment_listitem_like);

        replyHintView = (TextView) findViewById(R.id.dialog_comment_reply_input_ed);
        sendButton = (TextView) findViewById(R.id.dialog_comment_reply_send_tv);
        replyList = (RecyclerView) findViewById(R.id.dialog_comment_reply_rv);
        sendButton.setOnClickListener(new CommentReplyClickListener(this));

        replyAdapter=new ReplyCommentsAdapter();
        replyList.setLayoutManager(new LinearLayoutManager(getContext()));
        replyList.setAdapter(replyAdapter);
        // Paging stays on, but a click on the end-of-list footer does nothing.
        replyAdapter.getLoadMoreModule().setEnableLoadMore(true);
        replyAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        replyAdapter.setHeaderView(headerView);
        replyAdapter.getLoadMoreModule().setOnLoadMoreListener(new CommentSubmitListener(this));
        // Only taps on these two child ids reach CommentItemClickListener.
        replyAdapter.addChildClickViewIds(R.id.tv_comment_listitem_reply, R.id.tv_comment_listitem_content);
        replyAdapter.setOnItemChildClickListener(new CommentItemClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(true);

        Window window=getWindow();
        if (window!=null){

            int bottom = Gravity.BOTTOM;
            int top = 0;
            int style = com.google.android.material.R.style.Animation_Design_BottomSheetDialog;
            Display display = AppHelper.applyWindowStyle(window, bottom, top, style);

            WindowManager.LayoutParams attrs = window.getAttributes();
            display.getSize(screenSize);
            attrs.width=screenSize.x;
            // Height is 90 percent of the display height, truncated by the int cast; for example,
            // a 2000-pixel display gives 1800.
            attrs.height= (int) (screenSize.y * 0.9);

            window.setAttributes(attrs);
        }
    }

    public void setOnCommentReplyListener(CommentReplyListener replyListener){this.replyListener=replyListener;}

    public interface CommentReplyListener{


    }
}
