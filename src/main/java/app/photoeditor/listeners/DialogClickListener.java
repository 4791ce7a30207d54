/*
 * Runs one of two click actions picked by kind, and owner's type depends on kind. For 0 it is a
 * MainActivity, which gets AdManager.show with an OpenMyCreationAction that starts MyCreation. For
 * any other kind it is a Ref.ObjectRef whose element is the Dialog to cancel.
 */
package app.photoeditor.listeners;

import android.app.Dialog;
import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MainActivity;

import kotlin.jvm.internal.Ref;
import ads.AdManager;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
     public DialogClickListener(Object owner, int kind) {
         this.kind  =  kind;
        this.owner = owner;
     }

    @Override
    public void onClick(View view) {
        switch (kind){
            case 0:{
                MainActivity activity = (MainActivity) owner;
                AdManager.show(activity,new OpenMyCreationAction(activity));
                break;
            }
            default: {
                Ref.ObjectRef dialog = (Ref.ObjectRef) owner;
                        ((Dialog) dialog.element).cancel();


                        break;
                    }
        }

    }
}
