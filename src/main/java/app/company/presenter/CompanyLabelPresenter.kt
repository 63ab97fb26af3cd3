package app.company.presenter

import app.company.view.CompanyView
import app.net.observer.ResultCallback
import app.network.TodoApi
import app.base.BasePresenter
import com.rallarex.todolist.model.company.CompanyModel
import com.rallarex.todolist.params.CompanyParams
import com.rallarex.todolist.params.UploadLabelParams

class CompanyLabelPresenter(private val systemApi: TodoApi) :
    BasePresenter<CompanyView>() {


    fun deleteCompanyLabel(
        uuid: String,
        c: Int
    ) {
        val commitParams = UploadLabelParams()
        commitParams.uuid = uuid
        commitParams.op_type = "del"
        view?.showLoading()
        val observable =
            systemApi.commitCompanyLabel(commitParams)
        subscribe(
            observable,
            object : ResultCallback<Any?>() {
                override fun onSuccess(o: Any?) {
                    val responses: MutableList<Any?>? =
                        o as MutableList<Any?>?
                    view?.initData()
                    // initData has already run at this point, and the caller's second argument
                    // comes back here unchanged.
                    view?.onLabelUploadDone(c)
                }

                // On failure the view still reloads through initData, but onLabelUploadDone is not
                // called.
                override fun showError(errorCode: Int, msg: String?) {

                    view?.initData()
                }
            }
        )
    }


    fun loadCompanyLabels(pUuid: String?) {
        val params = CompanyParams()
        params.p_uuid = pUuid
        val observable = systemApi.getInviteCompanyLabelList(params)
        subscribe(
            observable,
            object : ResultCallback<Any?>() {
                override fun onSuccess(o: Any?) {
                    val companyModel =
                        o as CompanyModel?
                    view?.showCompanyInfo(companyModel)
                }

                // A failed load leaves the view as it is.
                override fun showError(errorCode: Int, msg: String?) {}
            }
        )
    }
}
