package app.company.detail;

import com.rallarex.todolist.ui.company.CompanyActivity;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.Date;

/**
 * Ignores voice-input callbacks.
 */
public final class VoiceInputNoopListener implements VoiceInputView.CreateEventCallback {
    /**
     * Singleton instance used at the call site.
     */
    public static final VoiceInputNoopListener INSTANCE = new VoiceInputNoopListener();

    /**
     * Receives voice-input callbacks and performs no operation.
     *
     * @param label Voice label captured from input, or null.
     * @param dateTimeMs Selected date.
     * @param voicePath Voice file path, or null.
     * @param hasTime Flag passed with the callback.
     */
    @Override
    public final void onCreateEvent(String label, Date dateTimeMs, String voicePath, boolean hasTime) {
        // All four arguments are dropped, so no event is created and any voice path passed in is
        // not kept by this callback.
        int noOp = CompanyActivity.DEFAULT_POSITION;
    }
}
