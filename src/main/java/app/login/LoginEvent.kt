package app.login

/**
 * Posted after a successful login, bind or register; login screens close themselves on it.
 */
class LoginEvent
