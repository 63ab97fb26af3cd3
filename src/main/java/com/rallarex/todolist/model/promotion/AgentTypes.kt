package com.rallarex.todolist.model.promotion

/**
 * 佣金类型（银、金、钻），MakeMoneyData.agent_types 的一项
 */
data class AgentTypes(val agent_type: Int?,   //佣金类型
                      val agent_rate: Int?,   //佣金比例
                      val money: String?      //购买价格（元）
) {
    /**
     * Not sent by the server: set on the row that matches the user's own type.
     */
    var isChecked: Boolean = false
}
