/*
 * Holds an order's payment status and purchase count as strings.
 */
package com.games.yikegames.logic.model

import java.io.Serializable

/**
 * Serializable, so instances can go into Java object streams.
 */
data class OrderQueryBean(
    var pay_status: String?,
    var buy_num: String?
): Serializable
