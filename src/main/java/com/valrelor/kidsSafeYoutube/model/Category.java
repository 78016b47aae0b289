/*
 * Holds a category's fields, fixed at construction: the two-argument constructor leaves id at 0,
 * and the three-argument one sets id after delegating title and thumbnail.
 */
package com.valrelor.kidsSafeYoutube.model;

/**
 * A category of videos: a title and a picture under assets/images.
 */
public class Category {

    private int id;
    private String title;
    private String thumbnail;

    public Category(String title, String thumbnail) {
        this.title = title;
        this.thumbnail = thumbnail;
    }

    public Category(int id, String title, String thumbnail) {
        this(title, thumbnail);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
