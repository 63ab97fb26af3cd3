package app.reactive;

/**
 * Empty marker interface.
 *
 * @param <T> the element type
 */
public interface Marker<T>{


}
