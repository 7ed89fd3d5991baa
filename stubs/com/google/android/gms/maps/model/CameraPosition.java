// Stand-in for CameraPosition of Google Maps (play-services-maps; served only AndroidX-based): the
// point the map shows in its middle and the zoom level.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
