/*
 * Runs a task insert when an Observable is subscribed. subscribe hands the stored entity, both
 * lists and the extra text to the presenter's addTool.addTask, then emits the stored Boolean flag
 * as the single item. These values are fixed at construction, so each subscription repeats the
 * same insert.
 */
package app.presenter;

import com.rallarex.todolist.db.entity.TodoEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.ArrayList;

public final class AddTaskEmitter implements ObservableOnSubscribe {
    public final TaskEditPresenter presenter;
    public final TodoEntity todoEntity;
    public final ArrayList itemList;
    public final ArrayList extraList;
    public final String extraText;
    public final boolean emitValue;


    public AddTaskEmitter(TaskEditPresenter presenter, TodoEntity todoEntity, ArrayList itemList, ArrayList extraList, String extraText, boolean emitValue) {
        this.presenter = presenter;
        this.todoEntity = todoEntity;
        this.itemList = itemList;
        this.extraList = extraList;
        this.extraText = extraText;
        this.emitValue = emitValue;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        presenter.addTool.addTask(this.todoEntity, this.itemList, this.extraList, this.extraText);
        // The flag is emitted only after addTask returns, so a subscriber receiving it knows the
        // insert call finished. No onComplete follows, so anything waiting for completion never
        // fires.
        emitter.onNext(Boolean.valueOf(this.emitValue));
    }
}
