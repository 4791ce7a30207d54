/*
 * Lists catalog posts in a two-column grid below a native ad card. onCreate wires the adapter,
 * then shows AssetCache.posts at once if it already holds items, or starts a fetch whose success
 * callback shows them. A tap either hands the post url back to the caller or opens PhotoActivity
 * with it, and the screen finishes either way.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics

import app.jalrazo.PostAdapter2
import app.photoeditor.listeners.ProfilePhotoErrorHandler

import ads.NativeAdLoader

import cache.AssetCache

import databinding.ActivityProfilePhotoBinding

import listeners.PostListener

import data.BackgroundRepository

import utils.AppConstants

class ProfilePhoto : AppCompatActivity(), PostListener {
    lateinit var binding: ActivityProfilePhotoBinding
    lateinit var postAdapter: PostAdapter2
    var selectionMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfilePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When true, a tapped post is returned to the caller instead of opening PhotoActivity.
        selectionMode = intent.getBooleanExtra("selection", false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val bundle = Bundle()
        bundle.putString("ProfilePhoto", "ProfilePhoto")
        FirebaseAnalytics.getInstance(this).logEvent("ProfilePhoto", bundle)

        NativeAdLoader.load(this, false, binding.nativeAdContainerAd, false) { binding.nativeAdContainerAd.visibility = View.GONE }

        binding.postRecyclerview.setHasFixedSize(true)
        binding.postRecyclerview.layoutManager = GridLayoutManager(this, 2)
        postAdapter = PostAdapter2(this, this)
        binding.postRecyclerview.adapter = postAdapter

        // A non-empty cache is shown as it is and no request is made.
        if (AssetCache.posts.isNullOrEmpty()) loadPosts() else showPosts()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showPosts() {
        // The adapter's items are replaced by the cache list as a whole, so every cell is redrawn
        // rather than only the changed ones.
        postAdapter.items = AssetCache.posts ?: emptyList()
        postAdapter.notifyDataSetChanged()
    }

    /**
     * The success callback re-reads AssetCache.posts through showPosts rather than taking a list
     * from the fetch. A result of false leaves the grid as it was.
     */
    fun loadPosts() {
        if (!AppConstants.isNetworkAvailable(this)) {
            Toast.makeText(this, "Connect to network", Toast.LENGTH_SHORT).show()
        }
        // The toast only warns; the fetch is still attempted when no network is found.
        BackgroundRepository.fetch(this, { loaded -> if (loaded) showPosts() }, ProfilePhotoErrorHandler(this))
    }

    override fun onPostSelected(url: String) {
        if (selectionMode) {
            setResult(RESULT_OK, Intent().putExtra("url", url))
        } else {
            startActivity(Intent(this, PhotoActivity::class.java).putExtra("url", url).putExtra("custom", false))
        }
        // Both branches close this screen: the caller gets the url, or PhotoActivity replaces it.
        finish()
    }

    /**
     * Any item acts as back, the up arrow included.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
