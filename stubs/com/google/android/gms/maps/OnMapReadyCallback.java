// Stand-in for OnMapReadyCallback of Google Maps (play-services-maps; served only AndroidX-based).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
