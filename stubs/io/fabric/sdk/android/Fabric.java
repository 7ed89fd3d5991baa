// Stand-in for Fabric (io.fabric.sdk.android), which no registry serves. Crash reporting is a
// service that is not rebuilt here: with() starts nothing and the kits stay idle.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
