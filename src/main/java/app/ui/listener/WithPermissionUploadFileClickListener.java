/*
 * Opens a preview for a tapped attachment according to its file type and shows a dialog when
 * delete is tapped. Type 0 opens ShowImageActivity with every image in the list and the tapped
 * one's index. Type 1 opens ShowPdfActivity. Types 2 and 3, Word and Excel documents by their MIME
 * types, open through the online Office viewer when the resolved path is https; otherwise they
 * open locally. Other types are ignored.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.dialog.GroupNameDialog;
import app.ui.widget.AppHelper;
import app.presenter.AppUtils;
import app.util.FileManager;

import com.rallarex.todolist.ui.home.ShowImageActivity;
import com.rallarex.todolist.ui.home.ShowPdfActivity;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.UploadFileAdapter;
import com.rallarex.todolist.ui.home.model.UploadFileModel;

import java.util.ArrayList;

public class WithPermissionUploadFileClickListener implements UploadFileAdapter.OnFileActionListener {
    public final WithPermissionTaskDetailActivity activity;

    public WithPermissionUploadFileClickListener(WithPermissionTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(UploadFileModel item, int adapterPosition) {
        if (item.getFileType() == 0) {
            UploadFileModel uploadFileModel;
            ArrayList<UploadFileModel> locationImages = new ArrayList<>();
            // Index within the image-only list, not the adapter. Items [imgA, pdf, imgB, imgC]
            // with imgB tapped give [imgA, imgB, imgC] and index 1. The index stays 0 if no URL
            // matches, and duplicate URLs resolve to the last match.
            int position = 0;
            for (int i = 0; i < activity.uploadAdapter.items.size(); i++) {
                uploadFileModel = activity.uploadAdapter.items.get(i);
                if (uploadFileModel.getFileType() == 0) {
                    locationImages.add(uploadFileModel);
                    if (TextUtils.equals(item.getFileUrl(), uploadFileModel.getFileUrl())) {
                        position = locationImages.size() - 1;
                    }
                }
            }

            Intent intent = new Intent(activity, ShowImageActivity.class);
            intent.putExtra("preview_model_list", locationImages);
            intent.putExtra("preview_show_index", position);
            activity.startActivity(intent);
        } else if (item.getFileType() == 1) {
            Intent intent = new Intent(activity, ShowPdfActivity.class);
            intent.putExtra("preview_model", item);
            activity.startActivity(intent);
        } else if (item.getFileType() == 2) {
            String url = FileManager.getInstance().resolveImagePath(1, item.getFileUrl());
            if (url.contains("https://")) {
                String format = AppHelper.concatTwoStrings("https://view.officeapps.live.com/op/view.aspx?src=", url);
                AppUtils.startWebView(activity, item.getFileName(), format);
            } else {
                AppUtils.openFile(activity, url, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            }
        } else if (item.getFileType() == 3) {
            String url = FileManager.getInstance().resolveImagePath(1, item.getFileUrl());
            // Same split as for Word files, but the local fallback uses the xlsx MIME type.
            if (url.contains("https://")) {
                String format = AppHelper.concatTwoStrings("https://view.officeapps.live.com/op/view.aspx?src=", url);
                AppUtils.startWebView(activity, item.getFileName(), format);
            } else {
                AppUtils.openFile(activity, url, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            }
        }
    }

    @Override
    public void onDeleteClick(UploadFileModel item, int position) {
        // The dialog is created once and stored on the activity, so later delete taps reuse it.
        if (activity.extraHelper == null) {
            activity.extraHelper = new GroupNameDialog(activity);
        }
        activity.extraHelper.show();
        activity.extraHelper.setGroupName(item.getFileName());
        activity.extraHelper.setOnSubmit(NullResultFunction.INSTANCE);

    }

}
