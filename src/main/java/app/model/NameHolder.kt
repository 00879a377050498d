/*
 * Holds a single non-null name string that can be replaced.
 */
package app.model

class NameHolder(var name: String)
