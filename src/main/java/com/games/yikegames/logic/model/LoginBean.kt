/*
 * Holds a signed-in account's profile fields and its token; only id may be null.
 */
package com.games.yikegames.logic.model

data class LoginBean(
    var channel: String,
    var email: String,
    var language: String,
    var avatar: String,
    var nickname: String,
    var token: TokenBean,
    var id: String?,
)
