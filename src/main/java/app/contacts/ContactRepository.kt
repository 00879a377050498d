package app.contacts

import app.legal.ApiConfig

/**
 * Client of the contact requests.
 */
class ContactRepository : ApiConfig()
