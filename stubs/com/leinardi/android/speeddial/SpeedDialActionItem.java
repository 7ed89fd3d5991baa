// Stand-in for SpeedDialActionItem of speed-dial (com.leinardi.android.speeddial; served only
// AndroidX-based): one action of a SpeedDialView, made from a menu item.
package com.leinardi.android.speeddial;

public class SpeedDialActionItem {
    private final int id;

    SpeedDialActionItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
