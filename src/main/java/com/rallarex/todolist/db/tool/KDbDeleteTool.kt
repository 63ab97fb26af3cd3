/*
 * Deletes clock-in items and situations locally, then passes a stub record holding only the uuid
 * to ActivityStack with the "del" flag.
 */
package com.rallarex.todolist.db.tool

import com.rallarex.todolist.db.ToDoDataBase
import com.rallarex.todolist.db.entity.ClockInSituationTb
import com.rallarex.todolist.db.entity.ClockInTb
import app.helper.ActivityStack

object KDbDeleteTool {

    /**
     * Deletes the item's row and its log rows by the same uuid before syncing.
     */
    fun deleteClockInById(clockInUuid: String) {
        ToDoDataBase.getInstance().clockInDao().deleteClockInById(clockInUuid)
        ToDoDataBase.getInstance().clockInLogDao().deleteClockInLogById(clockInUuid)

        val clockInTb = ClockInTb()
        clockInTb.clock_in_uuid = clockInUuid
        ActivityStack.syncClockIn(clockInTb, "del")
    }

    /**
     * After deleting the situation, asks clockInDao to update the clock-ins that refer to this
     * situation uuid.
     */
    fun deleteClockInSituationById(situationUuid: String) {
        ToDoDataBase.getInstance().clockInSituationDao().deleteClockInSituationById(situationUuid)
        ToDoDataBase.getInstance().clockInDao().updateClockInSituationNullById(situationUuid)

        val clockInSituationTb = ClockInSituationTb()
        clockInSituationTb.situation_uuid = situationUuid
        ActivityStack.syncClockInSituation(clockInSituationTb, "del")

    }
}
