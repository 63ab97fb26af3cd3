package com.rallarex.todolist.model.promotion

/**
 * 收益记录列表的一项
 */
data class IncomeListBean(val product_image: String?,  //商品图标
                          val product_str: String?,    //商品名称
                          val nickname: String?,       //购买用户昵称
                          val money: String?,          //消费金额
                          val rebate_money: String?,   //返利金额
                          val create_time: String?     //时间
)
