/*
 * Looks up the labels whose ids a FilterCriteriaModel holds and writes their names, joined in the
 * order returned, back into the criteria as its sub-text. The criteria object is changed in place
 * when run is called.
 */
package app.presenter;

import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;

import java.util.List;

public final class LabelNameJoinTask implements Runnable {
    public final SizerFilterPresenter dao;
    public final FilterCriteriaModel criteria;

    @Override
    public final void run() {
        SizerFilterPresenter dao = this.dao;
        FilterCriteriaModel criteria = this.criteria;
        // If no label matches, the list is empty, the loop never runs and the sub-text becomes an
        // empty string.
        List labelList = dao.dbSelectTool.getLabelListByIds(criteria.getIds());
        StringBuilder labels = new StringBuilder();
        int i = 0;
        for(int size = labelList.size(); i < size; ++i) {
            LabelListModel item = (LabelListModel)labelList.get(i);
            labels.append(item.getLabelName());
            // A full-width comma goes between names but not after the last; for example, labels A,
            // B and C give A，B，C.
            if (i != labelList.size() - 1) {
                labels.append("，");
            }
        }
        criteria.setSubText(labels.toString());
    }

    public LabelNameJoinTask(SizerFilterPresenter dao, FilterCriteriaModel criteria) {
        this.dao = dao;
        this.criteria = criteria;
    }
}
