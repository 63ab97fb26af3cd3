/*
 * Shows a picker dialog of groups and lists and reports the chosen entry, either through
 * selectionListener or, in multi-select mode, into a filter criterion row. onContentReady wires
 * the views and picks the source: with AppPrefs.getIsCompany() equal to 1 and sharedMode set, it
 * uses cached sharedItems or asks the server; otherwise it goes to loadHomeList. buildItemTree
 * turns flat ListingData rows into a tree and orders each level through sortByOrder, and showItems
 * displays home rows. appendShareItems and buildSubItems build server rows, expandItems flattens
 * them, and showSharedItems displays them. searchKeyword, selectedItem and selectedIds decide
 * which rows start checked, and can be set before or after the dialog is shown.
 */
package app.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.ShareWithMeModel;
import com.rallarex.todolist.ui.home.adapter.FilterCriteriaItemAdapter;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.HomeOrderId;
import com.rallarex.todolist.widget.decoration.MoveToItemDecoration;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

import app.api.ApiClient;
import app.api.ShareWithMeCallback;
import app.ui.home.listener.FilterCriteriaDialogListener;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupListPresenter extends BaseTitleDialog {

    /**
     * Kept as the constructor's Activity: loadHomeList casts it to FragmentActivity to observe the
     * database, and showSharedItems builds its adapter with it.
     */
    public Activity hostActivity;
    public DBSelectTool selectTool;
    /**
     * Current single-select entry; showItems checks it by id and uses it for the inbox-row rules,
     * and showSharedItems hands it to the adapter.
     */
    public GroupItem selectedItem;
    /**
     * Ids that showItems checks only when neither searchKeyword nor selectedItem is set.
     */
    public String[] selectedIds;
    public boolean multiSelect;
    /**
     * Read by the multi-select confirm handler; null or empty means the criterion gets unchecked.
     */
    public List<GroupItem> selectedItems;
    public String multiSelectTitle;
    public MoveToAdapter adapter;
    public RecyclerView recyclerView;
    public RadioGroup radioGroup;
    /**
     * Inbox listing id from AppPrefs, compared with row ids when showItems adds or drops the inbox
     * row.
     */
    public String rootId;
    public RadioButton firstRadio;
    public RadioButton thirdRadio;
    public boolean loadOnShow = true;

    public ArrayList<GroupItem> tempItems;

    public ArrayList<GroupItem> homeItems;

    public interface OnGroupItemSelectListener {
        void onGroupItemSelected(GroupItem item);
    }

    public OnGroupItemSelectListener selectionListener;

    public RadioButton secondRadio;
    /**
     * 1, 2 and 3 select the first, second and third radio; any other value falls back to the
     * first.
     */
    public int radioMode = 1;
    /**
     * Scratch result written by findOrderById and cleared by sortByOrder before each search.
     */
    public HomeOrderId matchedOrder = null;

    /**
     * Depth stamped on items by buildItemTree; it starts at 2 for top-level rows, and
     * buildItemTree sets it to the parent's level plus one before each recursive call.
     */
    public int level = 2;
    /**
     * Running count of descendants added by collectSubItems; expandItems resets it before each
     * top-level row.
     */
    public int subItemCount = 0;
    public boolean hideRadio = false;

    /**
     * With a company account, makes onContentReady hide the radios and show server-shared lists
     * instead of the home list.
     */
    public boolean sharedMode = false;
    public ArrayList<GroupItem> sharedItems;
    /**
     * Forces the radio group and the second radio visible at the end of onContentReady, even for
     * non-company accounts or with hideRadio.
     */
    public boolean showAllRadio = false;
    /**
     * Id to check; it outranks selectedItem and selectedIds when checked rows are chosen.
     */
    public String searchKeyword;

    /**
     * Registered in loadHomeList, with hostActivity as lifecycle owner, when no home items are
     * cached.
     */
    public final Observer<List<ListingData>> homeProObserver = new ListingObserver(this);

    /**
     * Must be a FilterCriteriaDialogListener in multi-select mode, because the confirm handler
     * casts it.
     */
    public SelectionCallback criteriaCallback;

    /**
     * Builds the children of parent_id and returns them in saved order. First pass: each entry
     * whose parent id equals parent_id becomes a row (type 1 a group, type 2 a list, other types
     * skipped and left in place). Matched entries are removed from allData, so deeper calls scan
     * fewer rows and the caller's list shrinks. Second pass: each group recurses and is dropped if
     * it gets no children. Example: A (group, root), B (list under A) and C (empty root group) at
     * level 2 give [A] at level 2 holding B at level 3.
     */
    public final ArrayList<GroupItem> buildItemTree(String parent_id,List<ListingData> allData){
        ArrayList<GroupItem> tempItems = new ArrayList<>();
        for (int j=0;j<allData.size();j++) {
            ListingData listingData = allData.get(j);
            int type = listingData.getType();
            if (TextUtils.equals(parent_id, listingData.getParentId())) {
                GroupItem temp = null;
                if (type == 1) {
                    temp = new GroupItem(listingData.getUuid(), listingData.getListingName(), listingData.getListingIcon(), 2, null,false);
                }else if(type==2){
                    temp = new GroupItem(listingData.getUuid(), listingData.getListingName(), listingData.getListingIcon(), 0, null,false);
                    temp.setType(1);
                }
                if(temp!=null){
                    temp.setLevel(level);
                    temp.setListingType(listingData.getType());
                    temp.setBelongProId(listingData.getParentId());
                    temp.setBackground(listingData.getBackground());
                    temp.setIsShared(listingData.getIsShared());
                    temp.setIsFirstPage(listingData.getIsFirstPage());
                    tempItems.add(temp);
                    allData.remove(listingData);
                    // Removing shifts later entries down by one, so the index steps back to read
                    // the entry that moved into this slot.
                    j--;
                }
            }

        }
        for(int i = 0;i<tempItems.size();i++){
            GroupItem item = tempItems.get(i);
            int type = item.getListingType();
            if(type == 1){
                // Must be set before recursing, because the nested first pass stamps this field on
                // every child it builds.
                level = item.getLevel()+1;
                ArrayList<GroupItem> tempItemsChild = buildItemTree(item.getId(),allData);
                if(tempItemsChild!=null&&tempItemsChild.size()>0){
                    item.setSubItems(tempItemsChild);
                }else {
                    // i-- keeps the next sibling from being skipped after the removal shifts the
                    // list.
                    tempItems.remove(item);
                    i--;
                }
            }
        }
        // Empty or single-item levels are returned as built, since sortByOrder returns early on
        // them.
        sortByOrder(parent_id,tempItems);
        return tempItems;
    }


    /**
     * 递归处理该item之下的所有子item
     */
    public final ArrayList<GroupItem> collectSubItems(GroupItem parentItem){
        // Returns every descendant of parentItem in depth-first order, without parentItem itself,
        // and sets item state 1 on each group it visits. It walks backwards, so descendants
        // inserted after index i never shift entries still to be visited. Example: P with [X, Y],
        // where X holds [x1], gives [X, x1, Y] and adds 3 to subItemCount.
        ArrayList<GroupItem> allItems = new ArrayList<>();
        String content = parentItem.getContent();
        parentItem.setItemState(1);
        //1)遍历父item的所有子项
        ArrayList<GroupItem> subItems = parentItem.getSubItems();
        if(subItems!=null&&subItems.size()>0){
            subItemCount += subItems.size();
            allItems.addAll(subItems);
        }
        if(allItems.size()>0){
            for(int i = allItems.size()-1;i>=0;i--){
                GroupItem del = allItems.get(i);
                ArrayList<GroupItem> tempItems = del.getSubItems();
                if(tempItems!=null){
                    allItems.addAll(i+1,collectSubItems(del));
                }
            }
        }
        return allItems;
    }



    /**
     * Depth-first search of the saved order tree for the node whose id equals parent_id, stored in
     * matchedOrder. A match returns only from its own frame, so the walk goes on and a later match
     * overwrites an earlier one. Children with a null id list are never visited.
     */
    public final void findOrderById(String parent_id,HomeOrderId order) {
        if (TextUtils.equals(order.getId(), parent_id)) {
            matchedOrder = order;
            return;
        }
        ArrayList<HomeOrderId> listingOrder = order.getListingId();
        if (listingOrder != null) {
            for (HomeOrderId val : listingOrder) {
                if (val.getListingId() != null) {
                    findOrderById(parent_id,val);
                }
            }
        }
    }



    /**
     * Reorders sourceList in place to follow the saved order. That is the matched node's child
     * list when parent_id is non-empty and found, else the top-level saved order. Named items come
     * in that order, and items the order doesn't name go first in their original order. Example:
     * source [A, B, C] with order [C, A] becomes [B, C, A].
     */
    public final void sortByOrder(String parent_id,ArrayList<GroupItem> sourceList){
        if(sourceList.size()<=1){
            return;
        }
        List<HomeOrderId> orderIds = AppPrefs.getHomeOrderIds();
        matchedOrder = null;
        for (HomeOrderId data : orderIds){
            if(data.getListingId()!=null){
                findOrderById(parent_id,data);
            }
        }
        HomeOrderId order;
        List<HomeOrderId> listingOrder;
        String proId;
        // A null or empty parent_id means top level, so the top-level order is used even if some
        // node matched.
        if(matchedOrder!=null&&!TextUtils.isEmpty(parent_id)){
            order = matchedOrder;
            listingOrder = order.getListingId();
            proId = order.getId();
        }else {
            listingOrder = AppPrefs.getHomeOrderIds();
        }
        ArrayList<GroupItem> temp = new ArrayList<>();
        for (int m=0;m<listingOrder.size();m++){
            HomeOrderId child = listingOrder.get(m);
            String pageId = child.getId();
            for (int i=0;i<sourceList.size();i++){
                GroupItem selected = sourceList.get(i);
                if(TextUtils.equals(selected.getId(),pageId)){
                    temp.add(selected);
                    sourceList.remove(selected);
                    i--;
                    // Each match also removes its entry from the order list, so m-- keeps the
                    // outer loop on the entry that moved into this slot.
                    listingOrder.remove(child);
                    m--;
                }
            }
        }

        if(sourceList.size()>0){
            temp.addAll(0,sourceList);
        }
        // Cleared and refilled rather than replaced, so the caller's list reference sees the new
        // order.
        sourceList.clear();
        sourceList.addAll(temp);
    }





    /**
     * The inbox id is read once here; the three item lists start empty, which loadHomeList and
     * onContentReady treat as not yet loaded.
     */
    public GroupListPresenter(@NonNull Activity hostActivity) {
        super(hostActivity);
        this.hostActivity = hostActivity;
        rootId = AppPrefs.getInboxListingId();
        homeItems = new ArrayList<>();
        sharedItems = new ArrayList<>();
        tempItems = new ArrayList<>();
    }

    /**
     * Applies the inbox-row rules, then binds or refreshes the adapter and the selection. If a
     * selected item exists and is not the inbox, a leading inbox row is removed from the given
     * list; if it is the inbox, a missing inbox row is put first in this.homeItems. A search
     * keyword other than the inbox id removes a leading inbox row, while the inbox id itself puts
     * one first. With neither set, a leading inbox row is removed.
     */
    public final void showItems(ArrayList<GroupItem> homeItems) {
        // The inbox row is inserted into the field this.homeItems, not into the argument; the two
        // are the same list when loadHomeList calls this.
        if(selectedItem != null){
            if(!TextUtils.equals(selectedItem.getId(), rootId)){
                if(homeItems != null && homeItems.size() > 0 && TextUtils.equals(rootId, homeItems.get(0).getId()) ){
                    homeItems.remove(0);
                }
            }else if(homeItems != null && homeItems.size() > 0 && !TextUtils.equals(rootId, homeItems.get(0).getId()) ){
                GroupItem homeItem = new GroupItem(rootId, hostActivity.getString(R.string.tab_inbox), "", 0, null, true);
                this.homeItems.add(0,homeItem);
            }
        }else if(!TextUtils.isEmpty(searchKeyword)){
            if(!TextUtils.equals(searchKeyword, rootId)){
                if(homeItems != null && homeItems.size() > 0 && TextUtils.equals(rootId, homeItems.get(0).getId()) ){
                    homeItems.remove(0);
                }
            }else if(homeItems != null && homeItems.size() > 0 && !TextUtils.equals(rootId, homeItems.get(0).getId()) ){
                GroupItem homeItem = new GroupItem(rootId, hostActivity.getString(R.string.tab_inbox), "", 0, null, true);
                this.homeItems.add(0,homeItem);
            }
        }else if(homeItems != null && homeItems.size() > 0 && TextUtils.equals(rootId, homeItems.get(0).getId()) ){
            homeItems.remove(0);
        }
        // The first call builds the decoration, the layout manager and the adapter around the
        // given list. Later calls only swap the adapter's items, and return before selection and
        // listeners when the list is null.
        recyclerView.setVisibility(View.VISIBLE);
        if (this.adapter == null){
            recyclerView.addItemDecoration(new MoveToItemDecoration(getContext(), homeItems));
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            this.adapter = new MoveToAdapter(activity, homeItems, false);
            recyclerView.setAdapter(adapter);
        }else{
            if(homeItems == null){
                return;
            }
            this.adapter.setItems(homeItems);
        }
        // Checked rows come from searchKeyword first, then selectedItem, then selectedIds.
        if(!TextUtils.isEmpty(searchKeyword)){
            adapter.selectId(searchKeyword);
        }else if(selectedItem != null){
            adapter.uncheckAll();
            this.adapter.checkItemsById(selectedItem.getId(), false);
        }else {
            adapter.selectIds(selectedIds);
        }
        // Listeners are set again on every call, so a change of multiSelect between calls takes
        // effect here.
        if (multiSelect) {
            adapter.setOnMultiSelectListener(new MoveToGroupCallback(this));
        } else {
            adapter.setOnListClickListener(new GroupMoveForwarder(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_move_to;
    }

    @Override
    public String getTitleText() {
        return multiSelect ? multiSelectTitle : activity.getString(R.string.move_to);
    }

    @Override
    public double getHeightRatio() {
        return 0.9;
    }

    @Override
    public void onContentReady() {
        // Single-select has no confirm step, so its title and action bar are hidden; multi-select
        // keeps them so the picks can be confirmed.
        int isCompany = AppPrefs.getIsCompany();
        selectTool = new DBSelectTool(activity);
        ArrayList<GroupItem> topLevelItems = new ArrayList<>();
        if (!multiSelect) {
            hideTitle();
            hideActions();
        } else {
            setTitleColor(CommonUtils.getAltThemeResId());
            setOnTitleClickListener(new TitleClickListener() {
                @Override
                public void onConfirm() {
                    GroupListPresenter presenter = GroupListPresenter.this;
                    SelectionCallback callback = presenter.criteriaCallback;
                    if (callback != null) {
                        List<GroupItem> items = presenter.selectedItems;
                        FilterCriteriaDialogListener listener = (FilterCriteriaDialogListener) callback;
                        FilterCriteriaItemAdapter criteriaAdapter = listener.adapter;
                        FilterCriteriaModel criteriaModel = listener.model;
                        BaseViewHolder holder = listener.holder;
                        if (items != null && items.size() != 0) {
                            // Join the chosen names and ids and mark this criterion as the only checked one
                            StringBuilder names = new StringBuilder();
                            StringBuilder ids = new StringBuilder();
                            for (int i = 0; i < items.size(); i++) {
                                names.append(items.get(i).getContent());
                                ids.append(items.get(i).getId());
                                // Separators go only between entries, so ids a and b give "a,b".
                                if (i != items.size() - 1) {
                                    names.append("\u3001");
                                    ids.append(",");
                                }
                            }
                            holder.setText(R.id.tv_sub_text, names.toString());
                            criteriaModel.setSubText(names.toString());
                            holder.setGone(R.id.tv_sub_text, TextUtils.isEmpty(names.toString()));
                            criteriaModel.setIds(ids.toString());
                            // Only one criterion may be checked, so every other one is cleared
                            // first.
                            for (FilterCriteriaModel model : criteriaAdapter.getData()) {
                                model.setChecked(false);
                            }
                            criteriaModel.setChecked(true);
                            criteriaAdapter.notifyDataSetChanged();
                        } else {
                            // An empty pick unchecks the criterion and hides and clears its sub
                            // text.
                            criteriaModel.setChecked(false);
                            criteriaAdapter.updateCheckIcon(criteriaModel, holder.getView(R.id.iv_check));
                            holder.setGone(R.id.tv_sub_text, true);
                            holder.setText(R.id.tv_sub_text, "");
                        }
                        dismiss();
                    }
                }

                @Override
                public void onCancel() {
                    dismiss();
                }
            });
        }
        recyclerView = findViewById(R.id.recycler_view);
        radioGroup = findViewById(R.id.radio_group_view);
        firstRadio = findViewById(R.id.radio_first);
        thirdRadio = findViewById(R.id.radio_third);
        secondRadio = findViewById(R.id.radio_second);
        // Attached before a radio is checked below, so the initial check also reaches this
        // listener.
        radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if(itemAnimator!=null){
            // A zero change duration stops rows from cross-fading when their checked state is
            // rebound.
            itemAnimator.setChangeDuration(0);
        }
        // Only an account whose AppPrefs.getIsCompany() is 1 can see the radios or the shared
        // lists.
        if (isCompany == 1) {
            if(hideRadio || sharedMode){
                radioGroup.setVisibility(View.GONE);
                if(sharedMode){
                    // Cached shared items are reused; otherwise the server's privilege lists are
                    // requested and ListLoadedCallback receives the result.
                    if(sharedItems.size() > 0){
                        showSharedItems(sharedItems);
                    }else {
                        ApiClient client = ApiClient.getInstance();
                        ListLoadedCallback callback = new ListLoadedCallback(this);
                        client.apiService.getMyPrivilegeLists().enqueue(new ShareWithMeCallback(client, callback));
                    }
                    // Shared mode skips loadHomeList and the radio setup below.
                    return;
                }
            }else {
                radioGroup.setVisibility(View.VISIBLE);
            }

        } else {
            radioGroup.setVisibility(View.GONE);
        }
        loadHomeList();

        if(radioMode == 2){
            secondRadio.setChecked(true);
        }else if(radioMode == 3){
            thirdRadio.setChecked(true);
        }else {
            firstRadio.setChecked(true);
        }

        // Runs last, so outside shared mode it overrides the hidden state set above.
        if(showAllRadio){
            radioGroup.setVisibility(View.VISIBLE);
            secondRadio.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Cached home items are shown at once. Otherwise the database list is observed with hostActivity
     * as the lifecycle owner, so hostActivity must be a FragmentActivity or the cast throws.
     */
    public final void loadHomeList(){
        if(homeItems.size() > 0){
            // homeItems is both the argument and the field here, so an inbox row that showItems
            // adds lands in the shown list.
            showItems(homeItems);
        }else {
            selectTool.getHomeProList().observe((FragmentActivity) hostActivity , homeProObserver);
        }
    }


    /**
     * A non-empty server result replaces sharedItems with rows flattened so each group is followed
     * by its descendants. A null or empty result hides the list and leaves sharedItems as it was.
     */
    public final void setSharedList(List<ShareWithMeModel> rootItemModel) {
        if (rootItemModel != null && rootItemModel.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            if (sharedItems.size() > 0) {
                sharedItems.clear();
            }
            appendShareItems(rootItemModel, sharedItems, 1);
            expandItems(sharedItems);
            showSharedItems(sharedItems);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Flattens items in place by inserting each top row's descendants right after it, walking
     * backwards so the inserts don't shift rows still to be visited. Example: [G1 with a, b; G2
     * with c] becomes [G1, a, b, G2, c]. subItemCount is reset per row, so afterwards it holds the
     * count for the row at index 0.
     */
    public final void expandItems(ArrayList<GroupItem> items){
        for(int i = items.size()-1;i>=0;i--){
            GroupItem del = items.get(i);
            subItemCount = 0;
            ArrayList<GroupItem> tempItems = del.getSubItems();
            if(tempItems!=null){
                items.addAll(i+1,collectSubItems(del));
            }
        }
    }

    /**
     * Unlike showItems, listeners are set only when the adapter is first created, and
     * single-select clicks go to ItemMoveForwarder. Checked rows come from searchKeyword, else
     * from selectedItem, which may be null.
     */
    public final void showSharedItems(ArrayList<GroupItem> items) {
        if (this.adapter != null) {
            this.adapter.setItems(items);
        } else {
            recyclerView.addItemDecoration(new MoveToItemDecoration(getContext(), items));
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            this.adapter = new MoveToAdapter(hostActivity, items, false);
            recyclerView.setAdapter(adapter);

            if (multiSelect) {
                adapter.setOnMultiSelectListener(new MoveToGroupCallback(this));
            } else {
                adapter.setOnListClickListener(new ItemMoveForwarder(this));
            }
        }

        if(!TextUtils.isEmpty(searchKeyword)){
            adapter.selectId(searchKeyword);
        }else {
            this.adapter.selectItem(selectedItem);
        }
    }

    /**
     * Checks only the row that is the same object as item, so an equal copy from elsewhere stays
     * unchecked. It then notifies selectionListener and closes the dialog.
     */
    public final void selectItem(GroupItem item) {
        for (GroupItem del : adapter.items) {
            del.setCheck(false);
        }
        for (GroupItem del : adapter.items) {
            if (del == item) {
                del.setCheck(true);
            }
        }
        adapter.notifyDataSetChanged();
        if(selectionListener!= null){
            selectionListener.onGroupItemSelected(item);
        }
        dismiss();
    }

    /**
     * Turns top-level shared entries into rows appended to sharedItems, each tagged with the given
     * item type and as company. Type "1" entries become groups kept only when buildSubItems yields
     * rows, type "2" entries without a child list are added as they are, and other types are
     * skipped. The type and is_share strings must parse as integers, or parseInt throws.
     */
    public final void appendShareItems(List<ShareWithMeModel> items, ArrayList<GroupItem> sharedItems, int type) {
        for (ShareWithMeModel shareItem : items) {
            String itemType = shareItem.getType();
            int level = shareItem.getLevel();
            GroupItem groupItem =null;
            if (TextUtils.equals(itemType, "1")) {
                groupItem = new GroupItem(shareItem.getUuid(), shareItem.getName(), shareItem.getImage_url(), 2, null,false);
            } else if (TextUtils.equals(itemType, "2")) {
                groupItem = new GroupItem(shareItem.getUuid(), shareItem.getName(), shareItem.getImage_url(), 0, null,false);
                groupItem.setType(1);
            }
            if(groupItem==null){
                continue;
            }
            groupItem.setItemType(type);
            groupItem.setCompany(true);
            // The level comes from the server model, not from the depth in this tree.
            groupItem.setLevel(level);
            groupItem.setListingType(Integer.parseInt(itemType));
            groupItem.setBelongProId(shareItem.getP_uuid());
            groupItem.setBackground(shareItem.getBackground());
            groupItem.setIsShared(Integer.parseInt(shareItem.getIs_share()));
            List<ShareWithMeModel> childItems = shareItem.getLists();
            // A group without a child list gets a fresh list holding a TIPS placeholder, so it
            // always takes the non-null branch below.
            if (TextUtils.equals(itemType, "1") && childItems == null) {
                childItems = new ArrayList<>();
                ShareWithMeModel fakeItem = AppHelper.createShareModel("TIPS");
                AppHelper.shareLevelAndAdd(shareItem,1, fakeItem, childItems, fakeItem);
            }
            if (childItems != null) {
                if(groupItem.getListingType()==1){
                    ArrayList<GroupItem> childData = buildSubItems(shareItem);
                    if(childData!=null&&childData.size()>0){
                        groupItem.setSubItems(childData);
                        sharedItems.add(groupItem);
                    }
                }

            } else {
                sharedItems.add(groupItem);
            }
        }
    }

    /**
     * Builds the rows under shareItem, keeping groups only if they have children. It returns null,
     * not an empty list, when nothing is kept. An entry of unknown type is skipped.
     */
    public final ArrayList<GroupItem> buildSubItems(ShareWithMeModel shareItem) {
        // Children are built the same way appendShareItems builds top rows, recursing into groups,
        // but they get no item type.
        ArrayList<GroupItem> childData = new ArrayList<>();
        List<ShareWithMeModel> models = shareItem.getLists();
        if (models != null) {
            for (ShareWithMeModel model : models) {
                int level = model.getLevel();
                String itemType = model.getType();
                GroupItem temp=null;
                if (TextUtils.equals(itemType, "1")) {
                    temp = new GroupItem(model.getUuid(), model.getName(), model.getImage_url(), 2,null, false);
                } else if (TextUtils.equals(itemType, "2")) {
                    temp = new GroupItem(model.getUuid(), model.getName(), model.getImage_url(), 0,null, false);
                    temp.setType(1);
                }
                if(temp==null){
                    continue;
                }
                temp.setCompany(true);
                temp.setLevel(level);
                temp.setListingType(Integer.parseInt(itemType));
                temp.setBelongProId(model.getP_uuid());
                temp.setBackground(model.getBackground());
                temp.setIsShared(Integer.parseInt(model.getIs_share()));
                List<ShareWithMeModel> childModels = model.getLists();
                if (TextUtils.equals(itemType, "1") && childModels == null) {
                    childModels = new ArrayList<>();
                    ShareWithMeModel fakeItem = AppHelper.createShareModel("TIPS");
                    AppHelper.shareLevelAndAdd(shareItem,1, fakeItem, childModels, fakeItem);
                }
                if (childModels != null) {
                    if(temp.getListingType()==1){
                        ArrayList<GroupItem> subItems = buildSubItems(model);
                        if(subItems!=null&&subItems.size()>0){
                            temp.setSubItems(subItems);
                            childData.add(temp);
                        }
                    }

                } else {
                    childData.add(temp);
                }

            }
        }
        String temp = shareItem.getName();
        int level = shareItem.getLevel();
        if(childData.size()>0){
            List<ShareWithMeModel> childModels = shareItem.getLists();
            if (TextUtils.equals(shareItem.getType(), "1") && childModels == null) {
                childModels = new ArrayList<>();
                ShareWithMeModel fakeItem = AppHelper.createShareModel("TIPS");
                AppHelper.shareLevelAndAdd(shareItem,1, fakeItem, childModels, fakeItem);
            }
            return childData;
        }else {
            return null;
        }
    }

    /**
     * Before the adapter exists this only stores item for showItems or showSharedItems. Afterwards
     * it clears every check and checks rows with item's id, and a null item just clears them.
     */
    public void setSelectedItem(GroupItem item) {
        this.selectedItem = item;
        if(adapter!=null){
            adapter.uncheckAll();
            if(item!=null){
                adapter.checkItemsById(item.getId(),false);
            }
        }
    }

    /**
     * Uses the same radioMode mapping as onContentReady; the null checks let it run before the
     * radios are looked up.
     */
    public void checkCurrentRadio() {
        if(radioMode == 2){
            if(secondRadio!=null){
                secondRadio.setChecked(true);
            }
        }else if(radioMode == 3){
            if(thirdRadio!=null){
                thirdRadio.setChecked(true);
            }
        }else {
            if(firstRadio!=null){
                firstRadio.setChecked(true);
            }

        }
    }

    /**
     * Stores keyId and, once the adapter exists, checks rows by it. On the first radio outside
     * shared mode it also reloads the home list, so showItems applies its inbox-row rules for the
     * new keyword.
     */
    public void setSearchKeyword(String keyId) {
        this.searchKeyword = keyId;
        if(adapter!=null){
            adapter.uncheckAll();
            adapter.checkItemsById(keyId,false);
            if(firstRadio.isChecked()&&homeItems!=null&&!sharedMode){
                loadHomeList();
            }
        }
    }

    /**
     * Marker type with no methods; the multi-select confirm handler casts it to
     * FilterCriteriaDialogListener.
     */
    public interface SelectionCallback {
    }
}
