/*
 * A poster editor screen that loads a chosen picture into a frame or background layer, lets the
 * user stack text and image stickers over it on a StickerView, and saves the composed layout as a
 * PNG. Taps on the bottom tab strip arrive in onTabSelected, which either launches a picker for a
 * result or shows one list inside the shared fontsColorsLayout panel. The adapters in those lists
 * call back through the font, colour and sticker listener methods, which change the current
 * sticker. colorTarget decides whether a chosen colour fills the text or its outline. textMode and
 * the panel's visibility decide what back does. onCreate must assign the views and tabAdapter
 * before hideFontsPanel runs, because that method touches both.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.activity

import app.jalrazo.ColorAdapter
import app.jalrazo.FontAdapter
import app.jalrazo.PostAdapter
import app.jalrazo.RibbonAdapter
import app.jalrazo.SloganAdapter
import app.jalrazo.StickerAssetAdapter
import app.jalrazo.TabAdapter
import app.jalrazo.UrduFontAdapter
import ads.AdManager
import ads.NativeAdLoader
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Layout
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.photoeditor.listeners.HideOverlayClickListener
import app.photoeditor.listeners.PhotoActivityCancelListener
import app.photoeditor.listeners.PhotoActivityConfirmListener
import app.photoeditor.listeners.StickerEditListener
import cache.AssetCache
import com.bumptech.glide.Glide
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.ColorPickerView
import com.github.dhaval2404.colorpicker.PickerDismissListener
import com.github.dhaval2404.colorpicker.PickerOkClickListener
import com.github.dhaval2404.colorpicker.PreviewColorListener
import com.github.dhaval2404.colorpicker.RecentColorListener
import com.github.dhaval2404.colorpicker.adapter.RecentColorAdapter
import com.github.dhaval2404.colorpicker.listener.DismissListener
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.github.dhaval2404.colorpicker.util.ColorUtil
import com.github.dhaval2404.colorpicker.util.SharedPref
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.my.horizontal.custom_views.HorizontalScrollMenuView
import com.my.sticker.ScaleIconEvent
import com.my.sticker.StickerView
import com.weltetia.flexmaker.urduflexmaker.mlaps.R
import com.weltetia.flexmaker.urduflexmaker.mlaps.collageview.CollageView
import com.weltetia.flexmaker.urduflexmaker.mlaps.databinding.ActivityPhotoBinding
import com.weltetia.flexmaker.urduflexmaker.mlaps.util.RangeSeekBarView
import com.weltetia.flexmaker.urduflexmaker.mlaps.util.gradientgenrator.GradientColorSlider
import constants.AppConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ColorListener
import listeners.FontListener
import listeners.StickerListener
import listeners.TabListener
import java.io.File
import java.io.FileOutputStream
import java.util.Random
import org.json.JSONArray
import stickers.DeleteIconEvent
import stickers.DrawableSticker
import stickers.FlipHorizontalEvent
import stickers.FlipVerticalEvent
import stickers.Sticker
import stickers.StickerIcon
import stickers.TextSticker
import touch.ImageTouchListener

/**
 * Implements the four listener interfaces so that each adapter built with (this, this) can report
 * taps straight back into this activity.
 */
class PhotoActivity : AppCompatActivity(), TabListener, FontListener, ColorListener, StickerListener {

    private var selectedSticker: Sticker? = null
    /**
     * Set each time the colour picker opens, from the most recent picked colour or the primary
     * colour, and then formatted as the dialog's default colour.
     */
    private var pickerColor: Int = 0

    lateinit var binding: ActivityPhotoBinding
    lateinit var stickerView: StickerView
    private lateinit var tabAdapter: TabAdapter
    private lateinit var avatarAdapter: PostAdapter
    private lateinit var tabRecyclerView: RecyclerView
    private lateinit var image: CollageView
    private lateinit var frame: ImageView
    private lateinit var background: ImageView
    private lateinit var fontsColorsLayout: RelativeLayout
    lateinit var seekbarLayout: RelativeLayout

    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var bundle: Bundle

    /**
     * Nullable, but assigned in onCreate through findViewById and dereferenced with !! afterwards,
     * so these views must exist in the layout.
     */
    private var rangeSlider: RangeSeekBarView? = null
    private var colorSlider: GradientColorSlider? = null
    /**
     * When this is 2, onColorSelected sets the outline colour. Any other value sets the text
     * colour. tab10 sets it to 1, tab12 sets it to 2, and the starting value 0 means text colour.
     */
    private var colorTarget: Int = 0
    /**
     * Holds the last outline colour applied to a text sticker while colorTarget is 2.
     */
    private var strokeColor: Int = -1
    /**
     * True while the text formatting tabs are shown. Back then returns to the main tabs instead of
     * opening the exit dialog.
     */
    private var textMode: Boolean = false
    /**
     * Taken from the "custom" extra. It decides which layer the incoming image fills and which
     * activity tab1 opens.
     */
    private var isCustom: Boolean = false
    private var url: String = ""
    /**
     * Replaced by the "editTextValue" result of REQUEST_EDIT_TEXT.
     */
    private var stickerText: String = "Click & hold to change text"

    /**
     * Each request code is distinct, so onActivityResult can route the returned intent by code
     * alone.
     */
    private val REQUEST_EDIT_TEXT      = 1
    private val REQUEST_PICK_IMAGE     = 101
    private val REQUEST_PROFILE_PHOTO  = 102
    private val REQUEST_CUSTOM_PHOTO   = 103

    /**
     * Reads the target from the slider's tag, so that tag must always hold an Int. It rebuilds the
     * colour grid, then applies the colour through onColorSelected, the same path the grid and
     * picker use.
     */
    private val colorSliderListener = object : GradientColorSlider.ColorChangeListener {
        override fun onColorChanged(view: View, color: Int) {
            colorTarget = view.tag as Int
            setupColorList()
            onColorSelected(color)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! needs a theme that provides an action bar. The up arrow then goes through
        // onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // One Bundle is reused for every event this activity logs. putString only adds keys, so
        // each later event carries every key put so far.
        bundle = Bundle()
        // The callback passed here reassigns firebaseAnalytics and logs an interstitial event.
        AdManager.show(this) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            bundle.putString("EditingAct_Interstitial", "EditingAct_Interstitial")
            firebaseAnalytics.logEvent("EditingAct_Interstitial", bundle)
        }
        // The callback hides the native ad container and logs a native ad event.
        NativeAdLoader.load(this, false, binding.nativeAdContainerAd, false) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            bundle.putString("EditingAct_NativeAd", "EditingAct_NativeAd")
            firebaseAnalytics.logEvent("EditingAct_NativeAd", bundle)
            binding.nativeAdContainerAd.visibility = View.GONE
        }

        // Assigned directly as well, so the lateinit field is set before the event below is
        // logged, whenever the ad callbacks run.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        bundle.putString("EditingActivity", "EditingActivity")
        firebaseAnalytics.logEvent("EditingActivity", bundle)

        val sharedPreferences = getSharedPreferences("forLock", MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // A missing extra yields the text "null" rather than an empty string, because toString is
        // called on a nullable String.
        url = intent.getStringExtra("url").toString()
        isCustom = intent.getBooleanExtra("custom", false)

        stickerView          = binding.stickerView
        tabRecyclerView      = binding.tabRecyclerView
        fontsColorsLayout    = binding.fontsLayout
        image                = binding.image
        frame                = binding.frame
        background           = binding.background
        rangeSlider          = findViewById(R.id.rangeSlider)
        seekbarLayout        = findViewById(R.id.rlSeekbar)
        val controlsMenu     = findViewById<HorizontalScrollMenuView>(R.id.controlsHSMV)
        colorSlider          = findViewById<GradientColorSlider>(R.id.color_slider_bar).apply {
            setListener(colorSliderListener)
            // The slider shows in every panel, so its tag holds a target before showColorPanel sets one.
            tag = colorTarget
        }

        val randomColor = colorSlider!!.getColors()[Random().nextInt(21)]

        // A text sticker is added only when the "saying" extra equals 2. It is white, centred, and
        // uses the "sticker" extra as its text. Any exception is logged and the editor opens
        // without it.
        try {
            if (intent.getIntExtra("saying", 0) == 2) {
                GradientDrawable().setStroke(2, Color.parseColor("#FFFFFF"))
                val textSticker = TextSticker(this)
                textSticker.setText(intent.getStringExtra("sticker"))
                textSticker.textPaint.color = Color.WHITE
                textSticker.textAlign = Layout.Alignment.ALIGN_CENTER
                textSticker.resizeText()
                stickerView.addSticker(textSticker)
            }
        } catch (e: Exception) {
            Log.d("CUSTOM", "no sticker")
        }

        Log.d("CUSTOM", url)
        // A custom post fills the background layer. Otherwise the image fills the frame layer
        // drawn over it.
        if (isCustom) {
            Glide.with(this).load(url).into(background)
        } else {
            Glide.with(this).load(url).into(frame)
        }

        tabRecyclerView.setHasFixedSize(true)
        tabRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter is given this activity as its TabListener, so every tab tap lands in
        // onTabSelected.
        tabAdapter = TabAdapter(this, this)
        tabRecyclerView.adapter = tabAdapter

        // Loads the main tabs and clears text mode. It needs tabAdapter and stickerView, so it
        // must stay after both are assigned.
        hideFontsPanel()

        // Icon positions: 0 delete, 3 scale, 1 and 2 flip
        val deleteIcon = StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close), 0)
        deleteIcon.iconEvent = DeleteIconEvent()
        val scaleIcon = StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale), 3)
        scaleIcon.iconEvent = ScaleIconEvent()
        scaleIcon.prepare()
        val flipIcon = StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip), 1)
        flipIcon.iconEvent = FlipHorizontalEvent()
        val flipVerticalIcon = StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip2), 2)
        flipVerticalIcon.iconEvent = FlipVerticalEvent()
        // The icon list set here is what the save path clears and puts back.
        stickerView.setIcons(listOf(deleteIcon, scaleIcon, flipIcon, flipVerticalIcon))

        image.setOnTouchListener(ImageTouchListener())
        stickerView.onStickerOperationListener = StickerEditListener(this)
        // Both calls set the adapter of fontRecyclerview, so the second one wins. The list starts
        // as UrduFontAdapter in two columns until tab9 switches it.
        setupStickerList()
        setupFrameList()
        setupColorList()

        binding.stickerRecyclerview.setHasFixedSize(true)
        binding.stickerRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.stickerRecyclerview.adapter = StickerAssetAdapter(this, this)

        binding.avatarRecyclerview.setHasFixedSize(true)
        binding.avatarRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        avatarAdapter = PostAdapter(this, this)
        // The avatar list is taken from AssetCache once, when the screen opens.
        avatarAdapter.posts = AssetCache.avatars
        binding.avatarRecyclerview.adapter = avatarAdapter

        binding.sloganRecyclerview.setHasFixedSize(true)
        binding.sloganRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.sloganRecyclerview.adapter = SloganAdapter(this, this)

        binding.ribbonRecyclerview.setHasFixedSize(true)
        binding.ribbonRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.ribbonRecyclerview.adapter = RibbonAdapter(this, this)

        // Tapping the main image behaves the same as choosing tab1.
        image.setOnClickListener { onTabSelected("tab1") }
        binding.backImage.setOnClickListener { finish() }
    }

    /**
     * Results are routed by request code. Any result other than RESULT_OK is ignored, and so are
     * unknown codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PICK_IMAGE -> {
                if (resultCode == RESULT_OK) {
                    try {
                        // The try also wraps data!!, so a null intent here is caught and printed.
                        image.setImageURI(data!!.data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The returned "url" extra fills the same layer that the onCreate branch used for this
            // mode.
            REQUEST_PROFILE_PHOTO -> if (resultCode == RESULT_OK) {
                Glide.with(this).load(data!!.getStringExtra("url")).into(frame)
            }
            REQUEST_CUSTOM_PHOTO -> if (resultCode == RESULT_OK) {
                Glide.with(this).load(data!!.getStringExtra("url")).into(background)
            }
            // Swaps the current sticker for a new black text sticker with the edited text. It
            // returns the frame to full opacity, in case the blend slider lowered it, and shows
            // the text tabs.
            REQUEST_EDIT_TEXT -> if (resultCode == RESULT_OK) {
                stickerText = data!!.getStringExtra("editTextValue")!!
                val currentSticker = stickerView.getCurrentSticker()
                stickerView.removeSticker(currentSticker)
                TextSticker(this).setText(stickerText)
                addTextSticker(stickerText)
                if (binding.frame.alpha != 1f) binding.frame.alpha = 1f
                showTextTabs()
            }
        }
    }

    /**
     * Back works in three steps. An open panel closes first. Text mode returns to the main tabs
     * next. Only after both does the exit dialog appear.
     */
    override fun onBackPressed() {
        if (fontsColorsLayout.visibility == View.VISIBLE) {
            fontsColorsLayout.visibility = View.GONE
            return
        }
        if (textMode) {
            hideFontsPanel()
            return
        }

        AlertDialog.Builder(this)
            .apply {
                setTitle("Alert")
                setMessage("Are you sure you want to exit and remove all editing?")
                setPositiveButton("OK", PhotoActivityConfirmListener(this@PhotoActivity))
                // Cancel uses a single shared listener instance, while OK is given this activity.
                setNeutralButton("Cancel", PhotoActivityCancelListener.instance)
            }
            .create()
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu, menu)
        return true
    }

    /**
     * Any item other than save, including the up arrow, falls through to onBackPressed, so it goes
     * through the same three steps as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            stickerView.invalidate()
            hideFontsPanel()
            // Done before the view is drawn into the bitmap, so the saved image reflects the view
            // with its icon list cleared and the view locked. Both are put back if the save fails.
            val icons = ArrayList(stickerView.getIcons())
            val wasLocked = stickerView.locked
            stickerView.getIcons().clear()
            stickerView.setLocked(true)
            stickerView.getCurrentSticker()

            // The folder lies in app-private storage, named by a string resource. mkdirs does
            // nothing when the folder already exists.
            val folder = File(filesDir, getString(R.string.folder_name))
            folder.mkdirs()

            var fileName = ""
            if (folder.exists()) {
                // The name is the count of files already in the folder plus one, e.g. 4 files
                // gives "5.png". Where that name is taken, e.g. after an earlier save was removed,
                // the next free number is used, so no saved image is replaced.
                var fileCount = folder.listFiles().size + 1
                while (File(folder, "$fileCount.png").exists()) fileCount++
                fileName = "$fileCount.png"
            }

            val outputFile = File(folder, fileName)
            if (outputFile.exists()) outputFile.delete()

            val view = binding.workingLayout
            // The bitmap matches workingLayout's current size. createBitmap needs a laid-out view
            // with a width and height above zero.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))

            var success = false
            try {
                // use closes the stream even if compress or flush throws.
                FileOutputStream(outputFile).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                    fileOutputStream.flush()
                }
                // Set only after the file is fully written and closed, so it never points at a
                // half-written image.
                AppConstants.selectedFile = outputFile
                success = true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // On success the icons and lock are not put back here. The callback opens PhotoView
            // and finishes this activity.
            if (success) {
                AdManager.show(this) {
                    firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                    bundle.putString("EditingAct_Interstitial", "EditingAct_Interstitial")
                    firebaseAnalytics.logEvent("EditingAct_Interstitial", bundle)
                    startActivity(Intent(this, PhotoView::class.java))
                    finish()
                }
            } else {
                // Puts back the saved copy of the icons and the earlier lock state, so editing can
                // go on after a failed save.
                stickerView.setIcons(icons)
                stickerView.setLocked(wasLocked)
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
            }
            return true
        }
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onTabSelected(tabId: String) {
        when (tabId) {
            "tab1" -> {
                // selection=true is sent to either picker. The request code matches the layer that
                // onActivityResult will fill.
                if (isCustom) {
                    startActivityForResult(
                        Intent(this, CustomizePost::class.java).putExtra("selection", true),
                        REQUEST_CUSTOM_PHOTO
                    )
                } else {
                    startActivityForResult(
                        Intent(this, ProfilePhoto::class.java).putExtra("selection", true),
                        REQUEST_PROFILE_PHOTO
                    )
                }
            }
            "tab2" -> {
                // Opens the system picker for any image type. The returned URI replaces the
                // collage image.
                startActivityForResult(
                    Intent(Intent.ACTION_PICK).setType("image/*"),
                    REQUEST_PICK_IMAGE
                )
            }
            "tab3" -> openTextEditor()
            "tab4" -> showFontsPanelWithTitle("Select Sticker", binding.stickerRecyclerview)
            "tab5" -> showFontsPanelWithTitle("Select Ribbon", binding.ribbonRecyclerview)
            "tab6" -> showFontsPanelWithTitle("Select Slogan", binding.sloganRecyclerview)
            "tab7" -> hideFontsPanel()
            "tab8" -> {
                val sticker = stickerView.getCurrentSticker()
                if (sticker is TextSticker) {
                    // Cycles centre, then normal, then opposite, then back to centre. A centred
                    // sticker tapped three times is centred again. resizeText recomputes the
                    // layout for the new alignment before the view redraws.
                    sticker.textAlign = when (sticker.textAlign) {
                        Layout.Alignment.ALIGN_CENTER  -> Layout.Alignment.ALIGN_NORMAL
                        Layout.Alignment.ALIGN_NORMAL  -> Layout.Alignment.ALIGN_OPPOSITE
                        Layout.Alignment.ALIGN_OPPOSITE -> Layout.Alignment.ALIGN_CENTER
                        else -> sticker.textAlign
                    }
                    sticker.resizeText()
                    stickerView.updateSticker(sticker)
                }
            }
            "tab9"  -> setupStickerList()
            "tab10" -> showColorPanel(1)
            "tab11" -> showColorPickerTab()
            "tab12" -> showColorPanel(2)
            "tab13" -> showFontsPanelWithTitle("Select Sticker", binding.avatarRecyclerview)
            "tab14" -> hideFontsPanel()
            "tab15" -> showBlendTab()
            "tab16" -> stickerView.flip(StickerView.FLIP_HORIZONTALLY)
            "tab17" -> stickerView.flip(StickerView.FLIP_VERTICALLY)
            "tab18" -> if (!stickerView.locked) stickerView.setLocked(true)
            "tab19" -> if (stickerView.locked) stickerView.setLocked(false)
            "tab20" -> stickerView.removeSticker(stickerView.activeSticker)
            "tab69" -> setupFrameList()
        }
        // tab9 and tab69 first rebuild the font list, in three or two columns, and only then open
        // the panel. This is why the check sits after the when.
        if (tabId == "tab9" || tabId == "tab69") showFontsPanel()
    }

    /**
     * Every text sticker made here is black and centred, unlike the white one from the "saying"
     * extra.
     */
    private fun addTextSticker(text: String) {
        GradientDrawable().setStroke(2, Color.parseColor("#FFFFFF"))
        TextSticker(this).apply {
            setText(text)
            textPaint.color = Color.BLACK
            textAlign = Layout.Alignment.ALIGN_CENTER
            resizeText()
            stickerView.addSticker(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showFontsPanelWithTitle(title: String, visibleList: RecyclerView) {
        binding.title.text = title
        binding.fontRecyclerview.visibility = View.GONE
        binding.sloganRecyclerview.visibility = View.GONE
        binding.ribbonRecyclerview.visibility = View.GONE
        binding.seekBarAvatar.visibility = View.GONE
        binding.colorRecyclerview.visibility = View.GONE
        seekbarLayout.visibility = View.GONE
        binding.stickerRecyclerview.visibility = View.GONE
        binding.avatarRecyclerview.visibility = View.GONE
        visibleList.visibility = View.VISIBLE

        TransitionManager.beginDelayedTransition(fontsColorsLayout, AutoTransition())
        fontsColorsLayout.visibility = View.VISIBLE
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showColorPickerTab() {
        binding.title.text = "Select Color"
        binding.fontRecyclerview.visibility = View.GONE
        binding.stickerRecyclerview.visibility = View.GONE
        binding.sloganRecyclerview.visibility = View.GONE
        binding.ribbonRecyclerview.visibility = View.GONE
        binding.avatarRecyclerview.visibility = View.GONE
        binding.colorRecyclerview.visibility = View.GONE
        binding.seekBarAvatar.visibility = View.GONE
        seekbarLayout.visibility = View.VISIBLE
        binding.doneRange.setOnClickListener(HideOverlayClickListener(this))
        rangeSlider!!.minValue = 0
        rangeSlider!!.maxValue = 15

        if (stickerView.getStickerCount() > 0) {
            val sticker = stickerView.getCurrentSticker()
            if (sticker is TextSticker) {
                rangeSlider!!.value = sticker.strokePaint.strokeWidth.toInt()
                seekbarLayout.visibility = View.VISIBLE
            }
        }
        // The listener looks up the current sticker on every change, so it follows the selection
        // rather than the sticker selected when the slider opened.
        rangeSlider!!.setValueChangeListener { value ->
            val sticker = stickerView.getCurrentSticker()
            if (sticker is TextSticker) {
                sticker.strokePaint.strokeWidth = value.toFloat()
                stickerView.updateSticker(sticker)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showTextTabs() {
        binding.seekBarAvatar.visibility = View.GONE
        textMode = true
        tabAdapter.setTabs(AppConstants.formatTabs)
        tabAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showBlendTab() {
        binding.seekBarAvatar.visibility = View.VISIBLE
        binding.fontRecyclerview.visibility = View.GONE
        binding.stickerRecyclerview.visibility = View.GONE
        binding.sloganRecyclerview.visibility = View.GONE
        binding.avatarRecyclerview.visibility = View.GONE
        seekbarLayout.visibility = View.GONE
        binding.ribbonRecyclerview.visibility = View.GONE
        binding.colorRecyclerview.visibility = View.GONE
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is divided by 100 to give the frame's alpha, so progress 50 makes the
                // frame half transparent.
                binding.frame.alpha = progress / 100f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.doneBlend.setOnClickListener { binding.seekBarAvatar.visibility = View.GONE }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showFontsPanel() {
        binding.title.text = "Select Font"
        binding.colorRecyclerview.visibility = View.GONE
        binding.stickerRecyclerview.visibility = View.GONE
        binding.sloganRecyclerview.visibility = View.GONE
        binding.avatarRecyclerview.visibility = View.GONE
        binding.seekBarAvatar.visibility = View.GONE
        binding.ribbonRecyclerview.visibility = View.GONE
        binding.fontRecyclerview.visibility = View.VISIBLE

        TransitionManager.beginDelayedTransition(fontsColorsLayout, AutoTransition())
        fontsColorsLayout.visibility = View.VISIBLE
    }

    /**
     * Closes an open list panel: a sticker zoom (StickerEditListener) or RetryClickListener.
     */
    fun hideTabs() = hideFontsPanelIfVisible()

    /**
     * The transition starts only when the panel is visible, so closing an already hidden panel
     * does nothing.
     */
    private fun hideFontsPanelIfVisible() {
        if (fontsColorsLayout.visibility == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(fontsColorsLayout, AutoTransition())
            fontsColorsLayout.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun hideFontsPanel() {
        binding.seekBarAvatar.visibility = View.GONE
        textMode = false
        stickerView.invalidate()
        tabAdapter.setTabs(AppConstants.mainTabs)
        tabAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showStickerTabs() {
        textMode = false
        tabAdapter.setTabs(AppConstants.editTabs)
        tabAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showColorPanel(target: Int) {
        colorTarget = target
        colorSlider?.tag = target
        binding.title.text = "Select Color"

        binding.fontRecyclerview.visibility = View.GONE
        binding.stickerRecyclerview.visibility = View.GONE
        binding.sloganRecyclerview.visibility = View.GONE
        binding.avatarRecyclerview.visibility = View.GONE
        binding.seekBarAvatar.visibility = View.GONE
        seekbarLayout.visibility = View.GONE
        binding.ribbonRecyclerview.visibility = View.GONE
        binding.colorRecyclerview.visibility = View.VISIBLE

        TransitionManager.beginDelayedTransition(fontsColorsLayout, AutoTransition())
        fontsColorsLayout.visibility = View.VISIBLE
    }

    /**
     * font is a font resource id. It is set on both the fill and the outline paints so the outline
     * follows the glyphs. Stickers that are not text are left unchanged.
     */
    override fun onFontSelected(font: Int) {
        val sticker = stickerView.getCurrentSticker()
        if (sticker is TextSticker) {
            val typeface = ResourcesCompat.getFont(this, font)
            sticker.textPaint.typeface = typeface
            sticker.strokePaint.typeface = typeface
            stickerView.updateSticker(sticker)
        }
    }

    /**
     * launch returns at once, so showStickerTabs runs before the image has loaded.
     */
    override fun onAvatarSelected(url: String) {
        var drawable: Drawable? = null
        CoroutineScope(Dispatchers.Default).launch {
            // Glide's submit().get() blocks until the image loads, so it runs on the Default
            // dispatcher. The sticker is then added on Main because views are touched only on the
            // main thread.
            // An image that fails to load adds no sticker.
            drawable = runCatching { Glide.with(this@PhotoActivity).load(url).submit().get() }
                .getOrElse { it.printStackTrace(); return@launch }
            withContext(Dispatchers.Main) {
                stickerView.addSticker(DrawableSticker(drawable))
            }
        }
        showStickerTabs()
    }

    /**
     * Recent colours are read as a JSON array of strings from the colour picker library's
     * preferences, and the first entry is taken. A missing or blank entry gives an empty list.
     */
    override fun showColorPicker() {
        val primaryColor = ContextCompat.getColor(this, R.color.colorPrimary)
        val sharedPreferences = getSharedPreferences("com.github.dhaval2404.colorpicker", MODE_PRIVATE)
        val primaryHex = ColorUtil.formatColor(primaryColor)
        val recentJson = sharedPreferences.getString("recent_colors", null)
        val recentColors: List<String> = if (recentJson.isNullOrBlank()) {
            emptyList()
        } else {
            val jsonArray = JSONArray(recentJson)
            val colors = ArrayList<String>()
            for (index in 0 until jsonArray.length()) {
                colors.add(jsonArray.getString(index))
            }
            colors
        }
        // Start from the most recently picked colour, else the primary colour
        pickerColor = ColorUtil.parseColor(if (recentColors.isNotEmpty()) recentColors.first() else primaryHex)

        val title = getString(R.string.material_dialog_title)
        val positiveButton = getString(R.string.material_dialog_positive_button)
        val negativeButton = getString(R.string.material_dialog_negative_button)
        val colorShape = ColorShape.SQAURE
        val defaultColor = ColorUtil.formatColor(pickerColor)
        val dismissListener = DismissListener()
        // This dialog is never shown here. Only its colour listener and default colour are used,
        // by the recent colours list and the OK button.
        val pickerDialog = ColorPickerDialog(
            this, title, positiveButton, negativeButton,
            com.github.dhaval2404.colorpicker.listener.ColorListener { color: Int, _: String -> onColorSelected(color) },
            dismissListener, defaultColor, colorShape
        )

        // The dialog actually shown is an AlertDialog built around the picker library's layout,
        // with a plain negative button.
        val builder = AlertDialog.Builder(this)
            .setTitle(title)
            .setNegativeButton(negativeButton, null)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_color_picker, null)
        builder.setView(dialogView)
        val colorPicker = dialogView.findViewById<ColorPickerView>(R.id.colorPicker)
        val colorView = dialogView.findViewById<MaterialCardView>(R.id.colorView)
        val recentColorsList = dialogView.findViewById<RecyclerView>(R.id.recentColorsRV)

        // A blank default colour falls back to grey_500.
        val initialColor = if (defaultColor.isNotBlank()) {
            Color.parseColor(defaultColor)
        } else {
            ContextCompat.getColor(this, R.color.grey_500)
        }
        colorView.setCardBackgroundColor(initialColor)
        colorPicker.setColor(initialColor)
        colorPicker.setColorListener(PreviewColorListener(colorView))

        val recentColorStore = SharedPref(this)
        val recentAdapter = RecentColorAdapter(recentColorStore.getRecentColors())
        recentAdapter.colorListener = pickerDialog.colorListener
        recentAdapter.recentColorListener = RecentColorListener(colorPicker, colorView)
        recentColorsList.layoutManager = FlexboxLayoutManager(this)
        recentColorsList.adapter = recentAdapter

        // OK passes the picker, the library dialog and the recent colour store to
        // PickerOkClickListener.
        builder.setPositiveButton(positiveButton, PickerOkClickListener(colorPicker, pickerDialog, recentColorStore))
        builder.setOnDismissListener(PickerDismissListener(dismissListener))
        val dialog = builder.create()
        dialog.show()

        // AlertDialog creates its buttons only once shown, so their colours are set after show.
        // The safe calls cover a missing button.
        val positiveTextColor = ContextCompat.getColor(dialog.context, R.color.positiveButtonTextColor)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(positiveTextColor)
        val negativeTextColor = ContextCompat.getColor(dialog.context, R.color.negativeButtonTextColor)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(negativeTextColor)
    }

    /**
     * Only a current TextSticker changes. With colorTarget 2 the same colour is passed as both
     * stroke colours and remembered in strokeColor. Any other target sets the text colour.
     */
    override fun onColorSelected(color: Int) {
        val sticker = stickerView.getCurrentSticker()
        if (sticker is TextSticker) {
            if (colorTarget == 2) {
                sticker.setStrokeColors(color, color)
                stickerView.updateSticker(sticker)
                strokeColor = color
            } else {
                sticker.setTextColor(color)
                stickerView.updateSticker(sticker)
            }
        }
    }

    /**
     * id is an asset path. The stream is closed by use after decoding. The view is unlocked so the
     * new sticker can be moved, and the strip switches to the sticker tabs.
     */
    override fun addImageSticker(id: String) {
        val drawable = assets.open(id).use { Drawable.createFromStream(it, null) }
        stickerView.setLocked(false)
        stickerView.addSticker(DrawableSticker(drawable))
        showStickerTabs()
    }

    /**
     * Same steps as addImageSticker: decode the asset, unlock, add and switch tabs.
     */
    override fun addOverlaySticker(id: String) {
        val drawable = assets.open(id).use { Drawable.createFromStream(it, null) }
        stickerView.setLocked(false)
        stickerView.addSticker(DrawableSticker(drawable))
        showStickerTabs()
    }

    /**
     * Same steps as addImageSticker, for shape assets.
     */
    override fun addShapeSticker(id: String) {
        val drawable = assets.open(id).use { Drawable.createFromStream(it, null) }
        stickerView.setLocked(false)
        stickerView.addSticker(DrawableSticker(drawable))
        showStickerTabs()
    }

    /**
     * A six-column grid. A new adapter is built on every call, including each slider change.
     */
    fun setupColorList() {
        binding.colorRecyclerview.setHasFixedSize(true)
        binding.colorRecyclerview.layoutManager = GridLayoutManager(this, 6)
        binding.colorRecyclerview.adapter = ColorAdapter(this, this)
    }

    /**
     * Fills the font list with FontAdapter in three columns. OK and cancel both only close the
     * panel, so applied fonts are not undone.
     */
    fun setupStickerList() {
        binding.fontRecyclerview.setHasFixedSize(true)
        binding.fontRecyclerview.layoutManager = GridLayoutManager(this, 3)
        binding.fontRecyclerview.adapter = FontAdapter(this, this)
        binding.ok.setOnClickListener { hideFontsPanelIfVisible() }
        binding.cancel.setOnClickListener { hideFontsPanelIfVisible() }
    }

    /**
     * Puts UrduFontAdapter into the same list in two columns, replacing whichever adapter was
     * there before.
     */
    fun setupFrameList() {
        binding.fontRecyclerview.setHasFixedSize(true)
        binding.fontRecyclerview.layoutManager = GridLayoutManager(this, 2)
        binding.fontRecyclerview.adapter = UrduFontAdapter(this, this)
        binding.ok.setOnClickListener { hideFontsPanelIfVisible() }
        binding.cancel.setOnClickListener { hideFontsPanelIfVisible() }
    }

    /**
     * Adds a placeholder sticker with the same text as the starting value of stickerText, then
     * shows the formatting tabs.
     */
    fun openTextEditor() {
        addTextSticker("Click & hold to change text")
        showTextTabs()
    }

    companion object {
        /**
         * The exit dialog's OK (PhotoActivityConfirmListener): leaves the editor and all its editing.
         */
        @JvmStatic
        fun onExitConfirmed(activity: PhotoActivity) = with(activity) {
            // finish is called right after show returns, not inside the callback as on the save
            // path. The callback only logs an event.
            AdManager.show(this) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                bundle.putString("EditingAct_Interstitial", "EditingAct_Interstitial")
                firebaseAnalytics.logEvent("EditingAct_Interstitial", bundle)
            }
            finish()
        }
    }
}
