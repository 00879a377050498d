/*
 * The raw field is public, final and untyped, so readers test its class before converting it, as
 * MeasureUtils.readValue does.
 */
package app.json;

/**
 * One value read from a JSON document (a number, a string, a list...), before it is converted and
 * scaled to the screen's density.
 */
public final class ScalableValue {

    public final Object raw;

    public ScalableValue(Object raw) {
        this.raw = raw;
    }
}
