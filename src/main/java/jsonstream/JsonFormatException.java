package jsonstream;

import java.io.IOException;

/**
 * The input is not the JSON that was expected, or could not be read.
 */
public final class JsonFormatException extends IOException {

    public JsonFormatException(String message) {
        super(message);
    }
}
