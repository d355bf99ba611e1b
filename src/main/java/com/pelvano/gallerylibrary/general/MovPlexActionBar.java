package com.pelvano.gallerylibrary.general;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;

public class MovPlexActionBar {
    private static final int FADE_MILLIS = 200;

    /**
     * Paints the action bar in color, fading from oldBackground when there is one. Returns the new
     * background, to be passed as oldBackground on the next call.
     */
    public static Drawable setColor(Context context, ActionBar actionBar, int color, Drawable oldBackground,
                                    Drawable.Callback callback) {
        Drawable newBackground = new ColorDrawable(color);
        Drawable background = oldBackground == null ? newBackground
                : new TransitionDrawable(new Drawable[] { oldBackground, newBackground });
        actionBar.setBackgroundDrawable(background);
        // Before Android 4.2 the bar does not redraw a changing background: the callback does.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            background.setCallback(callback);
        }
        if (background instanceof TransitionDrawable) {
            ((TransitionDrawable) background).startTransition(FADE_MILLIS);
        }
        return newBackground;
    }
}
