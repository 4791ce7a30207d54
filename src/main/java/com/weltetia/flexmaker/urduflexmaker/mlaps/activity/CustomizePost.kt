/*
 * Shows background images in a two-column grid and passes the one the user taps either back to the
 * caller or on to PhotoActivity. onCreate logs an analytics event, loads a native ad, and fills
 * the grid from AssetCache.backgrounds, or calls fetchBackgrounds when that list is null or empty.
 * The "selection" extra decides, at tap time, which of the two paths is taken.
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
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics

import app.jalrazo.PostAdapter2

import ads.AdsManager
import ads.NativeAdLoader

import cache.AssetCache

import data.BackgroundRepository

import databinding.ActivityCustomizePostBinding

import listeners.PostListener

import org.koin.android.ext.android.get

import utils.AppConstants

class CustomizePost : AppCompatActivity(), PostListener {
    lateinit var postAdapter: PostAdapter2
    lateinit var frameRecyclerview: RecyclerView
    lateinit var adManager: AdsManager
    lateinit var binding: ActivityCustomizePostBinding
    /**
     * Read from the "selection" intent extra and false when it is absent; when true, a tapped post
     * is returned through setResult instead of opening PhotoActivity.
     */
    var selectionMode = false
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var bundle: Bundle

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomizePostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectionMode = intent.getBooleanExtra("selection", false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        bundle = Bundle()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        bundle.putString("CustomizeFlex", "CustomizeFlex")
        firebaseAnalytics.logEvent("CustomizeFlex", bundle)

        NativeAdLoader.load(this, false, binding.nativeAdContainerAd, false) { binding.nativeAdContainerAd.visibility = View.GONE }
        // Resolves the AdsManager singleton registered by ApplicationClass's Koin module, so
        // startKoin must already have run.
        adManager = get()

        frameRecyclerview = binding.frameRecyclerview
        frameRecyclerview.setHasFixedSize(true)
        frameRecyclerview.layoutManager = GridLayoutManager(this, 2)

        // Use the cached backgrounds when present, otherwise load them
        AssetCache.backgrounds
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                postAdapter = PostAdapter2(this, this)
                postAdapter.items = AssetCache.backgrounds
                postAdapter.notifyDataSetChanged()
                frameRecyclerview.adapter = postAdapter
            } ?: fetchBackgrounds()
    }

    /**
     * Without a network a toast is shown, but the fetch is still attempted. The adapter is built
     * only when BackgroundRepository reports true. A false result, or the empty third lambda,
     * leaves the grid with no adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun fetchBackgrounds() {
        if (!AppConstants.isNetworkAvailable(this)) {
            Toast.makeText(this, "Connect to network", Toast.LENGTH_SHORT).show()
        }
        BackgroundRepository.fetch(this, { loaded ->
            if (loaded) {
                postAdapter = PostAdapter2(this, this)
                postAdapter.items = AssetCache.backgrounds
                postAdapter.notifyDataSetChanged()
                frameRecyclerview.adapter = postAdapter
            }
        }, { })
    }


    /**
     * Both branches finish this activity. In selection mode the caller receives RESULT_OK with the
     * url extra; otherwise PhotoActivity opens with custom=true.
     */
    override fun onPostSelected(url: String) {
        if (selectionMode) {
            val intent = Intent()
            intent.putExtra("url", url)
            setResult(RESULT_OK, intent)
        } else {
            val intent = Intent(this, PhotoActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("custom", true)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Every menu item, including the home-up arrow enabled in onCreate, triggers back navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
