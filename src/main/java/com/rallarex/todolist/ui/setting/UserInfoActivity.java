/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone number, a ten-digit user
 * ID and WeChat binding, all first read from AppPrefs. The avatar flow passes from the
 * ChooseItemDialog choice through a permission check to a square-cropped PictureSelector result,
 * then to OssUploader, then to the changeCover request with the uploaded URL. The nickname is sent
 * through changeNickname on save or back. Binding WeChat sends an authorisation request, and the
 * next onResume reads the stored code once and calls bindWx. hideError and showNetworkError close
 * the screen, while showErrorMessage loads its string into the avatar view and dismisses the
 * loading dialog.
 */
package com.rallarex.todolist.ui.setting;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import com.yanzhenjie.permission.AndPermission;
import app.presenter.StringListCallback;
import app.presenter.ProjectListCallback;
import app.presenter.CalendarPresenter;
import app.presenter.ProjectStatusCallback;
import app.ui.dialog.ChooseItemDialog;
import app.ui.dialog.PermissionDialog;
import app.ui.dialog2.ThemedDialog;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.OssUploader;
import app.util.engine.GlideEngine;
import app.view.ErrorView;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.params.PhoneParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UserInfoActivity extends RxBaseActivity<CalendarPresenter> implements
        ErrorView, ChooseItemDialog.OnChooseItemClickListener
{
    @BindView(R.id.mImgUserHead)
    public ImageView mImgUserHead;
    @BindView(R.id.mEdtNickName)
    public EditText mEdtNickName;
    @BindView(R.id.mTxtMobileNum)
    public TextView mTxtMobileNum;
    @BindView(R.id.mTxtUID)
    public TextView mTxtUID;
    @BindView(R.id.mTxtBindWX)
    public TextView mTxtBindWX;

    public ThemedDialog loadingDialog;
    public String mobileNumber,nickName;
    public int wxBindState;
    public IWXAPI wxApi;
    /**
     * Set just before the WeChat request is sent and cleared on the next onResume, so bindWx is
     * attempted at most once per request.
     */
    public boolean wxLoginPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initPresenter()
    {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        this.presenter = new CalendarPresenter(api);
    }

    @Override
    public void initView2()
    {
        if (tvTitle != null) tvTitle.setText("个人信息");

        String headUrl = AppPrefs.getUserHeadImgUrl();
        mobileNumber = AppPrefs.getUserMobile();
        nickName = AppPrefs.getUserNickname();
        // A value of 0 means unbound; any other stored value is treated as bound.
        wxBindState = AppPrefs.defaultStore.getInt("user_is_bindwx",0);

        loadingDialog = new ThemedDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);

        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        // An empty stored URL shows the bundled default avatar; anything else is loaded as a
        // remote image.
        if("".equals(headUrl))
        {
            AppHelper.applyRequestStep(Glide.with(this)
                    .load(R.drawable.img_touxiang)).into(mImgUserHead);
        } else
        {
            AppHelper.applyRequestStep(Glide.with(this)
                    .load(headUrl)).into(mImgUserHead);
        }

        mEdtNickName.setText(nickName);
        // Values shorter than 11 characters are shown as stored, and 11 or more go through
        // maskPhoneNumber. onResume repeats this check.
        if(mobileNumber.length() < 11)
        {
            mTxtMobileNum.setText(mobileNumber);
        }else
        {
            mTxtMobileNum.setText(CommonUtils.maskPhoneNumber(mobileNumber));
        }

        // Left-pads the id to ten characters by prefixing ten zeros and keeping the last ten. For
        // example, id 42 gives "000000000042", shown as "0000000042". An id longer than ten digits
        // keeps only its last ten.
        String mUid = AppHelper.newStringBuilder("0000000000").append(AppPrefs.getUserId()).toString();
        mTxtUID.setText(mUid.substring(mUid.length()-10,mUid.length()));

        // Only the unbound state changes the label colour; the bound label keeps the layout's
        // colour.
        if(wxBindState == 0)
        {
            mTxtBindWX.setText("绑定");
            mTxtBindWX.setTextColor(getResources().getColor(R.color.gray999));
        }else
        {
            mTxtBindWX.setText("已绑定");
        }

        photoChooser = new ChooseItemDialog(this);
        photoChooser.setOnChooseItemClickListener(this);
    }

    public ChooseItemDialog photoChooser;
    /**
     * Passed to OssUploader as the upload index, which comes back in onSuccess.
     */
    public static final int DEFAULT_INDEX = 0;

    @OnClick({R.id.mTxtSave,R.id.mImgUserHead,
            R.id.layoutMobileNum,R.id.txtDeleteAccount,
            R.id.mTxtEdtHead,R.id.layoutBoundWX
    })
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.mImgUserHead://修改头像
            case R.id.mTxtEdtHead:
                photoChooser.show();
                break;
            case R.id.mTxtSave:
                saveNickName();
                break;
            case R.id.layoutMobileNum://修改手机号
                startActivity(new Intent(UserInfoActivity.this,ChangePhoneActivity.class));
                break;
            case R.id.txtDeleteAccount://注销原因
                startActivity(new Intent(UserInfoActivity.this,CancellationActivity.class));
                break;
            case R.id.layoutBoundWX://绑定微信
                if(wxBindState == 0)
                {
                    // Returns with a toast when WeChat is absent, leaving wxLoginPending false so
                    // onResume does nothing.
                    if (!wxApi.isWXAppInstalled())
                    {
                        CommonUtils.showCenteredToast("你的设备没有安装微信，请先下载微信");
                        return;
                    }
                    // Clears any earlier code first, so onResume cannot bind with a stale one if
                    // this authorisation stores none.
                    AppPrefs.setWxLoginCode("");
                    wxLoginPending = true;

                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "test_login";
                    wxApi.sendReq(req);
                }
                break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Re-read on each resume so that a number changed in ChangePhoneActivity shows when the
        // user returns.
        mobileNumber = AppPrefs.getUserMobile();
        if(mobileNumber.length() < 11)
        {
            mTxtMobileNum.setText(mobileNumber);
        }else
        {
            mTxtMobileNum.setText(CommonUtils.maskPhoneNumber(mobileNumber));
        }

        // The flag is cleared before the code is read, so a later resume does not repeat the
        // request. An empty code means none was stored, and the bind is skipped.
        if(wxLoginPending)
        {
            wxLoginPending = false;
            String wxCode = AppPrefs.getWxLoginCode();
            if(!"".equals(wxCode))
            {
                PhoneParams params = new PhoneParams();
                params.setCode(wxCode);
                presenter.subscribe(presenter.api.bindWx(params), new ProjectListCallback(presenter));
            }
        }
    }

    @Override
    public void onBackPressed() {
        saveNickName();
    }

    /**
     * Also serves as the back handler. An empty field closes the screen at once; otherwise the
     * changeNickname request is sent and the screen is not closed here.
     */
    public final void saveNickName()
    {
        if(mEdtNickName.getText().length() == 0)
        {
            finish();
        }else
        {
            PhoneParams params = new PhoneParams();
            params.setNickname(mEdtNickName.getText().toString());
            presenter.subscribe(presenter.api.changeNickname(params), new ProjectStatusCallback(presenter));
        }
    }

    @Override
    public void hideError()
    {
        finish();
    }


    @Override
    public void showNetworkError()
    {
        finish();
    }

    /**
     * Loads the received string as an image into mImgUserHead and dismisses the loading dialog
     * that the picker results open.
     */
    @Override
    public void showErrorMessage(String message) {
        RequestBuilder builder = Glide.with(this).load(message);
        AppHelper.applyRequestStep(builder).into(mImgUserHead);
        loadingDialog.dismiss();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onPositive() {
        // With every listed permission granted, the camera opens at once. Otherwise the dialog
        // shows the hint and opens the camera only when the user continues.
        if (AndPermission.hasPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE})){
            openCameraPicker();
        }else {
            PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.setHint("需要相机权限和读写手机存储权限才能拍照上传头像。");
            // Kotlin's Function0 returning Unit is implemented from Java by returning null.
            permissionDialog.onContinue = new Function0<Unit>(){
                @Override
                public Unit invoke() {
                    openCameraPicker();
                    return null;
                }

            };
            permissionDialog.show();
        }
    }

    /**
     * Opens the camera with 1:1 cropping; the result list is read at index 0, the captured photo.
     */
    public void openCameraPicker(){
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>()
                {
                    @Override
                    public void onResult(List<LocalMedia> result)
                    {
                        loadingDialog.show();
                        String filePath;
                        // From Android Q on, the path from getAndroidQToPath is uploaded; below Q,
                        // the crop output path is used.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            filePath = result.get(0).getAndroidQToPath();
                        }else {
                            filePath = result.get(0).getCutPath();
                        }
                        OssUploader.getInstance().uploadImage(AppHelper.concatTwoStrings("todo/upload", filePath), filePath,DEFAULT_INDEX, new OssUploader.UploadCallback()
                        {
                            @Override
                            public void onProgress(int progress)
                            {

                            }

                            @Override
                            public void onSuccess(int index, String object, String url, Long duration)
                            {
                                // The URL is saved locally before the server has accepted
                                // changeCover, and it is also handed to StringListCallback with
                                // the presenter.
                                AppPrefs.setUserHeadImgUrl(url);

                                PhoneParams params = new PhoneParams();
                                params.setCover(url);
                                presenter.subscribe(presenter.api.changeCover(params), new StringListCallback(presenter, url));
                            }

                            @Override
                            public void onFail()
                            {
                                // Only the dialog is dismissed on failure; the avatar and the
                                // stored URL stay as they were.
                                loadingDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onCancel()
                    {
                        // 取消
                    }
                });
    }

    @Override
    public void onNegative() {
        // The gallery needs only the storage permissions; the missing-permission path works as in
        // onPositive.
        if (AndPermission.hasPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE})){
            openGalleryPicker();
        }else {
            PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.setHint("需要打开读取手机存储权限才能选择图片。");
            permissionDialog.onContinue = new Function0<Unit>(){
                @Override
                public Unit invoke() {
                    openGalleryPicker();
                    return null;
                }

            };
            permissionDialog.show();
        }
    }

    /**
     * Uses the same upload chain as openCameraPicker, but the image is picked from the gallery in
     * single-selection mode before the same 1:1 crop.
     */
    public void openGalleryPicker(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.getInstance())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>()
                {
                    @Override
                    public void onResult(List<LocalMedia> result)
                    {
                        loadingDialog.show();
                        String filePath;
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            filePath = result.get(0).getAndroidQToPath();
                        }else {
                            filePath = result.get(0).getCutPath();
                        }
                        OssUploader.getInstance().uploadImage(AppHelper.concatTwoStrings("todo/upload", filePath), filePath,DEFAULT_INDEX, new OssUploader.UploadCallback()
                        {
                            @Override
                            public void onProgress(int progress)
                            {

                            }

                            @Override
                            public void onSuccess(int index, String object, String url, Long duration)
                            {
                                AppPrefs.setUserHeadImgUrl(url);

                                PhoneParams params = new PhoneParams();
                                params.setCover(url);
                                presenter.subscribe(presenter.api.changeCover(params), new StringListCallback(presenter, url));
                            }

                            @Override
                            public void onFail()
                            {
                                loadingDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onCancel()
                    {
                        // 取消
                    }
                });
    }
}
