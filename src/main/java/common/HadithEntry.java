package common;

import android.util.Log;

import app.core.SearchFilter;

/**
 * One row of a book list: a title, a story, or both.
 */
public class HadithEntry implements SearchFilter {
    public String title;
    public String story;

    public void log(String tag, String message) {
        Log.d(tag, message + this);
    }

    /**
     * Case-sensitive substring match on the title and the story.
     */
    @Override
    public boolean matches(String query) {
        return (title != null && title.contains(query)) || (story != null && story.contains(query));
    }

    @Override
    public String toString() {
        return "HadithEntry{title='" + title + "', story='" + story + "'}";
    }
}
