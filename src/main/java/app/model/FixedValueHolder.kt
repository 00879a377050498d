/*
 * Wraps one integer value fixed at construction, with no setter.
 */
package app.model

class FixedValueHolder(val value: Int)
