package com.games.yikegames.logic.model

/**
 * One item of the image feed: the address of its image.
 */
data class VideoBean(var url: String)
