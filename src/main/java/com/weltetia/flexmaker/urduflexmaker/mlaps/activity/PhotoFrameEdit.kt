/*
 * Lets the user put a picked image behind a frame image and save the combined view as a numbered
 * PNG in the app's private folder. onCreate binds the views by hand, loads the frame from the
 * "url" extra with Glide, gives the CollageView an ImageTouchListener, and wires the gallery
 * button to PickClickListener. An image picked with REQUEST_PICK_IMAGE comes back through
 * onActivityResult and is set on the collage view. Saving draws workingLayout into a bitmap the
 * size of the frame, writes it, records it in AppConstants.selectedFile and opens PhotoView after
 * an ad. Back shows a confirmation dialog before leaving.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.activity

import common.ViewFinder
import ads.NativeAdLoader
import ads.AdManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.weltetia.flexmaker.urduflexmaker.mlaps.R
import com.weltetia.flexmaker.urduflexmaker.mlaps.collageview.CollageView
import databinding.ActivityPhotoFrameEditBinding
import androidx.appcompat.app.AppCompatActivity
import touch.ImageTouchListener
import app.photoeditor.listeners.DialogCancelListener
import app.photoeditor.listeners.FrameEditConfirmListener
import listeners.PickClickListener
import constants.AppConstants
import java.io.File
import java.io.FileOutputStream

class PhotoFrameEdit : AppCompatActivity() {
    lateinit var binding: ActivityPhotoFrameEditBinding
    private lateinit var collageView: CollageView
    private lateinit var frameView: ImageView
    /**
     * These request codes are the values compared in onActivityResult and
     * onRequestPermissionsResult.
     */
    private val REQUEST_CAMERA_PERMISSION = 100
    private val REQUEST_PICK_IMAGE = 101
    private val REQUEST_CAPTURE_IMAGE = 102
    /**
     * Formatting with "%s" turns a missing "url" extra into the text "null", so this field is
     * never null.
     */
    private var imageUrl = ""
    /**
     * super is not called here, so leaving depends on the dialog's OK listener; Cancel uses the
     * shared DialogCancelListener instance.
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Alert")
        builder.setMessage("Are you sure you want to exit and remove all editing?")
        builder.setPositiveButton("OK", FrameEditConfirmListener(this))
        builder.setNegativeButton("Cancel", DialogCancelListener.instance)
        builder.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_photo_frame_edit, null, false)
        // Bind the layout's views; the id of the first missing one is reported
        var missingId = R.id.frame
        val frame = ViewFinder.findChildViewById(view, R.id.frame) as ImageView?
        if (frame != null) {
            missingId = R.id.gallery
            val gallery = ViewFinder.findChildViewById(view, R.id.gallery) as ImageView?
            if (gallery != null) {
                missingId = R.id.image
                val image = ViewFinder.findChildViewById(view, R.id.image) as CollageView?
                if (image != null) {
                    missingId = R.id.nativeAdContainerAd
                    val adContainer = ViewFinder.findChildViewById(view, R.id.nativeAdContainerAd) as CardView?
                    if (adContainer != null) {
                        missingId = R.id.tvLoadingAdLabel
                        if (ViewFinder.findChildViewById(view, R.id.tvLoadingAdLabel) as TextView? != null) {
                            missingId = R.id.workingLayout
                            val workingLayout = ViewFinder.findChildViewById(view, R.id.workingLayout) as RelativeLayout?
                            if (workingLayout != null) {
                                // The loading label is only checked for presence and is not passed
                                // to the binding.
                                binding = ActivityPhotoFrameEditBinding(
                                    view as RelativeLayout, frame, gallery, image, adContainer, workingLayout
                                )
                                setContentView(binding.root)
                                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                                NativeAdLoader.load(this, false, binding.nativeAdContainerAd, false) {
                                    binding.nativeAdContainerAd.visibility = View.GONE
                                }
                                imageUrl = String.format("%s", intent.getStringExtra("url"))
                                collageView = binding.image
                                frameView = binding.frame
                                // Only the collage view gets the touch listener; the frame image
                                // has no touch handling set here.
                                collageView.setOnTouchListener(ImageTouchListener())
                                Glide.with(this).load(imageUrl).into(frameView)
                                Log.d("URLLF", imageUrl)
                                // The gallery button's click is handled by PickClickListener with
                                // the gallery kind.
                                binding.gallery.setOnClickListener(PickClickListener(this, PickClickListener.KIND_GALLERY))
                                return
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save item returns true below, so it never goes on to the back handling used for
        // other items.
        if (item.itemId == R.id.save) {
            var filename = ""
            var success = false
            val folder = File(filesDir, getString(R.string.folder_name))
            folder.mkdirs()
            if (folder.exists()) {
                // A taken name, e.g. after an earlier save was removed, moves on to the next free
                // number, so no saved image is replaced.
                var count = folder.listFiles().size + 1
                // If the folder holds 1.png and 3.png, count starts at 3, 3.png is taken, and the
                // file is saved as 4.png.
                while (File(folder, "$count.png").exists()) count++
                filename = "$count.png"
            }
            val output = File(folder, filename)
            if (output.exists()) {
                output.delete()
            }
            val layout = binding.workingLayout
            // The bitmap takes the frame view's width and height, so anything in workingLayout
            // beyond that size is cut off; createBitmap throws if the frame has not been laid out
            // yet and either size is zero.
            val bitmap = Bitmap.createBitmap(binding.frame.width, binding.frame.height, Bitmap.Config.ARGB_8888)
            layout.draw(Canvas(bitmap))
            try {
                // use closes the stream even when writing fails; for PNG the quality value of 100
                // is ignored because the format is lossless.
                FileOutputStream(output).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
                success = true
                // selectedFile is set only after a successful write, before PhotoView is started.
                AppConstants.selectedFile = output
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (success) {
                // Navigation waits for the AdManager callback; finish keeps this editor off the
                // back stack.
                AdManager.show(this) {
                    startActivity(Intent(this, PhotoView::class.java))
                    finish()
                }
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
            }
            return true
        }
        // Any other item, including the home-up arrow, opens the same exit dialog.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, result: Int, data: Intent?) {
        super.onActivityResult(requestCode, result, data)
        // Only successful pick results are handled; a null data intent throws inside the try and
        // is caught, so the collage stays unchanged.
        if (requestCode == REQUEST_PICK_IMAGE && result == RESULT_OK) {
            try {
                collageView.setImageURI(data!!.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu, menu)
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // When permission is granted, a camera capture is started with REQUEST_CAPTURE_IMAGE; a
        // failure to start it, such as no camera app, is caught and only logged.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                try {
                    startActivityForResult(takePictureIntent, REQUEST_CAPTURE_IMAGE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Toast.makeText(this, "permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * The back dialog's OK (FrameEditConfirmListener): leaves the frame editor and its editing.
         */
        @JvmStatic
        fun confirmFrameEdit(activity: PhotoFrameEdit) = activity.finish()
    }
}
