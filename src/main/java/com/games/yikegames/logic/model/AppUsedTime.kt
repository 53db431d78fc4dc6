/*
 * Tracks an id, a Long duration, and finish and upload flags, defaulting to zero and false.
 */
package com.games.yikegames.logic.model

data class AppUsedTime(
    var id: Int = 0,
    var duration: Long = 0L,
    var isFinish: Boolean = false,
    var isUpload: Boolean = false
)
