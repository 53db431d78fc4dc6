/*
 * Wraps a single agreement flag, which is false unless set otherwise.
 */
package com.games.yikegames.logic.model

data class AgreementBean(
    var isAgreement: Boolean = false
)
