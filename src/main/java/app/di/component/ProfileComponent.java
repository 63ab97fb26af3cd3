/*
 * Marker type returned by ProfileComponentImpl.Builder.build. It declares no members.
 */
package app.di.component;

public interface ProfileComponent {
}
