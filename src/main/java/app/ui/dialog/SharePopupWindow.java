/*
 * Displays a bottom popup that shares one task either as an image of a preview card or as a link,
 * over the activity dimmed to 70 percent opacity. The constructor loads the share strings, a logo
 * bitmap used as the link thumbnail, a personal QR code and the views. setTask then records the
 * task id, entrust flag and share link, and bindTask fills the card and its child task list.
 * onClick reads copyMode, which ShareSwitchListener toggles, to choose between capturing the card
 * and sending the link, and it marks the task as entrusted on the first share.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.widget.SwitchThemeView;
import com.rallarex.todolist.widget.dialog.adapter.ShareChildTaskAdapter;

import java.util.List;

import com.bumptech.glide.Glide;
import app.ui.listener.TaskDetailListener;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    public DBSelectTool selectTool;
    public DBUpdateTool updateTool;
    public Activity activity;
    public SharePopupListener popupListener;
    public String shareTitle;
    public String shareSubtitle;
    public Bitmap qrBitmap;
    public String shareLink;
    public String todoId;
    public int isEntrust;
    public ImageView headerImage;
    public NestedScrollView scrollView;
    public TextView titleView;
    public ImageView iconView;
    public TextView taskTitleView;
    public TextView remarkView;
    public RecyclerView childTaskList;
    public SwitchThemeView themeSwitch;
    public ImageView qrImage;
    public TextView saveButton;
    // true: share the task as a captured image; false: share it as a link
    public boolean copyMode=true;
    public TextView dateView;
    /**
     * Holds the child tasks from the first database load; once set, later bindTask calls reuse
     * them instead of querying again.
     */
    public List<TodoEntity> childTasks;
    public ShareChildTaskAdapter childTaskAdapter;

    public SharePopupWindow(View contentView, Activity activity) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        selectTool=new DBSelectTool(activity);
        updateTool=new DBUpdateTool(activity);

        this.activity = activity;


        shareTitle=activity.getString(R.string.todo_share_title,AppPrefs.getUserNickname());
        shareSubtitle=this.activity.getString(R.string.todo_share_summary);

        // This field keeps the share logo as the link thumbnail; the constructor's local qrBitmap
        // below shadows it and does not replace it.
        qrBitmap= BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.im_share_logo);

        // A background is set so outside touches can dismiss the popup on older platform versions,
        // and focusable lets the back key close it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);

        View view=getContentView();

        headerImage = view.findViewById(R.id.todo_share_header_img);
        scrollView = view.findViewById(R.id.todo_share_capture_scrollview);
        titleView = view.findViewById(R.id.todo_share_title);
        iconView = view.findViewById(R.id.todo_share_icon);
        taskTitleView = view.findViewById(R.id.todo_share_name);
        remarkView = view.findViewById(R.id.todo_share_remark);
        childTaskList = view.findViewById(R.id.todo_share_sub_rv);
        childTaskList.setLayoutManager(new LinearLayoutManager(this.activity,LinearLayoutManager.VERTICAL,false));
        themeSwitch = view.findViewById(R.id.todo_share_theme_switch);
        saveButton = view.findViewById(R.id.dialog_share_todo_save_tv);
        qrImage=view.findViewById(R.id.todo_share_qr_img);
        dateView=view.findViewById(R.id.todo_share_date);

        RelativeLayout root_ll = view.findViewById(R.id.dialog_share_todo_root_ll);

        themeSwitch.setOnSwitchListener(new ShareSwitchListener(this));

        Bitmap overlay = BitmapFactory.decodeResource(MyApplication.appContext.getResources(), R.drawable.ic_app_logo);
        // The personal QR code encodes a web address built from a fixed prefix and the user's
        // share token, drawn with the app logo as an overlay.
        String personalUrl = AppHelper.newStringBuilder("http://app.example/web/#/agent?token=").append(AppPrefs.getUserShareToken()).toString();
        Bitmap qrBitmap = CommonUtils.createQrCode(personalUrl, 600, overlay, 0.25f);
        Glide.with(MyApplication.appContext).load(qrBitmap).into(qrImage);

        view.findViewById(R.id.dialog_share_todo_agent_wechat_tv).setOnClickListener(this);
        view.findViewById(R.id.dialog_share_todo_agent_circle_tv).setOnClickListener(this);

        view.findViewById(R.id.dialog_share_todo_save_tv).setOnClickListener(this);
        view.findViewById(R.id.dialog_share_todo_cancel_tv).setOnClickListener(this);

        view.findViewById(R.id.dialog_share_todo_root_ll).setOnClickListener(this);
        view.findViewById(R.id.dialog_share_todo_title_tv).setOnClickListener(this);
        // Giving the content area a listener makes it consume its own taps, which the switch in
        // onClick ignores, so taps on the card do not reach root_ll and close the popup.
        view.findViewById(R.id.todo_share_content_ll).setOnClickListener(this);
    }

    /**
     * Draws the scroll view's whole content, not only its visible part, into a new bitmap. The
     * height is the sum of all child heights; for example, children of 1500 and 300 pixels give
     * 1800. RGB_565 keeps no alpha, so the canvas is first filled with a fixed opaque color. The
     * view must already be laid out, because a zero width or height makes createBitmap throw
     * IllegalArgumentException.
     */
    public final Bitmap captureScrollView(){
        int h = 0;
        NestedScrollView scrollView = this.scrollView;

        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#FF23293F"));
        scrollView.draw(canvas);

        return bitmap;
    }

    /**
     * Must run before a share click: shareLink stays null until then, and the share branches skip
     * when it is empty.
     */
    public void setTask(TodoEntity taskResponse){
        todoId=taskResponse.getTodoId();
        isEntrust=taskResponse.getIsEntrust();

        // The link comes from a string resource formatted with the task id.
        shareLink = activity.getString(R.string.todo_share_link,todoId);
    }

    public void bindTask(TodoEntity taskModel){

        String headPicUrl=AppPrefs.getUserHeadImgUrl();

        // TextUtils.isEmpty treats a null URL as empty too, so both null and empty fall back to
        // the default picture.
        if (!TextUtils.isEmpty(headPicUrl)){
            AppHelper.applyRequestStep(Glide.with(activity).load(headPicUrl)).into(headerImage);
        }else {
            AppHelper.applyRequestStep(Glide.with(activity).load(R.drawable.bg_user_default)).into(headerImage);
        }

        titleView.setText(AppPrefs.getUserNickname());

        // An isFinish value of 0 shows the unchecked square, and any other value shows the checked
        // one.
        if (taskModel.getIsFinish()==0){
            iconView.setImageResource(R.drawable.bg_round_square_2dp);
        }else {
            iconView.setImageResource(R.drawable.bg_round_square_2dp_selected);
        }
        String todoTitle = taskModel.getTodoTitle();
        taskTitleView.setText(todoTitle);
        if (!TextUtils.isEmpty(taskModel.getRemark())){
            remarkView.setVisibility(View.VISIBLE);
            remarkView.setText(taskModel.getRemark());
        }else {
            remarkView.setVisibility(View.GONE);
        }

        String belongDate=taskModel.getBelongDate();
        if (!TextUtils.isEmpty(belongDate)) {
            // belongDate must match the yyyy-MM-dd HH:mm pattern; it is reformatted with the year,
            // month and day characters of the output pattern and shown in the normal text color.
            long millis = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
            String time = DateUtils.getInstance().formatMillis(millis, "yyyy年MM月dd日 HH:mm");
            dateView.setText(time);
            dateView.setTextColor(ContextCompat.getColor(activity,R.color.color_2d3_95));
        }else {
            // Without a date, a fixed placeholder text is shown in the hint color.
            dateView.setText("无");
            dateView.setTextColor(ContextCompat.getColor(activity,R.color.note_textHint_dayTheme));
        }
        if (childTasks==null){
            // The activity must be a BaseActivity to serve as lifecycle owner. The observer runs
            // on each emission while that owner is active, caches the list, and shows or hides the
            // child list.
            selectTool.getChildTaskListByTaskId(taskModel.getTodoId()).observe((BaseActivity) activity, taskModels -> {
                if (taskModels!=null){
                    childTasks=taskModels;
                    if (taskModels.size()>0){
                        childTaskList.setVisibility(View.VISIBLE);
                        // The adapter is created once with the list, and later emissions only
                        // notify it.
                        if (childTaskAdapter==null){
                            childTaskAdapter = new ShareChildTaskAdapter(childTasks);
                            childTaskList.setAdapter(childTaskAdapter);
                        }else {
                            childTaskAdapter.notifyDataSetChanged();
                        }
                    }else {
                        childTaskList.setVisibility(View.GONE);
                    }

                }

            });
        }else {
            // On the cached path, the same visibility and adapter rules apply as in the observer,
            // without a new query.
            if (childTasks.size()>0){
                childTaskList.setVisibility(View.VISIBLE);
                if (childTaskAdapter==null){
                    childTaskAdapter = new ShareChildTaskAdapter(childTasks);
                    childTaskList.setAdapter(childTaskAdapter);
                }else {
                    childTaskAdapter.notifyDataSetChanged();
                }
            }else {
                childTaskList.setVisibility(View.GONE);
            }

        }

    }

    public void show(){
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // The activity window is dimmed before the popup shows, and dismiss restores full opacity.
        attrs.alpha=0.7f;
        window.setAttributes(attrs);

        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        // PopupWindow routes outside touches and the back key through dismiss, so this override
        // restores the activity's opacity however the popup closes.
        super.dismiss();
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.alpha=1.0f;
        window.setAttributes(attrs);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_share_todo_agent_wechat_tv:
                // The entrust flag is written once, before the link check; setting the field to 1
                // keeps later clicks from writing it again.
                if (isEntrust==0){
                    updateTool.updateTaskIsEntrust(todoId, 1);
                    isEntrust=1;
                }
                if (!TextUtils.isEmpty(shareLink)){

                    String shareUrl=shareLink;

                    // Image mode captures the preview card, while link mode sends the title,
                    // summary, link and logo thumbnail. The two share targets differ only in the
                    // boolean passed to CommonUtils.
                    if (copyMode){
                        getContentView();
                        CommonUtils.shareImageToWeChat(MyApplication.appContext, true, captureScrollView());
                    } else {
                        CommonUtils.shareWebpageToWeChat(activity, shareTitle, shareSubtitle, shareUrl, true, qrBitmap);
                    }

                    if (popupListener!=null){
                        ((TaskDetailListener) popupListener).activity.taskDetailTitle.setVisibleROneIv(View.VISIBLE);
                    }
                }
                break;
            case R.id.dialog_share_todo_agent_circle_tv:

                // This target runs the same steps as the first share target, with false passed
                // instead of true.
                if (isEntrust==0){
                    updateTool.updateTaskIsEntrust(todoId, 1);
                    isEntrust=1;
                }
                if (!TextUtils.isEmpty(shareLink)){
                    String shareUrl=shareLink;
                    if (copyMode){
                        getContentView();
                        CommonUtils.shareImageToWeChat(MyApplication.appContext, false, captureScrollView());
                    } else {
                        CommonUtils.shareWebpageToWeChat(activity, shareTitle, shareSubtitle, shareUrl, false, qrBitmap);
                    }
                    if (popupListener!=null){
                        ((TaskDetailListener) popupListener).activity.taskDetailTitle.setVisibleROneIv(View.VISIBLE);
                    }
                }
                break;
            case R.id.dialog_share_todo_save_tv:
                // Image mode saves the captured card to the album. Link mode copies shareLink to
                // the clipboard and shows a toast only when the clipboard service exists.
                if (copyMode){
                    getContentView();
                    Bitmap capture = captureScrollView();
                    app.util.AppHelper.saveBitmapToAlbum(activity,capture);
                } else {
                    ClipboardManager clipboardManager = (ClipboardManager) MyApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData      clip  = ClipData.newPlainText("Label", shareLink);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clip);
                        CommonUtils.showCenteredToast("复制成功！");
                    }
                }
                break;
            case R.id.dialog_share_todo_cancel_tv:
            // Cancel, the root layout and the title row all close the popup.
            case R.id.dialog_share_todo_root_ll:
            case R.id.dialog_share_todo_title_tv:
                dismiss();
                break;

            default:

                break;
        }
    }


    public interface SharePopupListener{

    }
}
