/*
 * Callbacks that CompanyLabelPresenter uses to show company info and to report a finished label
 * delete.
 */
package app.company.view

import app.ui.base.BaseView
import com.rallarex.todolist.model.company.CompanyModel

interface CompanyView :
    BaseView {

    fun showCompanyInfo(companyModel: CompanyModel?)

    fun onLabelUploadDone(c: Int)

}
