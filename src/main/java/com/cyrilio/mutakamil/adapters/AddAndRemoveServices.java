/*
 * Callback pair that takes a Department to add to, or remove from, a list kept by the implementer.
 */
package com.cyrilio.mutakamil.adapters;

import com.cyrilio.mutakamil.models.home.Department;

public interface AddAndRemoveServices {
    void addToList(Department department);
    void removeFromList(Department department);
}
