/*
 * Wraps one nullable label string that callers may reassign.
 */
package app.model

class LabelBox(var label: String?)
