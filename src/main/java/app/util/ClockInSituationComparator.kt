/*
 * Orders clock-in situations by the first index at which their situation_uuid appears in an id
 * array. Matching uses TextUtils.equals, so a null uuid matches a null entry.
 */
package app.util

import android.text.TextUtils
import com.rallarex.todolist.db.entity.ClockInSituationTb
import java.util.Comparator

class ClockInSituationComparator<T>(private val order: Array<String?>?) : Comparator<T?> {
    override fun compare(lhs: T?, rhs: T?): Int {
        // Both arguments must be ClockInSituationTb; null or any other type fails the cast.
        val l = lhs as ClockInSituationTb
        val r = rhs as ClockInSituationTb
        // Sorts by position in the given order; ids not in it go last, without an order all are equal
        var lo = 0
        var ro = 0
        if (order != null) {
            lo = Int.MAX_VALUE
            var index = 0
            for (arg in order) {
                if (TextUtils.equals(arg, l.situation_uuid)) {
                    lo = index
                    break
                }
                index++
            }
            ro = Int.MAX_VALUE
            index = 0
            for (arg in order) {
                if (TextUtils.equals(arg, r.situation_uuid)) {
                    ro = index
                    break
                }
                index++
            }
        }
        // Index difference: indexes 2 and 0 give 2, so the right item sorts first. If only one id
        // is absent, the result is MAX_VALUE minus the other index (or its negative), keeping the
        // sign right.
        return lo - ro
    }
}
