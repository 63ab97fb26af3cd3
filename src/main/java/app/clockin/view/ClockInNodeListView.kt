/*
 * Screen callback receiving a possibly null, mutable list of clock-in nodes to display.
 */
package app.clockin.view

import app.ui.base.BaseView
import com.rallarex.todolist.model.clockin.ClockInNodeModel

interface ClockInNodeListView : BaseView {
    fun showNodeList(nodeList: MutableList<ClockInNodeModel>?)
}
