// Stand-in for Place of Google Places (play-services-places), which no registry serves: a place
// picked in the autocomplete screen.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();

    CharSequence getAddress();
}
