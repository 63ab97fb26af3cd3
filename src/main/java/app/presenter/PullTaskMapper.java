/*
 * An RxJava Function that turns a ResponseBean holding a CompanyPlanModel into a flat ArrayList of
 * planned models. Each PullTaskModel is converted with PlannedTaskPresenter.toPlannedModel.
 */
package app.presenter;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.model.CompanyPlanModel;
import com.rallarex.todolist.model.PullTaskModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Function;

public final class PullTaskMapper implements Function {
    public final PlannedTaskPresenter mapper;

    @Override
    public final Object apply(Object it) {
        PlannedTaskPresenter mapper = this.mapper;
        ResponseBean responseBean = (ResponseBean) it;
        // A null presenter fails here with NullPointerException before any item is converted.
        Objects.requireNonNull(mapper);
        CompanyPlanModel companyPlanModel = (CompanyPlanModel) responseBean.getValues();
        ArrayList plannedList = new ArrayList();
        // When the response carries no values, the result is an empty list, not null.
        if (companyPlanModel != null) {
            List unfinishList = companyPlanModel.getUnfinishList();
            List finishedList = companyPlanModel.getFinishedList();
            Iterator iterator = unfinishList.iterator();

            Object next;
            while (iterator.hasNext()) {
                next = iterator.next();
                PullTaskModel unfinishedTask = (PullTaskModel) next;
                plannedList.add(mapper.toPlannedModel(unfinishedTask));
            }

            // Finished tasks are appended after all unfinished ones. With two unfinished tasks and
            // one finished task, the result has three items with the finished one last.
            iterator = finishedList.iterator();

            while (iterator.hasNext()) {
                next = iterator.next();
                PullTaskModel finishedTask = (PullTaskModel) next;
                plannedList.add(mapper.toPlannedModel(finishedTask));
            }
        }

        return plannedList;
    }

    public PullTaskMapper(PlannedTaskPresenter mapper) {
        this.mapper = mapper;
    }
}
