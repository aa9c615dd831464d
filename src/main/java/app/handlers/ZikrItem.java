package app.handlers;

/**
 * One dhikr row: its text, its count and its note.
 */
public final class ZikrItem {
    public final String firstName;
    public final String contentName;
    public final String andName;

    public ZikrItem(String firstName, String contentName, String andName) {
        this.firstName = firstName;
        this.contentName = contentName;
        this.andName = andName;
    }
}
