/*
 * Zero-argument Kotlin function that, when invoked, starts the MyCreation activity from its
 * MainActivity and returns Unit. DialogClickListener with kind 0 passes one to AdManager.show
 * rather than starting the screen itself.
 */
package app.photoeditor.listeners;

import android.content.Intent;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MainActivity;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MyCreation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenMyCreationAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public OpenMyCreationAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        Intent intent = new Intent(activity, MyCreation.class);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
