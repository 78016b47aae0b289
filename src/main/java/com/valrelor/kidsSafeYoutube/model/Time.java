/*
 * Holds a label and a length fixed at construction; for example 15 minutes is held as 900000
 * milliseconds.
 */
package com.valrelor.kidsSafeYoutube.model;

/**
 * A screen-time choice: its label and its length in milliseconds.
 */
public class Time {

    private String min;
    private long millis;

    public Time(String min, long millis) {
        this.min = min;
        this.millis = millis;
    }

    public String getMin() {
        return min;
    }

    public long getMillis() {
        return millis;
    }
}
