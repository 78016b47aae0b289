/*
 * Holds string keys that several classes must spell the same way.
 */
package com.valrelor.kidsSafeYoutube.utils;

public class AppConstants {

    /**
     * Boolean extra of MainActivity: true styles the player with R.style.AppTheme_YouTubePlayer.
     */
    public static final String EXTRA_USE_CUSTOM_THEME = "use_custom_theme";
}
