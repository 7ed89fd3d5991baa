// Stand-in for PlaceAutocomplete of Google Places (play-services-places), which no registry
// serves: builds the intent of the stand-in search screen (PlaceAutocompleteActivity, to be
// declared in the manifest) and reads the place it answers with.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlaceAutocomplete {
    public static final int MODE_FULLSCREEN = 1;
    /** The result code when no place was found. */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    static final String EXTRA_COUNTRY = "com.google.android.gms.location.places.ui.COUNTRY";
    static final String EXTRA_LATITUDE = "com.google.android.gms.location.places.ui.LATITUDE";
    static final String EXTRA_LONGITUDE = "com.google.android.gms.location.places.ui.LONGITUDE";
    static final String EXTRA_ADDRESS = "com.google.android.gms.location.places.ui.ADDRESS";

    private PlaceAutocomplete() {
    }

    /** The place in a RESULT_OK answer of the search screen. */
    public static Place getPlace(Context context, Intent intent) {
        final LatLng latLng = new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0));
        final CharSequence address = intent.getCharSequenceExtra(EXTRA_ADDRESS);
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return latLng;
            }

            @Override
            public CharSequence getAddress() {
                return address;
            }
        };
    }

    public static class IntentBuilder {
        private AutocompleteFilter filter;

        /** The stand-in screen always fills the display, whatever the mode. */
        public IntentBuilder(int mode) {
        }

        public IntentBuilder setFilter(AutocompleteFilter filter) {
            this.filter = filter;
            return this;
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            Intent intent = new Intent(activity, PlaceAutocompleteActivity.class);
            if (filter != null) {
                intent.putExtra(EXTRA_COUNTRY, filter.getCountry());
            }
            return intent;
        }
    }
}
