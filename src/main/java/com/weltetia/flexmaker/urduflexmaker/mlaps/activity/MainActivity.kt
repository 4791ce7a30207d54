/*
 * Builds the app's home screen: on creation it inflates the view binding, starts ad loading, wires
 * the navigation drawer toggle, fills an image slider and hands three tab lists to AppConstants
 * for other screens to read. Bundled assets load on an IO coroutine tied to the activity's
 * lifecycle, and failures there are only printed. Buttons and drawer items pass control to
 * listener objects that receive this activity. Back first closes an open drawer and only otherwise
 * shows a full-screen exit dialog.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.activity

import databinding.ActivityMainBinding

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope

import ads.AdsManager
import ads.NativeAdLoader

import app.config.AssetsParser
import app.config.FileEntryParser

import data.AssetsLoader

import dialogs.ExitDialog

import app.photoeditor.listeners.ActionClickListener
import app.photoeditor.listeners.DialogClickListener
import app.photoeditor.listeners.NavigationItemListener
import app.photoeditor.listeners.OpenCustomizePostListener
import app.photoeditor.listeners.OpenPhotoFramesListener
import app.photoeditor.listeners.OpenProfilePhotoListener
import app.photoeditor.listeners.OpenSocialPostListener

import com.weltetia.flexmaker.urduflexmaker.mlaps.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.webilisim.webslider.WEBSliderView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity

import slider.SliderAdapter
import slider.SliderItem

import maintab.MainTab
import tabs.TabUtils

import constants.AppConstants

import remote.RemoteClient

class MainActivity : AppCompatActivity() {
    /**
     * Identifies the camera permission request made at the end of onCreate.
     */
    private val cameraRequestCode: Int = 101



    /**
     * Gives the drawer toggle the first chance at the item, so the home icon opens or closes the
     * drawer; any item it does not handle falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled = actionBarDrawerToggle.onOptionsItemSelected(item)
        return if (handled) true else super.onOptionsItemSelected(item)
    }

    /**
     * The dialog fills the whole window over a transparent background and is not cancelable, so
     * back presses and outside touches do not dismiss it and only its own controls can close it.
     */
    private fun showExitDialog() {
        val myDialog = ExitDialog(this)
        myDialog.setCancelable(false)
        myDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        myDialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        myDialog.show()
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * Assigned in onCreate, so onOptionsItemSelected relies on onCreate having run first.
     */
    lateinit var actionBarDrawerToggle: ActionBarDrawerToggle


    private lateinit var remoteClient: RemoteClient
    /**
     * Each list is filled in onCreate and then handed to AppConstants.
     */
    private val mainTabs = ArrayList<MainTab>()
    private val formatTabs = ArrayList<MainTab>()
    private val editTabs = ArrayList<MainTab>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sharedPreferences = getSharedPreferences("forLock", Context.MODE_PRIVATE)
        sharedPreferences.edit()
        // Requires a theme that supplies an action bar, otherwise the !! throws; the up icon is
        // what the drawer toggle uses as its button.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        AdsManager.initialize(this) {}
        // Hide the ad container when no native ad can be shown
        NativeAdLoader.load(this, false, binding.nativeAdContainerAd, false) {
            binding.nativeAdContainerAd.visibility = View.GONE
        }
        // The toggle must be added as a drawer listener so its icon follows drawer slides, and
        // syncState matches the icon to the drawer's current open or closed state.
        actionBarDrawerToggle = ActionBarDrawerToggle(this, binding.drawerLayout, R.string.drawer_open, R.string.drawer_close)
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()

        webSliderView = binding.webSliderView
        adapter = SliderAdapter(this)
        webSliderView.setSliderAdapter(adapter)
        // Three fixed local drawables form the slider; notifyDataSetChanged follows the assignment
        // of items so the slider redraws with them.
        val sliderItems = listOf(
            SliderItem("Image 1", getDrawable(R.drawable.ai)!!),
            SliderItem("Image 2", getDrawable(R.drawable.t24)!!),
            SliderItem("Image 3", getDrawable(R.drawable.yt)!!)
        )
        adapter.items = sliderItems
        adapter.notifyDataSetChanged()
        // A null tint list lets menu icons keep their own colors instead of one uniform tint.
        binding.navigationView.itemIconTintList = null
        remoteClient = RemoteClient.getInstance(this)
        // Tab ids are distinct strings while drawables may repeat, e.g. tab7 serves both Back
        // tabs, and an id need not match its drawable name, as tab8 uses tab10.
        TabUtils.addTab("tab1", R.drawable.tab1, "Frames", mainTabs)
        TabUtils.addTab("tab2", R.drawable.tab2, "Images", mainTabs)
        TabUtils.addTab("tab3", R.drawable.tab3, "Add Text", mainTabs)
        TabUtils.addTab("tab13", R.drawable.tab13, "Avatars", mainTabs)
        TabUtils.addTab("tab4", R.drawable.tab4, "Stickers", mainTabs)
        TabUtils.addTab("tab5", R.drawable.tab5, "Ribbons", mainTabs)
        TabUtils.addTab("tab6", R.drawable.tab6, "Slogans", mainTabs)

        AppConstants.mainTabs = mainTabs
        TabUtils.addTab("tab7", R.drawable.tab7, "Back", formatTabs)
        TabUtils.addTab("tab8", R.drawable.tab10, "Format", formatTabs)
        TabUtils.addTab("tab9", R.drawable.tab8, "Fonts en", formatTabs)
        TabUtils.addTab("tab69", R.drawable.font_ur, "Fonts ur", formatTabs)
        TabUtils.addTab("tab10", R.drawable.tab9, "Color", formatTabs)
        TabUtils.addTab("tab11", R.drawable.tab11, "Stroke", formatTabs)
        TabUtils.addTab("tab12", R.drawable.tab13, "Stroke Bg", formatTabs)
        AppConstants.formatTabs = formatTabs

        TabUtils.addTab("tab14", R.drawable.tab7, "Back", editTabs)
        TabUtils.addTab("tab15", R.drawable.tab15, "Blend", editTabs)
        TabUtils.addTab("tab16", R.drawable.tab16, "Flip H", editTabs)
        TabUtils.addTab("tab17", R.drawable.tab17, "Flip V", editTabs)
        TabUtils.addTab("tab18", R.drawable.tab18, "Lock", editTabs)
        TabUtils.addTab("tab19", R.drawable.tabunlock, "Unlock", editTabs)
        TabUtils.addTab("tab20", R.drawable.tab19, "Delete", editTabs)
        AppConstants.editTabs = editTabs

        // Runs the asset load off the main thread; the coroutine is cancelled with the activity's
        // lifecycle, and any Exception is only printed, so a failure shows no error on screen.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                AssetsLoader.load(this@MainActivity, AssetsParser.INSTANCE, FileEntryParser.SECOND_INSTANCE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.profilePhoto.setOnClickListener(
            OpenProfilePhotoListener(this)
        )
        binding.profileFrame.setOnClickListener(
            OpenPhotoFramesListener(this)
        )
        binding.socialPost.setOnClickListener(
            OpenSocialPostListener(this)
        )
        binding.customFlex.setOnClickListener(
            OpenCustomizePostListener(this)
        )

        binding.creation.setOnClickListener(
            DialogClickListener(this, 0))

        binding.ikSaying.setOnClickListener(
            ActionClickListener(this, 0))

        binding.navigationView.setNavigationItemSelectedListener(
            NavigationItemListener(this)
        )
        // Asked on every creation, including after rotation; the system shows no prompt once the
        // permission is granted.
        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), cameraRequestCode)

    }

    /**
     * Back is fully consumed here: with the drawer open it only closes drawers, otherwise the exit
     * dialog decides; super is never called, so the activity is not finished directly.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()

        } else {
            showExitDialog()
        }
    }

    /**
     * Both are assigned in onCreate before the slider is used.
     */
    private lateinit var webSliderView: WEBSliderView
    private lateinit var adapter: SliderAdapter

    /**
     * The companion's state is process-wide, starts at 0, and keeps its value across recreations
     * of this activity.
     */
    companion object {
        /** Read by the catalog parsers. */
        @JvmField
        var state = 0
    }

}
