/*
 * Actions the provider-orders list delegates to its host when row buttons are pressed; each method
 * receives the row position along with either the reservation id or the whole order model.
 */
package com.cyrilio.mutakamil.adapters.orders_provider;

import com.cyrilio.mutakamil.models.client_orders.ClientOrderModel;

public interface ProviderOrdersClicks {
    void confirmOrder(int adapterPosition,int orderID);
    void receiveCash(int adapterPosition,ClientOrderModel model);
    void refuseOrder(int adapterPosition,int orderID);
    void requestAnotherDate(int adapterPosition,int orderID);
    void apply(ClientOrderModel model, int position);
    void endOrder(int adapterPosition,ClientOrderModel model);
    void startChat(ClientOrderModel model);
    void locateClient(ClientOrderModel model);
    void showRefuseReason(int reservationId, String reason,int adapterPosition);
    void addNewOrder(int adapterPosition,ClientOrderModel model);
}
