/*
 * Callback for the actions a current-orders list can raise on one order, such as payment, ending,
 * refusing or cancelling a reservation, chat, calling, tracking, and viewing a refusal reason or
 * suggested times. Seven of its ten methods also receive the row position.
 */
package com.cyrilio.mutakamil.adapters;

import com.cyrilio.mutakamil.models.client_orders.ClientOrderModel;
import com.cyrilio.mutakamil.models.client_orders.ReservationSuggestNewTime;

import java.util.List;

public interface MyCurrentOrdersClicks {
    void traceProvider(int providerID);

    void call(String phone);

    void ePayment(ClientOrderModel order, int position);

    void endReservation(ClientOrderModel order, int position);

    void refuseOrder(int reservationID, int position);

    void cancelOrder(int reservationID, int position);

    void bankPayment(ClientOrderModel order, int position);

    void onChatClicked(ClientOrderModel order);

    void showRefuseReason(int reservationID, String reason, int position);

    void showSuggestedDates(List<ReservationSuggestNewTime> newAppointments, int reservationID, int position);
}
