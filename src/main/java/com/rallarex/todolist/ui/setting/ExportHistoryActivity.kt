/*
 * Shows past Excel exports in a list where each row can copy its link or be deleted. initView2
 * installs the adapter first and then asks the presenter for the list. The presenter hands results
 * back through showExportList, which replaces the adapter's data. Copy puts the row's url on the
 * clipboard and shows a toast. Delete asks for confirmation, then sends the row's uuid to
 * deleteExportLog through ExcelExportCallback.
 */
package com.rallarex.todolist.ui.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.view.ExcelExportView
import app.presenter.AppUtils
import app.presenter.ExcelExportCallback
import app.presenter.ExcelExportPresenter
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.model.ExportExcelBean
import com.rallarex.todolist.params.UuidParams
import com.rallarex.todolist.ui.setting.adapter.ExportHistoryAdapter
import com.rallarex.todolist.widget.HomeTitleLayout
import com.rallarex.todolist.widget.dialog.DeleteExportHistoryDialog
import kotlinx.android.synthetic.main.activity_export_history.*

class ExportHistoryActivity : RxBaseActivity<ExcelExportPresenter>(), ExcelExportView {

    companion object {
        private const val defaultIndex = 0
    }

    override fun getLayoutId() = R.layout.activity_export_history

    // Casts the recycler's adapter, so it relies on initView2 having set an ExportHistoryAdapter;
    // a null list is passed to setList as it is.
    override fun showExportList(exportList: MutableList<ExportExcelBean>?) {
        (recycler.adapter as ExportHistoryAdapter).setList(exportList)
    }

    override fun initView2() {
        home_title.setOnHomeTitleClickListener(object : HomeTitleLayout.DefaultHomeTitleClickListener() {
            override fun onLeftClicked() {
                finish()
            }
        })
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = ExportHistoryAdapter().apply {
            // Only these two child views report clicks to the listener below, which tells them
            // apart by view id.
            addChildClickViewIds(R.id.tv_copy_url, R.id.tv_delete)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    when (view.id) {
                        R.id.tv_copy_url -> {
                            // data and position both belong to the adapter, so the row is read at
                            // the moment of the click.
                            val item = (data[position] as ExportExcelBean)
                            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cm.setPrimaryClip(ClipData.newPlainText("Label", item.url))
                            CommonUtils.showShortToast("复制链接成功")
                        }
                        R.id.tv_delete -> {
                            DeleteExportHistoryDialog(this@ExportHistoryActivity).apply {
                                // The row is looked up again when the user confirms, using the
                                // position captured at the click.
                                confirmCallback = {
                                    val item = (data[position] as ExportExcelBean)
                                    presenter.execute(presenter.systemApi.deleteExportLog(UuidParams(item.uuid)), ExcelExportCallback(presenter))
                                }
                            }.show()
                        }
                    }
                }
            })
        }.also {
            // A blank footer adds space after the last row: full width, and the height is 100dp
            // converted to px.
            it.addFooterView(View(this).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.intDpToPx(100)) })
            // The list is requested only after the adapter is set, because showExportList casts
            // recycler.adapter to ExportHistoryAdapter.
            presenter.loadExcelList()
        }
    }

    // Same component wiring as the export screen, giving the presenter the API service it calls
    // for listing and deleting.
    override fun initPresenter() {
        presenter = ExcelExportPresenter((AppComponentImpl.builder().apply { appModule = AppComponentHolder.getComponent() }.build() as AppComponentImpl).component.apiService())
    }
}
