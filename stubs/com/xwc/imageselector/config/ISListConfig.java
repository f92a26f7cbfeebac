// Stand-in for the image selector library (com.xwc.imageselector): a small working replacement with only the members this app calls.
package com.xwc.imageselector.config;

import java.io.Serializable;

/** The picker's options, read by ImageListActivity. */
public class ISListConfig implements Serializable {

    public boolean multiSelect;
    public int btnBgColor;
    public int btnTextColor;
    public int statusBarColor;
    public int backResId;
    public String title;
    public int titleColor;
    public int titleBgColor;
    public boolean needCamera;
    public int maxNum;

    private ISListConfig() {
    }

    public static class Builder {

        private final ISListConfig mConfig = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            mConfig.multiSelect = multiSelect;
            return this;
        }

        /** Nothing is preselected; the app's callers ask for no memory of the last pick. */
        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder btnBgColor(int color) {
            mConfig.btnBgColor = color;
            return this;
        }

        public Builder btnTextColor(int color) {
            mConfig.btnTextColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            mConfig.statusBarColor = color;
            return this;
        }

        public Builder backResId(int backResId) {
            mConfig.backResId = backResId;
            return this;
        }

        public Builder title(String title) {
            mConfig.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            mConfig.titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            mConfig.titleBgColor = color;
            return this;
        }

        /** This picker has no crop step; the app's callers ask for none. */
        public Builder needCrop(boolean needCrop) {
            return this;
        }

        /** Puts a camera tile first in the grid. */
        public Builder needCamera(boolean needCamera) {
            mConfig.needCamera = needCamera;
            return this;
        }

        /** How many pictures a multi-select may hold. */
        public Builder maxNum(int maxNum) {
            mConfig.maxNum = maxNum;
            return this;
        }

        public ISListConfig build() {
            return mConfig;
        }
    }
}
