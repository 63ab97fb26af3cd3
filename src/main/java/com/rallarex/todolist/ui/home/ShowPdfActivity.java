package com.rallarex.todolist.ui.home;

import app.ui.dialog.UploadDialog;
import app.common.EmptyHomeTitleListener;
import app.util.CommonUtils;
import app.util.FileManager;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.UploadFileModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import java.io.File;
import java.net.URI;

/**
 * Shows a PDF passed as "preview_model". Remote files arrive through the DownloadFile callbacks;
 * local files are shown at once.
 */
public class ShowPdfActivity extends BaseActivity implements DownloadFile.Listener {

    /**
     * Spacer above the title bar, sized to the status bar height in initView2.
     */
    @BindView(R.id.titleHeightView)
    public View titleHeightView;

    @BindView(R.id.pdfTitle)
    public HomeTitleLayout pdfTitle;

    @BindView(R.id.pdfContainer)
    public FrameLayout pdfContainer;

    /**
     * Created in initView2 for remote files but added to pdfContainer only after onSuccess.
     */
    public RemotePDFViewPager remotePdfViewPager;

    public PDFPagerAdapter adapter;

    /**
     * Created at the end of initView2, after any remote download has already been started.
     */
    public UploadDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_pdf;
    }

    @Override
    public void initView2() {

        // Giving the spacer the status bar height keeps the title bar below the status bar.
        ViewGroup.LayoutParams titleParams = titleHeightView.getLayoutParams();
        titleParams.height = getStatusBarHeight();
        titleHeightView.setLayoutParams(titleParams);

        UploadFileModel uploadFileModel = (UploadFileModel) getIntent().getSerializableExtra("preview_model");

        if (uploadFileModel != null) {
            pdfTitle.setTitle(uploadFileModel.getFileName());
            String relativePath = uploadFileModel.getFileUrl();
            String resolvePath = FileManager.getInstance().resolveImagePath(1, relativePath);
            if (resolvePath.contains("https://")) {
                // Starts the download with this activity as listener; the pager stays off screen
                // until onSuccess.
                remotePdfViewPager = new RemotePDFViewPager(this, resolvePath, this);
            } else {
                File pdfFile = new File(resolvePath);
                PDFViewPager pdfViewPager = new PDFViewPager(this, pdfFile.getAbsolutePath());
                // Kept so onDestroy can close the renderer.
                adapter = (PDFPagerAdapter) pdfViewPager.getAdapter();
                pdfContainer.addView(pdfViewPager);
            }
        }

        pdfTitle.setOnHomeTitleClickListener(new EmptyHomeTitleListener() {
            @Override
            public void onLeftClicked() {
                finish();
            }

            @Override
            public void onRightClicked() {
                FileManager instance = FileManager.getInstance();
                // Shares the stored file URL, not the resolved path; uploadFileModel is the
                // effectively final local from initView2.
                String fileUrl = uploadFileModel.getFileUrl();

                // An empty or null URL becomes "". A relative one such as "docs/a.pdf" is passed
                // as the argument of the app_image_server string resource to form a full link.
                if (TextUtils.isEmpty(fileUrl)) {
                    fileUrl = "";
                } else if (!fileUrl.contains("https://")) {
                    fileUrl = FileManager.appContext.getString(R.string.app_image_server, fileUrl);
                }

                // toASCIIString percent-encodes non-ASCII characters. A URL that URI.create
                // refuses, such as one with a raw space, is shared as it is.
                String encodedUrl;
                try {
                    encodedUrl = URI.create(fileUrl).toASCIIString();
                } catch (IllegalArgumentException e) {
                    encodedUrl = fileUrl;
                }
                String shareUrl = uploadFileModel.getFileName() + "\n" + encodedUrl;
                IWXAPI wxapi = WXAPIFactory.createWXAPI(ShowPdfActivity.this, "YOUR_WECHAT_APP_ID", false);
                WXTextObject textObject = new WXTextObject();
                textObject.text = shareUrl;
                WXMediaMessage mediaMessage = new WXMediaMessage();
                mediaMessage.mediaObject = textObject;
                mediaMessage.description = shareUrl;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // WeChat echoes the transaction back in its response, which lets a reply be
                // matched to this request.
                req.transaction = CommonUtils.generateUniqueId("text");
                req.message = mediaMessage;
                // WXSceneSession sends the text to a chat instead of posting it to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxapi.sendReq(req);
            }
        });

        if (loadingDialog == null) {
            loadingDialog = new UploadDialog(this);
        }
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // Only the current progress is shown; total is not used.
        loadingDialog.progressBar.setProgress(progress);
    }

    // Download finished: show the downloaded file in the remote pager
    @Override
    public void onSuccess(String url, String destinationPath) {
        // An empty URL does nothing, so the dialog stays as it is.
        if (!TextUtils.isEmpty(url)) {

            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            try {
                adapter = new PDFPagerAdapter(this, url.substring(url.lastIndexOf(47) + 1));
                remotePdfViewPager.setAdapter(adapter);
                // Only now does the remote pager become visible.
                pdfContainer.addView(remotePdfViewPager);
            } catch (Exception e) {
                // If the downloaded file cannot be opened as a PDF, the screen closes.
                finish();
            }
        }
    }


    // Recycles the cached page bitmaps and closes the renderer
    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter stays null when no model was passed or no download succeeded.
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // A failed download is only logged; the dialog is not dismissed and nothing is added to
        // the container.
        exception.printStackTrace();
    }


}
