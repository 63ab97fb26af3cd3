package app.di.component;

import java.util.Objects;

import app.network.TodoApi;
import app.presenter.DataPullPresenter;
import app.presenter.PhonePresenter;
import app.presenter.InboxPresenter;
import app.presenter.TaskListPresenter;
import app.presenter.TaskDetailPresenter;
import app.util.CommonUtils;

public final class AppComponentImpl implements ComponentDeps {

    public final AppComponent component;

    private AppComponentImpl(AppComponent component) {
        this.component = component;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Holds an AppComponent despite the field's name. It must be assigned before build is
         * called.
         */
        public AppComponent appModule;

        private Builder() {
        }

        public ComponentDeps build() {
            // The component is checked with requireNotNullNamed before construction.
            CommonUtils.requireNotNullNamed(appModule, AppComponent.class);
            return new AppComponentImpl(appModule);
        }
    }

    public final PhonePresenter getPhonePresenter(){
        TodoApi apiService = component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        return new  PhonePresenter(apiService);
    }

    public final TaskListPresenter getTaskListPresenter(){
        TodoApi apiService = component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        return new  TaskListPresenter(apiService);
    }

    public final DataPullPresenter getDataPullPresenter(){
        TodoApi apiService = component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        return new  DataPullPresenter(apiService);
    }

    public final TaskDetailPresenter getTaskDetailPresenter(){
        TodoApi apiService = component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        return new  TaskDetailPresenter(apiService);
    }

    /**
     * Returns an InboxPresenter, built the same way as the other getters.
     */
    public final InboxPresenter getServicePresenter(){
        TodoApi apiService = component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        return new  InboxPresenter(apiService);
    }
}
