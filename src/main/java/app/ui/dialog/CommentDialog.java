/*
 * Bottom-anchored comment input dialog. onCreate inflates the layout, stretches the window to the
 * full screen width, and wires a text watcher and a send click listener, each of which receives
 * this dialog. Callers set the target with setCommentTarget and the listener with
 * setOnSendClickListener before the user taps send. CommentSendClickListener then reads
 * commentType, position, content, inputView and sendListener directly from the public fields.
 * setHint only has an effect after onCreate, because inputView is null until then.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;

/**
 * 评论输入弹窗
 */
public class CommentDialog extends Dialog {

    /**
     * Index into the fragment's comment list that a reply targets; CommentSendClickListener reads
     * it for types 2 and 3.
     */
    public int position=0;

    /**
     * Extra text passed as the reply's sub-content to replyComment; type 1 does not use it.
     */
    public String content="";

    public Point screenSize = new Point();

    /**
     * Chooses the send action: 1 posts a new comment, while 2 and 3 reply to the comment at
     * position.
     */
    public int commentType;

    public SendListener sendListener;//发送监听

    public EditText inputView;

    public TextView sendButton;
    public CommentDialog(@NonNull Context context) {
        super(context,R.style.NoDimDialog);
    }

    public void setHint(String hint) {
        if(inputView!=null){
            inputView.setHint(hint);
        }
    }

    public void setCommentTarget(int commentType,int position,String content) {
        this.commentType = commentType;
        this.position=position;
        this.content=content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment_edit);

        Window window = getWindow();

        if (window != null) {
            // applyWindowStyle sets bottom gravity and the bottom-sheet animation, and returns the
            // display whose size gives the width below.
            Display display =AppHelper.applyWindowStyle(window,Gravity.BOTTOM,0,com.google.android.material.R.style.Animation_Design_BottomSheetDialog);

            final WindowManager.LayoutParams attributes = window.getAttributes();

            display.getSize(screenSize);

            attributes.width = screenSize.x;//平铺视图占满整屏

            window.setAttributes(attributes);
        }

        inputView=findViewById(R.id.edt_input_comment);
        sendButton=findViewById(R.id.tv_comment_send);
        // Send starts disabled before any text is entered.
        sendButton.setEnabled(false);
        inputView.requestFocus();

        /**
         * 文字改变的监听
         */
        inputView.addTextChangedListener(new CommentTextWatcher(this));

        sendButton.setOnClickListener(new CommentSendClickListener(this));
    }
    /**
     * Must be set before send is tapped; with a null listener a tap does nothing, and the text and
     * the dialog both stay.
     */
    public void setOnSendClickListener(SendListener listener) {
        sendListener = listener;
    }

    public interface SendListener {

    }

}
