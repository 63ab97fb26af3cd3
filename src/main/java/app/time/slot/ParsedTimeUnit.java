package app.time.slot;

import java.util.Date;

/**
 * One time expression found by NaturalDateParser: its text as it stands in the parser's target
 * and the moment it names.
 */
public class ParsedTimeUnit {
    public final String text;
    public final Date date;

    public ParsedTimeUnit(String text, Date date) {
        this.text = text;
        this.date = date;
    }
}
