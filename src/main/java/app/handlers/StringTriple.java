/*
 * Holds three mutable strings; toString joins them with single spaces and prints null for any
 * unset one.
 */
package app.handlers;

public final class StringTriple {
    public String first, second, third;

    @Override
    public final String toString() {
        return first + " " + second + " " + third;
    }
}
