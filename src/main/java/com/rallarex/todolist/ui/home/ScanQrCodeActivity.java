/*
 * Scans QR codes from the live camera preview and sends the decoded text on to another screen.
 * initView2 places the title bar under the status bar and wires the right title button to the
 * image picker, asking for storage permission first when it is missing. It then starts a
 * DefaultCameraScan limited to QR formats, which reports back through onScanResultCallback into
 * handleScanResult. handleScanResult picks the next screen from the shape of the text: a JSON
 * object, one of two known web prefixes, any other http(s) link, or invalid text. A picked image
 * comes back in onActivityResult under request code 1, the same code openImagePicker sends, and is
 * decoded on a background thread.
 */
package com.rallarex.todolist.ui.home;


import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import app.ui.widget.AppHelper;
import app.presenter.AppUtils;
import app.ui.listener.QrCodeDecodeTask;
import app.ui.listener.StoragePermissionDeniedListener;
import app.ui.listener.StoragePermissionGrantListener;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.common.EmptyHomeTitleListener;
import app.ui.dialog.PermissionDialog;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.ui.setting.PTPBuyVIPActivity;
import com.rallarex.todolist.ui.setting.SellLifelingH5Activity;
import com.rallarex.todolist.ui.setting.SendH5Activity;
import com.rallarex.todolist.ui.shared.ScanResultActivity;
import com.rallarex.todolist.widget.HomeTitleLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ScanQrCodeActivity extends BaseActivity implements CameraScan.OnScanResultCallback {

    @BindView(R.id.titleScan)
    public HomeTitleLayout titleScan;
    @BindView(R.id.previewView)
    public PreviewView previewView;

    /**
     * Created in initView2 and released in onDestroy, so it must not be touched before initView2
     * has run.
     */
    public DefaultCameraScan captureManager;

    /**
     * Starts a pick from external image media; the chosen item comes back to onActivityResult
     * under request code 1, the only code handled there.
     */
    public static void openImagePicker(ScanQrCodeActivity activity) {
        final String IMAGE_TYPE = "image/*";
        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE);
        activity.startActivityForResult(innerIntent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    public void initView2() {
        setStatusBarColor(false, android.R.color.transparent);
        //状态栏控件调节
        ViewGroup.MarginLayoutParams para = (ViewGroup.MarginLayoutParams) titleScan.getLayoutParams();
        // Top margin equals the status bar height, so the title sits below the transparent status
        // bar instead of under it.
        para.topMargin = this.getStatusBarHeight();
        titleScan.setLayoutParams(para);
        titleScan.setOnHomeTitleClickListener(new EmptyHomeTitleListener() {
            @Override
            public void onRightClicked() {
                //选择相册被关闭的权限重新申请
                if (AndPermission.hasPermissions(ScanQrCodeActivity.this, "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    openImagePicker(ScanQrCodeActivity.this);
                } else {
                    PermissionDialog dialog = new PermissionDialog(ScanQrCodeActivity.this);
                    dialog.setHint("需要读取手机存储权限才能选择图片。");
                    dialog.onContinue = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            RuntimeOption option = AndPermission.with(ScanQrCodeActivity.this).runtime();
                            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"};
                            PermissionRequest request = option.permission(permissions);
                            StoragePermissionGrantListener grantListener = new StoragePermissionGrantListener(ScanQrCodeActivity.this);
                            request.onGranted(grantListener);
                            request.onDenied(new StoragePermissionDeniedListener(ScanQrCodeActivity.this));
                            request.start();
                            // Returning null satisfies the Kotlin Function0<Unit> signature from
                            // Java.
                            return null;
                        }
                    };
                    dialog.show();
                }
            }

            @Override
            public void onLeftClicked() {
                finish();
            }

        });

        // 启动相机预览
        DecodeConfig decodeConfig = new DecodeConfig();
        // Decoding hints are limited to QR codes, so the multi-format analyzer looks for no other
        // barcode types.
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS);

        captureManager = new DefaultCameraScan(this, previewView);
        captureManager.setOnScanResultCallback(this); // 设置扫码回调
        captureManager.setVibrate(true);
        captureManager.setPlayBeep(true);
        captureManager.setNeedAutoZoom(true);
        captureManager.setAnalyzer(new MultiFormatAnalyzer(decodeConfig));
        // The camera starts only after the callback and analyzer are set, so the first frames are
        // already analysed and reported.
        captureManager.startCamera();
    }


    @Override
    public void onScanResultFailure() {
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        handleScanResult(result);
        return false;
    }

    public final void handleScanResult(Result result) {
        // A null result, null text or empty text shows a "no QR code found in the image" toast and
        // keeps this screen open.
        if (result == null || result.getText() == null || TextUtils.isEmpty(result.getText())) {
            CommonUtils.showCenteredToast("图片中没找到二维码");
            return;
        }
        String resultString = result.getText();

        // Text starting with '{' is treated as JSON; the empty check above keeps charAt(0) in
        // range.
        if (resultString.charAt(0) == '{') {
            /*将二维码识别出的字符串转化为二维码参数实体类*/
            Gson gson = new Gson();
            SharedQrCodeModel qrCodeInfo;
            try {
                // A parse failure is caught and treated like an unknown model, so malformed JSON
                // goes to the generic result screen instead of throwing.
                qrCodeInfo = gson.fromJson(resultString, SharedQrCodeModel.class);
            } catch (JsonParseException e) {
                qrCodeInfo = null;
            }
            // Only a model whose type is 3 opens PTPBuyVIPActivity with its token; other JSON, or
            // JSON that failed to parse, shows the raw text on ScanResultActivity. Example:
            // {"type":3,"token":"t"} opens PTPBuyVIPActivity with sharedToken "t".
            if (qrCodeInfo != null && qrCodeInfo.getType() == 3) {
                Intent intent = new Intent(this, PTPBuyVIPActivity.class);
                intent.putExtra("sharedToken", qrCodeInfo.getToken());
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, ScanResultActivity.class);
                intent.putExtra("scanresult", resultString);
                startActivity(intent);
                finish();
            }
        } else {
            if (resultString.startsWith("http://") || resultString.startsWith("https://")) {
                // Both fixed prefixes are plain startsWith checks, so any query or path after them
                // still matches. Every other link opens in the generic web view, and all three
                // link cases finish this screen afterwards.
                if (resultString.startsWith("http://todo.example/web/#/free-get-vip")) {
                    Intent intent = new Intent(this, SendH5Activity.class);
                    intent.putExtra("webviewloadTille", "");
                    intent.putExtra("webviewloadUrl", resultString);
                    startActivity(intent);
                } else if (resultString.startsWith("http://todo.example/web/#/member-special-offers")) {
                    Intent intent = new Intent(this, SellLifelingH5Activity.class);
                    // The string built from the scanned URL and "&own_token=" is extended with the
                    // stored user share token before it is passed as showUrl.
                    intent.putExtra("showUrl", AppHelper.builderTwoStrings(resultString, "&own_token=").append(AppPrefs.getUserShareToken()).toString());
                    startActivity(intent);
                } else
                    AppUtils.startWebView(ScanQrCodeActivity.this, "", resultString);
                finish();
            } else {
                CommonUtils.showCenteredToast("无效的二维码");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data is handled; a cancelled picker returns without
        // feedback.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1: //解析图片二维码
                    Uri selectedImage = data.getData();
                    // The content URI is resolved to a file path; an empty path means the image is
                    // skipped without any message.
                    final String path = AppUtils.getFilePathFromUri(this, selectedImage);
                    if (!TextUtils.isEmpty(path)) {
                        // Decoding runs on a new thread so that reading and decoding the image
                        // stay off the main thread.
                        Thread t = new Thread(new QrCodeDecodeTask(ScanQrCodeActivity.this, path));
                        t.start();
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the camera scan started in initView2.
        captureManager.release();
    }

}
