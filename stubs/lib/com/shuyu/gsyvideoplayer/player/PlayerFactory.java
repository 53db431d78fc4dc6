package com.shuyu.gsyvideoplayer.player;

/**
 * Stands in for GSYVideoPlayer's PlayerFactory (GSYVideoPlayer is not served): it keeps the
 * player kernel class the app chooses.
 */
public final class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        // Only kept here; no player kernel is ever built from it.
        playManager = manager;
    }
}
