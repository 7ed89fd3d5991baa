// Stand-in for Circle of Google Maps (play-services-maps; served only AndroidX-based): a circle on
// a GoogleMap.
package com.google.android.gms.maps.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }
}
