/*
 * Callback for a tap on a list cell by position, plus an onListener signal that carries no
 * arguments.
 */
package com.valrelor.kidsSafeYoutube.listeners;

import android.view.View;

public interface ItemClickListener {

    void onClick(View view, int position, boolean isLongClick);

    void onListener();
}
