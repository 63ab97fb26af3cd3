/*
 * Callback that receives a new file name, stores it on the captured upload-file model and asks the
 * activity's adapter to redraw the row at the index fixed when the callback was built.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.model.UploadFileModel;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class FileNameUpdater implements Function1 {
    public final UploadFileClickListener owner;
    public final UploadFileModel file;
    public final int position;

    public FileNameUpdater(UploadFileClickListener owner, UploadFileModel file, int position) {
        this.owner = owner;
        this.file = file;
        this.position = position;
    }

    @Override
    public final Object invoke(Object value) {
        String newName = (String) value;
        Objects.requireNonNull(owner);
        file.setFileName(newName);
        owner.activity.uploadFileAdapter.notifyItemChanged(position);
        return null;
    }
}
