package com.shuyu.gsyvideoplayer.player;

/**
 * Stands in for GSYVideoPlayer's SystemPlayerManager (GSYVideoPlayer is not served): the
 * MediaPlayer kernel, named by the app as its choice of player.
 */
public class SystemPlayerManager implements IPlayerManager {
}
