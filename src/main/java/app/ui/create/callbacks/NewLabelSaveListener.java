/*
 * Handles the title-bar buttons of the label editor: the right button saves the typed label and
 * the left one closes the screen. Saving reads all of its input from the activity: edit mode,
 * company flag, the original label model, the location strings, the tools and the presenter.
 * Company labels are uploaded through the presenter as an "add" or "update" and return without
 * closing the screen. Other labels are written through the activity's add or update tool, and then
 * the screen finishes.
 */
package app.ui.create.callbacks;

import app.common.EmptyHomeTitleListener;
import app.presenter.MyTaskCallback;
import app.presenter.MyTaskPresenterHolder;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.content.Intent;
import android.text.TextUtils;

import com.rallarex.todolist.params.UploadLabelParams;
import com.rallarex.todolist.ui.home.create.NewLabelActivity;

public class NewLabelSaveListener extends EmptyHomeTitleListener {

    public final NewLabelActivity activity;

    public NewLabelSaveListener(NewLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClicked() {
        String label = activity.etNewLabel.getText().toString();
        // Empty text shows a centered toast and stops, leaving the screen open.
        if (TextUtils.isEmpty(label)) {
            CommonUtils.showCenteredToast("请输入标签");
            return;
        }

        if (label.length() > 0) {
            if (activity.editMode) {
                String oName = activity.labelModel.getLabelName();
                // Location and structured location are joined, so a change in either counts as a
                // new place. For example, "A"+"B" against "A"+"C" differ.
                String oLocation = activity.labelModel.getLocation() + activity.labelModel.getStructuredLocation();
                String nLocation = activity.location + activity.structuredLocation;
                // Nothing changed, so the screen closes without saving.
                if (oName.equals(label) && oLocation.equals(nLocation)) {
                    activity.finish();
                } else {
                    String id = activity.labelModel.getLabelId();
                    // Timestamp in yyyy-MM-dd HH:mm:ss form, passed only to the local update tool.
                    String time = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    // True when the place is unchanged and only the name differs. The upload type
                    // is then 0 and the local update receives false.
                    boolean notHasFence = oLocation.equals(nLocation);

                    if (activity.isCompany) {
                        MyTaskPresenterHolder presenter = activity.presenter;
                        String location = activity.location;
                        String structured = activity.structuredLocation;
                        String pid = activity.labelModel.getPId();
                        UploadLabelParams params = new UploadLabelParams();
                        params.uuid = id;
                        params.name = label;
                        params.location = location;
                        params.structured_location = structured;
                        params.op_type = "update";
                        params.p_id = pid;
                        // type 1 marks a changed location
                        params.type = notHasFence ? 0 : 1;
                        // Sent asynchronously. On this path the method neither finishes the screen
                        // nor sets a result.
                        presenter.subscribe(presenter.loader.commitCompanyLabel(params), new MyTaskCallback(presenter));
                        return;
                    }
                    activity.updateTool.updateLabel(id, label, activity.location, activity.structuredLocation, time, !notHasFence);

                    // The model is updated in place and handed back with result code 657 under
                    // "param_label_info".
                    if (activity.editMode) {
                        activity.labelModel.setLabelName(label);
                        activity.labelModel.setLocation(activity.location);
                        activity.labelModel.setStructuredLocation(activity.structuredLocation);

                        Intent intent = new Intent();
                        intent.putExtra("param_label_info", activity.labelModel);
                        activity.setResult(657, intent);
                    }
                }
            } else {
                if (activity.isCompany) {
                    // A new company label gets a UUID generated here, type 0, and the parent id
                    // from labelPid.
                    String id = CommonUtils.generateUuid();
                    MyTaskPresenterHolder presenter = activity.presenter;
                    String location = activity.location;
                    String structured = activity.structuredLocation;
                    String pid = activity.labelPid;
                    UploadLabelParams params = new UploadLabelParams();
                    params.uuid = id;
                    params.name = label;
                    params.location = location;
                    params.structured_location = structured;
                    params.op_type = "add";
                    params.p_id = pid;
                    params.type = 0;
                    presenter.subscribe(presenter.loader.commitCompanyLabel(params), new MyTaskCallback(presenter));
                    return;
                }
                // The local add receives the parent id labelPid; no id or timestamp is passed from
                // here.
                activity.addTool.addLabel(label, activity.location, activity.structuredLocation, activity.labelPid);
            }
            String location = activity.location;
            // Reached after either local save, and closes the screen at once.
            activity.finish();
        }
    }

    @Override
    public void onLeftClicked() {
        // Cancel closes without saving and without setting a result.
        activity.finish();
    }
}
