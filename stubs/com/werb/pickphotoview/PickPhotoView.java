// Stand-in for PickPhotoView of pickphotoview (com.werb.pickphotoview), which no registry serves:
// its Builder opens the picker screen (PickPhotoActivity, to be declared in the manifest) for a
// result with request code PickConfig.PICK_PHOTO_DATA.
package com.werb.pickphotoview;

import android.app.Activity;
import android.content.Intent;

import com.werb.pickphotoview.util.PickConfig;

public class PickPhotoView {
    static final String EXTRA_SIZE = "com.werb.pickphotoview.SIZE";
    static final String EXTRA_SPAN_COUNT = "com.werb.pickphotoview.SPAN_COUNT";
    static final String EXTRA_SHOW_GIF = "com.werb.pickphotoview.SHOW_GIF";
    static final String EXTRA_LIGHT_STATUS_BAR = "com.werb.pickphotoview.LIGHT_STATUS_BAR";
    static final String EXTRA_STATUS_BAR_COLOR = "com.werb.pickphotoview.STATUS_BAR_COLOR";
    static final String EXTRA_TOOLBAR_COLOR = "com.werb.pickphotoview.TOOLBAR_COLOR";
    static final String EXTRA_TOOLBAR_TEXT_COLOR = "com.werb.pickphotoview.TOOLBAR_TEXT_COLOR";
    static final String EXTRA_SELECT_ICON_COLOR = "com.werb.pickphotoview.SELECT_ICON_COLOR";

    private PickPhotoView() {
    }

    /** The colours are colour resources. */
    public static class Builder {
        private final Activity activity;
        private final Intent intent;

        public Builder(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, PickPhotoActivity.class);
        }

        /** How many photos may be chosen. */
        public Builder setPickPhotoSize(int size) {
            intent.putExtra(EXTRA_SIZE, size);
            return this;
        }

        /** The picker has no preview screen: a tap always selects. */
        public Builder setClickSelectable(boolean clickSelectable) {
            return this;
        }

        /** The camera is a device and is not rebuilt: the picker lists stored images only. */
        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            intent.putExtra(EXTRA_SPAN_COUNT, spanCount);
            return this;
        }

        public Builder setLightStatusBar(boolean lightStatusBar) {
            intent.putExtra(EXTRA_LIGHT_STATUS_BAR, lightStatusBar);
            return this;
        }

        public Builder setStatusBarColor(int colorRes) {
            intent.putExtra(EXTRA_STATUS_BAR_COLOR, colorRes);
            return this;
        }

        public Builder setToolbarColor(int colorRes) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, colorRes);
            return this;
        }

        public Builder setToolbarTextColor(int colorRes) {
            intent.putExtra(EXTRA_TOOLBAR_TEXT_COLOR, colorRes);
            return this;
        }

        public Builder setSelectIconColor(int colorRes) {
            intent.putExtra(EXTRA_SELECT_ICON_COLOR, colorRes);
            return this;
        }

        public Builder setShowGif(boolean showGif) {
            intent.putExtra(EXTRA_SHOW_GIF, showGif);
            return this;
        }

        public void start() {
            activity.startActivityForResult(intent, PickConfig.PICK_PHOTO_DATA);
        }
    }
}
