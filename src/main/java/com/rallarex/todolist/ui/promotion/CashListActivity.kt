/*
 * Shows withdrawal records page by page. initView2 requests page 1, the adapter's load-more module
 * calls onLoadMore, which increments pageIndex and requests the next page, and the presenter hands
 * each page back to showCashList. showCashList reads pageIndex when the reply arrives, not the
 * page number the reply was requested for, to choose between replacing and appending.
 */
package com.rallarex.todolist.ui.promotion

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.promotion.presenter.CashListPresenter
import app.promotion.view.CashListView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.model.PageModel
import com.rallarex.todolist.model.promotion.CashListBean
import com.rallarex.todolist.ui.promotion.adapter.CashListAdapter

class CashListActivity : RxBaseActivity<CashListPresenter>(), CashListView, OnLoadMoreListener {

    val adapter = CashListAdapter()
    /**
     * The page counter starts at 1 and is incremented before each later request, so the second
     * request asks for page 2.
     */
    var pageIndex = 1

    override fun getLayoutId(): Int = R.layout.activity_income_list

    override fun initView2() {
        tvTitle?.text = "提现记录"
        findViewById<RecyclerView>(R.id.income_list_recycler).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // The adapter shows this view in place of rows when it holds no items.
        val inflate = layoutInflater.inflate(R.layout.recycler_empty_view,null,true)
        val emptyImage = inflate.findViewById<ImageView>(R.id.empty_image)
        val emptyContent = inflate.findViewById<TextView>(R.id.empty_content)
        emptyImage.setImageResource(R.drawable.ic_empty_icon2)
        emptyContent.text = "暂无记录"
        adapter.setEmptyView(inflate)
        adapter.loadMoreModule.enableLoadMoreEndClick = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        // First request, for page 1.
        presenter.loadCashList(pageIndex)
    }

    override fun initPresenter() {
        presenter = CashListPresenter(
            (AppComponentImpl.builder().apply { appModule = AppComponentHolder.getComponent() }.build() as AppComponentImpl).component.apiService()
        )
    }

    override fun onLoadMore() {
        pageIndex++
        presenter.loadCashList(pageIndex)
    }

    override fun showCashList(pageData: PageModel<CashListBean>) {
        // Resets the load-more footer so scrolling to the end can trigger the next page.
        adapter.loadMoreModule.loadMoreComplete()
        // With pageIndex 1 the list is replaced. With pageIndex 3 the rows are appended instead.
        if (pageIndex == 1) adapter.setList(pageData.list)
        else adapter.addData(pageData.list)
        // An empty page means there is nothing more to load
        if (pageData.list.isNullOrEmpty()) adapter.loadMoreModule.loadMoreEnd(false)
    }
}
