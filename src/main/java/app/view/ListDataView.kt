/*
 * ListDataPresenter calls one of these depending on whether the fetched list is empty.
 */
package app.view

import app.ui.base.BaseView

interface ListDataView : BaseView {
    fun showList()
    fun showEmptyList()
}
