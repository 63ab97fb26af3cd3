/*
 * The two values read and set as the control view's hide type.
 */
package app.video.listeners;

public enum ControlState {
    Normal, End
}
