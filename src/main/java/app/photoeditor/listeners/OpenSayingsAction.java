/*
 * Zero-argument Kotlin function that starts the IKSayings activity from its MainActivity and
 * returns Unit. ActionClickListener with kind 0 hands one to AdManager.show instead of starting
 * the screen directly.
 */
package app.photoeditor.listeners;

import android.content.Intent;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.IKSayings;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSayingsAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public OpenSayingsAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        Intent intent = new Intent(activity, IKSayings.class);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
