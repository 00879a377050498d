package functional;

/**
 * Single-argument callback that consumes a value and returns nothing.
 */
public interface Consumer2<T> {

    void accept(T value);

}
