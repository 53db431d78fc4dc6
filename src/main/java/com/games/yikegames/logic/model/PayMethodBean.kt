/*
 * Wraps one nullable payment method type that defaults to an empty string.
 */
package com.games.yikegames.logic.model

data class PayMethodBean(var type:String ?= "")
