// Stand-in for GoogleMap of Google Maps (play-services-maps; served only AndroidX-based). Map tiles
// are not drawn (a renderer is not rebuilt): the map keeps its markers, circles and camera, draws
// the markers and circles on a plain background in Web Mercator projection, pans when dragged and
// reports camera moves, camera stops and taps to its listeners.
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private static final float TILE_DP = 256f;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final double EARTH_RADIUS = 6371009.0;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private boolean myLocationEnabled;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnMapClickListener onMapClickListener;
    private View view;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    GoogleMap() {
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        invalidate();
        return circle;
    }

    /** Removes the markers and circles. */
    public final void clear() {
        markers.clear();
        circles.clear();
        invalidate();
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Moves the camera at once; the camera-move and camera-idle listeners hear of it afterwards.
     *
     * @throws IllegalStateException for a box to fit while the map has no size yet
     */
    public final void moveCamera(CameraUpdate update) {
        cameraPosition = update.bounds == null
                ? new CameraPosition(update.target, clampZoom(update.zoom))
                : fit(update.bounds, update.padding);
        invalidate();
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (onCameraMoveListener != null) {
                        onCameraMoveListener.onCameraMove();
                    }
                    if (onCameraIdleListener != null) {
                        onCameraIdleListener.onCameraIdle();
                    }
                }
            });
        }
    }

    /** The my-location layer is not drawn: no location source is rebuilt. */
    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        // The flag is only kept, with no permission check, while the library throws
        // SecurityException when the app lacks location permission.
        myLocationEnabled = enabled;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    void setView(View view) {
        this.view = view;
    }

    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xE6, 0xDF));
        // Every circle is sized by the scale at the camera's latitude rather than at the circle's
        // own, unlike the library, which draws each circle true to its place on the earth.
        double metresPerPixel = Math.cos(Math.toRadians(cameraPosition.target.latitude)) * 2 * Math.PI * EARTH_RADIUS / worldSize();
        for (Circle circle : circles) {
            PointF center = toScreen(circle.getCenter());
            float radius = (float) (circle.getRadius() / metresPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(center.x, center.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(center.x, center.y, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        for (Marker marker : markers) {
            PointF point = toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon != null) {
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), null);
            } else {
                // A marker with no icon shows as a red dot rather than the library's default pin.
                canvas.drawCircle(point.x, point.y, 8 * view.getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    /**
     * Only one-finger panning and taps are handled here: the pinch, double-tap and other zoom
     * gestures of the library's map are ignored, so the zoom changes only through moveCamera.
     */
    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && uiSettings.isScrollGesturesEnabled()
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    LatLng target = fromScreen(view.getWidth() / 2f - (event.getX() - lastX), view.getHeight() / 2f - (event.getY() - lastY));
                    cameraPosition = new CameraPosition(target, cameraPosition.zoom);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    if (onCameraMoveListener != null) {
                        onCameraMoveListener.onCameraMove();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (onCameraIdleListener != null) {
                        onCameraIdleListener.onCameraIdle();
                    }
                } else {
                    // A tap on a marker also goes to the map-click listener here, whereas the
                    // library hands it to the marker instead.
                    view.performClick();
                    if (onMapClickListener != null) {
                        onMapClickListener.onMapClick(fromScreen(event.getX(), event.getY()));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void invalidate() {
        if (view != null) {
            view.invalidate();
        }
    }

    private CameraPosition fit(LatLngBounds bounds, int padding) {
        int width = view == null ? 0 : view.getWidth() - 2 * padding;
        int height = view == null ? 0 : view.getHeight() - 2 * padding;
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("The map has no size yet: it is not laid out");
        }
        double west = x(bounds.southwest.longitude);
        double east = x(bounds.northeast.longitude);
        double north = y(bounds.northeast.latitude);
        double south = y(bounds.southwest.latitude);
        float tile = TILE_DP * view.getResources().getDisplayMetrics().density;
        double scale = Math.min(width / ((east - west) * tile), height / ((south - north) * tile));
        float zoom = clampZoom((float) (Math.log(scale) / Math.log(2)));
        return new CameraPosition(new LatLng(latitude((north + south) / 2), longitude((west + east) / 2)), zoom);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private double worldSize() {
        return TILE_DP * view.getResources().getDisplayMetrics().density * Math.pow(2, cameraPosition.zoom);
    }

    private PointF toScreen(LatLng point) {
        LatLng target = cameraPosition.target;
        double size = worldSize();
        return new PointF((float) ((x(point.longitude) - x(target.longitude)) * size + view.getWidth() / 2.0),
                (float) ((y(point.latitude) - y(target.latitude)) * size + view.getHeight() / 2.0));
    }

    private LatLng fromScreen(float screenX, float screenY) {
        LatLng target = cameraPosition.target;
        double size = worldSize();
        return new LatLng(latitude(y(target.latitude) + (screenY - view.getHeight() / 2.0) / size),
                longitude(x(target.longitude) + (screenX - view.getWidth() / 2.0) / size));
    }

    // Web Mercator: the world is the square [0, 1] x [0, 1], x eastwards from 180W, y southwards
    private static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    private static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
