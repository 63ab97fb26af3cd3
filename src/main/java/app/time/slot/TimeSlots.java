/*
 * Holds a six-element int array per instance, with every entry starting at -1.
 */
package app.time.slot;

public class TimeSlots {

    public int[] slots={-1,-1,-1,-1,-1,-1};

}
