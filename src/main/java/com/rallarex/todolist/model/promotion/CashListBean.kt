package com.rallarex.todolist.model.promotion

/**
 * 提现记录列表的一项
 */
data class CashListBean(val money: String?,        //提现金额
                        val status_str: String?,   //状态文字
                        val create_time: String?,  //申请时间
                        val cashed_time: String?   //到账时间，未到账为空
)
