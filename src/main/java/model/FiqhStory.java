package model;

/**
 * One fiqh or library text: its book (type), title and story. The selectors are accepted but
 * never stored.
 */
public class FiqhStory {
    public String type;
    public String title;
    public String story;

    public FiqhStory(int selector, int flags) {
    }
}
