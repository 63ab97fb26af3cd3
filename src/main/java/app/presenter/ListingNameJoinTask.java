/*
 * Looks up the listings whose ids a FilterCriteriaModel holds and writes their names, joined in
 * the order returned, back into the criteria as its sub-text. The criteria object is changed in
 * place when run is called.
 */
package app.presenter;

import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;

import java.util.List;

public final class ListingNameJoinTask implements Runnable {
    public final SizerFilterPresenter dao;
    public final FilterCriteriaModel criteria;

    @Override
    public final void run() {
        SizerFilterPresenter dao = this.dao;
        FilterCriteriaModel criteria = this.criteria;
        // If no listing matches, the list is empty, the loop never runs and the sub-text becomes
        // an empty string.
        List listingLis = dao.dbSelectTool.selectListByIds(criteria.getIds());
        StringBuilder listings = new StringBuilder();
        int i = 0;
        for(int size = listingLis.size(); i < size; ++i) {
            ListingData item = (ListingData)listingLis.get(i);
            listings.append(item.getListingName());
            // A full-width comma separates names with none after the last; for example, listings X
            // and Y give X，Y, and a single listing gives just its name.
            if (i != listingLis.size() - 1) {
                listings.append("，");
            }
        }
        criteria.setSubText(listings.toString());
    }

    public ListingNameJoinTask(SizerFilterPresenter dao, FilterCriteriaModel criteria) {
        this.dao = dao;
        this.criteria = criteria;
    }
}
