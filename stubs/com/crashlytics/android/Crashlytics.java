// Stand-in for Crashlytics (com.crashlytics.android), which no registry serves: crash reporting is
// a service that is not rebuilt; this Kit reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
