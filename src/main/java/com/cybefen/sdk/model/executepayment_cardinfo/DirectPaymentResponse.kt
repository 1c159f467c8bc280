/*
 * Carries the reply to a direct card payment as Gson maps it from JSON, with each nullable field
 * bound to a capitalised key such as "Status", "PaymentId" or "CardInfo".
 */
package com.cybefen.sdk.model.executepayment_cardinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DirectPaymentResponse(

    @Expose
    @SerializedName("Status")
    var status: String?,

    @Expose
    @SerializedName("ErrorMessage")
    var errorMessage: String? = "",

    @Expose
    @SerializedName("PaymentId")
    var paymentId: String?,

    @Expose
    @SerializedName("Token")
    var token: String?,

    @Expose
    @SerializedName("RecurringId")
    var recurringId: String?,

    @Expose
    @SerializedName("CardInfo")
    var cardInfo: CardInfo?
)
