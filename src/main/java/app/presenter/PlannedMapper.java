/*
 * An RxJava Function that wraps a list of schedules in one new PlannedModel. The model carries the
 * timestamp given at construction plus fixed constructor values. The input is cast to List, so any
 * other type throws ClassCastException.
 */
package app.presenter;

import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.List;

import io.reactivex.functions.Function;

public final class PlannedMapper implements Function {
    public final long timestamp;

    @Override
    public final Object apply(Object it) {
        long timestamp = this.timestamp;
        List schedules = (List) it;
        PlannedModel plannedModel = new PlannedModel("", "", "", timestamp, false, 3, "", null);
        plannedModel.setSchedules(schedules);
        return plannedModel;
    }

    public PlannedMapper(long j) {
        this.timestamp = j;
    }
}
