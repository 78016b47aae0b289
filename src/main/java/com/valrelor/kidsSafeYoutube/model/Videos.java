/*
 * A plain value with no setters, so every field is fixed by one of the constructors.
 */
package com.valrelor.kidsSafeYoutube.model;

import java.io.Serializable;

/**
 * A stored video: its title, YouTube video id (link), thumbnail URL and the id of its category.
 * Serializable, since the search screen hands a list of them back in its result intent.
 */
public class Videos implements Serializable {

    /**
     * Stays 0 when built with the four-argument constructor; the five-argument one sets it after
     * delegating the other fields.
     */
    private int id;
    private String title;
    private String link;
    private String thumbnail;
    /**
     * Ties the video to a Category through that category's id.
     */
    private int categoryId;

    public Videos(String title, String link, String thumbnail, int categoryId) {
        this.title = title;
        this.link = link;
        this.thumbnail = thumbnail;
        this.categoryId = categoryId;
    }

    public Videos(int id, String title, String link, String thumbnail, int categoryId) {
        this(title, link, thumbnail, categoryId);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
