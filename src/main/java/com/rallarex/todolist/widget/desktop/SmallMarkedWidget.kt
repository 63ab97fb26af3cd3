/*
 * Smaller marked-task widget that keeps MiddleMarkedWidget's loading and saved-id key. It turns
 * the star off and sets its own empty state: the shortcut area is hidden, and a different title
 * and a no-task message are shown.
 */
package com.rallarex.todolist.widget.desktop

import android.view.View
import android.widget.RemoteViews
import com.rallarex.basisframe.MyApplication
import com.rallarex.todolist.R

class SmallMarkedWidget : MiddleMarkedWidget() {

    override  fun isShowStar() = false

    override fun applyDefaultStyle(views: RemoteViews) {
        //隐藏快捷入口根布局
        views.setViewVisibility(R.id.shortcut, View.GONE)
        views.setTextViewText(R.id.appwidget_day_tv, MyApplication.instance.getString(R.string.filter_is_marked))
        views.setTextViewText(R.id.appwidget_title, "哇哦！")
        views.setTextViewText(R.id.iv_noTask, "没有已标注的事件")
    }
}
