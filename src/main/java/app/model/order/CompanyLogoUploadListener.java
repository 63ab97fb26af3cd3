/*
 * Receives the result of an OssUploader upload of the company logo. On success it stores the
 * returned remote path as the activity's companyLogo, hides the no-logo group, shows the logo
 * group and loads the image with Glide. The progress and failure callbacks do nothing.
 */
package app.model.order;

import app.util.OssUploader;

import android.view.View;

import com.bumptech.glide.Glide;
import com.rallarex.todolist.ui.setting.CompanySettingActivity;

public class CompanyLogoUploadListener implements OssUploader.UploadCallback {
    public final CompanySettingActivity companySettingActivity;

    public CompanyLogoUploadListener(CompanySettingActivity companySettingActivity) {
        this.companySettingActivity = companySettingActivity;
    }

    @Override
    public void onProgress(int current) {

    }

    @Override
    public void onSuccess(int uploadPosition, String filePath, String oosPath, Long mediaId) {
        companySettingActivity.companyLogo = oosPath;
        // View.post queues the view changes on the UI thread, so they run there whatever thread
        // delivers onSuccess.
        companySettingActivity.mGroupNoLogo.post(new Runnable() {
            @Override
            public void run() {
                companySettingActivity.mGroupNoLogo.setVisibility(View.GONE);
                companySettingActivity.mGroupLogo.setVisibility(View.VISIBLE);
                companySettingActivity.mImgCompanyLogo.setVisibility(View.VISIBLE);
                Glide.with(companySettingActivity)
                        .load(oosPath)
                        .into(companySettingActivity.mImgCompanyLogo);
            }
        });
    }

    @Override
    public void onFail() {

    }
}
