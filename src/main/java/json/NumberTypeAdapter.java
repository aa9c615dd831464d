/*
 * Gson adapter for numbers, chosen by numberType: 0 selects double handling and any other value
 * selects float. Reading returns a Double or a Float, or null for a JSON null. Writing writes null
 * for a null value; otherwise it passes the value to JsonNumbers.check, then writes the original
 * Number.
 */
package json;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class NumberTypeAdapter extends TypeAdapter {
    public final int numberType;

    public NumberTypeAdapter(int numberType) {
        this.numberType = numberType;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A null token is consumed and read as null.
        switch (numberType) {
            case 0:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                return Double.valueOf(jsonReader.nextDouble());
            default:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                // The double is narrowed to float, so 0.1 in the JSON comes back as 0.1f, about
                // 0.10000000149.
                return Float.valueOf((float) jsonReader.nextDouble());
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        switch (numberType) {
            case 0:
                // The value must be a Number or null; any other type fails this cast with a
                // ClassCastException.
                writeNumber(jsonWriter, (Number) value);
                return;
            default:
                writeNumber(jsonWriter, (Number) value);
                return;
        }
    }

    public final void writeNumber(JsonWriter jsonWriter, Number number) throws IOException {
        switch (numberType) {
            case 0:
                if (number == null) {
                    jsonWriter.nullValue();
                    return;
                } else {
                    JsonNumbers.check(number.doubleValue());
                    jsonWriter.value(number);
                    return;
                }
            default:
                if (number == null) {
                    jsonWriter.nullValue();
                    return;
                } else {
                    // The check uses the float value, but the Number itself is written unchanged,
                    // so a Double 0.1 is output as 0.1 and is not narrowed.
                    JsonNumbers.check(number.floatValue());
                    jsonWriter.value(number);
                    return;
                }
        }
    }
}
