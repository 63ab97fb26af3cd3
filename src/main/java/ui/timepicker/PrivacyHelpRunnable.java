/*
 * Runnable, started on a new thread by the contacts toggle listener, that adds a fixed assistant
 * contact through PrivacyAssistant when no contact with that number exists yet.
 */
package ui.timepicker;

import app.util.PrivacyAssistant;

public final class PrivacyHelpRunnable implements Runnable {
    public final ContactsHost owner;

    @Override
    public final void run() {
        try {
            PrivacyAssistant privacy = new PrivacyAssistant(owner.context);
            if (!privacy.hasContact("02155550123"))
                privacy.addContact("私人助理-安安", "02155550123");
        } catch (Exception e) {
            e.toString();
        }
    }

    public PrivacyHelpRunnable(ContactsHost owner) {
        this.owner = owner;
    }
}
