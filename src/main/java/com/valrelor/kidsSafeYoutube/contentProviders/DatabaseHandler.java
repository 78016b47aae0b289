/*
 * Stores video categories and their videos in an SQLite database named kidszone, with one table
 * for categories and one for videos linked by a categoryid column. Each public method opens the
 * database itself and closes it before it returns, so callers never hold a handle. The add methods
 * insert rows and let SQLite assign ids, the get methods read rows back into Category or Videos
 * objects, and deleteVideoCategory removes a category together with its videos. getAllVideoID
 * joins the link column of every video into one comma-separated string.
 */
package com.valrelor.kidsSafeYoutube.contentProviders;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valrelor.kidsSafeYoutube.model.Category;
import com.valrelor.kidsSafeYoutube.model.Videos;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which drops both tables and loses every
     * stored category and video.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "kidszone";
    private static final String TABLE_VIDEO_CATEGORY = "category";
    private static final String TABLE_VIDEOS = "videos";
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_THUMBNAIL = "thumbnail";
    private static final String KEY_LINK = "link";
    private static final String KEY_CATEGORY_ID = "categoryid";

    private static final String TAG = DatabaseHandler.class.getSimpleName();

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The category id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id
        // of a deleted highest row. The video table below uses AUTOINCREMENT, so its ids are never
        // reused.
        String CATEGORY_TABLE = "CREATE TABLE " + TABLE_VIDEO_CATEGORY + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TITLE + " TEXT," + KEY_THUMBNAIL + " TEXT" + ")";
        db.execSQL(CATEGORY_TABLE);

        String VIDEO_TABLE = "CREATE TABLE " + TABLE_VIDEOS + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" + ","
                + KEY_TITLE + " TEXT, " + KEY_LINK + " TEXT, " + KEY_THUMBNAIL + " TEXT, "
                + KEY_CATEGORY_ID + " INTEGER" + ")";
        db.execSQL(VIDEO_TABLE);

        Log.e(TAG, "Create table on Database");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No foreign key ties the tables, so the drop order does not matter before onCreate
        // rebuilds them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEO_CATEGORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEOS);
        onCreate(db);
    }


    public void addCategories(ArrayList<Category> categories) {
        SQLiteDatabase db = this.getWritableDatabase();
        // One ContentValues is reused for every row. Each pass puts the same keys, so the previous
        // row's values are overwritten. id is never put, so SQLite assigns it.
        ContentValues values = new ContentValues();
        for (int i = 0; i < categories.size(); i++) {
            values.put(KEY_TITLE, categories.get(i).getTitle());
            values.put(KEY_THUMBNAIL, categories.get(i).getThumbnail());
            db.insert(TABLE_VIDEO_CATEGORY, null, values);
        }
        db.close();
    }

    public void addCategory(Category category) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, category.getTitle());
        values.put(KEY_THUMBNAIL, category.getThumbnail());
        db.insert(TABLE_VIDEO_CATEGORY, null, values);
        db.close();
    }

    public void addVideos(ArrayList<Videos> videos) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Same reuse as in addCategories: all four keys are put on every pass, so no value carries
        // over from the previous video.
        ContentValues values = new ContentValues();
        for (int i = 0; i < videos.size(); i++) {
            values.put(KEY_TITLE, videos.get(i).getTitle());
            values.put(KEY_LINK, videos.get(i).getLink());
            values.put(KEY_THUMBNAIL, videos.get(i).getThumbnail());
            // The category id is stored as a plain integer, and nothing here checks that such a
            // category exists.
            values.put(KEY_CATEGORY_ID, videos.get(i).getCategoryId());

            db.insert(TABLE_VIDEOS, null, values);
        }
        db.close();
    }

    public void addVideo(Videos videos) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, videos.getTitle());
        values.put(KEY_LINK, videos.getLink());
        values.put(KEY_THUMBNAIL, videos.getThumbnail());
        values.put(KEY_CATEGORY_ID, videos.getCategoryId());

        db.insert(TABLE_VIDEOS, null, values);
        db.close();
    }

    public ArrayList<Category> getCategoryDetails() {
        ArrayList<Category> categories = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * From " + TABLE_VIDEO_CATEGORY;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
            String title = cursor.getString(cursor.getColumnIndex(KEY_TITLE));
            String thumbnail = cursor.getString(cursor.getColumnIndex(KEY_THUMBNAIL));

            Category category = new Category(id, title, thumbnail);
            categories.add(category);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return categories;
    }

    public ArrayList<Videos> getVideoDetails(int categoryId) {
        ArrayList<Videos> videos = new ArrayList<>();
        // categoryId is an int, so the appended text holds only digits and an optional minus sign.
        String selectQuery = "SELECT  * From " + TABLE_VIDEOS + " where " + KEY_CATEGORY_ID + "=" + categoryId;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
            String title = cursor.getString(cursor.getColumnIndex(KEY_TITLE));
            String link = cursor.getString(cursor.getColumnIndex(KEY_LINK));
            String thumbnail = cursor.getString(cursor.getColumnIndex(KEY_THUMBNAIL));
            int cateId = cursor.getInt(cursor.getColumnIndex(KEY_CATEGORY_ID));

            Videos video = new Videos(id, title, link, thumbnail, cateId);
            videos.add(video);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return videos;
    }

    public void deleteVideoCategory(int categoryId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes the category row and then every video with that categoryid, so getVideoDetails
        // for that id returns an empty list afterwards.
        db.delete(TABLE_VIDEO_CATEGORY, KEY_ID + " = " + categoryId, null);
        db.delete(TABLE_VIDEOS, KEY_CATEGORY_ID + " = " + categoryId, null);
        db.close();
    }

    public void deleteVideo(int videoID) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_VIDEOS, KEY_ID + " = " + videoID, null);
        db.close();
    }

    public long getVideoCount(int categoryID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = "SELECT COUNT (*) FROM " + TABLE_VIDEOS + " WHERE " + KEY_CATEGORY_ID + "=?";
        // longForQuery returns the first column of the first row. COUNT gives 0 when the category
        // has no videos, and the id is passed as a bound argument.
        long count = DatabaseUtils.longForQuery(db, sqlQuery, new String[]{String.valueOf(categoryID)});
        db.close();
        return count;
    }


    /**
     * The string is built after the cursor and database are closed, from the links copied into
     * videoIDs.
     */
    public String getAllVideoID() {
        ArrayList<String> videoIDs = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT " + KEY_LINK + " From " + TABLE_VIDEOS;
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String videoLink = cursor.getString(cursor.getColumnIndex(KEY_LINK));
            videoIDs.add(videoLink);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        StringBuilder stringBuilder = new StringBuilder();
        for (String videoID : videoIDs) {
            // Every link is followed by a comma, so links a and b give "a,b," with a trailing
            // comma, and an empty table gives an empty string.
            stringBuilder.append(videoID).append(",");
        }
        return stringBuilder.toString();
    }
}
