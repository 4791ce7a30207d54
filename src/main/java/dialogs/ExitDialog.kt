package dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window

import androidx.appcompat.widget.AppCompatButton

import app.photoeditor.listeners.DialogClickListener

import com.weltetia.flexmaker.urduflexmaker.mlaps.R

import kotlin.jvm.internal.Ref

/**
 * Asks before leaving the app: "Exit" closes every activity of the app's task, "Cancel" closes
 * the dialog.
 */
class ExitDialog(private val activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_exit)
        findViewById<AppCompatButton>(R.id.exit).setOnClickListener {
            dismiss()
            activity.finishAffinity()
        }
        // DialogClickListener's default branch cancels the dialog held in the ref.
        val dialogRef = Ref.ObjectRef<Dialog>().apply { element = this@ExitDialog }
        findViewById<AppCompatButton>(R.id.cancel).setOnClickListener(DialogClickListener(dialogRef, 1))
    }
}
