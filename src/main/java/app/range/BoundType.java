/*
 * Three constants for how a range treats its ends: open on the left, open on the right, or closed.
 */
package app.range;

public enum BoundType {
    LEFTOPEN,
    RIGHTOPEN,
    CLOSE
}
