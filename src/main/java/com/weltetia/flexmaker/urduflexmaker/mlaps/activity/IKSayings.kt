/*
 * Shows a list of sayings with a native ad and lets the user attach a picked image through the
 * list. onCreate binds the layout, logs an analytics event and starts the ad load. It fills the
 * recycler from AssetCache.sayings when that list is non-empty, and otherwise calls loadSayings,
 * which passes the activity and a SayingsResponseHandler to SayingsRepository. Tapping a saying
 * launches an image picker under PICK_IMAGE_REQUEST. onActivityResult matches that code and
 * forwards the chosen image to the adapter.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.activity

import app.jalrazo.QuoteAdapter
import ads.NativeAdLoader
import androidx.appcompat.app.AppCompatActivity
import app.photoeditor.listeners.SayingsResponseHandler
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cache.AssetCache
import com.google.firebase.analytics.FirebaseAnalytics
import com.weltetia.flexmaker.urduflexmaker.mlaps.R
import common.RemoteSources
import common.ViewFinder
import databinding.ActivityIksayingsBinding
import media.MediaItem
import remote.RemoteClient
import remote.SayingsRepository
import utils.AppConstants

class IKSayings : AppCompatActivity() {
    companion object {
        const val ZERO = 0
    }

    lateinit var binding: ActivityIksayingsBinding
    lateinit var sayingAdapter: QuoteAdapter
    lateinit var rvSaying: RecyclerView
    lateinit var remoteClient: RemoteClient
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var bundle: Bundle
    @JvmField
    val sayings: ArrayList<MediaItem> = ArrayList()
    /**
     * The same code is used to launch the picker and to recognise its result in onActivityResult.
     */
    val PICK_IMAGE_REQUEST = 109

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_iksayings, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.nativeAdContainerAd
        // As each lookup fails, missingId already holds that view's id, so the exception below
        // names it.
        val boundBinding = run bind@{
            val nativeAdContainerAd =
                ViewFinder.findChildViewById(view, R.id.nativeAdContainerAd) as CardView? ?: return@bind null
            missingId = R.id.rvIKSaying
            val rvIKSaying =
                ViewFinder.findChildViewById(view, R.id.rvIKSaying) as RecyclerView? ?: return@bind null
            missingId = R.id.tvLoadingAdLabel
            if (ViewFinder.findChildViewById(view, R.id.tvLoadingAdLabel) as TextView? == null) return@bind null
            // The root must be a RelativeLayout, or this cast throws.
            ActivityIksayingsBinding(view as RelativeLayout, nativeAdContainerAd, rvIKSaying)
        }
        if (boundBinding == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = boundBinding
        setContentView(binding.root)
        // The !! throws if the theme gives no action bar; the up arrow it enables is handled by
        // onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        bundle = Bundle()
        // The event name and the single parameter key and value are all "IKSayings".
        bundle.putString("IKSayings", "IKSayings")
        firebaseAnalytics.logEvent("IKSayings", bundle)

        // The trailing lambda hides the ad container whenever the loader invokes it.
        NativeAdLoader.load(
            this@IKSayings, false, binding.nativeAdContainerAd, false
        ) {
            binding.nativeAdContainerAd.visibility = View.GONE
        }

        remoteClient = RemoteClient.getInstance(this)

        rvSaying = binding.rvIKSaying
        rvSaying.layoutManager = LinearLayoutManager(this)
        // There are three cases: a null cache and an empty cache both go to loadSayings, and only
        // a non-empty cache builds the adapter here.
        if (AssetCache.sayings != null) {
            if (AssetCache.sayings.size == 0) {
                loadSayings()
            } else {
                sayingAdapter = QuoteAdapter(this) {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    startActivityForResult(intent, PICK_IMAGE_REQUEST)
                }
                val sayingList = AssetCache.sayings
                // items and originalItems are given the same list reference taken from the cache.
                sayingAdapter.items = sayingList
                sayingAdapter.originalItems = sayingList
                sayingAdapter.notifyDataSetChanged()
                rvSaying.adapter = sayingAdapter
            }
        } else {
            loadSayings()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadSayings() {
        // The toast only warns the user; the repository load below runs whether or not a network
        // is available.
        if (!AppConstants.isNetworkAvailable(this)) Toast.makeText(
            this,
            "Connect to network",
            Toast.LENGTH_SHORT
        ).show()
        SayingsRepository.load(
            this, SayingsResponseHandler(this), RemoteSources.sayingsSource
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, or a cancelled pick, are ignored apart from the
        // super call.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            try {
                // A result with no Intent or no data Uri throws here and is caught, so nothing
                // reaches the adapter.
                val imageUri: Uri = data!!.data!!
                sayingAdapter.setImageUri(imageUri)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Any menu item, including the up arrow, triggers back navigation before deferring to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
