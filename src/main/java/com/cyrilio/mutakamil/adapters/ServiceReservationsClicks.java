/*
 * Callback contract for adding a SubDepartment to a reservation or removing one from it, with one
 * method each.
 */
package com.cyrilio.mutakamil.adapters;

import com.cyrilio.mutakamil.models.provider_details.SubDepartment;

public interface ServiceReservationsClicks {
    void addService(SubDepartment subDepartment);

    void removeService(SubDepartment subDepartment);
}
