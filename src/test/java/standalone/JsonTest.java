/*
 * Tests check NumberTypeAdapter, where type 0 reads doubles and type 1 reads floats, with JSON
 * null read and written as null. write turns an IllegalArgumentException into "refused:" plus
 * whatever was already written, so a bare "refused:" means no output before the refusal.
 */
package standalone;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import json.NumberTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import org.junit.Test;

public class JsonTest {
    static String write(int type, Object value) throws IOException {
        StringWriter out = new StringWriter();
        try {
            new NumberTypeAdapter(type).write(new JsonWriter(out), value);
        } catch (IllegalArgumentException refused) {
            return "refused:" + out;
        }
        return out.toString();
    }

    @Test
    public void readsNumbersAsDoubleOrFloatAndNullAsNull() throws IOException {
        // One reader serves three reads inside the array, each taking the next element.
        JsonReader reader = new JsonReader(new StringReader("[0.1, null, -2.5e1]"));
        reader.beginArray();
        assertEquals(0.1, new NumberTypeAdapter(0).read(reader));
        assertNull(new NumberTypeAdapter(0).read(reader));
        // -2.5e1 read with type 1 gives the float -25.
        assertEquals(-25f, new NumberTypeAdapter(1).read(reader));
        assertEquals(0.1f, new NumberTypeAdapter(1).read(new JsonReader(new StringReader("0.1"))));
        assertNull(new NumberTypeAdapter(1).read(new JsonReader(new StringReader("null"))));
    }

    @Test
    public void writesNumbersAndNull() throws IOException {
        assertEquals("2.5", write(0, 2.5));
        // Type 1 writes the integer 7 as "7", not "7.0".
        assertEquals("7", write(1, 7));
        assertEquals("null", write(1, null));
    }

    @Test
    public void refusedValueWritesNothing() throws IOException {
        assertEquals("refused:", write(0, Double.NaN));
        assertEquals("refused:", write(0, Double.NEGATIVE_INFINITY));
        // The Float branch checks the narrowed value: 1e40 is infinite as a float.
        assertEquals("refused:", write(1, 1e40));
        // Type 0 keeps 1e40 finite and writes Java's double form "1.0E40".
        assertEquals("1.0E40", write(0, 1e40));
    }
}
