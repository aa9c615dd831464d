package jsonstream;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads the tokens of JSON values one after another from a Reader.
 */
public final class JsonTokenReader {
    public static final int NUMBER = 7;
    public static final int NULL = 9;
    public static final int END_DOCUMENT = 10;
    public final Reader in;
    // The next character, not yet consumed; -2 until it has been read.
    public int next = -2;

    public JsonTokenReader(Reader in) {
        this.in = in;
    }

    public final int peekToken() throws JsonFormatException {
        int c = peekChar();
        while (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == ',') {
            this.next = -2;
            c = peekChar();
        }
        if (c == -1) {
            return END_DOCUMENT;
        }
        if (c == 'n') {
            return NULL;
        }
        if (c == '-' || (c >= '0' && c <= '9')) {
            return NUMBER;
        }
        throw new JsonFormatException("Unexpected character '" + (char) c + "'");
    }

    public final void consumeNull() throws JsonFormatException {
        if (peekToken() != NULL || !"null".equals(readWord())) {
            throw new JsonFormatException("Expected null");
        }
    }

    public final double readDouble() throws JsonFormatException {
        String word = peekToken() == NUMBER ? readWord() : "";
        if (!word.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][-+]?[0-9]+)?")) {
            throw new JsonFormatException("Expected a number but was '" + word + "'");
        }
        return Double.parseDouble(word);
    }

    public final String readWord() throws JsonFormatException {
        StringBuilder word = new StringBuilder();
        int c = peekChar();
        while (Character.isLetterOrDigit(c) || c == '-' || c == '+' || c == '.') {
            word.append((char) c);
            this.next = -2;
            c = peekChar();
        }
        return word.toString();
    }

    public final int peekChar() throws JsonFormatException {
        if (this.next == -2) {
            try {
                this.next = this.in.read();
            } catch (IOException e) {
                throw new JsonFormatException(e.toString());
            }
        }
        return this.next;
    }
}
