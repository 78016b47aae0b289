package com.valrelor.kidsSafeYoutube.contentProviders;

import static org.junit.Assert.assertEquals;

import com.valrelor.kidsSafeYoutube.model.Category;
import com.valrelor.kidsSafeYoutube.model.Videos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    @Test
    public void deletingACategoryTakesItsVideosAndNoOthers() {
        assertEquals("", db.getAllVideoID());
        db.addCategories(new ArrayList<>(Arrays.asList(new Category("One", "a.jpg"), new Category("Two", "b.jpg"))));
        db.addVideos(new ArrayList<>(Arrays.asList(new Videos("A", "a", "", 1), new Videos("B", "b", "", 2), new Videos("C", "c", "", 1))));
        assertEquals("a,b,c,", db.getAllVideoID());
        assertEquals(2, db.getVideoCount(1));
        db.deleteVideoCategory(1);
        assertEquals(1, db.getCategoryDetails().size());
        assertEquals("Two", db.getCategoryDetails().get(0).getTitle());
        assertEquals(0, db.getVideoCount(1));
        assertEquals("b,", db.getAllVideoID());
    }
}
