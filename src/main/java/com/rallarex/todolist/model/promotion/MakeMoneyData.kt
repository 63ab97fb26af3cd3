package com.rallarex.todolist.model.promotion

/**
 * 邀请有礼-我要赚钱返回数据
 */
data class MakeMoneyData(val uid: String? ,   //用户uid
                         val nickname: String? = "暂无昵称",   //用户昵称
                         val token: String? ,    //用户token
                         var agent_type:Int? ,    //用户佣金类型 银、金、钻，用于展示下方台阶值
                         val agent_rate: Int? ,   //用户佣金比例
                         val total_fee: Int? ,    //用户总消费金额
                         val total_money: String?  = "0",   //用户总消费金额
                         val rebate_fee_total: Int? , //联盟商家返利 总额度
                         val rebate_money_total: String?,   //联盟商家返利 总额度
                         val cashed_fee: String?,   //已提现额度
                         val cashed_money: String?  = "0",   //已提现额度
                         val quota_fee: String? = "0",   //可提现金额（分）
                         val quota_money: String?  = "0",   //可提现金额（元）
                         val can_tx: Boolean? = false,    //是否可提现
                         val agent_end_date: String?, //成为代理时间 时分秒
                         val agent_end_day: String?  = "0", //成为代理天数
                         val agent_types:List<AgentTypes>?,     //佣金比率描述(银、金、钻级别分别配置)
                         val playybills:List<String>? //背景图片
) {
    /**
     * Declared in the body rather than the constructor, so copy(), equals(), hashCode() and
     * toString() ignore it. A copied instance starts again at 0, and two instances that differ
     * only in this value compare equal.
     */
    var agent_type_bg:Int? = 0    //用户佣金类型 用于展示背景
}
