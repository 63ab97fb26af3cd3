/*
 * A Runnable that refreshes a planned row's footer. When it runs, it reads the finished and total
 * child counts from two NumberModel holders, stores them on the PlannedModel, and has the adapter
 * rebind the footer with those counts and the model's labels.
 */
package app.ui.home.listener;

import com.rallarex.todolist.model.NumberModel;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.model.PlannedModel;

public final class PlannedCountUpdater implements Runnable {
    public final PlannedAdapter adapter;
    public final NumberModel childFinishedNum;
    public final NumberModel childTotalNum;
    public final PlannedModel planned;
    public final PlannedAdapter.PlannedHolder holder;

    @Override
    public final void run() {
        int finished = childFinishedNum.getNum();
        int total = childTotalNum.getNum();
        // Stored before bindFooter, so the model and the footer agree; for example, holders with 2
        // and 7 leave the model at 2 finished of 7.
        planned.setChildFinished(finished);
        planned.setChildTotal(total);
        // bindFooter takes the finished count before the total, which is the reverse of the order
        // the finished adapter's bindFinishedDetails uses.
        adapter.bindFooter(holder, planned, planned.getLabelList(), finished, total);
    }

    public PlannedCountUpdater(PlannedAdapter adapter, NumberModel childFinishedNum, NumberModel childTotalNum, PlannedModel planned, PlannedAdapter.PlannedHolder holder) {
        this.adapter = adapter;
        this.childFinishedNum = childFinishedNum;
        this.childTotalNum = childTotalNum;
        this.planned = planned;
        this.holder = holder;
    }
}
