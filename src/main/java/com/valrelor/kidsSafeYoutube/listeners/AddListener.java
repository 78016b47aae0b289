/*
 * Callback for the choice of a picture from the assets images folder.
 */
package com.valrelor.kidsSafeYoutube.listeners;

public interface AddListener {

    /**
     * @param path the chosen file's name under assets/images
     */
    void onAdd(String path);
}
