package y0;

import app.datastore.MutablePreferences;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Runs the caller's suspending transform and freezes the preferences it returns, whether it
 * returns them at once or resumes later. As a Continuation it receives the later result and hands
 * it on to completion.
 */
public final class FreezingTransform implements Function2, Continuation {
    public final Function2 transform;
    public final Continuation completion;

    public FreezingTransform(Function2 transform, Continuation completion) {
        this.transform = transform;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        Object result = this.transform.invoke(preferences, new FreezingTransform(this.transform, (Continuation) continuation));
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return freeze(result);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        if (!(result instanceof Result.Failure)) {
            freeze(result);
        }
        this.completion.resumeWith(result);
    }

    public static Object freeze(Object preferences) {
        ((MutablePreferences) preferences).frozen.set(true);
        return preferences;
    }
}
