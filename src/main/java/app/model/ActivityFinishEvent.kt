package app.model

/**
 * Carries no data; screens that receive it finish, so only the login flow stays open.
 */
class ActivityFinishEvent
