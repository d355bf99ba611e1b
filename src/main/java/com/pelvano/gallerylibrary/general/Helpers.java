package com.pelvano.gallerylibrary.general;

public class Helpers {

    /**
     * Maps a page index into the orientation being entered. Portrait is a cover and 120 pages,
     * landscape the same cover and 60 two-page spreads: portrait page p lies on spread (p + 1) / 2
     * and spread s starts at page 2s - 1. The cover stays 0 both ways.
     *
     * @param portrait true when entering portrait (spread to page), false when entering landscape
     */
    public static int getNewIndexPageByIdiotHardcode(boolean portrait, int position) {
        if (position == 0) {
            return 0;
        }
        return portrait ? 2 * position - 1 : (position + 1) / 2;
    }
}
