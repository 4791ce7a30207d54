package com.weltetia.flexmaker.urduflexmaker.mlaps.activity

import a6.pb0
import app.jalrazo.PostAdapter2
import ads.AdBanner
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
import api.ApiClientFactory
import api.FrameRepository
import api.FrameService
import bindings.ActivityPhotoFramesBinding
import callbacks.FrameSelectListener
import com.weltetia.flexmaker.urduflexmaker.mlaps.R
import e.i_2
import errors.ErrorHandler
import kd.z
import app.photoeditor.listeners.FramesResponseHandler
import utils.AppConstants

class PhotoFrames : i_2(), FrameSelectListener {
    lateinit var binding: ActivityPhotoFramesBinding
    lateinit var postAdapter: PostAdapter2
    lateinit var frameRecyclerview: RecyclerView
    private lateinit var frameService: FrameService
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_photo_frames, null, false)
        // Bind the layout's views; the id of the first missing one is reported
        var missingId = R.id.frame_recyclerview
        val recyclerView = pb0.s(view, R.id.frame_recyclerview) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.nativeAdContainerAd
            val adContainer = pb0.s(view, R.id.nativeAdContainerAd) as CardView?
            if (adContainer != null) {
                missingId = R.id.tvLoadingAdLabel
                val loadingLabel = pb0.s(view, R.id.tvLoadingAdLabel) as TextView?
                if (loadingLabel != null) {
                    binding = ActivityPhotoFramesBinding(view as RelativeLayout, recyclerView, adContainer, loadingLabel)
                    setContentView(binding.root)
                    D()!!.a(true)
                    AdBanner.load(this, false, binding.nativeAdContainerAd, false) {
                        binding.nativeAdContainerAd.visibility = View.GONE
                    }
                    frameService = ApiClientFactory.create(this).build() as FrameService
                    frameRecyclerview = binding.frameRecyclerview
                    frameRecyclerview.setHasFixedSize(true)
                    frameRecyclerview.layoutManager = GridLayoutManager(this, 2)
                    val frames = z.x
                    if (frames != null) {
                        if (frames.size == 0) {
                            loadFrames()
                        } else {
                            postAdapter = PostAdapter2(this, this)
                            postAdapter.posts = z.x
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
        if (!AppConstants.isOnline(this)) {
            Toast.makeText(this, "Connect to network", Toast.LENGTH_SHORT).show()
        }
        FrameRepository.fetch(this, FramesResponseHandler(this), ErrorHandler.INSTANCE)
    }

    override fun onFrameSelected(url: String) {
        startActivity(Intent(this, PhotoFrameEdit::class.java).putExtra("url", url))
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
