/*
 * View told once personal info is saved.
 */
package app.promotion.view

import app.ui.base.BaseView

interface PersonInfoView : BaseView {
    fun onPersonInfoSaved()
}
