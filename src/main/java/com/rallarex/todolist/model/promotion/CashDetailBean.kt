package com.rallarex.todolist.model.promotion

/**
 * 提现页数据
 */
data class CashDetailBean(val total_quota_money: String?,  //总额度（元）
                          val quota_money: String?,        //剩余可提现金额（元）
                          val person_check: String?,       //实名认证，"1" 为已认证
                          val wx_check: String?,           //微信认证，"1" 为已认证
                          val base_limit_money: String?    //提现门槛（元）
)
