/*
 * Shows a swipeable preview of the images passed in the intent and offers sharing and saving of
 * the picture on screen. initView2 reads the UploadFileModel list and the start index, then fills
 * a ViewPager2 through PreviewImgAdapter. On each page change it updates the title and the
 * "n/total" counter and loads the page's resolved URL into previewImage with Glide. A long press
 * on previewImage and the more button open the same reused SecondActionSheetDialog, whose three
 * actions use the bitmap captured when it opened.
 */
package com.rallarex.todolist.ui.home;

import app.common.EmptyHomeTitleListener;
import app.ui.dialog.SecondActionSheetDialog;
import app.util.AppHelper;
import app.util.CommonUtils;
import app.util.FileManager;
import com.bumptech.glide.Glide;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.PreviewImgAdapter;
import com.rallarex.todolist.ui.home.model.UploadFileModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class ShowImageActivity extends BaseActivity {
    @BindView(R.id.title_preview)
    public TextView titlePreview;
    @BindView(R.id.view_pager2)
    public ViewPager2 viewPager2;
    /**
     * Set once in initView2 from the list size and used as the denominator of the counter.
     */
    public int totalCount = 0;
    public PreviewImgAdapter previewAdapter;
    @BindView(R.id.img_title)
    public HomeTitleLayout imgTitle;
    @BindView(R.id.preview_image)
    public PhotoView previewImage;
    /**
     * Index used when the intent has no "preview_show_index" extra, which opens the first image.
     */
    public static final int DEFAULT_INDEX = 0;
    public SecondActionSheetDialog chooseDialog;
    /**
     * Taken from previewImage each time the menu opens, so the actions work on the picture shown
     * at that moment.
     */
    public Bitmap currentBitmap;
    public List<UploadFileModel> fileModels;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_image;
    }


    @Override
    public void initView2() {
        // The intent must carry a non-null list under "preview_model_list" and an index within it.
        // Otherwise the size call or the get call below throws.
        fileModels = (List<UploadFileModel>) getIntent().getSerializableExtra("preview_model_list");
        int currentIndex = getIntent().getIntExtra("preview_show_index", DEFAULT_INDEX);
        totalCount = fileModels.size();
        // The counter is 1-based: start index 0 of 3 images shows "1/3".
        updateTitleCount(currentIndex + 1);
        imgTitle.setTitle(fileModels.get(currentIndex).getFileName());
        previewAdapter = new PreviewImgAdapter();
        viewPager2.setAdapter(previewAdapter);
        previewAdapter.setList(fileModels);
        viewPager2.setCurrentItem(currentIndex);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                UploadFileModel model = previewAdapter.getData().get(position);
                if (model != null) {
                    imgTitle.setTitle(model.getFileName());
                    // The resolved URL is loaded into previewImage. The long-press handler and
                    // showChooseDialog read their bitmap from there, not from the pager pages.
                    String newUrl = FileManager.getInstance()
                            .resolveImagePath(0, model.getFileUrl());
                    Glide.with(ShowImageActivity.this)
                            .load(newUrl)
                            .into(previewImage);
                }
                updateTitleCount(position + 1);
            }
        });
        previewAdapter.setOnImgLongClickListener(new ShowImageCallback(this));
        imgTitle.setOnHomeTitleClickListener(new EmptyHomeTitleListener() {
            @Override
            public void onLeftClicked() {
                finish();
            }
        });

        previewImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Nothing opens until previewImage holds a BitmapDrawable.
                if (!(previewImage.getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
                BitmapDrawable imageDrawable =
                        (BitmapDrawable) previewImage.getDrawable();
                currentBitmap = imageDrawable.getBitmap();
                // The dialog is built once and reused, with its listener replaced on every
                // opening.
                if (chooseDialog == null) {
                    chooseDialog = new SecondActionSheetDialog(ShowImageActivity.this);
                }
                chooseDialog.setOnChooseItemClickListener(new SecondActionSheetDialog.SecondActionSheetListener() {
                    @Override
                    public void onFirstAction() {
                        CommonUtils.shareImageToWeChat(ShowImageActivity.this, false, currentBitmap);
                    }

                    @Override
                    public void onSecondAction() {
                        CommonUtils.shareImageToWeChat(ShowImageActivity.this, true, currentBitmap);
                    }

                    @Override
                    public void onThirdAction() {
                        //保存到相册
                        AppHelper.saveBitmapToAlbum(ShowImageActivity.this, currentBitmap);

                    }
                });
                chooseDialog.show();
                return false;
            }
        });
    }

    /**
     * Writes position over totalCount, so position 2 with 5 images shows "2/5". Callers pass a
     * 1-based position.
     */
    public final void updateTitleCount(int position) {
        titlePreview.setText(position + "/" + totalCount);
    }

    @OnClick(R.id.btn_img_more)
    public void onClick(View view) {
        // Only btn_img_more is bound, so this switch has a single case.
        switch (view.getId()) {
            case R.id.btn_img_more:
                showChooseDialog();
                break;
        }
    }

    /**
     * Does the same as the long-press handler on previewImage. It returns without opening anything
     * when previewImage holds no BitmapDrawable, for example before Glide has loaded an image into
     * it.
     */
    public final void showChooseDialog() {
        if (!(previewImage.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        BitmapDrawable imageDrawable =
                (BitmapDrawable) previewImage.getDrawable();
        currentBitmap = imageDrawable.getBitmap();
        if (chooseDialog == null) {
            chooseDialog = new SecondActionSheetDialog(ShowImageActivity.this);
        }
        chooseDialog.setOnChooseItemClickListener(new SecondActionSheetDialog.SecondActionSheetListener() {
            @Override
            public void onFirstAction() {
                CommonUtils.shareImageToWeChat(ShowImageActivity.this, false, currentBitmap);
            }

            @Override
            public void onSecondAction() {
                CommonUtils.shareImageToWeChat(ShowImageActivity.this, true, currentBitmap);
            }

            @Override
            public void onThirdAction() {
                //保存到相册
                AppHelper.saveBitmapToAlbum(ShowImageActivity.this, currentBitmap);
            }
        });
        chooseDialog.show();
    }

    /**
     * Long-press callback of the preview pages: PreviewImgLongClickListener opens the share and
     * save menu of this activity through it.
     */
    public static class ShowImageCallback implements PreviewImgAdapter.OnImgLongClickListener {
        /**
         * The activity this callback acts on, fixed at construction.
         */
        public final ShowImageActivity activity;

        public ShowImageCallback(ShowImageActivity activity) {
            this.activity = activity;
        }
    }
}
