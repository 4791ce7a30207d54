/*
 * Lists frame images in a two-column grid and opens PhotoFrameEdit with the tapped frame's url.
 * onCreate binds the layout's views by hand, starts a native ad, and then either reuses non-empty
 * AssetCache.frames or calls loadFrames, which asks FrameRepository to fetch with a
 * FramesResponseHandler bound to this activity and the shared ErrorHandler. The activity passes
 * itself to PostAdapter2 as its PostListener, and onPostSelected forwards the chosen url.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.activity

import common.ViewFinder
import app.jalrazo.PostAdapter2
import ads.NativeAdLoader
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.FrameRepository
import bindings.ActivityPhotoFramesBinding
import listeners.PostListener
import com.weltetia.flexmaker.urduflexmaker.mlaps.R
import androidx.appcompat.app.AppCompatActivity
import errors.ErrorHandler
import cache.AssetCache
import app.photoeditor.listeners.FramesResponseHandler
import remote.RemoteClient
import utils.AppConstants

class PhotoFrames : AppCompatActivity(), PostListener {
    lateinit var binding: ActivityPhotoFramesBinding
    lateinit var postAdapter: PostAdapter2
    lateinit var frameRecyclerview: RecyclerView
    private lateinit var frameService: RemoteClient
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_photo_frames, null, false)
        // Bind the layout's views; the id of the first missing one is reported
        var missingId = R.id.frame_recyclerview
        val recyclerView = ViewFinder.findChildViewById(view, R.id.frame_recyclerview) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.nativeAdContainerAd
            val adContainer = ViewFinder.findChildViewById(view, R.id.nativeAdContainerAd) as CardView?
            if (adContainer != null) {
                missingId = R.id.tvLoadingAdLabel
                val loadingLabel = ViewFinder.findChildViewById(view, R.id.tvLoadingAdLabel) as TextView?
                if (loadingLabel != null) {
                    // The root must be a RelativeLayout for this cast, and all three views found
                    // above are passed in.
                    binding = ActivityPhotoFramesBinding(view as RelativeLayout, recyclerView, adContainer, loadingLabel)
                    setContentView(binding.root)
                    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                    NativeAdLoader.load(this, false, binding.nativeAdContainerAd, false) {
                        binding.nativeAdContainerAd.visibility = View.GONE
                    }
                    // RemoteClient is taken through getInstance with this activity as its context.
                    frameService = RemoteClient.getInstance(this)
                    frameRecyclerview = binding.frameRecyclerview
                    frameRecyclerview.setHasFixedSize(true)
                    frameRecyclerview.layoutManager = GridLayoutManager(this, 2)
                    // A null or empty cache triggers a fetch; a cache with entries is shown
                    // without any network call.
                    val frames = AssetCache.frames
                    if (frames != null) {
                        if (frames.size == 0) {
                            loadFrames()
                        } else {
                            postAdapter = PostAdapter2(this, this)
                            postAdapter.items = AssetCache.frames
                            postAdapter.notifyDataSetChanged()
                            frameRecyclerview.adapter = postAdapter
                        }
                    } else {
                        loadFrames()
                    }
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadFrames() {
        // Being offline only shows a toast; the fetch below is still attempted.
        if (!AppConstants.isNetworkAvailable(this)) {
            Toast.makeText(this, "Connect to network", Toast.LENGTH_SHORT).show()
        }
        // The adapter is not set here; handling the fetch result is left to FramesResponseHandler,
        // which is given this activity.
        FrameRepository.fetch(this, FramesResponseHandler(this), ErrorHandler.INSTANCE)
    }

    override fun onPostSelected(url: String) {
        // The url travels as the "url" extra that PhotoFrameEdit reads; finish removes this list
        // from the back stack, so leaving the editor does not return here.
        startActivity(Intent(this, PhotoFrameEdit::class.java).putExtra("url", url))
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the home-up arrow, is handled as back.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
