package com.cybefen.sdk.model.executepayment_cardinfo

import com.cybefen.sdk.utils.Const

/**
 * Payment details for a Credit / Debit card, given either as card data or as a saved card token
 */
class MFCardInfo {

    private var PaymentType: String? = null
    private var Card: CardInfo? = null
    private var SaveToken: Boolean? = null
    private var Token: String? = null
    private var IsRecurring: Boolean? = null
    private var IntervalDays: Int? = null

    /**
     * Credit / Debit card info for a new card
     * [saveToken] = true to save the card
     */
    constructor(
        number: String,
        expiryMonth: String,
        expiryYear: String,
        securityCode: String,
        saveToken: Boolean = false
    ) {
        this.PaymentType = Const.KEY_CARD
        this.Card = CardInfo(number, expiryMonth, expiryYear, securityCode)
        this.SaveToken = saveToken
    }

    /**
     * Marks the payment as recurring every [intervalDays] days and turns off saving the token
     */
    internal fun setRecurringIntervalDays(
        intervalDays: Int
    ) {
        this.IsRecurring = true
        this.IntervalDays = intervalDays
        // A recurring payment never saves the token, even if the card constructor was given
        // saveToken = true.
        this.SaveToken = false
    }

    /**
     * Only Token is set here, and Card and SaveToken stay null. The card constructor does the
     * opposite, and PaymentType tells the two apart.
     */
    constructor(cardToken: String) {
        this.PaymentType = Const.KEY_TOKEN
        this.Token = cardToken
    }


    private data class CardInfo(
        var Number: String,
        var ExpiryMonth: String,
        var ExpiryYear: String,
        var SecurityCode: String
    )
}
