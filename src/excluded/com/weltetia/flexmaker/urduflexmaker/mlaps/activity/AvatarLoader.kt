/*
 * Fetches the image at url through Glide and waits for it, stores the drawable in the shared
 * reference, then posts AvatarUpdater to the activity's UI thread.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.activity

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import listeners.AvatarUpdater

class AvatarLoader(val target: Ref.ObjectRef<Drawable>, val activity: PhotoActivity, val url: String) {
    /**
     * Glide's submit().get() blocks until the image is ready and refuses to run on the main
     * thread, so load() must be called from a background thread.
     */
    fun load() {
        target.element = Glide.with(activity).asDrawable().load(url).submit().get()
        activity.runOnUiThread(AvatarUpdater(activity, target))
    }
}
