/*
 * A callback with no arguments, so listeners learn only that initialisation finished.
 */
package app.player;

/**
 * Told once the player has been initialised.
 */
public interface PlayerInitSuccessListener {

    void onInitSuccess();
}
