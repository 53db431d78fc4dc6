/*
 * Serializable data holder for a dialog's confirm label, cancel label, content and title, each
 * defaulting to an empty string.
 */
package com.games.yikegames.logic.model

import java.io.Serializable

data class DialogMsgBean(
    var tvConfirm: String = "",
    var tvCancel: String = "",
    var content: String = "",
    var title: String = ""
) : Serializable
