/*
 * Refreshes the marked-task home screen widgets. When a user id is stored, it loads marked tasks
 * on a worker thread and passes at most five to each widget id. With no user id, each widget gets
 * null. It also supplies MarkedService as the service class, saves the widget id JSON in MMKV
 * under "MarkedWidgetId", and sets the marked-filter label and the empty-state title.
 */
package com.rallarex.todolist.widget.desktop

import android.appwidget.AppWidgetManager
import android.content.Context
import android.text.TextUtils
import android.widget.RemoteViews
import app.util.AppPrefs
import app.util.CommonUtils
import app.util.ThreadPools
import com.rallarex.basisframe.MyApplication
import com.rallarex.todolist.R

class LargeMarkedWidget : DeskTopWidgetThree_() {

    override fun refreshWidgets(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray) {
        //用户标识不为空时从数据库加载已标注事件
        if (!TextUtils.isEmpty(AppPrefs.getUserId())){
            // The database query runs on the worker executor, so updateWidget is also called from
            // that thread.
            ThreadPools.instance.workerExecutor.execute(){
                // Queried once and shared, so every widget id gets the same slice and the same
                // overflowCount.
                var list = dbSelectTool.selectTaskListByMark()
                for(taskWidgetId in appWidgetIds){
                    var shown = list
                    // An empty or null list leaves overflowCount unchanged. With 8 marked tasks, 5
                    // are shown and overflowCount is 3.
                    if(list != null && list.size > 0){
                        if(list.size > 5){
                            //只取前5项，其余计入隐藏数
                            overflowCount = list.size - 5
                            // subList gives a view of the first five items backed by list, not a
                            // copy.
                            shown = list?.subList(0,5)
                        }else{
                            overflowCount = 0
                        }
                    }
                    // context!! throws if a null context is passed.
                    updateWidget(context!!, appWidgetManager, taskWidgetId, shown)
                }
            }
        }else{
            for(taskWidgetId in appWidgetIds){
                // No query is made without a user id; each widget gets a null list.
                updateWidget(context!!, appWidgetManager, taskWidgetId, null)
            }
        }
    }

    override fun getServiceClass(): Class<*> {
        return MarkedService::class.java
    }

    override fun saveIds(widgetIdsJson: String) {
        CommonUtils.mmkv.putString("MarkedWidgetId", widgetIdsJson)
    }

    override fun customizeViews(views: RemoteViews) {
        views.setTextViewText(R.id.appwidget_day_tv, MyApplication.instance.getString(R.string.filter_is_marked))
        views.setTextViewText(R.id.appwidget_title, "已标注事件已清空")
    }
}
