package app.core;

/**
 * An item that a search box can keep or drop.
 */
public interface SearchFilter {
    boolean matches(String query);
}
