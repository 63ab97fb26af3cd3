package app.di.component;

import app.network.TodoApi;

public interface AppComponent {

    TodoApi apiService();
}
