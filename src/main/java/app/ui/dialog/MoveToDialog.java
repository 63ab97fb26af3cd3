/*
 * Bottom sheet that lists the user's listings and folders as a flattened tree, so one can be
 * picked as a move target. onContentReady binds the views and calls loadData, which either reuses
 * shareItems or observes the home listing query through GroupListObserver. buildListingTree nests
 * the flat ListingData rows by parent id and orders each level with sortByOrder, using the saved
 * HomeOrderId tree from AppPrefs. setShareList does the same for shared models via
 * buildShareItems, then expandSubItems flattens the result and showSharedList binds it. selectItem
 * marks the chosen entry, reports it through selectListener and dismisses.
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

import app.ui.widget.AppHelper;
import app.util.AppPrefs;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.ShareWithMeModel;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.HomeOrderId;
import com.rallarex.todolist.widget.decoration.MoveToItemDecoration;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoveToDialog extends BaseTitleDialog {

    //列表数据 -home_pro_list 的数据
    public final Observer<List<ListingData>> homeProListObserver;

    public boolean firstLoad = true;

    /**
     * Level stamped onto items built by buildListingTree. It can be shared across the recursion
     * because each call stamps all of its own items in the first pass, before any folder resets it
     * to that folder's level plus one.
     */
    public int currentLevel = 2;


    /**
     * Written by findOrderId, cleared by sortByOrder before each search and read right after it.
     */
    public HomeOrderId selectedOrderId = null;

    /**
     * Running count of children added by flattenSubItems; expandSubItems resets it to 0 before
     * each top-level item.
     */
    public int subItemCount = 0;


    public RecyclerView listView;

    public Activity hostActivity;

    public MoveToAdapter moveAdapter;

    /**
     * Cached personal items; when non-empty, loadData shows them instead of querying the database
     * again.
     */
    public ArrayList<GroupItem> shareItems;

    public String currentUserId;

    /**
     * Flattened shared items, cleared and rebuilt on each non-empty setShareList call.
     */
    public ArrayList<GroupItem> sharedItems;//分享数据

    public DBSelectTool dbTool;

    public RadioGroup levelGroup;

    public RadioButton levelOneButton;

    public RadioButton levelTwoButton;







    public MoveToDialog(@NonNull Activity context) {
        super(context);
        homeProListObserver=new GroupListObserver(this);
        this.hostActivity=context;
        currentUserId=AppPrefs.getInboxListingId();
        shareItems=new ArrayList<>();
        sharedItems=new ArrayList<>();
    }

    @Override
    public String getTitleText() {
        return "选择清单/文件夹";
    }

    @Override
    public double getHeightRatio() {
        return 0.9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_move_to_sheet;
    }

    @Override
    public void onContentReady() {
        int isCompany = AppPrefs.getIsCompany();

        dbTool = new DBSelectTool(activity);

        ArrayList<GroupItem> list = new ArrayList<>();
        ArrayList<GroupItem> listData = new ArrayList<>();
        ArrayList<GroupItem> shareItemList = new ArrayList<>();
        ArrayList<GroupItem> groupItemsList = new ArrayList<>();

        hideActions();
        hideTitle();


        listView = (RecyclerView) findViewById(R.id.moveto_recyclerview);
        levelGroup=findViewById(R.id.group_level);
        levelOneButton=findViewById(R.id.btn_level_one);
        levelTwoButton=findViewById(R.id.btn_level_two);

        levelGroup.setOnCheckedChangeListener(new FontStyleCheckListener(this));


        // A zero change duration lets notifyDataSetChanged in selectItem redraw rows without the
        // change animation.
        RecyclerView.ItemAnimator itemAnimator = listView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(0);
        }

        if(isCompany==1) {
            levelGroup.setVisibility(View.VISIBLE);
        }else {
            levelGroup.setVisibility(View.GONE);
        }
        levelGroup.setVisibility(View.GONE);


        loadData();


    }

    /**
     * 加载个人清单
     */
    public final void loadData() {
        // Items already built are reused. Otherwise the home listing query is observed for the
        // activity's lifecycle. hostActivity must be a FragmentActivity, or the cast throws
        // ClassCastException.
        if (shareItems.size() > 0) {
            showMoveToList(shareItems);
        } else {
            //load from db
            dbTool.getHomeProList().observe((FragmentActivity) hostActivity, homeProListObserver);
        }
    }

    /**
     * 将 GroupItem 中的 subItems(list) 递归打平，直接放入 list，并将 item 的 itemState 设为 1
     */
    public final ArrayList<GroupItem> flattenSubItems(GroupItem item) {
        // Returns the item's descendants in depth-first order. Direct children are copied first;
        // then, walking from the last child to the first, each child's own flattened descendants
        // are inserted right after it. Walking backwards keeps the indices not yet visited valid
        // while the list grows. Example: A has children [B, C] and B has child [D]; the result is
        // [B, D, C]. A and B get itemState 1, and subItemCount grows by 2 plus 1, giving 3.
        ArrayList<GroupItem> newList = new ArrayList<>();
        String content = item.getContent();
        item.setItemState(1);

        ArrayList<GroupItem> subItems = item.getSubItems();
        if (subItems != null && subItems.size() > 0) {
            subItemCount += subItems.size();//get sub items and added to list
            newList.addAll(subItems);
        }

        if (newList.size() > 0) {
            int size = newList.size();
            for (int i = size - 1; i >= 0; i--) {
                GroupItem groupItem = newList.get(i);
                // A null subItems marks a leaf; an empty list still recurses and adds nothing.
                if (groupItem.getSubItems() != null) {
                    newList.addAll(i + 1, flattenSubItems(groupItem));
                }
            }
        }
        return newList;
    }


    /**
     * 根据父id,清单数据，构造清单树
     * 递归解决
     */
    public final ArrayList<GroupItem> buildListingTree(String id, List<ListingData> listData) {
        // The first pass collects every row whose parentId equals id. Type 1 becomes a folder
        // item, type 2 becomes a list item with type 1, and other types are skipped and stay in
        // listData. Matched rows are removed from listData, and i-- re-reads the row that shifted
        // into the index. The shared list therefore shrinks as the tree grows, and deeper calls
        // scan fewer rows.
        ArrayList<GroupItem> items = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            ListingData tempData = listData.get(i);
            int type = tempData.getType();//清单类型值为 1 的是文件夹
            if (TextUtils.equals(id, tempData.getParentId())) {
                GroupItem gi = null;
                if (type == 1) {//folder
                    gi = new GroupItem(tempData.getUuid(), tempData.getListingName(), tempData.getListingIcon(), 2, null, false);
                } else if (type == 2) {
                    //add list
                    gi = new GroupItem(tempData.getUuid(), tempData.getListingName(), tempData.getListingIcon(), 0, null, false);
                    gi.setType(1);
                }

                if (gi != null) {
                    gi.setLevel(currentLevel);
                    gi.setListingType(tempData.getType());
                    gi.setBelongProId(tempData.getParentId());
                    gi.setBackground(tempData.getBackground());
                    gi.setIsShared(tempData.getIsShared());
                    gi.setIsFirstPage(tempData.getIsFirstPage());
                    items.add(gi);
                    listData.remove(tempData);
                    i--;
                }
            }
        }


        //递归构建文件夹的子项，没有子项的文件夹被移除
        for (int i = 0; i < items.size(); i++) {
            GroupItem item = items.get(i);
            if (item.getListingType() == 1) {
                currentLevel = item.getLevel();
                currentLevel++;
                ArrayList<GroupItem> subItems = buildListingTree(item.getId(), listData);
                if (subItems.size() <= 0) {
                    items.remove(item);
                    i--;
                } else {
                    item.setSubItems(subItems);
                }
            }
        }
        // Each level is reordered by the saved order for its parent id before it is returned.
        sortByOrder(id, items);
        return items;
    }

    /**
     * 显示个人的清单
     */
    public final void showMoveToList(ArrayList<GroupItem> itemData) {
        GroupItem allItem = new GroupItem("", hostActivity.getString(R.string.all_list), "", 0, null, true);
        shareItems.add(0, allItem);//在最前面加入“全部清单”项
        listView.setVisibility(View.VISIBLE);

            // The first call creates the decoration, the layout manager and the adapter. Later
            // calls only swap the items, and return early on null data before the selection and
            // click listener are set.
            if (moveAdapter == null) {
                listView.addItemDecoration(new MoveToItemDecoration(getContext(), itemData));
                listView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                moveAdapter = new MoveToAdapter(activity, itemData, true);
                moveAdapter.hideCheckBox = true;
                listView.setAdapter(moveAdapter);
            } else {
                if (itemData != null) {
                    moveAdapter.setItems(itemData);
                } else {
                    return;
                }
            }

            if (!TextUtils.isEmpty(null)) {
                moveAdapter.selectId(null);
            } else {
                moveAdapter.selectIds(null);
            }
            moveAdapter.setOnListClickListener(new MoveToItemListener(this));

    }

    /**
     * 将清单子列表，打平放入列表中
     */
    public final void expandSubItems(ArrayList<GroupItem> itemData) {
        // Flattens in place. Top-level items are walked from the end to the start, and each one's
        // flattened descendants are inserted right after it, so indices not yet visited stay
        // valid. Example: [F with children [L1, L2], L3] becomes [F, L1, L2, L3].
        int size = itemData.size();
        for (int i = size - 1; i >= 0; i--) {
            GroupItem groupItem = itemData.get(i);
            subItemCount = 0;
            if (groupItem.getSubItems() != null) {
                itemData.addAll(i + 1, flattenSubItems(groupItem));
            }
        }
    }

    /**
     * show sharedLIst
     */
    public final void showSharedList() {
        // Reuses an existing adapter and only swaps in sharedItems. Only the first call builds the
        // decoration, the layout manager and the adapter and attaches MoveToGroupListener, so a
        // reused adapter keeps the click listener it already has.
        if (moveAdapter != null) {
            moveAdapter.setItems(sharedItems);
        } else {
            listView.addItemDecoration(new MoveToItemDecoration(getContext(), sharedItems));
            listView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            moveAdapter = new MoveToAdapter(hostActivity, sharedItems, false);
            listView.setAdapter(moveAdapter);
            moveAdapter.setOnListClickListener(new MoveToGroupListener(this));
        }
        if (!TextUtils.isEmpty(null)) {
            moveAdapter.selectId(null);
        } else {
            moveAdapter.selectItem(null);
        }
    }

    /**
     * 递归查找 id 对应的 HomeOrderId（其中包含了列表排列的顺序），结果存入 selectedOrderId
     */
    public final void findOrderId(String id, HomeOrderId homeOrderId) {
        // Depth-first search of the saved order tree. The search continues through later siblings
        // after a hit, so with duplicate ids the last match wins. A child whose listingId list is
        // null is never visited, so below the root only nodes that have their own child list can
        // match.
        if (TextUtils.equals(homeOrderId.getId(), id)) {
            selectedOrderId = homeOrderId;
            return;
        }

        ArrayList<HomeOrderId> subList = homeOrderId.getListingId();
        if (subList != null) {
            for (HomeOrderId orderId : subList) {
                ArrayList<HomeOrderId> infoList = orderId.getListingId();
                if (infoList != null) {
                    findOrderId(id, orderId);
                }
            }
        }
    }

    /**
     * 将共享文件夹的子列表递归转换为 GroupItem，没有子项时返回 null
     */
    public final ArrayList<GroupItem> buildShareItems(ShareWithMeModel parent) {
        // Converts parent's child models the way setShareList does, recursing into folders.
        // Folders whose recursion yields nothing are left out. An empty result returns null rather
        // than an empty list, and callers check for null before setSubItems.
        ArrayList<GroupItem> list = new ArrayList();
        List<ShareWithMeModel> lists = parent.getLists();
        if (lists != null) {
            for (ShareWithMeModel model : lists) {
                int level = model.getLevel();
                String type = model.getType();
                GroupItem groupItem = null;
                if (TextUtils.equals(type, "1")) {//根据type属性，添加的是清单还是文件夹
                    groupItem = new GroupItem(model.getUuid(), model.getName(), model.getImage_url(), 2, null, false);
                } else if (TextUtils.equals(type, "2")) {
                    groupItem = new GroupItem(model.getUuid(), model.getName(), model.getImage_url(), 0, null, false);
                    groupItem.setType(1);
                }

                // An unknown type skips the entry, and siblings after it are still converted, as
                // in setShareList.
                if (groupItem == null) {
                    continue;
                }
                groupItem.setCompany(true);
                groupItem.setLevel(level);
                // parseInt throws NumberFormatException for a null or non-numeric is_share; type
                // is already known to be "1" or "2" here.
                groupItem.setListingType(Integer.parseInt(type));
                groupItem.setBelongProId(model.getP_uuid());
                groupItem.setBackground(model.getBackground());
                groupItem.setIsShared(Integer.parseInt(model.getIs_share()));

                List<ShareWithMeModel> models = model.getLists();
                // A folder with a null lists value gets a local list holding a TIPS placeholder,
                // which makes models non-null, so the folder takes the folder branch below instead
                // of being added as a leaf.
                if (TextUtils.equals(type, "1") && models == null) {//文件夹没有子列表时，补一个 TIPS 子项
                    models = new ArrayList<>();
                    ShareWithMeModel childrenModel = AppHelper.createShareModel("TIPS");
                    AppHelper.shareLevelAndAdd(parent, 1, childrenModel, (ArrayList<ShareWithMeModel>) models, childrenModel);
                }



                // Entries with null child lists are added directly. A folder is added only when
                // its recursion returns items, and a non-folder with a non-null lists value is not
                // added.
                if (models == null) {
                    list.add(groupItem);
                } else {
                    if (groupItem.getListingType() == 1) {

                        ArrayList<GroupItem> subList = buildShareItems(model);
                        if (subList != null && subList.size() > 0) {

                            groupItem.setSubItems(subList);
                            list.add(groupItem);
                        }
                    }

                }
            }
        }


        parent.getName();
        final int level = parent.getLevel();

        if (list.size() <= 0) {
            return null;
        }

        List<ShareWithMeModel> children = parent.getLists();
        if (TextUtils.equals(parent.getType(), "1") && children == null) {
            children = new ArrayList<>();
            ShareWithMeModel shareWithMeModel = AppHelper.createShareModel("TIPS");
            AppHelper.shareLevelAndAdd(parent, 1, shareWithMeModel, (ArrayList<ShareWithMeModel>) children, shareWithMeModel);
        }

        return list;
    }

    /**
     * Reorders items in place. Items missing from the saved order come first, in their original
     * order, and matched items follow in saved order. Example: items [X, Y, Z] with saved order [Z,
     * X] becomes [Y, Z, X]. Matched entries are also removed from orderIdList.
     */
    public final void sortByOrder(String id, ArrayList<GroupItem> items) {
        //list为空或者只有一项时，不进行排序
        if (items.size() <= 1) {
            return;
        }
        // First the node for id is located anywhere in the stored order tree; only top-level
        // entries that have a child list are searched.
        List<HomeOrderId> orderIds = AppPrefs.getHomeOrderIds();

        selectedOrderId = null;
        for (HomeOrderId orderId : orderIds) {
            ArrayList<HomeOrderId> list = orderId.getListingId();
            if (list != null) {
                findOrderId(id, orderId);
            }
        }//找到id对应的HomeOrderId，利用selectedOrderId接受id为ID的实例

        List<HomeOrderId> orderIdList;
        String selectId;
        // An empty id, which is the top level, or a failed search falls back to the top-level
        // saved order list.
        if (selectedOrderId != null && !TextUtils.isEmpty(id)) {
            orderIdList = selectedOrderId.getListingId();
            selectId = selectedOrderId.getId();
        } else {
            selectId = "";
            orderIdList = AppPrefs.getHomeOrderIds();
        }


        ArrayList<GroupItem> newList = new ArrayList<>();
        // Both loops step back after a removal, so the element that shifted into the current index
        // is not skipped.
        for (int i = 0; i < orderIdList.size(); i++) {
            HomeOrderId savedOrder = orderIdList.get(i);
            String savedId = savedOrder.getId();
            for (int j = 0; j < items.size(); j++) {
                GroupItem groupItem = items.get(j);
                if (TextUtils.equals(groupItem.getId(), savedId)) {
                    newList.add(groupItem);
                    items.remove(groupItem);
                    j--;
                    orderIdList.remove(savedOrder);
                    i--;
                }
            }
        }

        if (items.size() > 0) {
            newList.addAll(0, items);//该list中存放了排序后的列表
        }
        items.clear();
        items.addAll(newList);
    }


    public final void selectItem(GroupItem item) {
        List<GroupItem> groups = moveAdapter.items;
        for (GroupItem groupItem : groups) {
            groupItem.setCheck(false);
        }

        for (GroupItem groupItem : groups) {
            // Identity comparison matches only the exact instance passed in. All items are
            // unchecked first, so at most one stays checked.
            if (groupItem == item) {
                groupItem.setCheck(true);
            }
        }

        moveAdapter.notifyDataSetChanged();
        // With no selectListener the selection is only shown, and the dialog still closes.
        if (selectListener != null) {
            selectListener.onSelected(item);
        }
        dismiss();
    }



    /**
     * Receives the picked item just before the dialog dismisses; may be null.
     */
    public SelectListener selectListener;


    public interface SelectListener {
        void onSelected(GroupItem groupItem);
    }


    /**
     * Rebuilds sharedItems from the top-level shared models with the same conversion as
     * buildShareItems, then flattens and binds them. A null or empty models list only hides the
     * list view and leaves sharedItems and the adapter unchanged.
     */
    public final void setShareList(List<ShareWithMeModel> models) {
        if (models != null && models.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            if (sharedItems.size() > 0) {
                sharedItems.clear();
            }


            for (ShareWithMeModel model : models) {

                String type = model.getType();
                int level = model.getLevel();
                GroupItem groupItem = null;

                if (TextUtils.equals(type, "1")) {
                    groupItem = new GroupItem(model.getUuid(), model.getName(), model.getImage_url(), 2, null, false);
                } else if (TextUtils.equals(type, "2")) {
                    groupItem = new GroupItem(model.getUuid(), model.getName(), model.getImage_url(), 0, null, false);
                    groupItem.setType(1);
                }

                if (groupItem == null) {
                    continue;
                }
                groupItem.setCompany(true);
                groupItem.setLevel(level);
                groupItem.setListingType(Integer.parseInt(type));
                groupItem.setBelongProId(model.getP_uuid());
                groupItem.setBackground(model.getBackground());
                groupItem.setIsShared(Integer.parseInt(model.getIs_share()));

                List<ShareWithMeModel> childModels = model.getLists();

                if (TextUtils.equals(type, "1") && childModels == null) {//文件夹没有子列表时，补一个 TIPS 子项
                    childModels = new ArrayList<>();
                    ShareWithMeModel childrenModel = AppHelper.createShareModel("TIPS");


                    AppHelper.shareLevelAndAdd(model, 1, childrenModel, (ArrayList<ShareWithMeModel>) childModels, childrenModel);
                }

                if (childModels == null) {//当清单的lists为空
                    sharedItems.add(groupItem);
                } else {
                    if (groupItem.getListingType() == 1) {

                        ArrayList<GroupItem> list = buildShareItems(model);
                        if (list != null && list.size() > 0) {
                            groupItem.setSubItems(list);//设置文件夹的子列表
                            sharedItems.add(groupItem);//将列表都添加到末尾
                        }
                    }


                }
            }

            // Flattening runs after every top-level item is collected, so descendants land right
            // behind their own folder.
            expandSubItems(sharedItems);
            showSharedList();
        } else {
            listView.setVisibility(View.GONE);
        }
    }
}
