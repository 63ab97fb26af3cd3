/*
 * Shows the child labels of a parent label received in the intent under "key_label_model", and
 * appends the parent itself to the list as its last row. Labels load through the presenter using
 * the parent's uuid, and showCompanyInfo sets the add button, swipe permission and rows. The
 * nested listeners set needRefresh before opening edit, create or task screens, and onResume
 * reloads once on return. Unlike the top-level screen, a confirmed delete here ends in
 * onLabelUploadDone, which reloads the whole list instead of removing one row.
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
import com.rallarex.todolist.company.adapter.CompanyLevel2LabelAdapter
import com.rallarex.todolist.model.company.CompanyLabelModel
import com.rallarex.todolist.model.company.CompanyModel
import com.rallarex.todolist.ui.home.create.NewLabelActivity
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity
import com.rallarex.todolist.ui.home.model.GroupItem
import java.util.Objects

class CompanyLevel2LabelActivity : RxBaseActivity<CompanyLabelPresenter>(), CompanyView {
    /**
     * Its parentLabel is set in initView2 from the intent's label.
     */
    private val adapter = CompanyLevel2LabelAdapter()
    /**
     * Assigned first thing in initView2; the listeners, showCompanyInfo and every reload read it,
     * so none of them may run before that.
     */
    private lateinit var  labelModel: CompanyLabelModel
    private var todoGroup: GroupItem? = null
    private var modifyPermission: Int = 0
    private var needRefresh = false

    override fun getLayoutId(): Int = R.layout.activity_company_label

    override fun initView2() {
        // If the extra is missing or of another type, this cast throws and the screen can't start.
        val labelInfo = intent.getSerializableExtra("key_label_model") as CompanyLabelModel
        labelModel = labelInfo
        setTitleText(labelModel.name)
        //添加待办权限从 todo listing中的默认标签获取
        todoGroup = AppPrefs.getCompanyDefaultListing()
        if (null == todoGroup) {
            findViewById<ImageView>(R.id.label_img_addtodo).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.label_img_addtodo).visibility = View.VISIBLE
        }
        // The adapter is given the parent label read from the intent.
        adapter.parentLabel = labelInfo
        findViewById<ConstraintLayout>(R.id.cl_empty).visibility = View.GONE

        //注册需要响应点击的子控件
        adapter.addChildClickViewIds(R.id.addChildLabelImage, R.id.img_discard, R.id.img_delete)
        val labelRecycler = findViewById<RecyclerView>(R.id.label_recycler)
        labelRecycler.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemChildClickListener(LabelItemChildClickListener(adapter, this))
        labelRecycler.adapter = adapter
        findViewById<ImageView>(R.id.label_img_addlabel).setOnClickListener(
            LabelClickListener(
                0,
                this
            )
        )
        findViewById<ImageView>(R.id.label_img_addtodo).setOnClickListener(
            LabelClickListener(
                1,
                this
            )
        )

        // Loads the labels under this parent's uuid; every later reload uses the same id.
        presenter.loadCompanyLabels(labelModel.uuid)
    }


    /**
     * Builds the presenter the same way as the top-level screen: requireNonNull throws if the app
     * component or its API service is null.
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

    //点击添加标签(0)或添加待办事项(1)
    private class LabelClickListener(
        private val action: Int,
        private val target: Any
    ) : View.OnClickListener {
        /**
         * The reload flag is set for both actions before dispatch. Action 0 creates a label under
         * the parent's uuid, and action 1 creates a task with the default listing and the parent
         * label.
         */
        override fun onClick(v: View) {
            (target as CompanyLevel2LabelActivity).needRefresh = true
            when (action) {
                0 -> {
                    NewLabelActivity.startNewCompanyLabel(
                        target,
                        target.labelModel.uuid
                    )
                }

                1 -> {
                    NewTaskDialogActivity.startCompanyTask(
                        target,
                        AppPrefs.getCompanyDefaultListing(),
                        target.labelModel,
                        0

                    )
                }

            }
        }
    }

    private class LabelItemChildClickListener(
        private val labelAdapter: CompanyLevel2LabelAdapter,
        private val parentActivity: CompanyLevel2LabelActivity
    ) : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The clicked row's data is cast to CompanyLabelModel by position.
            val label = labelAdapter.data[position] as CompanyLabelModel
            when (view.id) {
                //修改
                R.id.img_discard -> {
                    parentActivity.needRefresh = true
                    NewLabelActivity.startEditCompanyLabel(parentActivity, label)
                }

                //删除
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

                R.id.addChildLabelImage -> {
                    parentActivity.needRefresh = true
                    // Here a label with children opens Level1LabelTaskListActivity with the modify
                    // permission, and a label with none opens Level2LabelTaskListActivity with
                    // only the label.
                    if (label.child_label_count > 0) {
                        parentActivity.startActivity(
                            Intent(parentActivity, Level1LabelTaskListActivity::class.java)
                                .apply {
                                    putExtra("param_label_info", label)
                                    putExtra(
                                        "modiy_per", parentActivity.modifyPermission
                                    )
                                }
                        )
                    } else {
                        //显示已有待办列表
                        val flowActivity = parentActivity
                        flowActivity.startActivity(
                            Intent(
                                flowActivity,
                                Level2LabelTaskListActivity::class.java
                            ).apply {
                                putExtra("param_label_info", label)
                            }
                        )
                    }
                }
            }
        }
    }


    /**
     * A null model is ignored. add_per equal to 1 shows the add-label button, and modiy_per equal
     * to 1 enables swipe.
     */
    override fun showCompanyInfo(model: CompanyModel?) {
        model?.also {
            if (it.add_per == 1) {
                findViewById<ImageView>(R.id.label_img_addlabel).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.label_img_addlabel).visibility = View.GONE
            }

            modifyPermission = it.modiy_per
            val taskList = it.list
            //list 是标签数据
            taskList.add(labelModel)
            adapter.swipeEnabled = it.modiy_per == 1
            adapter.setList(it.list)
        }
    }

    companion object {
        const val placeholder = 0
    }

    /**
     * The position is ignored and the whole list under the parent is fetched again.
     */
    override fun onLabelUploadDone(position: Int) {
        presenter.loadCompanyLabels(labelModel.uuid)
    }

    /**
     * Reloads the labels under the parent once after returning from a screen opened by a listener,
     * then clears the flag.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            presenter.loadCompanyLabels(labelModel.uuid)
            needRefresh = false
        }
    }
}
