package app.datastore;

public abstract class TypeIndexMap {
    // Switch index for each value-case ordinal.
    public static final int[] mapping;

    static {
        // The array from ActivityUtils.buildIntArray must have at least eight entries, or the
        // stores below throw; any entries past index 7 stay 0.
        int[] indices = new int[app.handlers.ActivityUtils.buildIntArray().length];
        indices[0] = 1;
        indices[1] = 2;
        indices[6] = 3;
        indices[2] = 4;
        indices[3] = 5;
        indices[4] = 6;
        indices[5] = 7;
        indices[7] = 8;
        mapping = indices;
    }
}
