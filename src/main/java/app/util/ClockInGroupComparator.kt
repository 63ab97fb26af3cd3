/*
 * Orders clock-in groups by the first index at which their groupId appears in an id array.
 * Matching uses TextUtils.equals, so a null id matches a null entry.
 */
package app.util

import android.text.TextUtils
import com.rallarex.todolist.model.clockin.ClockInGroupModel
import java.util.Comparator

class ClockInGroupComparator<T>(private val order: Array<String?>?) : Comparator<T?> {
    override fun compare(lhs: T?, rhs: T?): Int {
        // Both arguments must be ClockInGroupModel; null or any other type fails the cast.
        val l = lhs as ClockInGroupModel
        val r = rhs as ClockInGroupModel
        // Sorts by position in the given order; ids not in it go last, without an order all are equal
        var lo = 0
        var ro = 0
        if (order != null) {
            lo = Int.MAX_VALUE
            var index = 0
            for (arg in order) {
                if (TextUtils.equals(arg, l.groupId)) {
                    lo = index
                    break
                }
                index++
            }
            ro = Int.MAX_VALUE
            index = 0
            for (arg in order) {
                if (TextUtils.equals(arg, r.groupId)) {
                    ro = index
                    break
                }
                index++
            }
        }
        // Index difference: indexes 1 and 3 give -2, so the left item sorts first. If only one id
        // is absent, the result is MAX_VALUE minus the other index (or its negative), so the sign
        // stays right.
        return lo - ro
    }
}
