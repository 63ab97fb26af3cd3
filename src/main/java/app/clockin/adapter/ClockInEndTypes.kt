/*
 * Holds the seven fixed end-period labels, from unlimited through one year to custom, as a shared
 * list.
 */
package app.clockin.adapter

import app.util.CommonUtils

object ClockInEndTypes {

    @JvmField
    val endTypeLabels = CommonUtils.listOf(
            "\u221e",
            "21天",
            "一个月",
            "三个月",
            "六个月",
            "一年",
            "自定义"
    )
}
