package app.company.detail;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.model.UploadFileModel;

import java.util.List;

/** Gson type token for a list of UploadFileModel. */
public class UploadFileListType extends TypeToken<List<UploadFileModel>> {
  public UploadFileListType(CompanyTaskDetailActivity activity) {}
}
