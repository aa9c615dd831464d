package app.util;

public final class IntArrays {
    /**
     * The numbers 1 to count, in order.
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
