/*
 * Declares an empty generic interface, so its type parameter T carries no members.
 */
package flow

interface TypedMarker<T>
