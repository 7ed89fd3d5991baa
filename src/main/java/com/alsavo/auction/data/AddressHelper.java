/*
 * Turns a map coordinate into a display address. getAddress(Context, LatLng) reverse-geocodes the
 * point into at most one Address through ReactiveLocationProvider, and getAddress(Address, Locale)
 * renders an Address as text. getFormattedAddress chains the two using App's current locale. For
 * Russian it builds street plus house number; other languages take the first address line.
 */
package com.alsavo.auction.data;

import android.content.Context;
import android.location.Address;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alsavo.auction.App;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;

import java.util.Locale;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

public class AddressHelper {
    /**
     * Passed as the maximum result count for reverse geocoding, so each stream emits zero or one
     * Address.
     */
    public static final int ADDRESS_MAX_NUMBER = 1;


    public static Observable<Address> getAddress(@NonNull Context context, @NonNull LatLng value){
        // Despite the annotations, null input yields an empty stream rather than an error, so
        // subscribers only see completion.
        if(context == null || value == null) return Observable.empty();

           // The geocoder emits a whole list at once; flatMap over fromIterable re-emits its
           // entries as separate Address items.
           return new ReactiveLocationProvider(context)
                    .getReverseGeocodeObservable(App.getCurrentLocale(), value.latitude, value.longitude, ADDRESS_MAX_NUMBER)
                    .flatMap(Observable::fromIterable);
    }

    public static String getAddress(@Nullable Address addressFromGoogleLocation, @NonNull Locale locale) {
        if(addressFromGoogleLocation == null) return "";

        StringBuilder addressBuilder = new StringBuilder("");

        // formatted street address (thoroughfare + subThoroughfare)
        if (locale.getLanguage().equals("ru") && addressFromGoogleLocation.getThoroughfare() != null) {
            String street = addressFromGoogleLocation.getThoroughfare();
            String houseNumber = addressFromGoogleLocation.getSubThoroughfare();

            // The literal text "null" is treated like an empty value, and in that case nothing is
            // appended.
            if (!TextUtils.isEmpty(street) && !street.equals("null")) {
                addressBuilder.append(street);
                if (!TextUtils.isEmpty(houseNumber) && !houseNumber.equals("null")) {
                    addressBuilder.append(", ").append(houseNumber);
                }
            }

        } else {
            // Non-Russian locales, and Russian addresses with no thoroughfare, fall back to the
            // first address line. When that line is empty the result is "".
            if (!TextUtils.isEmpty(addressFromGoogleLocation.getAddressLine(0))) {
                addressBuilder.append(addressFromGoogleLocation.getAddressLine(0));
            }
        }

        return addressBuilder.toString();
    }


    public static Observable<String> getFormattedAddress(@NonNull Context context, @NonNull LatLng value) {
        return getAddress(context,value)
                .map(u->getAddress(u,App.getCurrentLocale()));
    }
}
