/*
 * Holds an id, a title and two mutable flags, with empty defaults.
 */
package com.games.yikegames.logic.model

/**
 * Equality includes isSelect, so toggling it changes equals and hashCode.
 */
data class ClassBean(
        var id: Int = 0,
        var title: String = "",
        var isHot: Boolean = false,
        var isSelect: Boolean = false)
