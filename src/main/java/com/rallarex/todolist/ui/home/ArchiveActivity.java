/*
 * Runs the archive screen. initView2 creates the database tools and the personal and company
 * archive fragments, then shows the personal fragment. It shows a fixed title in place of the
 * theme switch unless the user is flagged as a company user. Row actions from HomeDragAdapter open
 * editors or sharing, confirm deletes through DbDeleteTool, or start a paged pull on
 * DataPullPresenter whose result DBAddTool writes to local storage. The isCopyList flag gathers
 * whether a copy happened, from pulls, from child results and from the personal fragment, and
 * onBackPressed returns it to the caller.
 */
package com.rallarex.todolist.ui.home;

import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.ui.listener.ArchiveBackClickListener;
import app.ui.listener.ArchiveThemeListener;
import app.presenter.AppUtils;
import app.presenter.DataPullPresenter;
import app.ui.dialog.DeleteConfirmDialog;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.MainView;
import app.view.ProjectCheckUtils;

import com.gyf.immersionbar.ImmersionBar;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.CheckProjectModel;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.ui.company.fragment.CompanyArchiveFragment;
import com.rallarex.todolist.ui.company.fragment.PersonalArchiveFragment;
import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.home.create.NewProActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.SwitchThemeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Receives presenter results as a MainView and row actions as a HomeDragAdapter.ListClickListener.
 * Every use of homeDragAdapter in this class is behind a null check, so a row refresh or removal
 * is skipped while the adapter is null.
 */
public class ArchiveActivity extends RxBaseActivity<DataPullPresenter> implements MainView, HomeDragAdapter.ListClickListener {


    @BindView(R.id.archive_switch)
    public SwitchThemeView archiveSwitch;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.title_archive)
    public TextView titleArchive;
    public ArrayList<GroupItem> groupItemsPrimary;
    public ArrayList<GroupItem> groupItemsSecondary;
    public ArrayList<GroupItem> groupItemsTertiary;
    public ArrayList<GroupItem> groupItemsQuaternary;
    public PersonalArchiveFragment personalArchiveFragment;
    public CompanyArchiveFragment companyArchiveFragment;
    public FragmentManager fragmentManager;
    public DbDeleteTool dbDeleteTool;
    /**
     * Set by onItemShared before the asynchronous pull starts, so showPullDatasPage can refresh
     * that row when a result with share type 1 arrives.
     */
    public int copyProjectPosition;
    /**
     * Set by onItemEdited for the same purpose. showPullDatasPage uses it for any share type other
     * than 1.
     */
    public int copyListPosition;
    public DeleteConfirmDialog deleteProjectDialog;
    public DeleteConfirmDialog deleteListDialog;
    public DBAddTool dbAddTool;
    /**
     * Set by onItemStarred and read by onActivityResult for request code 7, to know which row to
     * remove.
     */
    public int selectedItemPosition;
    public HomeDragAdapter homeDragAdapter;

    public boolean defaultVisible = true;
    /**
     * Becomes true after any successful paged pull. A request-7 result overwrites it, and on back
     * the personal fragment's copyDone overwrites it while that fragment is visible.
     */
    public boolean isCopyList = false;

    @Override
    public void onItemClicked(GroupItem item, int position) {
        NewProActivity.start(this, item, 2, 5);
    }

    @Override
    public void onItemSwiped(GroupItem item, int position) {

    }

    @Override
    public void onItemChecked(GroupItem item, int position) {
        // The dialog is created once and reused. The listener is replaced on each call, so confirm
        // acts on the item and position of the latest click.
        if (deleteListDialog == null) {
            deleteListDialog = new DeleteConfirmDialog(this);
        }
        deleteListDialog.itemName = getString(R.string.general_supports_this_list);
        deleteListDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                // Deletes the listing from the database first, then removes its row at the
                // position captured when the dialog was opened.
                dbDeleteTool.deleteListing(item.getId());
                if (homeDragAdapter != null) {
                    homeDragAdapter.removeItemAt(position);
                    homeDragAdapter.items.size();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        deleteListDialog.show();
    }

    @Override
    public void onItemDeleted(GroupItem item, int position) {
        NewListActivity.launch(this, item, 2, false, 6);
    }

    @Override
    public void onItemLongPressed(GroupItem item, int position) {
        AppUtils.startShared(this, item, 6);
    }

    @Override
    public void onItemExpanded(GroupItem item, int position) {
        AppUtils.startShared(this, item, 5);
    }

    @Override
    public void onItemShared(GroupItem item, int position) {
        // Share type 1 tells showPullDatasPage to refresh the row at copyProjectPosition.
        this.copyProjectPosition = position;
        //复制清单-共享
        presenter.pullDatasPaged(item.getId(), 1);
    }

    @Override
    public void onItemEdited(GroupItem item, int position) {
        // Share type 2 makes showPullDatasPage refresh the row at copyListPosition.
        this.copyListPosition = position;
        //复制清单-共享
        presenter.pullDatasPaged(item.getId(), 2);
    }

    @Override
    public void onItemStarred(GroupItem item, int position) {
        // Only proceeds when AppUtils.isClickAllowed allows the click. selectedItemPosition is kept
        // for onActivityResult with request code 7, which removes this row if the result says the
        // listing was deleted.
        if (app.util.AppUtils.isClickAllowed()) {
            if (homeDragAdapter != null) {
                this.selectedItemPosition = position;
                // Passes null home data, disallows task editing, and converts the flat adapter
                // position with indexInParent before launching for result.
                BuildForSelfActivity.launchForResult(this, null, item, false, homeDragAdapter.indexInParent(position), 7);
            }
        }
    }

    @Override
    public void onItemOpened(GroupItem item, int position) {
        // Same lazy, reused dialog pattern as onItemChecked, but with its own instance for
        // projects.
        if (deleteProjectDialog == null) {
            deleteProjectDialog = new DeleteConfirmDialog(this);
        }
        deleteProjectDialog.itemName = getString(R.string.general_supports_this_project);
        deleteProjectDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                dbDeleteTool.deleteproject(item.getId());
                if (homeDragAdapter != null) {
                    // A project row is removed with removeSubItemsAt rather than removeItemAt.
                    homeDragAdapter.removeSubItemsAt(position);
                    homeDragAdapter.items.size();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        deleteProjectDialog.show();
    }

    @Override
    public void onItemMoved(GroupItem item, int position) {

    }

    @Override
    public void showLoginResult(LoginModel model) {

    }

    @Override
    public void onLogout() {
        ProjectCheckUtils.finishCheck(this);
    }

    @Override
    public void showProjectCheck(CheckProjectModel model) {
        ProjectCheckUtils.checkProject(this, model);
    }


    @Override
    public void showPullDatas(PullDatasModel pullDatasModel) {

    }

    @Override
    public void showPullDatasPage(PullDatasModel pullDatasModel, int shareType) {
        // Set before anything is stored, so the back result reports a copy even when every
        // returned list is empty.
        isCopyList = true;
        CommonUtils.showCenteredToast("复制成功");
        if (homeDragAdapter != null) {
            // For example, a pull started by onItemShared returns type 1 and refreshes
            // copyProjectPosition; type 2 refreshes copyListPosition.
            if (shareType == 1) {
                homeDragAdapter.notifyItemChanged(copyProjectPosition);
            } else {
                homeDragAdapter.notifyItemChanged(copyListPosition);
            }
        }
        /*----------------初始化数据库数据---------------*/
        List<PullProjectModel> copy_project = pullDatasModel.getProjects();
        List<PullProjectModel> copy_list = pullDatasModel.getLists();
        List<PullLabelModel> copy_label = pullDatasModel.getLabels();
        List<PullTaskModel> copy_task = pullDatasModel.getTodos();

        // Each part is stored only when it is non-null and non-empty. Projects and lists are both
        // PullProjectModel lists, so both go through addPullProjects.
        if (copy_project != null && copy_project.size() > 0) {
            dbAddTool.addPullProjects(copy_project);
        }

        if (copy_list != null && copy_list.size() > 0) {
            dbAddTool.addPullProjects(copy_list);
        }

        if (copy_label != null && copy_label.size() > 0) {
            dbAddTool.addPullLabels(copy_label);
        }

        if (copy_task != null && copy_task.size() > 0) {
            dbAddTool.addPullTask(copy_task);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_archive;
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Fails with a NullPointerException before the builder is used if the shared app component
        // has not been set.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        presenter = ((AppComponentImpl) builder.build()).getDataPullPresenter();
    }

    @Override
    public void initView2() {
        DBSelectTool dbSelectTool = new DBSelectTool(this);
        archiveSwitch.setViewBackground(R.drawable.shape_circle_oval_primary);
        fragmentManager = getSupportFragmentManager();
        groupItemsPrimary = new ArrayList<>();
        groupItemsSecondary = new ArrayList<>();
        groupItemsTertiary = new ArrayList<>();
        groupItemsQuaternary = new ArrayList<>();
        dbAddTool = new DBAddTool(this);
        dbDeleteTool = new DbDeleteTool(this);
        personalArchiveFragment = new PersonalArchiveFragment();
        companyArchiveFragment = new CompanyArchiveFragment();

        // Any value other than 1 shows the plain title and hides the switch, so only company users
        // can change fragments from this screen.
        if (AppPrefs.getIsCompany() != 1) {
            titleArchive.setVisibility(View.VISIBLE);
            archiveSwitch.setVisibility(View.GONE);
        }

        // The personal archive is always the first fragment shown.
        showFragment(personalArchiveFragment);


        ivBack.setOnClickListener(new ArchiveBackClickListener(this));
        archiveSwitch.setOnSwitchListener(new ArchiveThemeListener(this));

        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.titleBar(ivBack);
        mImmersionBar.init();
    }

    public final void showFragment(Fragment showFragment) {
        // Each other visible fragment is hidden in its own transaction. The target is then shown
        // if already added, or added to fl_container. Adding an already-added fragment would
        // throw, which is why isAdded is checked.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (!fragment.equals(showFragment) && !fragment.isHidden()) {
                fragmentManager
                        .beginTransaction()
                        .hide(fragment)
                        .commit();
            }
        }

        if (showFragment.isAdded()) {
            fragmentManager
                    .beginTransaction()
                    .show(showFragment)
                    .commit();
        } else {
            fragmentManager
                    .beginTransaction()
                    .add(R.id.fl_container, showFragment)
                    .commit();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are handled. Request code 7 comes from onItemStarred.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 7) {
                // Replaces any earlier flag with the child's value, defaulting to false when the
                // extra is missing.
                isCopyList = data.getBooleanExtra("'param_iscopylist'", false);
                if (data.getBooleanExtra("result_del_listing", false)) {
                    if (homeDragAdapter != null) {
                        homeDragAdapter.removeItemAt(selectedItemPosition);
                    }
                }
            }
        }
    }

    @Override
    public void onMainReady() {
        // Do nothing
    }

    @Override
    public void showAppUpdate(AppUpdateModel appUpdateModel) {
        // Do nothing
    }

    @Override
    public void onBackPressed() {
        Intent backIntent = new Intent();
        // The personal fragment's copyDone counts only while that fragment is visible. Otherwise
        // the activity's own flag is returned.
        if (personalArchiveFragment.isVisible()) {
            isCopyList = personalArchiveFragment.copyDone;
        }
        backIntent.putExtra("'param_iscopylist'", isCopyList);
        // The result is always RESULT_OK, whether or not anything changed.
        setResult(RESULT_OK, backIntent);
        finish();
    }
}
