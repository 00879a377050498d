package app.account

import app.contacts.ContactRepository

/**
 * Holds a contact repository but exposes no requests yet.
 */
class ContactPresenter : BasePresenter() {
    private val repository = ContactRepository()

}
