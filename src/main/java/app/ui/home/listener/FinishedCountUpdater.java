/*
 * A Runnable that copies a finished item's total and finished child counts from two NumberModel
 * holders into the item's model. It then asks the adapter to redraw the row's detail area with
 * those counts, the model's labels and the name given at construction. The counts are read in run,
 * not in the constructor, so the row shows whatever the holders contain when the Runnable
 * executes.
 */
package app.ui.home.listener;

import com.rallarex.todolist.model.NumberModel;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class FinishedCountUpdater implements Runnable {
    public final com.rallarex.todolist.ui.home.adapter.FinishedAdapter adapter;
    public final NumberModel totalChildNum;
    public final NumberModel finishChildNum;
    public final FinishedModel model;
    public final com.rallarex.todolist.ui.home.adapter.FinishedAdapter.ItemHolder holder;
    public final java.lang.String name;

    @Override
    public final void run() {
        int total = totalChildNum.getNum();
        int finished = finishChildNum.getNum();
        // Both counts are stored on the model before binding, so the model and the row agree. For
        // example, holders with 5 and 3 leave the model at 3 finished of 5.
        model.setTotalChildNum(total);
        model.setFinishChildNum(finished);
        adapter.bindFinishedDetails(holder, model, model.getLabelList(), name, total, finished);
    }

    public FinishedCountUpdater(com.rallarex.todolist.ui.home.adapter.FinishedAdapter adapter, NumberModel totalChildNum, NumberModel finishChildNum, FinishedModel model, com.rallarex.todolist.ui.home.adapter.FinishedAdapter.ItemHolder itemHolder, java.lang.String name) {
        this.adapter = adapter;
        this.totalChildNum = totalChildNum;
        this.finishChildNum = finishChildNum;
        this.model = model;
        this.holder = itemHolder;
        this.name = name;
    }
}
