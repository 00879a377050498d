/*
 * Player callback: initSuccess receives the LoadParams that were used, and getMediaPlayer returns
 * the underlying player as a plain Object.
 */
package app.player;

import config.LoadParams;

/**
 * Events of a player: init finished with its load parameters. getMediaPlayer gives the player
 * underneath.
 */
public interface PlayerEventListener {

    void initSuccess(LoadParams loadParams);

    Object getMediaPlayer();
}
