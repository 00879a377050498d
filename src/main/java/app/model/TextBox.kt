/*
 * Boxes one nullable text string that callers can overwrite.
 */
package app.model

class TextBox(var text: String?)
