/*
 * One-argument Kotlin function that reads its argument as a Number's int value and returns Unit;
 * SayingsResponseHandler passes the shared instance to QuoteAdapter.
 */
package app.photoeditor.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreIntLambda extends Lambda implements Function1 {
    public static final IgnoreIntLambda instance = new IgnoreIntLambda();

    public IgnoreIntLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        ((Number) value).intValue();
        return Unit.INSTANCE;
    }
}
