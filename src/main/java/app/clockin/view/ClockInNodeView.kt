/*
 * Screen callback receiving a possibly null, read-only list of clock-in nodes.
 */
package app.clockin.view

import app.ui.base.BaseView
import com.rallarex.todolist.model.clockin.ClockInNodeModel

interface ClockInNodeView : BaseView {
    fun showNodes(nodes: List<ClockInNodeModel>?)
}
