/*
 * Lets the user pick a banner from a two-column grid and preview it above the list, with a share
 * button and a native ad card. The grid shows AssetCache.banners, or, when that list is empty,
 * waits for a fetch that reports success. A tap loads the banner's url as a bitmap through Glide
 * into the single bannerTarget, which shows it and keeps it in sharedBitmap. A cleared load
 * empties both again.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.analytics.FirebaseAnalytics

import app.jalrazo.PostAdapter2
import app.photoeditor.listeners.ActionClickListener

import ads.NativeAdLoader

import cache.AssetCache

import databinding.ActivitySocialPostBinding

import listeners.PostListener

import com.android.volley.VolleyError
import data.BackgroundRepository

import utils.AppConstants

class SocialPost : AppCompatActivity(), PostListener {
    lateinit var binding: ActivitySocialPostBinding
    lateinit var postAdapter: PostAdapter2
    /** The chosen banner, shared by ActionClickListener; null until one has loaded. */
    var sharedBitmap: Bitmap? = null

    // One target for every tap, so a new load cancels the previous one.
    private val bannerTarget = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            sharedBitmap = resource
            binding.image.setImageBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // Glide may reuse the bitmap after this, so it must no longer be shown or shared.
            sharedBitmap = null
            binding.image.setImageDrawable(placeholder)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySocialPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val bundle = Bundle()
        bundle.putString("SocialPost", "SocialPost")
        FirebaseAnalytics.getInstance(this).logEvent("SocialPost", bundle)

        NativeAdLoader.load(this, false, binding.nativeAdContainerAd, false) { binding.nativeAdContainerAd.visibility = View.GONE }

        // The listener is given this activity, which holds sharedBitmap; that field stays null
        // until a banner has loaded.
        binding.share.setOnClickListener(ActionClickListener(this, 1))
        binding.postRecyclerview.setHasFixedSize(true)
        binding.postRecyclerview.layoutManager = GridLayoutManager(this, 2)
        postAdapter = PostAdapter2(this, this)
        binding.postRecyclerview.adapter = postAdapter

        // A non-empty cache is shown at once. An empty one starts a fetch, and the grid stays
        // empty until that fetch succeeds.
        if (AssetCache.banners.isNullOrEmpty()) loadBanners() else showBanners()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showBanners() {
        postAdapter.items = AssetCache.banners ?: emptyList()
        postAdapter.notifyDataSetChanged()
    }

    /**
     * The no-network toast only warns, and the fetch still runs. A failure toasts the Volley
     * error's message, and a result of false leaves the grid unchanged.
     */
    fun loadBanners() {
        if (!AppConstants.isNetworkAvailable(this)) {
            Toast.makeText(this, "Connect to network", Toast.LENGTH_SHORT).show()
        }
        BackgroundRepository.fetch(this, { loaded -> if (loaded) showBanners() },
            { error: VolleyError -> Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show() })
    }

    override fun onPostSelected(url: String) {
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is cleared
        // when the activity is destroyed, and onLoadCleared then resets sharedBitmap and the
        // preview.
        Glide.with(this).asBitmap().load(url).into(bannerTarget)
    }

    /**
     * Any item acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
