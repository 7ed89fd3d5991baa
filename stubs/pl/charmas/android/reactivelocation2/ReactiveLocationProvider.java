// Stand-in for ReactiveLocationProvider of android-reactive-location2 (pl.charmas.android); the
// served 2.1 needs Google Play services at run time, which no machine here has. It works over the
// platform LocationManager and Geocoder instead, with RxJava 2.
package pl.charmas.android.reactivelocation2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The device's locations, at the request's interval and smallest displacement, until disposed:
     * from GPS for high accuracy when the device has it, else from the network, else passively.
     * Fails with SecurityException without the location permission.
     */
    public Observable<Location> getUpdatedLocation(final LocationRequest request) {
        return Observable.create(new ObservableOnSubscribe<Location>() {
            @SuppressLint("MissingPermission")
            @Override
            public void subscribe(final ObservableEmitter<Location> emitter) {
                final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                List<String> providers = manager.getAllProviders();
                String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY && providers.contains(LocationManager.GPS_PROVIDER)
                        ? LocationManager.GPS_PROVIDER
                        : providers.contains(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.PASSIVE_PROVIDER;
                final LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        emitter.onNext(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(), listener, Looper.getMainLooper());
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        manager.removeUpdates(listener);
                    }
                });
            }
        });
    }

    /** At most maxResults addresses of the point, in the locale's language; fails on an I/O error. */
    public Observable<List<Address>> getReverseGeocodeObservable(final Locale locale, final double latitude, final double longitude, final int maxResults) {
        return Observable.fromCallable(new Callable<List<Address>>() {
            @Override
            public List<Address> call() throws Exception {
                List<Address> addresses = new Geocoder(context, locale).getFromLocation(latitude, longitude, maxResults);
                return addresses != null ? addresses : Collections.<Address>emptyList();
            }
        });
    }
}
