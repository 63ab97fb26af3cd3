/*
 * Presenter exposing the API that SavePersonInfoTask calls for personal info.
 */
package app.promotion.presenter

import app.network.TodoApi
import app.promotion.view.PersonInfoView
import app.base.BasePresenter

class PersonInfoPresenter(@JvmField val systemApi: TodoApi) : BasePresenter<PersonInfoView?>()
