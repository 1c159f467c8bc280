/*
 * Callbacks through which a dues list reports its row actions: request a due, or pay one.
 */
package com.cyrilio.mutakamil.ui.fragments.home.balances;

import com.cyrilio.mutakamil.models.commissions.PayCommissionModel;

public interface DuesClickEvents {
  void requestDue(int position,int reservationIdInt);
  void payDue(int position,PayCommissionModel payCommissionModel);
}
