/*
 * Contract for building an object from a ScalableValue at a given scale; ParseException signals a
 * value of the wrong kind.
 */
package app.parser;

import app.json.ParseException;
import app.json.ScalableValue;

/**
 * Turns a parsed value into the object it describes, with its measures multiplied by scale.
 */
public interface ValueTransformer {

    Object scaleValue(ScalableValue value, float scale) throws ParseException;
}
