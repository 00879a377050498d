package generics;

/**
 * A type whose parameter is bounded by the type itself.
 *
 * @param <T>
 */
public interface SelfBounded<T extends SelfBounded<T>> {
}
