/*
 * Fills the tag selection dialog from a company label response. It sets whether adding is allowed
 * from add_per, appends the add-label footer at most once, flattens parent labels and their
 * children into one list, and hands that list to the dialog's buildTags. A null body or a failure
 * leaves the dialog unchanged.
 */
package app.api;

import android.view.View;
import android.widget.TextView;

import app.listener.CompanyListener;
import app.ui.dialog.NewLabelClickListener;
import app.ui.dialog.TagSelectDialog;
import app.util.CommonUtils;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.company.CompanyLabelModel;
import com.rallarex.todolist.model.company.CompanyModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyCallback implements Callback<ResponseBean<CompanyModel>> {

    /**
     * Cast in onResponse to TagSelectDialog.CompanyLoadListener, so it must be that type or the
     * cast throws ClassCastException.
     */
    public final CompanyListener listener;

    public CompanyCallback(ApiClient apiClient, CompanyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBean<CompanyModel>> call, Response<ResponseBean<CompanyModel>> response) {
        ResponseBean<CompanyModel> body = response.body();
        if (body == null) {
            return;
        }
        CompanyModel companyModel = body.getValues();
        if (listener != null) {
            TagSelectDialog.CompanyLoadListener loadListener = (TagSelectDialog.CompanyLoadListener) listener;
            // Only an add_per of exactly 1 allows adding; 0 or any other value turns it off and
            // also keeps the footer from being added.
            loadListener.dialog.allowSearch = companyModel.getAdd_per() == 1;
            TagSelectDialog dialog = loadListener.dialog;
            // The add-label view is inflated only when showing is requested, adding is allowed and
            // adapter.getFooterLayoutCount() is 0 or less.
            if (dialog.showAddButton && dialog.allowSearch && dialog.tagAdapter.getFooterLayoutCount() <= 0) {
                // The footer check against getFooterLayoutCount means repeated responses do not
                // stack a second add-label row.
                View view = loadListener.dialog.getLayoutInflater().inflate(R.layout.item_tag_add_label, null);
                ((TextView) view.findViewById(R.id.bl_new_pro_tv)).setText(loadListener.dialog.activity.getString(R.string.label_dialog_add_footer));
                loadListener.dialog.tagAdapter.addFooterView(view);
                // Tapping the footer is handled by NewLabelClickListener, which receives the same
                // dialog.
                view.setOnClickListener(new NewLabelClickListener(loadListener.dialog));
            }
            // flattens each label followed by its child labels
            List<CompanyLabelModel> labels = companyModel.getList();
            // Each parent is followed by its children, and deeper levels are not read. For
            // example, A with children A1 and A2, then B with none, yields A, A1, A2, B.
            ArrayList<LabelListModel> labelList = new ArrayList<>();
            // With a null label list, buildTags receives an empty list.
            if (labels != null) {
                for (int i = 0; i < labels.size(); i++) {
                    CompanyLabelModel label = labels.get(i);
                    labelList.add(CommonUtils.toLabelListModel(label));
                    List<CompanyLabelModel> children = label.getList();
                    if (children != null && children.size() > 0) {
                        for (int j = 0; j < children.size(); j++) {
                            labelList.add(CommonUtils.toLabelListModel(children.get(j)));
                        }
                    }
                }
            }
            loadListener.dialog.buildTags(labelList);
        }
    }

    @Override
    public void onFailure(Call<ResponseBean<CompanyModel>> call, Throwable throwable) {
        // do nothing
    }
}
