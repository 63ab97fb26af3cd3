/*
 * Shows the company's top-level labels and sends taps on them to other screens. The activity asks
 * the presenter to load the labels, and the result comes back through showCompanyInfo, which sets
 * the add-label button, swipe permission and adapter rows. Two nested listener classes handle the
 * header buttons and the child views inside each row. Every path that opens another screen sets
 * needRefresh first, so onResume reloads the labels once when the user returns. A delete goes
 * through a confirm dialog to the presenter, and the presenter reports back through
 * onLabelUploadDone with the row position to remove.
 */
package com.rallarex.todolist.company.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.company.presenter.CompanyLabelPresenter
import app.company.view.CompanyView
import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.ui.dialog.LabelDeleteConfirmDialog
import app.util.AppPrefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.company.adapter.CompanyLabelAdapter
import com.rallarex.todolist.model.company.CompanyModel
import com.rallarex.todolist.ui.home.create.NewLabelActivity
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity
import com.rallarex.todolist.ui.home.model.GroupItem
import java.util.Objects

class CompanyLabelActivity : RxBaseActivity<CompanyLabelPresenter>(), CompanyView {

    private var todoGroup: GroupItem? = null
    /**
     * Taken from the last showCompanyInfo and passed to the task list screen under "modiy_per".
     */
    private var modifyPermission: Int = 0

    /**
     * Set just before leaving for a screen that may change labels, and cleared in onResume after
     * one reload.
     */
    private var needRefresh = false
    private val labelAdapter = CompanyLabelAdapter()

    override fun getLayoutId(): Int = R.layout.activity_company_label

    /**
     * Child click ids are registered on the adapter before the listener is attached, so taps on
     * those three views reach onItemChildClick.
     */
    override fun initView2() {
        tvTitle?.text = "企业标签"

        //注册需要响应点击的子控件
        labelAdapter.addChildClickViewIds(R.id.addChildLabelImage, R.id.img_discard, R.id.img_delete)
        //添加待办权限从 todo listing中的默认标签获取
        todoGroup = AppPrefs.getCompanyDefaultListing()
        if (null == todoGroup) {
            findViewById<ImageView>(R.id.label_img_addtodo).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.label_img_addtodo).visibility = View.VISIBLE
        }
        findViewById<ConstraintLayout>(R.id.cl_empty).visibility = View.GONE
        val labelRecycler = findViewById<RecyclerView>(R.id.label_recycler)
        labelRecycler.layoutManager = LinearLayoutManager(this)
        labelAdapter.setOnItemChildClickListener(LabelItemChildClickListener(labelAdapter, this))
        labelRecycler.adapter = labelAdapter
        findViewById<ImageView>(R.id.label_img_addlabel).setOnClickListener(LabelClickListener(0, this))
        findViewById<ImageView>(R.id.label_img_addtodo).setOnClickListener(LabelClickListener(1, this))

        // A null parent id loads the top-level labels.
        presenter.loadCompanyLabels(null)
    }

    /**
     * The API service comes from a component built on the holder's app component; requireNonNull
     * throws at once if either is null.
     */
    override fun initPresenter() {
        val builder = AppComponentImpl.builder()
        val component = AppComponentHolder.getComponent()
        Objects.requireNonNull(component)
        builder.appModule = component
        val apiService = (builder.build() as AppComponentImpl).component.apiService()
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method")
        presenter = CompanyLabelPresenter(apiService)
    }

    override fun onResume() {
        super.onResume()
        // Runs once per return from a screen opened by a listener, then resets the flag so later
        // resumes don't reload.
        if (needRefresh) {
            presenter.loadCompanyLabels("")
            needRefresh = false
        }
    }

    //点击添加标签(0)或添加待办事项(1)
    private class LabelClickListener(
        private val action: Int,
        private val target: Any
    ) : View.OnClickListener {
        /**
         * Action 0 opens label creation with no parent id, and action 1 opens task creation with
         * the default listing and no label; both mark the list for reload. target must be this
         * activity class or the cast throws.
         */
        override fun onClick(v: View) {
            when (action) {
                0 -> {
                    NewLabelActivity.startNewCompanyLabel(target as CompanyLabelActivity, "")
                    target.needRefresh = true
                }

                1 -> {
                    target as CompanyLabelActivity
                    target.needRefresh = true
                    NewTaskDialogActivity.startCompanyTask(
                        target,
                        AppPrefs.getCompanyDefaultListing(),
                        null,
                        0

                    )
                }

            }
        }
    }

    private class LabelItemChildClickListener(
        private val labelAdapter: CompanyLabelAdapter,
        private val parentActivity: CompanyLabelActivity
    ) : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The row's label is looked up by the clicked position in the adapter's current data.
            val label = labelAdapter.data[position]
            when (view.id) {
                R.id.img_discard -> {
                    parentActivity.needRefresh = true
                    NewLabelActivity.startEditCompanyLabel(parentActivity, label)

                }

                // Nothing is deleted until the user confirms. The position captured at click time
                // is passed to the presenter and later used by onLabelUploadDone to remove that
                // row.
                R.id.img_delete -> {

                    LabelDeleteConfirmDialog(parentActivity).also {
                        it.name = "标签"
                        it.setOnDeleteListener(object : LabelDeleteConfirmDialog.OnDeleteListener {
                            override fun onConfirm() {
                                (parentActivity.presenter as CompanyLabelPresenter).deleteCompanyLabel(
                                    label.uuid,
                                    position
                                )
                            }

                            override fun onCancel() {

                            }
                        })
                        it.show()
                    }
                }

                // A label with child labels opens the level-2 screen, passing the label under
                // "key_label_model". A label with none opens its task list with the label and the
                // current modify permission.
                R.id.addChildLabelImage -> if (label.child_label_count > 0) {
                    //Level 2 label
                    parentActivity.needRefresh = true
                    val intent = Intent(parentActivity, CompanyLevel2LabelActivity::class.java)
                        .also { it.putExtra("key_label_model", label) }
                    parentActivity.startActivity(intent)
                } else {
                    //显示待办任务列表
                    parentActivity.needRefresh = true
                    val levelOneActivity = parentActivity
                    levelOneActivity.startActivity(
                        Intent(
                            levelOneActivity,
                            Level1LabelTaskListActivity::class.java
                        )
                            .apply {
                                putExtra("param_label_info", label)
                                putExtra(
                                    "modiy_per", levelOneActivity.modifyPermission
                                )

                            }
                    )
                }
            }
        }
    }

    /**
     * A null model is ignored. add_per equal to 1 shows the add-label button, and modiy_per equal
     * to 1 turns on row swipe before the rows are replaced.
     */
    override fun showCompanyInfo(model: CompanyModel?) {
        model?.also {
            if (it.add_per == 1) {
                findViewById<ImageView>(R.id.label_img_addlabel).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.label_img_addlabel).visibility = View.GONE
            }

            //list 是标签数据
            modifyPermission = it.modiy_per
            labelAdapter.swipeEnabled = it.modiy_per == 1
            labelAdapter.setList(it.list)
        }

    }

    companion object {
        const val placeholder = 0
    }

    /**
     * Removes the deleted row in place instead of reloading the whole list.
     */
    override fun onLabelUploadDone(position: Int) {
        labelAdapter.removeAt(position)
    }
}
