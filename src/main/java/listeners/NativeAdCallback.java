package listeners;

import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.EnterTextActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Run when EnterTextActivity gets no native ad: hides its ad card. Typed as Function0 of Unit so
 * Kotlin callers can pass it where a () -> Unit is expected.
 */
public final class NativeAdCallback extends Lambda<Unit> implements Function0<Unit> {
    public final EnterTextActivity activity;

    public NativeAdCallback(EnterTextActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        activity.getBinding().nativeAdContainerAd.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
