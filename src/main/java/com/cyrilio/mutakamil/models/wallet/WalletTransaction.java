/*
 * Maps one wallet transaction through Gson: ids, user type, transaction type, balances before and
 * after, the amount, change-to-point value, date, notes and status, plus the related reservation
 * as a nested Reservation. Gson fills the nested object from the JSON object under the reservation
 * key with the same annotation rules, and leaves it null when that key is absent or null. Of the
 * typed fields, only transactionId is numeric, while the balances and the amount stay text.
 */
package com.cyrilio.mutakamil.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletTransaction {

    /**
     * Boxed Integer, so a missing key leaves null, and a fractional JSON number makes Gson's parse
     * fail.
     */
    @SerializedName("transaction_id")
    @Expose
    private Integer transactionId;
    @SerializedName("transaction_user_id")
    @Expose
    private String transactionUserId;
    @SerializedName("transaction_user_type")
    @Expose
    private String transactionUserType;
    @SerializedName("transaction_type")
    @Expose
    private String transactionType;
    /**
     * Reservation id as text, parsed separately from the nested reservation object. Gson does not
     * link the two, so they can differ, or one can be present while the other is missing.
     */
    @SerializedName("transaction_reservation_id")
    @Expose
    private String transactionReservationId;
    /**
     * Balances and the amount are strings, so arithmetic needs parsing first: "100" and "25" parse
     * to 100 and 25 and add up to 125, whereas "100" + "25" gives "10025".
     */
    @SerializedName("transaction_initial_balance")
    @Expose
    private String transactionInitialBalance;
    @SerializedName("transaction_amount")
    @Expose
    private String transactionAmount;
    /**
     * Untyped, so Gson stores a number as a Double, text as a String, an object as a map, or null,
     * and callers must check the runtime type before casting.
     */
    @SerializedName("transaction_change_to_point")
    @Expose
    private Object transactionChangeToPoint;
    @SerializedName("transaction_current_balance")
    @Expose
    private String transactionCurrentBalance;
    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;
    @SerializedName("transaction_notes")
    @Expose
    private String transactionNotes;
    @SerializedName("reservation")
    @Expose
    private Reservation reservation;
    /**
     * Gson binds by the annotation, so neither the snake_case Java name nor the setter placed
     * before the getter affects parsing.
     */
    @SerializedName("transaction_status")
    @Expose
    private String transaction_status;

    public void setTransaction_status(String transaction_status) {
        this.transaction_status = transaction_status;
    }

    public String getTransaction_status() {
        return transaction_status;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionUserId() {
        return transactionUserId;
    }

    public void setTransactionUserId(String transactionUserId) {
        this.transactionUserId = transactionUserId;
    }

    public String getTransactionUserType() {
        return transactionUserType;
    }

    public void setTransactionUserType(String transactionUserType) {
        this.transactionUserType = transactionUserType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionReservationId() {
        return transactionReservationId;
    }

    public void setTransactionReservationId(String transactionReservationId) {
        this.transactionReservationId = transactionReservationId;
    }

    public String getTransactionInitialBalance() {
        return transactionInitialBalance;
    }

    public void setTransactionInitialBalance(String transactionInitialBalance) {
        this.transactionInitialBalance = transactionInitialBalance;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public Object getTransactionChangeToPoint() {
        return transactionChangeToPoint;
    }

    public void setTransactionChangeToPoint(Object transactionChangeToPoint) {
        this.transactionChangeToPoint = transactionChangeToPoint;
    }

    public String getTransactionCurrentBalance() {
        return transactionCurrentBalance;
    }

    public void setTransactionCurrentBalance(String transactionCurrentBalance) {
        this.transactionCurrentBalance = transactionCurrentBalance;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionNotes() {
        return transactionNotes;
    }

    public void setTransactionNotes(String transactionNotes) {
        this.transactionNotes = transactionNotes;
    }

    /**
     * Returns the nested object itself rather than a copy, so changes made through its setters
     * show in this transaction.
     */
    public Reservation getReservation() {
        return reservation;
    }

    public void setReservation(Reservation reservation) {
        this.reservation = reservation;
    }

}
