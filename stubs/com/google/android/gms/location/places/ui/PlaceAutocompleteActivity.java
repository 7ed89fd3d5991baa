// Stand-in for the search screen of Google Places autocomplete (play-services-places), which no
// registry serves: the user types a place and taps search; the platform Geocoder looks it up (in
// the filter's country) and the screen answers RESULT_OK with the first place found, or
// PlaceAutocomplete.RESULT_ERROR when none is found. Needs a manifest entry.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.List;

public class PlaceAutocompleteActivity extends Activity {
    private static final int MAX_RESULTS = 10;

    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        query = new EditText(this);
        query.setSingleLine();
        layout.addView(query);
        Button search = new Button(this);
        search.setText(android.R.string.search_go);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(query.getText().toString());
            }
        });
        layout.addView(search);
        setContentView(layout);
    }

    private void search(final String name) {
        final String country = getIntent().getStringExtra(PlaceAutocomplete.EXTRA_COUNTRY);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Address found = null;
                try {
                    // The country is checked only on the Geocoder's answers, at most MAX_RESULTS
                    // of them, so a match ranked lower is missed; Google's screen instead limits
                    // its suggestions to the country.
                    List<Address> addresses = new Geocoder(PlaceAutocompleteActivity.this).getFromLocationName(name, MAX_RESULTS);
                    for (Address address : addresses) {
                        if (country == null || country.equalsIgnoreCase(address.getCountryCode())) {
                            found = address;
                            break;
                        }
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // A lookup that throws ends with RESULT_ERROR, the same as one that finds
                    // nothing.
                    found = null;
                }
                final Address place = found;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        answer(place);
                    }
                });
            }
        }).start();
    }

    private void answer(Address address) {
        if (address == null) {
            setResult(PlaceAutocomplete.RESULT_ERROR);
        } else {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                text.append(i == 0 ? "" : ", ").append(address.getAddressLine(i));
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(PlaceAutocomplete.EXTRA_LATITUDE, address.getLatitude())
                    .putExtra(PlaceAutocomplete.EXTRA_LONGITUDE, address.getLongitude())
                    .putExtra(PlaceAutocomplete.EXTRA_ADDRESS, text.toString()));
        }
        finish();
    }
}
