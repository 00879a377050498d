package event

/**
 * Carries one code: "-10000" asks the open screens to reload, "101" is a no-op, and any other
 * value is the id of a node that was deleted.
 */
class DeleteFragmentEvent(val code: String?)
