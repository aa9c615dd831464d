/*
 * Forwards to another DataStore: reads pass through unchanged, and each update's transform is
 * wrapped in a new FreezingTransform before the delegate runs it with the caller's continuation.
 */
package app.datastore;

import kotlin.jvm.functions.Function2;

import androidx.datastore.core.DataStore;

public final class TransformingDataStore implements DataStore {
    public final DataStore delegate;

    public TransformingDataStore(DataStore dataStore) {
        this.delegate = dataStore;
    }

    @Override
    public Object updateData(Function2 transform, kotlin.coroutines.Continuation continuation) {
        y0.FreezingTransform action = new y0.FreezingTransform(transform, null);
        return this.delegate.updateData(action, continuation);
    }

    @Override
    public kotlinx.coroutines.flow.Flow getData() {
        return this.delegate.getData();
    }
}
