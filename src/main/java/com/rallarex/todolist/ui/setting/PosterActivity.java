/*
 * Shows a gallery of poster pages and lets the user share the current poster's bitmap to a friend
 * or the timeline, or save it to the album. Image paths come in through the intent, and loading
 * runs on a shared thread pool. The action buttons do nothing until bitmaps is set, and
 * currentIndex picks which bitmap each button acts on.
 */
package com.rallarex.todolist.ui.setting;

import app.util.ThreadPools;
import com.gyf.immersionbar.ImmersionBar;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.banner.Banner;
import com.rallarex.todolist.widget.banner.PosterBannerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.AppUtils;
import app.util.AppHelper;
import app.util.CommonUtils;
import app.util.AppPrefs;
import app.model.order.PosterImageLoadTask;
import app.model.order.PosterPageChangeListener;

/**
 * 发送海报
 */
public class PosterActivity extends BaseActivity {

    public static final int initialIndex = 0;
    public PosterBannerAdapter bannerAdapter;
    @BindView(R.id.banner)
    public Banner banner;

    /**
     * Paths passed in as the imagePathList extra. The value is null if the extra is absent.
     */
    public List<String> imagePaths;
    /**
     * Index into bitmaps used by every button in onClick. A value past the end throws
     * IndexOutOfBoundsException.
     */
    public int currentIndex = 0;
    /**
     * Stays null until assigned elsewhere, and onClick returns early while it is null.
     */
    public List<Bitmap> bitmaps;
    public String shareUrl;
    public List<Bitmap> loadedBitmaps;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    public void initView2() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();
        if (tvTitle != null) {
            tvTitle.setText("发送海报");
        }
        imagePaths = (List<String>) getIntent().getSerializableExtra("imagePathList");
        // The share link is the fixed base address with the user's share token appended.
        shareUrl = app.ui.widget.AppHelper.newStringBuilder("http://app.example/web/#/agent?token=").append(AppPrefs.getUserShareToken()).toString();
        bannerAdapter = new PosterBannerAdapter();
        loadedBitmaps = new ArrayList<>();
        // Image loading runs off the main thread on the shared pool and receives the activity
        // itself.
        ThreadPools.getInstance().executor.execute(new PosterImageLoadTask(this));
        banner.setAutoPlay(false);
        // Gallery layout: neighbouring pages stay visible at the sides
        int padding = AppUtils.dpToPx(this, 60.0F);
        // Each side of the inner RecyclerView gets margin plus padding. At density 2, 24dp and
        // 60dp become 48px and 120px, giving 168px per side.
        int pageMargin = AppUtils.dpToPx(this, 24.0F);
        // Clamps the margin so a negative converted value never reaches MarginPageTransformer.
        if (pageMargin < 0) {
            pageMargin = 0;
        }
        MarginPageTransformer transformer = new MarginPageTransformer(pageMargin);
        banner.compositeTransformer.addTransformer(transformer);
        // ViewPager2's first child is its internal RecyclerView, so the padding goes there rather
        // than on the pager.
        RecyclerView recyclerView = (RecyclerView) banner.viewPager2.getChildAt(0);
        // Orientation 1 is ViewPager2's vertical orientation, so the padding goes to top and
        // bottom. Otherwise it goes to left and right, and the pager's own padding is kept on the
        // other axis.
        if (banner.viewPager2.getOrientation() == 1) {
            recyclerView.setPadding(banner.viewPager2.getPaddingLeft(), Math.abs(pageMargin) + padding,
                    banner.viewPager2.getPaddingRight(), Math.abs(pageMargin) + padding);
        } else {
            recyclerView.setPadding(Math.abs(pageMargin) + padding, banner.viewPager2.getPaddingTop(),
                    Math.abs(pageMargin) + padding, banner.viewPager2.getPaddingBottom());
        }
        // Without this, pages would be clipped at the padding and the neighbouring pages would not
        // show.
        recyclerView.setClipToPadding(false);
        banner.extraPageCount = 4;
        banner.startPosition = 2;
        banner.onPageChangeListener = new PosterPageChangeListener(this);
        // Page count, start position and page listener are all assigned before the adapter is set.
        banner.setAdapter(bannerAdapter);
    }

    @OnClick({R.id.btn_share_friend, R.id.btn_save, R.id.btn_share_timeline})
    public void onClick(View view) {
        // There is nothing to share or save until bitmaps exists.
        if(bitmaps == null){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_share_friend:
                // The boolean is true for the friend button and false for the timeline button.
                CommonUtils.shareImageToWeChat(this, true,bitmaps.get(currentIndex));
                break;
            case R.id.btn_save:
                AppHelper.saveBitmapToAlbum(this,bitmaps.get(currentIndex));
                break;
            case R.id.btn_share_timeline:
                CommonUtils.shareImageToWeChat(this, false, bitmaps.get(currentIndex));
                break;
        }
    }

}
