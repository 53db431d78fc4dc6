/*
 * Bundles three text fields, empty by default, with a required CheckAppBean list.
 */
package com.games.yikegames.logic.model

data class InitBean(
    var privacy: String = "",
    var user: String = "",
    var share: String = "",
    var edition: List<CheckAppBean>
)
