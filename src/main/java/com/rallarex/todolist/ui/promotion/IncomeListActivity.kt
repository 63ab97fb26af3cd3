/*
 * Shows the income list page by page. initView2 loads page 1, the adapter's load-more module calls
 * onLoadMore for each later page, and the presenter hands pages back to showIncomeList. pageIndex
 * is shared between making requests and handling replies: its value at reply time decides whether
 * the rows are replaced or appended. This screen reuses the withdrawal-record layout, but has its
 * own title, empty image and presenter.
 */
package com.rallarex.todolist.ui.promotion

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.promotion.presenter.IncomeListPresenter
import app.promotion.view.IncomeListView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.model.PageModel
import com.rallarex.todolist.model.promotion.IncomeListBean
import com.rallarex.todolist.ui.promotion.adapter.IncomeListAdapter

class IncomeListActivity : RxBaseActivity<IncomeListPresenter>(), IncomeListView, OnLoadMoreListener {

    val adapter = IncomeListAdapter()
    /**
     * The next page requested is pageIndex after the increment, so the first scroll to the end
     * asks for page 2.
     */
    var pageIndex = 1

    override fun getLayoutId(): Int = R.layout.activity_income_list

    override fun initView2() {
        tvTitle?.text = "收益列表"
        findViewById<RecyclerView>(R.id.income_list_recycler).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // The adapter displays this view while it holds no rows.
        val emptyView = layoutInflater.inflate(R.layout.recycler_empty_view, null, true)
        val emptyImage = emptyView.findViewById<ImageView>(R.id.empty_image)
        val emptyContent = emptyView.findViewById<TextView>(R.id.empty_content)
        emptyImage.setImageResource(R.drawable.ic_empty_icon3)
        emptyContent.text = "暂无记录"
        adapter.setEmptyView(emptyView)
        adapter.loadMoreModule.enableLoadMoreEndClick = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        // Initial request, for page 1.
        presenter.loadIncomeList(pageIndex)
    }

    override fun initPresenter() {
        presenter = IncomeListPresenter((AppComponentImpl.builder().apply { appModule = AppComponentHolder.getComponent() }.build() as AppComponentImpl).component.apiService())
    }

    override fun onLoadMore() {
        // The increment happens before the request, so the counter already names the page being
        // loaded when showIncomeList runs.
        pageIndex++
        presenter.loadIncomeList(pageIndex)
    }

    override fun showIncomeList(pageData: PageModel<IncomeListBean>) {
        // Finishes the current load so the footer can trigger another.
        adapter.loadMoreModule.loadMoreComplete()
        // Page 1 replaces any rows. Any later page is added after the existing rows.
        if (pageIndex == 1) adapter.setList(pageData.list) else adapter.addData(pageData.list)
        // An empty page means there is nothing more to load
        if (pageData.list.isNullOrEmpty()) adapter.loadMoreModule.loadMoreEnd(false)
    }
}
