/*
 * Shows the saved creation images in a two-column grid, newest first. onCreate binds the layout's
 * views by hand. It then either reuses AppConstants.creationList when that list has entries, or
 * calls loadCreations, which reads the numbered PNGs from the app's private folder. Both paths
 * build a CreationAdapter and attach it to creationRecyclerview, so that field must be set before
 * loadCreations runs. Back presses and every menu item leave the screen only after AdManager.show
 * calls back.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.activity

import common.ViewFinder
import app.jalrazo.CreationAdapter
import ads.NativeAdLoader
import ads.AdManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltetia.flexmaker.urduflexmaker.mlaps.R
import databinding.ActivityMyCreationBinding
import androidx.appcompat.app.AppCompatActivity
import utils.AppConstants
import java.io.File
import java.util.ArrayList

class MyCreation : AppCompatActivity() {
    lateinit var binding: ActivityMyCreationBinding
    lateinit var creationAdapter: CreationAdapter
    lateinit var creationRecyclerview: RecyclerView
    /**
     * Filled only by loadCreations, which appends to it and then reverses it in place, so the
     * adapter receives it newest first.
     */
    private val creations: ArrayList<File> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun loadCreations() {
        // The folder sits under filesDir and is named by a string resource; if it cannot be
        // created, the list stays empty and the no-data image is shown.
        val folder = File(filesDir, getString(R.string.folder_name))
        folder.mkdirs()
        if (folder.exists()) {
            // listFiles has no set order; saves are numbered 1.png, 2.png, ... in the order they were made.
            val list = folder.listFiles().sortedBy { it.nameWithoutExtension.toIntOrNull() }
            for (file in list) {
                creations.add(file)
                // This runs once for each listed file, so an empty folder starts no ad load here;
                // the lambda hides the ad container.
                NativeAdLoader.load(this, false, binding.nativeAdContainerAd, false) {
                    binding.nativeAdContainerAd.visibility = View.GONE
                }
            }
        }
        // With nothing to show, the ad container goes INVISIBLE, which keeps its space, and the
        // nodata placeholder appears.
        if (creations.size <= 0) {
            binding.nativeAdContainerAd.visibility = View.INVISIBLE
            binding.nodata.visibility = View.VISIBLE
        }
        // The ascending order is flipped so the highest number comes first, for example 1, 2, 10
        // becomes 10, 2, 1.
        creations.reverse()
        creationAdapter = CreationAdapter(this)
        creationAdapter.files = creations
        creationAdapter.notifyDataSetChanged()
        creationRecyclerview.adapter = creationAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, and its root must be a RelativeLayout because
        // of the cast when the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_my_creation, null, false)
        // Bind the layout's views; the id of the first missing one is reported
        var missingId = R.id.creation_recyclerview
        val recyclerView = ViewFinder.findChildViewById(view, R.id.creation_recyclerview) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.nativeAdContainerAd
            val adContainer = ViewFinder.findChildViewById(view, R.id.nativeAdContainerAd) as CardView?
            if (adContainer != null) {
                missingId = R.id.nodata
                val noData = ViewFinder.findChildViewById(view, R.id.nodata) as ImageView?
                if (noData != null) {
                    missingId = R.id.tvLoadingAdLabel
                    // This label is only checked for presence; it is not passed to the binding.
                    if (ViewFinder.findChildViewById(view, R.id.tvLoadingAdLabel) as TextView? != null) {
                        binding = ActivityMyCreationBinding(view as RelativeLayout, recyclerView, adContainer, noData)
                        setContentView(binding.root)
                        // The non-null assertion requires a theme that has an action bar; without
                        // one this line throws.
                        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                        creationRecyclerview = binding.creationRecyclerview
                        creationRecyclerview.setHasFixedSize(true)
                        creationRecyclerview.isSaveEnabled = true
                        creationRecyclerview.layoutManager = GridLayoutManager(this, 2)
                        // A non-empty cached list is shown as it is, without reading the folder
                        // and without being reversed; a null or empty list falls back to
                        // loadCreations.
                        val savedCreations = AppConstants.creationList
                        if (savedCreations != null) {
                            if (savedCreations.size == 0) {
                                loadCreations()
                            } else {
                                creationAdapter = CreationAdapter(this)
                                creationAdapter.files = savedCreations
                                creationAdapter.notifyDataSetChanged()
                                creationRecyclerview.adapter = creationAdapter
                            }
                        } else {
                            loadCreations()
                        }
                        return
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId holds the id of the first view that was not
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBackPressed() {
        // The real back navigation happens inside the callback, once AdManager invokes it.
        AdManager.show(this) {
            super@MyCreation.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item, including the home-up arrow, is handled as back.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
