// Stand-in for Kit of Fabric (io.fabric.sdk.android), which no registry serves: a service that
// Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
