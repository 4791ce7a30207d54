/*
 * Shows one saved image with share and WhatsApp buttons below a native ad card. onCreate inflates
 * the binding, logs a PhotoView analytics event, starts the ad load and then fills the image from
 * the file left in AppConstants.selectedFile. When that field is null the image view keeps
 * whatever the layout gives it.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.activity

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics

import app.photoeditor.listeners.SharePhotoListener
import app.photoeditor.listeners.WhatsAppShareListener

import ads.NativeAdLoader

import constants.AppConstants

import databinding.ActivityPhotoViewBinding

class PhotoView : AppCompatActivity() {
    lateinit var binding: ActivityPhotoViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val bundle = Bundle()
        bundle.putString("PhotoView", "PhotoView")
        FirebaseAnalytics.getInstance(this).logEvent("PhotoView", bundle)

        // If the ad fails to load, the card is hidden. The two false arguments do not change the
        // ad request.
        NativeAdLoader.load(this, false, binding.nativeAdContainerAd, false) { binding.nativeAdContainerAd.visibility = View.GONE }

        // The file is handed over through the static field, set by the screen that opened this one.
        AppConstants.selectedFile?.let { binding.image.setImageURI(Uri.fromFile(it)) }

        binding.share.setOnClickListener(SharePhotoListener(this))
        binding.whatsapp.setOnClickListener(WhatsAppShareListener(this))
    }

    /**
     * Any item acts as back, including the up arrow enabled in onCreate.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
