/*
 * Shows selectable tags and filters them by typed text. sourceList always holds the full list; it
 * is set in the constructor and again on every setList call. The Filter from getFilter matches the
 * query against sourceList and hands the result to setDiffNewData, where DiffTagCallback works out
 * which rows changed. The displayed data thus shrinks to the matches while sourceList stays whole.
 * selectedTagId preselects one tag the first time its row is bound.
 */
package com.rallarex.todolist.ui.home.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.TagModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TagAdapter extends BaseQuickAdapter implements Filterable {

    /**
     * Id of the tag to check on its first bind. It is cleared once a row matches it.
     */
    public String selectedTagId = "";
    /**
     * Holds the last filter result. After an empty query it is the same list object as sourceList.
     */
    public ArrayList<TagModel> filteredList = new ArrayList<>();
    public ArrayList<TagModel> sourceList;

    public TagAdapter(ArrayList<TagModel> data, String selectedTagId) {
        super(R.layout.item_select_tag, data);
        // Used by setDiffNewData in publishResults to compare the old and new lists.
        setDiffCallback(new DiffTagCallback());
        this.selectedTagId = selectedTagId;
        sourceList = data;

    }

    /**
     * Keeps sourceList equal to whatever data setList receives. The collection must be an ArrayList of
     * TagModel or the cast fails.
     */
    @Override
    public void setList(@Nullable Collection data) {
        super.setList(data);
        //这里给sourceList赋值
        sourceList = (ArrayList<TagModel>) data;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // A null constraint throws here.
                String charString = constraint.toString();
                // An empty query restores the whole source list.
                if (charString.isEmpty()) {
                    filteredList = sourceList;
                } else {
                    int size = sourceList.size();
                    ArrayList<TagModel> filteredList = new ArrayList<>();
                    for (int i = 0; i < sourceList.size(); i++) {
                        TagModel tagModel = sourceList.get(i);
                        String labelName = tagModel.getModel().getLabelName();
                        boolean inContent = tagModel.getContent().contains(charString);
                        String pIdName = tagModel.getModel().getPIdName();
                        boolean inParentName = tagModel.getModel().getPIdName().contains(charString);
                        boolean inLabelName = tagModel.getModel().getLabelName().contains(charString);
                        // The match is a case-sensitive substring test on the content, the parent
                        // name and the label name. For example, the query "ab" matches content
                        // "tab" but not "AB".
                        if (tagModel.getContent().contains(charString) || tagModel.getModel().getPIdName().contains(charString) || tagModel.getModel().getLabelName().contains(charString)) {
                            filteredList.add(tagModel);
                        }
                    }
                    // Assigns the field explicitly, because the local list declared above shadows
                    // it.
                    TagAdapter.this.filteredList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // Inside this scope filteredList is the field, so both branches return the list
                // they just stored.
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // setDiffNewData applies the filtered list through the diff callback instead of
                // reloading every row.
                List<TagModel> filtered = (List<TagModel>) results.values;
                setDiffNewData(filtered, null);
            }
        };
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        TagModel tag = (TagModel) item;
        // The check is applied to the model once and selectedTagId is cleared. A tag the user
        // later unchecks is therefore not checked again when its row rebinds.
        if (TextUtils.equals(selectedTagId, tag.gettId())) {
            tag.setCheck(true);
            selectedTagId = "";
        }
        helper.setText(R.id.text_tag, tag.getContent());
        // A tag with a non-empty PId shows "parent name：label name" instead of its content.
        if (!TextUtils.isEmpty(tag.getModel().getPId())) {
            helper.setText(R.id.text_tag, tag.getModel().getPIdName() + "：" + tag.getModel().getLabelName());
        }
        CheckBox checkBox = helper.getView(R.id.check_tag);
        // Set on every bind because holders are recycled and the box must follow the model.
        checkBox.setChecked(tag.isCheck());
    }

}
