/*
 * Attachment actions for the task detail screen. A click opens the file by type: 0 in an image
 * viewer over every image attachment, 1 in the PDF viewer, 2 and 3 as Word and Excel documents.
 * Documents open in a web view through an online viewer when the resolved path is an https URL,
 * and otherwise in an external app by MIME type. Other types are ignored. The delete action opens
 * the activity's name dialog, filled with the file name, and hands submission to FileNameUpdater.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.dialog.GroupNameDialog;
import app.presenter.AppUtils;
import app.util.FileManager;

import com.rallarex.todolist.ui.home.ShowImageActivity;
import com.rallarex.todolist.ui.home.ShowPdfActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.UploadFileAdapter;
import com.rallarex.todolist.ui.home.model.UploadFileModel;

import java.util.ArrayList;

import app.ui.widget.AppHelper;

public class UploadFileClickListener implements UploadFileAdapter.OnFileActionListener {

    public final TaskDetailActivity activity;

    public UploadFileClickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(UploadFileModel item, int position) {
        if (item.getFileType() == 0) {
            // Only images go into the viewer list, and showIndex is the clicked file's index in
            // that list: for items [image a, pdf, image b], clicking b gives list [a, b] and index
            // 1. Matching is by URL, so the last image sharing it wins, and no match leaves 0.
            ArrayList<UploadFileModel> modelList = new ArrayList<>();
            int showIndex = 0;
            for (int i = 0; i < activity.uploadFileAdapter.items.size(); i++) {
                UploadFileModel imageModel = activity.uploadFileAdapter.items.get(i);
                if (imageModel.getFileType() == 0) {
                    modelList.add(imageModel);
                    if (TextUtils.equals(item.getFileUrl(), imageModel.getFileUrl())) {
                        showIndex = modelList.size() - 1;
                    }
                }
            }
            Intent intent = new Intent(activity, ShowImageActivity.class);
            intent.putExtra("preview_model_list", modelList);
            intent.putExtra("preview_show_index", showIndex);
            activity.startActivity(intent);
        } else if (item.getFileType() == 1) {
            Intent intent = new Intent(activity, ShowPdfActivity.class);
            intent.putExtra("preview_model", item);
            activity.startActivity(intent);
        } else if (item.getFileType() == 2) {
            String url = FileManager.getInstance().resolveImagePath(1, item.getFileUrl());
            if (url.contains("https://")) {
                String baseUrl = "https://view.officeapps.live.com/op/view.aspx?src=";
                String clickUrl = AppHelper.concatTwoStrings(baseUrl, url);
                String title = item.getFileName();
                AppUtils.startWebView(activity, title, clickUrl);
            } else {
                AppUtils.openFile(activity, url, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            }
        } else if (item.getFileType() == 3) {
            String url = FileManager.getInstance().resolveImagePath(1, item.getFileUrl());
            if (url.contains("https://")) {
                String baseUrl = "https://view.officeapps.live.com/op/view.aspx?src=";
                String clickUrl = AppHelper.concatTwoStrings(baseUrl, url);
                String title = item.getFileName();
                AppUtils.startWebView(activity, title, clickUrl);
            } else {
                AppUtils.openFile(activity, url, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            }
        }
    }

    @Override
    public void onDeleteClick(UploadFileModel item, int position) {
        // The dialog is created lazily and reused; show() runs before setGroupName, and the submit
        // handler is replaced for each item.
        if (activity.moreMenuDialog == null) {
            activity.moreMenuDialog = new GroupNameDialog(activity);
        }
        activity.moreMenuDialog.show();
        activity.moreMenuDialog.setGroupName(item.getFileName());
        activity.moreMenuDialog.setOnSubmit(new FileNameUpdater(this, item, position));
    }
}
