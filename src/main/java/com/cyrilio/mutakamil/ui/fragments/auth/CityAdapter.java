package com.cyrilio.mutakamil.ui.fragments.auth;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cyrilio.mutakamil.models.cities.CityModel;

import java.util.List;

/**
 * Spinner adapter for cities. Position 0 must be the placeholder; it can't be picked from the
 * dropdown but still shows as the initial selection.
 */
class CityAdapter extends ArrayAdapter<CityModel> {

    final CreateAccountFragment fragment;

    CityAdapter(CreateAccountFragment fragment, Context context, int resource, List<CityModel> letlestModels) {
        super(context, resource, letlestModels);
        this.fragment = fragment;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disable the first item from Spinner
        // First item will be use for hint
        return position != 0;
    }
}
