// Stand-in for PickConfig of pickphotoview (com.werb.pickphotoview), which no registry serves: the
// request code of the picker and the result extra holding the chosen paths (an ArrayList<String>).
package com.werb.pickphotoview.util;

public class PickConfig {
    public static final int PICK_PHOTO_DATA = 0x5521;
    public static final String INTENT_IMG_LIST_SELECT = "intent_img_list_select";

    private PickConfig() {
    }
}
