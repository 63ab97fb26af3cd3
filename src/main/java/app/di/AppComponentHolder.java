/*
 * Holds the application-wide AppComponent. getComponent throws NullPointerException with a message
 * until component has been assigned.
 */
package app.di;

import java.util.Objects;

import app.di.component.AppComponent;

public class AppComponentHolder {
    public volatile static AppComponent component;

    public static AppComponent getComponent(){
        Objects.requireNonNull(component,"GlobalAppComponent必须在application中进行init初始化");
        return component;
    }
}
