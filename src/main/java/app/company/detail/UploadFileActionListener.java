/*
 * Opens or deletes attachment rows of the company task detail list. A click branches on the file
 * type: 0 opens an image gallery over every type-0 item in the adapter, 1 opens the PDF screen,
 * and 2 and 3 either open a web viewer or hand the file to another app with a Word or spreadsheet
 * MIME type. Other types do nothing. Delete shows a name dialog kept on the activity.
 */
package app.company.detail;

import app.presenter.AppUtils;
import app.ui.dialog.GroupNameDialog;
import app.ui.widget.AppHelper;
import app.util.FileManager;

import android.content.Intent;
import android.text.TextUtils;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.ShowImageActivity;
import com.rallarex.todolist.ui.home.ShowPdfActivity;
import com.rallarex.todolist.ui.home.adapter.UploadFileAdapter;
import com.rallarex.todolist.ui.home.model.UploadFileModel;

import java.util.ArrayList;

/**
 * Handles click and delete actions for uploaded file rows in company task detail.
 */
public class UploadFileActionListener implements UploadFileAdapter.OnFileActionListener {
    public final CompanyTaskDetailActivity activity;

    public UploadFileActionListener(CompanyTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(UploadFileModel uploadFileModel, int position) {
        if (uploadFileModel.getFileType() == 0) {
            // Gathers every type-0 item in adapter order and finds the clicked one by URL; e.g.
            // items [image A, pdf, image B, image C] with C clicked give the list [A, B, C] and
            // index 2.
            ArrayList<UploadFileModel> previewList = new ArrayList();
            int previewIndex = 0;
            for (int index = 0; index < activity.uploadAdapter.items.size(); index++) {
                UploadFileModel file = activity.uploadAdapter.items.get(index);
                if (file.getFileType() == 0) {
                    previewList.add(file);
                    if (TextUtils.equals(uploadFileModel.getFileUrl(), file.getFileUrl())) {
                        // A later URL match overwrites an earlier one, and with no match the index
                        // stays 0.
                        previewIndex = previewList.size() - 1;
                    }
                }
            }
            Intent intent = new Intent(activity, ShowImageActivity.class);
            intent.putExtra("preview_model_list", previewList);
            intent.putExtra("preview_show_index", previewIndex);
            activity.startActivity(intent);
        } else if (uploadFileModel.getFileType() == 1) {
            Intent intent = new Intent(activity, ShowPdfActivity.class);
            intent.putExtra("preview_model", uploadFileModel);
            activity.startActivity(intent);
        } else if (uploadFileModel.getFileType() == 2) {
            String filePath = FileManager.getInstance().resolveImagePath(1, uploadFileModel.getFileUrl());
            if (filePath.contains("https://")) {
                String previewUrl = AppHelper.concatTwoStrings("https://view.officeapps.live.com/op/view.aspx?src=", filePath);
                AppUtils.startWebView(activity, uploadFileModel.getFileName(), previewUrl);
            } else {
                AppUtils.openFile(activity, filePath, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            }
        } else if (uploadFileModel.getFileType() == 3) {
            // Same handling as type 2, but with the spreadsheet MIME type.
            String filePath = FileManager.getInstance().resolveImagePath(1, uploadFileModel.getFileUrl());
            if (filePath.contains("https://")) {
                String previewUrl = AppHelper.concatTwoStrings("https://view.officeapps.live.com/op/view.aspx?src=", filePath);
                AppUtils.startWebView(activity, uploadFileModel.getFileName(), previewUrl);
            } else {
                AppUtils.openFile(activity, filePath, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            }
        }
    }

    @Override
    public void onDeleteClick(UploadFileModel file, int index) {
        // The dialog is created once and kept on the activity.
        if (activity.taskTipDialog == null) {
            activity.taskTipDialog = new GroupNameDialog(activity);
        }
        activity.taskTipDialog.show();
        activity.taskTipDialog.setGroupName(file.getFileName());
        // NullStringFunction ignores the submitted text and returns null, so submitting starts
        // nothing further from here.
        activity.taskTipDialog.setOnSubmit(NullStringFunction.INSTANCE);
    }
}
