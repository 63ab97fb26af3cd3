/*
 * Turns the observed listing data into the tree of move-to groups shown in the activity's
 * recycler, then starts network loads for the company and shared lists. The first non-empty
 * emission clears the activity's group lists and builds personalGroups from top-level listings,
 * sorted and with children attached. Every non-empty emission then refreshes displayGroups, saves
 * personalGroups as JSON, creates or refreshes MoveToAdapter and enqueues the fetches. Their
 * results arrive in GroupListLoadCallback and SecondGroupListCallback, which fill companyGroups
 * and sharedGroups.
 */
package app.quick.listeners;

import app.util.AppPrefs;
import app.ui.widget.AppHelper;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

import app.api.ApiClient;
import app.api.ShareWithMeCallback;
import app.api.ShareWithMeRefreshCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据观察者
 *
 */
public final class ListingObserver implements Observer<List<ListingData>> {
    public final QuickCleaningActivity1 activity;

    public ListingObserver(QuickCleaningActivity1 activity) {
        this.activity = activity;
    }

    /**
     * 数据变更回调：构建列表树结构并展开
     */
    @Override
    public void onChanged(List<ListingData> listingList) {
        // A null or empty emission does nothing at all, so none of the fetches below start for it.
        if (listingList != null && listingList.size() > 0) {
            // firstListingLoad limits the group rebuild to one emission. The display filtering, adapter
            // setup and fetches below still run on every non-empty emission.
            if (activity.firstListingLoad) {

                activity.firstListingLoad = false;

                if (activity.dataChanged.size() > 0) {
                    activity.dataChanged.clear();
                }
                if (activity.personalGroups.size() > 0) {
                    activity.personalGroups.clear();
                }
                if (activity.companyGroups.size() > 0) {
                    activity.companyGroups.clear();
                }
                if (activity.sharedGroups.size() > 0) {
                    activity.sharedGroups.clear();
                }
                if (activity.tempItems.size() > 0) {
                    activity.tempItems.clear();
                }
                if (activity.pendingRefresh.size() > 0) {
                    activity.pendingRefresh.clear();
                }

                if (activity.currentGroup.size() > 0) {
                    activity.currentGroup.clear();
                }

                if (listingList.size() > 0) {
                    if (listingList.size() > 0) {
                        for (int i = 0; i < listingList.size(); i++) {
                            ListingData listingModel = listingList.get(i);
                            // 跳过收集箱列表
                            if (TextUtils.equals(listingModel.getUuid(), AppPrefs.getInboxListingId())) {
                                    continue;
                            }
                            // Type 1 listings are created with 2 as the fourth constructor
                            // argument, type 2 listings with 0 plus setType(0), and any other type
                            // makes no item.
                            int listingType = listingModel.getType();
                            // 仅构建顶级列表项（parent_id 为空），子项稍后构建
                            if (TextUtils.isEmpty(listingModel.getParentId())) {
                                GroupItem item = null;
                                if (listingType == 1) {
                                    item = new GroupItem(listingModel.getUuid(), listingModel.getListingName(), listingModel.getListingIcon(), 2, null, false);

                                } else if (listingType == 2) {
                                    item = new GroupItem(listingModel.getUuid(), listingModel.getListingName(), listingModel.getListingIcon(), 0, null, false);
                                    item.setType(0);
                                }
                                if (item != null) {
                                    AppHelper.copyGroupItemData(item, 1, listingModel);
                                    // The loop index is replaced by the helper's return value, so
                                    // the next pass continues from wherever the helper reports.
                                    i = AppHelper.addItemRemoveData(activity.personalGroups, item, listingList, listingModel, i, -1);
                                }

                            }
                        }

                        // Sorting comes before children are built, so the pass below checks groups
                        // in home order.
                        activity.sortByHomeOrder("", activity.personalGroups);

                        // 为类型为 1 的列表构建子项，没有子项的移除
                        for (int t = 0; t < activity.personalGroups.size(); t++) {
                            GroupItem item = activity.personalGroups.get(t);
                            if (item.getListingType() == 1) {
                                // treeLevel is set back to 2 before each type 1 group's tree is
                                // built.
                                activity.treeLevel = 2;
                                ArrayList<GroupItem> subItems = activity.buildListingTree(item.getId(), listingList);
                                if (subItems.size() > 0) {
                                    item.setSubItems(subItems);
                                } else {
                                    // Removing shifts later groups down one place, so t steps back
                                    // to visit the group that took this slot. For example,
                                    // removing index 3 moves old index 4 to 3, and t-- followed by
                                    // t++ lands on 3 again.
                                    activity.personalGroups.remove(item);
                                    t--;
                                }
                            }
                        }
                    }
                    activity.expandAllItems(activity.personalGroups);

                }
            }
            // 筛选可显示的分组：类型 1 需有子项，类型 2 或固定项直接加入
            if (activity.displayGroups == null) {
                activity.displayGroups = new ArrayList<>();
            }
            if (activity.displayGroups.size() > 0) {
                activity.displayGroups.clear();
            }

            // displayGroups is rebuilt from dataChanged, which the first-load block clears and
            // which this method does not fill.
            for (GroupItem g : activity.dataChanged) {
                if (g.getListingType() == 1) {
                    if (g.getSubItems() != null && g.getSubItems().size() > 0) {
                        activity.displayGroups.add(g);
                    }
                } else if (g.getListingType() == 2 || g.isFixed()) {
                    activity.displayGroups.add(g);
                }
            }
            // personalGroups is saved to preferences on every non-empty emission, after any
            // first-load rebuild.
            AppPrefs.saveHomeAllData(new Gson().toJson(activity.personalGroups));
            ArrayList<GroupItem> groupData = activity.personalGroups;
            // 消除 RecyclerView 重绘动画
            RecyclerView.ItemAnimator animator = activity.quickRecycler.getItemAnimator();
            if (animator != null) {
                animator.setChangeDuration(0);
            }
            int is_company = AppPrefs.getIsCompany();
            // The tab bar is only made visible here when the company flag is 1; it is never hidden
            // in this method.
            if (is_company == 1) {
                activity.mRadioGroup.setVisibility(View.VISIBLE);
            }

            // The layout manager and adapter are created once; later emissions only call
            // notifyDataSetChanged on the existing adapter.
            if (activity.moveToAdapter == null) {
                activity.quickRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                activity.moveToAdapter = new MoveToAdapter(activity, groupData, false);
                activity.moveToAdapter.hideCheck = true;
                activity.quickRecycler.setAdapter(activity.moveToAdapter);
                // The activity itself receives list clicks.
                activity.moveToAdapter.setOnListClickListener(activity);
            } else {
                activity.moveToAdapter.notifyDataSetChanged();
            }

            if (is_company == 1) {
                // 仅企业版用户：拉取公司列表
                ApiClient companyClient = ApiClient.getInstance();
                GroupListLoadCallback companyCallback = new GroupListLoadCallback(activity);
                // The company list request goes out only when the company flag is 1, and its
                // callback builds companyGroups.
                companyClient.apiService.getMyPrivilegeLists().enqueue(new ShareWithMeCallback(companyClient, companyCallback));
            }
            // 拉取共享列表
            ApiClient sharedClient = ApiClient.getInstance();
            SecondGroupListCallback sharedCallback = new SecondGroupListCallback(activity);
            // The shared list request is sent again on every non-empty emission.
            sharedClient.apiService.getMyPrivilegeList().enqueue(new ShareWithMeRefreshCallback(sharedClient, sharedCallback));

        }
    }

}
