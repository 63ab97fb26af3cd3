/*
 * Marker type returned by AppComponentImpl.Builder.build. It declares no members.
 */
package app.di.component;

public interface ComponentDeps {
}
