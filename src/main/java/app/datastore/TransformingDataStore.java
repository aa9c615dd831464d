package app.datastore;

import q5.p_2;

import v0.l0_2;

public final class TransformingDataStore implements v0.h_2 {
    public final v0.h_2 delegate;

    public TransformingDataStore(l0_2 dataStore) {
        this.delegate = dataStore;
    }

    /**
     * Wraps the caller's transform before handing it to the delegate.
     */
    @Override
    public Object a(p_2 transform, j5.d_2 continuation) {
        y0.b_2 action = new y0.b_2(transform, null);
        return this.delegate.a(action, continuation);
    }

    @Override
    public c6.h_2 b() {
        return this.delegate.b();
    }
}
