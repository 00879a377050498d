/*
 * Mutable holder pairing optional text with an enabled flag.
 */
package app.model2

class TextFlag {
    var text: String?
    var enabled = false

    constructor(text: String?, enabled: Boolean) {
        this.text = text
        this.enabled = enabled
    }
}
