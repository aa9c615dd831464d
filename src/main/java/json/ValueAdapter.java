package json;

import java.io.IOException;

import jsonstream.JsonTokenReader;
import jsonstream.JsonTokenWriter;

/**
 * Reads one value from JSON tokens and writes one value as JSON tokens.
 */
public abstract class ValueAdapter {

    public abstract Object read(JsonTokenReader jsonReader) throws IOException;

    public abstract void write(JsonTokenWriter jsonWriter, Object value) throws IOException;
}
