/*
 * Holds one order's data as a plain value type, with every property nullable and mutable so any
 * field may be absent or changed later.
 */
package com.games.yikegames.logic.model

/**
 * No property has a default, so a constructor call must pass all 23 values; amount and the dates
 * are kept as unparsed strings.
 */
data class OrderBean(
    var id: String?,
    var mch_id: String?,
    var app_id: String?,
    var mch_order_no: String?,
    var amount: String?,
    var currency: String?,
    var regular_bank_code: List<String>?,
    var ewallet_bank_codes: List<String>?,
    var qris_bank_code: List<String>?,
    var status: String?,
    var sender_name: String?,
    var account_phone: String?,
    var account_name: String?,
    var expiration_date: String?,
    var remark: String?,
    var custom_extra: String?,
    var create_time: String?,
    var account_bank_code: String?,
    var fixed_bank_code: String?,
    var pay_account_expired: String?,
    var checkout_url: String?,
    var terminal_type: String?,
    var goods_id: String?,
)
