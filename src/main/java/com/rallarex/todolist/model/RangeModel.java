package com.rallarex.todolist.model;

/**
 * A span [from, to) of text in an edit field, kept in step with the text as it changes. The mail
 * field keeps one per inserted nickname and treats each as a single unit for the cursor and for
 * backspace.
 */
public class RangeModel {
    private int from;
    private int to;

    public RangeModel(int from, int to) {
        this.from = from;
        this.to = to;
    }

    /**
     * True when the selection [start, end] lies inside this range, ends included. A cursor just
     * after the last character counts, so backspace there can remove the whole range.
     */
    public boolean contains(int start, int end) {
        return from <= start && end <= to;
    }

    /**
     * The end of the range nearer to value, for moving a cursor out of the range. A cursor in
     * the exact middle goes to the end.
     */
    public int getAnchorPosition(int value) {
        if (value - from < to - value) {
            return from;
        }
        return to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    /**
     * True when the whole range lies within [start, end], so an edit over that span removes it.
     */
    public boolean isWrapped(int start, int end) {
        return start <= from && to <= end;
    }

    /**
     * True when either end of the selection [start, end] falls strictly inside the range, so the
     * selection cuts into it.
     */
    public boolean isWrappedBy(int start, int end) {
        return (from < start && start < to) || (from < end && end < to);
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Moves both ends by offset, for text inserted or removed before the range.
     */
    public void setOffset(int offset) {
        from += offset;
        to += offset;
    }

    public void setTo(int to) {
        this.to = to;
    }
}
