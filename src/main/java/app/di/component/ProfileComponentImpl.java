package app.di.component;

import java.util.Objects;

import app.network.TodoApi;
import app.di.fragment.FragmentModule;
import app.clockin.presenter.ClockInNodePresenter;
import app.util.CommonUtils;

public final class ProfileComponentImpl implements ProfileComponent {

    public final AppComponent component;

    /**
     * The fragmentModule argument is checked in build but is not stored.
     */
    private ProfileComponentImpl(FragmentModule fragmentModule, AppComponent component) {
        this.component = component;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public FragmentModule fragmentModule;
        public AppComponent component;

        private Builder() {
        }

        public ProfileComponent build() {
            CommonUtils.requireNotNullNamed(fragmentModule, FragmentModule.class);
            CommonUtils.requireNotNullNamed(component, AppComponent.class);
            return new ProfileComponentImpl(fragmentModule, component);
        }
    }

    public final ClockInNodePresenter getClockInNodePresenter(){
        // Throws NullPointerException with a message if the component returns no service.
        TodoApi apiService = component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        return new  ClockInNodePresenter(apiService);
    }
}
