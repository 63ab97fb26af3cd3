/*
 * Previews the attachments of a task on the recycle bin detail screen and shows a name dialog on
 * delete clicks. File type 0 opens an image gallery and type 1 a PDF viewer. Types 2 and 3 open
 * Word and spreadsheet files, either in an online Office viewer or in a local app. Other types are
 * ignored.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import app.presenter.AppUtils;
import app.ui.dialog.GroupNameDialog;
import app.ui.widget.AppHelper;
import app.util.FileManager;

import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;
import com.rallarex.todolist.ui.home.ShowImageActivity;
import com.rallarex.todolist.ui.home.ShowPdfActivity;
import com.rallarex.todolist.ui.home.adapter.UploadFileAdapter;
import com.rallarex.todolist.ui.home.model.UploadFileModel;

import java.util.ArrayList;

public class RecycleBinUploadFileClickListener implements UploadFileAdapter.OnFileActionListener {
   public final RecycleBinDetailTaskActivity activity;

   public RecycleBinUploadFileClickListener(RecycleBinDetailTaskActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(UploadFileModel model, int position) {
      // The gallery gets only type-0 items, and preIndex is the clicked file's place among them.
      // For [image A, PDF, image B], clicking B gives list [A, B] and index 1. With no URL match
      // the index stays 0, and with repeated URLs the last match wins.
      if (model.getFileType() == 0) {
         ArrayList list = new ArrayList();
         int preIndex = 0;

         for(int i = 0; i < this.activity.uploadAdapter.items.size(); ++i) {
            UploadFileModel item = this.activity.uploadAdapter.items.get(i);
            if (item.getFileType() == 0) {
               list.add(item);
               if (TextUtils.equals(model.getFileUrl(), item.getFileUrl())) {
                  preIndex = list.size() - 1;
               }
            }
         }

         Intent intent = new Intent(this.activity, ShowImageActivity.class);
         intent.putExtra("preview_model_list", list);
         intent.putExtra("preview_show_index", preIndex);
         this.activity.startActivity(intent);
      } else if (model.getFileType() == 1) {
         Intent intent = new Intent(this.activity, ShowPdfActivity.class);
         intent.putExtra("preview_model", model);
         this.activity.startActivity(intent);
      } else {
         String filePath;
         if (model.getFileType() == 2) {
            filePath = FileManager.getInstance().resolveImagePath(1, model.getFileUrl());
            if (filePath.contains("https://")) {
               String httpUrl = AppHelper.concatTwoStrings("https://view.officeapps.live.com/op/view.aspx?src=", filePath);
               AppUtils.startWebView(this.activity, model.getFileName(), httpUrl);
            } else {
               AppUtils.openFile(this.activity, filePath, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            }
         } else if (model.getFileType() == 3) {
            filePath = FileManager.getInstance().resolveImagePath(1, model.getFileUrl());
            // Spreadsheets split the same way, using the spreadsheet MIME type for local files.
            if (filePath.contains("https://")) {
               String httpUrl = AppHelper.concatTwoStrings("https://view.officeapps.live.com/op/view.aspx?src=", filePath);
               AppUtils.startWebView(this.activity, model.getFileName(), httpUrl);
            } else {
               AppUtils.openFile(this.activity, filePath, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            }
         }
      }

   }

   @Override
   public void onDeleteClick(UploadFileModel model, int position) {
      // The dialog is created once and reused, and it is shown before its name is set. Its submit
      // handler is NullStringFunction.instance.
      if (this.activity.sheetDialog == null) {
         this.activity.sheetDialog = new GroupNameDialog(this.activity);
      }

      this.activity.sheetDialog.show();
      this.activity.sheetDialog.setGroupName(model.getFileName());
      this.activity.sheetDialog.setOnSubmit(NullStringFunction.instance);
   }
}
