/*
 * Base player that passes initialization success on to an optional listener. With no listener set,
 * initSuccess does nothing.
 */
package app.player;

import config.LoadParams;

public abstract class AbstractPlayer implements PlayerEventListener {

    public PlayerInitSuccessListener mPlayerInitSuccessListener;

    @Override
    public void initSuccess(LoadParams loadParams) {
        if (mPlayerInitSuccessListener != null) {
            // getMediaPlayer runs before onInitSuccess, and its result is not kept.
            getMediaPlayer();
            mPlayerInitSuccessListener.onInitSuccess();
        }
    }

    public PlayerInitSuccessListener getPlayerPreparedSuccessListener() {
        return mPlayerInitSuccessListener;
    }

    public void setPlayerInitSuccessListener(PlayerInitSuccessListener listener) {
        mPlayerInitSuccessListener = listener;
    }
}
