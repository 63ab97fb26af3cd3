/*
 * Declares an empty class with no fields or methods.
 */
package app.time.marker;

public class TimeMarker {



}
