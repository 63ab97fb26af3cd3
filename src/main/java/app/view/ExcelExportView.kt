/*
 * ExcelExportPresenter calls this only with a non-empty export list.
 */
package app.view

import app.ui.base.BaseView
import com.rallarex.todolist.model.ExportExcelBean

interface ExcelExportView : BaseView {

    fun showExportList(list: MutableList<ExportExcelBean>?)

}
