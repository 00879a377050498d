/*
 * Implementers must handle success; failure messages are ignored unless this is overridden.
 */
package network

/**
 * Result of an explore request (links, nodes, delete). The data is the parsed result, or null.
 */
interface RequestCallback {
    fun onSuccess(data: Any?)
    fun onFailure(message: String) {}
}
