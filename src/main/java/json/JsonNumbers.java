package json;

public final class JsonNumbers {

    /**
     * JSON has no NaN or infinity, so such a value is refused.
     */
    public static void check(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid JSON number");
        }
    }
}
