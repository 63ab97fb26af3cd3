/*
 * Shows a full-width popup for sharing a VIP offer, either as a rendered card image or as a link
 * with text. The constructor inflates a separate card layout into the contentView field, which
 * captureBitmap measures, lays out and draws into a bitmap. The buttons are wired on the popup's
 * own view. saveMode chooses between an image and a link for the two share buttons, and between
 * saving to the album and copying plainText for the confirm button. dismiss restores the activity
 * window's alpha.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.widget.SwitchThemeView;

import app.presenter.AppUtils;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.CommonUtils;

public class SharePopup extends PopupWindow implements View.OnClickListener {
    public Activity activity;
    public ImageView coverImage;
    public TextView titleView;
    public ImageView iconView;
    public TextView nameView;
    public TextView subtitleView;
    public TextView descView;
    public TextView priceView;
    public SwitchThemeView themeSwitch;
    public TextView saveButton;
    public View contentView;
    public View divider;
    public ImageView shareIcon;
    public boolean saveMode = true;

    public String shareMessage;
    public String plainText;
    public String shareTitle;

    public Bitmap logoBitmap;


    public SharePopup(View view, final Activity activity) {

        // The popup spans the screen width and wraps its content height.
        super(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        DBSelectTool dbSelectTool = new DBSelectTool(activity);
        DBUpdateTool dbUpdateTool = new DBUpdateTool(activity);
        this.activity = activity;

        shareMessage = AppPrefs.getUserNickname() + "给你一份"+"终身会员"+"购买特权";
        // With a background drawable set, the outside-touchable and focusable flags let outside
        // taps and the back key close the popup.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
        logoBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.logo);
        // This local is the view passed to the constructor, while this.contentView is the inflated
        // card. The fields below up to priceView come from the card, and the switch and buttons
        // come from the popup's own view.
        View contentView = this.getContentView();
        this.contentView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_share_vip_info, null);
        coverImage = this.contentView.findViewById(R.id.share_list_bg);
        titleView = this.contentView.findViewById(R.id.share_vip);
        iconView = this.contentView.findViewById(R.id.share_user_icon);
        nameView = this.contentView.findViewById(R.id.share_nickname);
        subtitleView = this.contentView.findViewById(R.id.share_title);
        descView = this.contentView.findViewById(R.id.share_content);
        priceView = this.contentView.findViewById(R.id.share_price);
        themeSwitch = contentView.findViewById(R.id.share_switch_theme);
        saveButton = contentView.findViewById(R.id.share_to_wechat_confirm_tv);
        divider = contentView.findViewById(R.id.ll_background);
        shareIcon = contentView.findViewById(R.id.share_img);
        themeSwitch.setOnSwitchListener(new ThemeSwitchCallback(this));
        contentView.findViewById(R.id.share_to_wechat_screensession).setOnClickListener(this);
        contentView.findViewById(R.id.share_to_wechat_timeline).setOnClickListener(this);
        contentView.findViewById(R.id.share_to_wechat_confirm_tv).setOnClickListener(this);
        contentView.findViewById(R.id.share_ll).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);

    }

    /**
     * Measures the card with AT_MOST limits of 360dp wide and 780dp high, then lays it out. It
     * draws the card into an RGB_565 bitmap of the laid-out width and the view's height. RGB_565
     * has no alpha channel, so transparent areas come out opaque.
     */
    public final Bitmap captureBitmap() {
        int maxHeight = AppUtils.dpToPixels(this.activity, 780f);
        int maxWidth = AppUtils.dpToPixels(this.activity, 360f);

        View view = contentView;
        int wms = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST);
        int measuredWidth = AppHelper.measureViewWidth(maxHeight, View.MeasureSpec.AT_MOST, view, wms);

        int layoutWidth = AppHelper.layoutViewWidth(view, 0, 0, measuredWidth);

        Bitmap loadedBitmap = Bitmap.createBitmap(layoutWidth, view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(loadedBitmap);
        view.draw(canvas);

        return loadedBitmap;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        final Window dialogWindow = activity.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Restores full opacity on dismiss, so any dimming of the activity window while the popup
        // was open is undone.
        lp.alpha = 1.0f; //0.0-1.0
        dialogWindow.setAttributes(lp);

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        String url = null;
        switch (v.getId()) {
            // Both share buttons do nothing when plainText is empty. Otherwise they share the
            // captured card or a link to plainText, and they differ only in the boolean passed to
            // the share helpers, false here and true below.
            case R.id.share_to_wechat_timeline: {
                if (!TextUtils.isEmpty(plainText)) {
                    url = plainText;
                    if (saveMode) {
                        Bitmap bitmap = captureBitmap();
                        CommonUtils.shareImageToWeChat(MyApplication.appContext, false, bitmap);
                    } else {
                        CommonUtils.shareWebpageToWeChat(activity,shareMessage, shareTitle, url, false, logoBitmap);
                    }
                }
                break;
            }

            case R.id.share_to_wechat_screensession: {
                if (!TextUtils.isEmpty(plainText)) {
                    url = plainText;
                    if (saveMode) {
                        Bitmap bitmap = captureBitmap();
                        CommonUtils.shareImageToWeChat(MyApplication.appContext, true, bitmap);
                    } else {
                        CommonUtils.shareWebpageToWeChat(activity,shareMessage, shareTitle, url, true, logoBitmap);
                    }
                }
                break;
            }
            // In save mode it saves the captured card to the album and shows a toast. Otherwise it
            // copies plainText to the clipboard, with a toast only when the ClipboardManager is
            // available.
            case R.id.share_to_wechat_confirm_tv: {
                if (saveMode) {
                    Bitmap bitmap = captureBitmap();
                    app.util.AppHelper.saveBitmapToAlbum(activity, bitmap);
                    CommonUtils.showCenteredToast(activity.getString(R.string.image_save_to_library_successful));
                } else {
                    ClipboardManager manager = (ClipboardManager) MyApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData plainText =
                            ClipData.newPlainText("Label", this.plainText);
                    if (manager != null) {
                        manager.setPrimaryClip(plainText);
                        CommonUtils.showCenteredToast("复制成功！");
                    }
                }
                break;
            }
            case R.id.share_to_wechat_cancel:
            case R.id.share_outside:
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
