package com.shuyu.gsyvideoplayer.player;

/**
 * Stands in for GSYVideoPlayer's IPlayerManager (GSYVideoPlayer is not served): the type of the
 * player kernels that PlayerFactory chooses between.
 */
public interface IPlayerManager {
}
