/*
 * Bottom dialog for sharing either a chosen poster or a link. Posters appear in a three-column
 * grid, and PosterItemClickListener keeps selectedIndex in step with the tapped cell. The switch
 * view flips posterVisible between the grid on its left side and a single cover image, loaded from
 * imageUrl, on its right side. onClick uses that flag to decide whether the two share buttons send
 * the selected poster bitmap or the web page with qrCode. The save button stores the selected
 * poster's bitmap.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.AppHelper;
import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ActivityPosterModel;
import com.rallarex.todolist.ui.setting.adapter.ActivityPosterAdapter;
import com.rallarex.todolist.widget.SwitchThemeView;

import java.util.List;

public class PosterDialog extends Dialog implements View.OnClickListener, SwitchThemeView.OnSwitchListener {

    public Point screenSize;
    public List<ActivityPosterModel> posters;
    public BgChangeListener bgChangeListener;
    public SwitchThemeView switchView;
    public RecyclerView recyclerView;
    public ActivityPosterAdapter adapter;
    public boolean enabled = true;
    /**
     * Index into posters of the chosen poster; it starts at 0, so sharing without a tap uses the
     * first poster, and posters.get throws if the list is empty.
     */
    public int selectedIndex = 0;
    public Context context;
    public String shareTitle;
    public String shareContent;
    public String fileName;
    public Bitmap qrCode;
    /**
     * True while the grid is shown and false while the cover image is shown; onClick reads it to
     * pick image sharing or link sharing.
     */
    public boolean posterVisible = true;
    public TextView hintView;
    public String imageUrl;
    public ImageView posterImage;

    public PosterDialog(@NonNull Context context,
                        List<ActivityPosterModel> posters,
                        String shareTitle,
                        String shareContent,
                        Bitmap qrCode,
                        String fileName,
                        String imageUrl) {
        super(context);
        this.context = context;
        this.screenSize = new Point();
        this.posters = posters;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.qrCode = qrCode;
        this.fileName = fileName;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onRightSelected() {
        // adapter is null until onCreate runs, so switch events before that leave the unbound
        // views alone.
        if (adapter != null) {
            posterVisible = false;
            posterImage.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the grid's layout space, so the dialog keeps its
            // size when switching.
            recyclerView.setVisibility(View.INVISIBLE);
            // hintView is the save-to-album button, hidden while the link side is shown.
            hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLeftSelected() {
        if (adapter != null) {
            posterVisible = true;
            posterImage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.v_window_poster_close) {
            dismiss();
        } else if (id == R.id.tv_poster_wechat_share) {
            // On the link side the page is shared with the QR bitmap, and return skips the image
            // share below.
            if (!posterVisible) {
                CommonUtils.shareWebpageToWeChat(context,
                        shareTitle,
                        shareContent,
                        fileName,
                        true,
                        qrCode);
                return;
            }
            CommonUtils.shareImageToWeChat(context,
                    true,
                    posters.get(selectedIndex)
                            .getBitmap());
        } else if (id == R.id.tv_poster_wechat_friend) {
            if (!posterVisible) {
                CommonUtils.shareWebpageToWeChat(context,
                        shareTitle,
                        shareContent,
                        fileName,
                        false,
                        qrCode);
                return;
            }
            CommonUtils.shareImageToWeChat(context,
                    false,
                    posters.get(selectedIndex)
                            .getBitmap());
        } else if (id == R.id.tv_poster_save_album) {
            // Saves the poster at selectedIndex; this button is hidden on the link side.
            app.util.AppHelper.saveBitmapToAlbum(context,
                    posters.get(selectedIndex)
                            .getBitmap());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_poster_layout);

        final Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window,
                    Gravity.BOTTOM,
                    0,
                    com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            params.width = screenSize.x;
            window.setAttributes(params);
        }

        switchView = findViewById(R.id.v_poster_switch);
        TextView closeView = findViewById(R.id.v_window_poster_close);
        hintView = findViewById(R.id.tv_poster_save_album);
        posterImage = findViewById(R.id.iv_poster_item_cover);
        recyclerView = findViewById(R.id.rv_activity_posters);
        // Glide loads the cover asynchronously into posterImage, which onRightSelected later makes
        // visible.
        Glide.with(getContext())
                .load(imageUrl)
                .into(posterImage);

        adapter = new ActivityPosterAdapter(posters);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // A zero change duration makes the notifyItemChanged calls from PosterItemClickListener
        // redraw cells without a change animation.
        animator.setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        // setList is given the same posters list that was passed to the adapter's constructor.
        adapter.setList(posters);
        adapter.setOnItemClickListener(new PosterItemClickListener(this));

        closeView.setOnClickListener(this);
        switchView.setrightTxt("链接");
        switchView.setOnSwitchListener(this);
        findViewById(R.id.tv_poster_wechat_share).setOnClickListener(this);
        // hintView is also the save button; its id routes clicks to the save branch of onClick.
        hintView.setOnClickListener(this);
        findViewById(R.id.tv_poster_wechat_friend).setOnClickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnBgChangeListener(BgChangeListener listener) {
        this.bgChangeListener = listener;
    }

    public interface BgChangeListener {

    }
}
