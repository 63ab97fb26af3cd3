/*
 * Shows a checklist of folder labels with a search field and reports the checked ones on confirm.
 * Labels come from the local database, observed and turned into rows by buildTags, or from a
 * company-label request when useRemoteLabels is set. buildTags orders the rows, checks those named
 * by initialTags or preselectedIds, and gives the adapter a shallow copy of allTags. The adapter
 * and allTags therefore share the same TagModel objects and their check flags. Selection set
 * before onContentReady is kept in fields and applied once the adapter exists.
 */
package app.ui.dialog;

import app.api.ApiClient;
import app.api.CompanyCallback;
import app.listener.CompanyListener;
import app.util.AppPrefs;
import app.util.CommonUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.home.adapter.TagAdapter;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹选择面板
 */
public class TagSelectDialog extends BaseTitleDialog implements BaseTitleDialog.TitleClickListener {

    public OnTagsConfirmListener confirmListener;
    public final DBSelectTool dbTool;
    /**
     * Disposed in dismiss; a disposed CompositeDisposable also disposes anything added to it
     * later.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public List<LabelListModel> topLabels;
    public List<LabelListModel> childLabels;
    public List<LabelListModel> sortedLabels;
    public TagAdapter tagAdapter;
    /**
     * Ids that buildTags checks in addition to initialTags; ids that match no row are ignored.
     */
    public String[] preselectedIds;
    public boolean showAddButton = true;
    public ArrayList<TagModel> allTags = new ArrayList<>();
    /**
     * Holds a selectTag id only while no adapter exists; the id is then passed to the TagAdapter
     * constructor.
     */
    public String selectedId;
    public boolean allowSearch = true;
    /**
     * The caller's list, kept by reference. clearSelection empties it in place, so the caller sees
     * it emptied too.
     */
    public ArrayList<TagModel> initialTags;
    public ArrayList<TagModel> selectedTags = new ArrayList<>();
    /**
     * Makes onContentReady use the remote request instead of the local database. The add-folder
     * header is added only in the local branch.
     */
    public boolean useRemoteLabels = false;

    public interface OnTagsConfirmListener {
        void onConfirmed(ArrayList<TagModel> newTags);
    }

    public TagSelectDialog(@NonNull Activity context, ArrayList<TagModel> tagModels) {
        super(context);
        dbTool = new DBSelectTool(activity);
        initialTags = tagModels;
    }


    @Override
    public double getHeightRatio() {
        return 0.6;
    }

    @Override
    public String getTitleText() {
        return activity.getString(R.string.folder_selection);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_search_tag;
    }

    @Override
    public void onContentReady() {
        hideActions();
        String hint = activity.getString(R.string.search);
        titleView.setText(hint);
        setTitleColor(CommonUtils.getAltThemeResId());
        setOnTitleClickListener(this);
        final RecyclerView rv = findViewById(R.id.tag_list);
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // The adapter is created once, and a later onContentReady only refreshes it. Its first
        // rows are a shallow copy of allTags, which buildTags later replaces.
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter((ArrayList<TagModel>) allTags.clone(), selectedId);
            rv.setAdapter(tagAdapter);
        } else {
            tagAdapter.notifyDataSetChanged();
        }

        if (useRemoteLabels) {
            loadRemoteLabels();
        } else {
            // 获取标签
            dbTool.getLabelListAll().observe((RxFragmentActivity) activity, localLabels -> {
                buildTags(localLabels);
            });
            if (showAddButton) {
                View header = getLayoutInflater().inflate(R.layout.item_tag_footer, null);
                TextView footerText = header.findViewById(R.id.footer_text);
                footerText.setText(activity.getString(R.string.folder_add));
                // The header shifts adapter positions, which is why the notifyItemChanged calls
                // add getHeaderLayoutCount.
                tagAdapter.addHeaderView(header);
                header.setOnClickListener(new NewLabelClickListener(this));
            }
        }

        tagAdapter.setOnItemClickListener(new TagCheckClickListener(this));

        EditText search = findViewById(R.id.search_key);
        search.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Cancel neither dismisses nor clears any checks; it only hides the action buttons.
     */
    @Override
    public void onCancel() {
        if (tagAdapter != null) {
            hideActions();
        }
    }

    @Override
    public void onConfirm() {
        if (tagAdapter != null) {
            // A new list is made each time, so a list handed to the listener earlier is not
            // changed by a later confirm.
            selectedTags = new ArrayList<>();
            for (int i = 0; i < tagAdapter.sourceList.size(); i++) {
                final TagModel model = tagAdapter.sourceList.get(i);
                if (model.isCheck()) {
                    selectedTags.add(model);
                }
            }
            if (confirmListener != null) {
                confirmListener.onConfirmed(selectedTags);
            }
        }
        // The dialog closes even when no adapter was ever created.
        dismiss();
    }

    @Override
    public void dismiss() {
        // Pending subscriptions are dropped only after the dialog has closed.
        super.dismiss();
        disposables.dispose();
    }

    /**
     * Clears every source of selection: selectedTags, the caller's initialTags and the check flags
     * of the adapter rows. Only rows that were checked are refreshed.
     */
    public void clearSelection() {
        if (selectedTags.size() > 0) {
            selectedTags.clear();
        }
        if (initialTags != null && initialTags.size() > 0) {
            initialTags.clear();
        }
        if (tagAdapter != null) {
            List<TagModel> list = tagAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                TagModel tag = list.get(i);
                if (tag.isCheck()) {
                    tag.setCheck(false);
                    tagAdapter.notifyItemChanged(i + tagAdapter.getHeaderLayoutCount());
                }
            }
        }
    }

    /**
     * Needs tagAdapter to exist, so it must run after onContentReady. It also removes child labels
     * from the passed list as it attaches them to their parents.
     */
    public final void buildTags(List<LabelListModel> labels) {
        if (allTags.size() > 0) {
            allTags.clear();
        }
        LabelListModel root;
        topLabels = new ArrayList<>();
        sortedLabels = new ArrayList<>();
        // Collecting backwards reverses the order: labels A, B and C with no parent id give
        // topLabels C, B, A.
        for (int i = labels.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(labels.get(i).getPId())) {
                topLabels.add(labels.get(i));
            }
        }

        // The saved order is a comma-separated list of top-level label ids, stored per user. Each
        // root named there is placed first, in that order, followed by its children.
        String order = MMKV.mmkvWithID(AppPrefs.getUserId())
                .getString("save_label_order_data", "");
        String[] orders = order.split(",");
        for (String s : orders) {
            for (int i = topLabels.size() - 1; i >= 0; i--) {
                root = topLabels.get(i);
                if (s.equals(root.getLabelId())) {
                    sortedLabels.add(root);
                    childLabels = new ArrayList<>();
                    for (int j = labels.size() - 1; j >= 0; j--) {
                        if (TextUtils.equals(root.getLabelId(), labels.get(j).getPId())) {
                            childLabels.add(labels.get(j));
                            labels.remove(j);
                        }
                    }
                    // A root's orderBy lists child ids. Children named there come first in that
                    // order, and the rest follow in the order they were collected.
                    if (!TextUtils.isEmpty(root.getOrderBy())) {
                        String[] orderby = root.getOrderBy().split(",");
                        for (String labelId : orderby) {
                            System.out.println(root.getLabelName() + "\norder--" + labelId);
                            for (int x = childLabels.size() - 1; x >= 0; x--) {
                                LabelListModel cc = childLabels.get(x);
                                if (TextUtils.equals(labelId, cc.getLabelId())) {
                                    sortedLabels.add(cc);
                                    childLabels.remove(x);
                                }
                            }
                        }
                    }
                    sortedLabels.addAll(childLabels);
                    topLabels.remove(i);
                }
            }
        }
        // Roots not named in the saved order come next. Walking the reversed topLabels from its
        // end restores their original order, so with a saved order of C the result is C, A, B.
        for (int i = topLabels.size() - 1; i >= 0; i--) {
            root = topLabels.get(i);
            sortedLabels.add(root);
            childLabels = new ArrayList<>();
            for (int j = labels.size() - 1; j >= 0; j--) {
                if (TextUtils.equals(root.getLabelId(), labels.get(j).getPId())) {
                    childLabels.add(labels.get(j));
                    labels.remove(j);
                }
            }
            if (!TextUtils.isEmpty(root.getOrderBy())) {
                String[] orderby = root.getOrderBy().split(",");
                for (String labelId : orderby) {
                    for (int x = childLabels.size() - 1; x >= 0; x--) {
                        LabelListModel cc = childLabels.get(x);
                        if (TextUtils.equals(labelId, cc.getLabelId())) {
                            sortedLabels.add(cc);
                            childLabels.remove(x);
                        }
                    }
                }
            }
            sortedLabels.addAll(childLabels);
            topLabels.remove(i);
        }
        // Every row starts unchecked. Labels whose parent id matches no top-level label never
        // reach sortedLabels and get no row.
        for (int i = 0; i < sortedLabels.size(); i++) {
            final LabelListModel label = sortedLabels.get(i);
            TagModel model = new TagModel(label.getLabelId(), "", label.getLabelName(), label.getLocation(),
                    label.getStructuredLocation(), false);
            model.setModel(label);
            allTags.add(model);
        }

        // A row is checked when its id equals the id of any entry in initialTags or any string in
        // preselectedIds. Nothing here unchecks a row.
        if (initialTags != null && initialTags.size() > 0) {
            if (allTags != null && allTags.size() > 0) {
                for (TagModel tag : allTags) {
                    for (TagModel selectedTag : initialTags) {
                        if (tag.gettId().equals(selectedTag.gettId())) {
                            tag.setCheck(true);
                            break;
                        }
                    }
                }
            }
        }
        if (preselectedIds != null) {
            if (allTags != null && allTags.size() > 0) {
                for (TagModel tag : allTags) {
                    for (String tagId : preselectedIds) {
                        if (TextUtils.equals(tagId, tag.gettId())) {
                            tag.setCheck(true);
                            break;
                        }
                    }
                }
            }
        }
        // The adapter gets a shallow copy: its list is separate, but its rows are the same
        // TagModel objects as in allTags.
        tagAdapter.setList((ArrayList<TagModel>) allTags.clone());

    }


    /**
     * The request runs asynchronously through enqueue. onContentReady calls this instead of the
     * local query when useRemoteLabels is set.
     */
    public void loadRemoteLabels() {
        ApiClient client = ApiClient.getInstance();
        CompanyListener callback = new CompanyLoadListener(this);
        client.apiService.getCompanyLabels().enqueue(new CompanyCallback(client, callback));
    }

    /**
     * With an adapter, this checks only the first row whose id matches and refreshes that row at
     * its position plus the header count; other rows keep their checks. Without an adapter, the id
     * waits in selectedId for the adapter constructor.
     */
    public void selectTag(String id) {
        if (tagAdapter != null) {
            List<TagModel> list = tagAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                final TagModel tagModel = list.get(i);
                if (tagModel.gettId().equals(id)) {
                    tagModel.setCheck(true);
                    tagAdapter.notifyItemChanged(i + tagAdapter.getHeaderLayoutCount());
                    return;
                }
            }
        } else {
            selectedId = id;
        }
    }

    /**
     * 选中多个标签
     */
    public void setSelectedTags(ArrayList<TagModel> tags) {
        // The list is stored first so buildTags can apply it when rows are built later. When rows
        // exist, every check is reset and then set again for matching ids. A null list leaves the
        // checks as they were but still gives the adapter a fresh copy.
        initialTags = tags;
        if (tagAdapter != null) {
            if (allTags != null && allTags.size() > 0) {
                if (tags != null) {
                    for (TagModel tag : allTags) {
                        tag.setCheck(false);
                        for (TagModel selectedTag : tags) {
                            if (tag.gettId().equals(selectedTag.gettId())) {
                                tag.setCheck(true);
                                break;
                            }
                        }
                    }
                }
                tagAdapter.setList((ArrayList<TagModel>) allTags.clone());
            }
        }
    }

    /**
     * Company label load of this dialog: CompanyCallback fills the dialog from the answer.
     */
    public static class CompanyLoadListener implements CompanyListener {
        public final TagSelectDialog dialog;

        public CompanyLoadListener(TagSelectDialog dialog) {
            this.dialog = dialog;
        }
    }
}
