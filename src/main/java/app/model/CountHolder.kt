/*
 * Holds one integer count that callers can change in place.
 */
package app.model

class CountHolder(var count: Int)
