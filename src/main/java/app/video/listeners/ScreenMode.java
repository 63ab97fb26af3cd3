/*
 * The two display modes of the player view, switched by the screen toggle and back buttons.
 */
package app.video.listeners;

public enum ScreenMode {
    Small, Full;
}
