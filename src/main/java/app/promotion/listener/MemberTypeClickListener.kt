/*
 * Forwards each click to the adapter's function with the agent types given at construction; a null
 * adapter or types makes the click throw.
 */
package app.promotion.listener

import android.view.View
import com.rallarex.todolist.model.promotion.AgentTypes
import com.rallarex.todolist.ui.promotion.adapter.MemberTypesAdapter

class MemberTypeClickListener constructor(private val adapter: MemberTypesAdapter?,
                                          private val types: AgentTypes?) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter!!.function(types!!)
    }
}
