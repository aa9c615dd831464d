package jsonstream;

import java.io.IOException;
import java.io.Writer;

public final class JsonTokenWriter {
    public final Writer out;

    public JsonTokenWriter(Writer out) {
        this.out = out;
    }

    public final void writeNull() throws IOException {
        this.out.write("null");
    }

    public final void writeValue(Number number) throws IOException {
        this.out.write(number.toString());
    }
}
