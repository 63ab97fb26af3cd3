/*
 * On subscribe, copies the stored task list through the presenter's addTool.addTaskByCopyMulti,
 * then emits a single Boolean.FALSE. It never calls onComplete, and it emits nothing if the copy
 * throws.
 */
package app.presenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.List;

public final class TaskCopySubscriber implements ObservableOnSubscribe {
    public final TaskEditPresenter presenter;
    public final List tasks;


    public TaskCopySubscriber(TaskEditPresenter presenter, List tasks) {
        this.presenter = presenter;
        this.tasks = tasks;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        presenter.addTool.addTaskByCopyMulti(this.tasks);
        emitter.onNext(Boolean.FALSE);
    }
}
