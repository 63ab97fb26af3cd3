package app.ui.listener;

import app.helper.ActivityStack;
import app.util.CommonUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.UploadFileAdapter;
import com.rallarex.todolist.ui.home.model.UploadFileModel;

import java.io.File;
import java.util.List;

/**
 * Receives the images picked from the gallery on the task detail screen. Each one is saved as a
 * JPEG under a millisecond-timestamp name, queued for upload and added at the top of the
 * attachment list, as an image picked as a file is.
 */
public final class GalleryResultCallback implements OnResultCallbackListener<LocalMedia> {
    public final TaskDetailActivity activity;

    public GalleryResultCallback(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        for (int i = 0; i < result.size(); i++) {
            String path = result.get(i).getRealPath();
            String name = new File(path).getName();
            // The index keeps names apart when several images are saved within one millisecond.
            String newname = System.currentTimeMillis() + "" + i + ".jpg";
            String savedPath = CommonUtils.flattenImageToImageDir(new File(path), newname).getAbsolutePath();
            ActivityStack.recordFile(newname, savedPath);
            UploadFileModel model = new UploadFileModel(0, name, newname, new File(savedPath).length());
            UploadFileAdapter adapter = activity.uploadFileAdapter;
            if (adapter != null) {
                adapter.items.add(0, model);
                adapter.notifyItemInserted(0);
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
