/*
 * Builds a text-entry screen where the user types a quote or picks one of eighteen preset quotes.
 * onCreate inflates the layout, checks that every required view exists, and wraps the found views
 * into the binding. It then wires those views to a keyboard helper, a quote list, a native ad and
 * click listeners, each listener receiving the activity. The helper kept in keyboardHelper is
 * shared with hideKeyboard, which prefers it while it is showing and otherwise falls back to the
 * system input method. Picking a quote overwrites both quoteText and the edit field.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.activity

import app.jalrazo.QuotesAdapter
import ads.NativeAdLoader
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.weltetia.flexmaker.urduflexmaker.mlaps.R
import common.ViewFinder
import databinding.ActivityEnterTextBinding
import app.keyboard.KeyboardUtil
import listeners.BackClickListener
import listeners.ButtonClickListener
import listeners.ClearClickListener
import listeners.EnglishClickListener
import listeners.NativeAdCallback
import listeners.QuoteClickListener
import listeners.UrduClickListener
import java.util.ArrayList

class EnterTextActivity : AppCompatActivity() {
    companion object {
        /**
         * Passed as the flags argument to hideSoftInputFromWindow, so no extra hide flags are set.
         */
        const val ZERO = 0
    }

    lateinit var binding: ActivityEnterTextBinding
    lateinit var quotesAdapter: QuotesAdapter
    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    var keyboardHelper: KeyboardUtil? = null
    lateinit var quotes: ArrayList<String>
    /**
     * Starts as this placeholder and is replaced by the text of any quote tapped in the list.
     */
    var quoteText: String = "Click here to Edit Text"

    /**
     * Preference key that onCreate sets to true on every creation of this screen.
     */
    val urduKeyboardKey = "urdu_keyboard"

    /**
     * Uses the custom helper only while it exists and reports isShowing; in every other case it
     * asks the system InputMethodManager to hide the soft keyboard for the focused window.
     */
    fun hideKeyboard() {
        if (keyboardHelper != null && keyboardHelper!!.isShowing) {
            keyboardHelper!!.hideSystemKeyboard()
            keyboardHelper!!.hideSystemKeyboard()
            keyboardHelper!!.hide()
            keyboardHelper!!.hide()
        } else {
            try {
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // currentFocus!! throws when no view has focus, and the catch below absorbs that
                // case.
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, ZERO)
            } catch (e: Exception) {
                // Ignored, e.g. when no view has focus
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the tree is only attached when setContentView runs further
        // down.
        val view = layoutInflater.inflate(R.layout.activity_enter_text, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.btnBack
        // missingId is set before each lookup, so when the block returns null it names the view
        // that failed. For example, if btnUrdu is absent, the block stops there with missingId
        // equal to R.id.btnUrdu.
        val boundBinding = run bind@{
            val btnBack = ViewFinder.findChildViewById(view, R.id.btnBack) as ImageView? ?: return@bind null
            missingId = R.id.btnDone
            val btnDone = ViewFinder.findChildViewById(view, R.id.btnDone) as AppCompatButton? ?: return@bind null
            missingId = R.id.btnEnglish
            val btnEnglish =
                ViewFinder.findChildViewById(view, R.id.btnEnglish) as AppCompatButton? ?: return@bind null
            missingId = R.id.btnUrdu
            val btnUrdu = ViewFinder.findChildViewById(view, R.id.btnUrdu) as AppCompatButton? ?: return@bind null
            missingId = R.id.cvEditetext
            // Views such as cvEditetext, rootLayout and svMain are only checked for presence and
            // are not passed into the binding.
            if (ViewFinder.findChildViewById(view, R.id.cvEditetext) as MaterialCardView? == null) return@bind null
            missingId = R.id.edQuote
            val edQuote =
                ViewFinder.findChildViewById(view, R.id.edQuote) as TextInputEditText? ?: return@bind null
            missingId = R.id.ivClear
            val ivClear = ViewFinder.findChildViewById(view, R.id.ivClear) as ImageView? ?: return@bind null
            missingId = R.id.nativeAdContainerAd
            val nativeAdContainerAd =
                ViewFinder.findChildViewById(view, R.id.nativeAdContainerAd) as CardView? ?: return@bind null
            missingId = R.id.rootLayout
            if (ViewFinder.findChildViewById(view, R.id.rootLayout) as LinearLayout? == null) return@bind null
            missingId = R.id.rvMyQoutes
            val rvMyQoutes =
                ViewFinder.findChildViewById(view, R.id.rvMyQoutes) as RecyclerView? ?: return@bind null
            missingId = R.id.svMain
            if (ViewFinder.findChildViewById(view, R.id.svMain) as ScrollView? == null) return@bind null
            missingId = R.id.toolbarT
            if (ViewFinder.findChildViewById(view, R.id.toolbarT) as Toolbar? == null) return@bind null
            missingId = R.id.tvLoadingAdLabel
            if (ViewFinder.findChildViewById(view, R.id.tvLoadingAdLabel) as TextView? == null) return@bind null
            missingId = R.id.tvText
            if (ViewFinder.findChildViewById(view, R.id.tvText) as TextView? == null) return@bind null
            // The root must be a ConstraintLayout; any other root type makes this cast throw.
            ActivityEnterTextBinding(
                view as ConstraintLayout, btnBack, btnDone, btnEnglish, btnUrdu, edQuote, ivClear,
                nativeAdContainerAd, rvMyQoutes
            )
        }
        if (boundBinding == null) {
            // The resource name of the failed id goes into the exception text, so the crash names
            // the missing view.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = boundBinding
        setContentView(binding.root)
        val actionBar = supportActionBar
        if (actionBar != null) {
            // Hides the action bar; repeat calls do nothing.
            if (actionBar.isShowing) {
                actionBar.hide()
            }
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        editor = sharedPreferences.edit()
        // apply writes the flag asynchronously; reads through sharedPreferences see it at once.
        editor.putBoolean(urduKeyboardKey, true)
        editor.apply()

        // findViewById only finds rootLayout and svMain because setContentView has already
        // attached the layout; called earlier, these lookups would return null.
        keyboardHelper = KeyboardUtil(
            this,
            findViewById<LinearLayout>(R.id.rootLayout),
            findViewById<ScrollView>(R.id.svMain),
        )

        // Both listeners are empty, so show and dismiss events from the helper trigger nothing
        // here.
        keyboardHelper!!.showListener = object : KeyboardUtil.OnKeyboardShowListener {
            override fun onShow(editText: EditText) {}
        }
        keyboardHelper!!.dismissListener = object : KeyboardUtil.OnKeyboardDismissListener {
            override fun onDismiss(editText: EditText) {}
        }
        // Runs after the helper is fully set up, so it targets edQuote with both listeners in
        // place.
        keyboardHelper!!.switchKeyboard(binding.edQuote,
            6, -1
        )
        binding.btnUrdu.setOnClickListener(UrduClickListener(this))
        binding.edQuote.setOnClickListener(QuoteClickListener(this))

        // The quotes are added in resource order quote1 to quote18, and the list shows them in
        // that order.
        quotes = ArrayList()
        quotes.add(resources.getString(R.string.quote1))
        quotes.add(resources.getString(R.string.quote2))
        quotes.add(resources.getString(R.string.quote3))
        quotes.add(resources.getString(R.string.quote4))
        quotes.add(resources.getString(R.string.quote5))
        quotes.add(resources.getString(R.string.quote6))
        quotes.add(resources.getString(R.string.quote7))
        quotes.add(resources.getString(R.string.quote8))
        quotes.add(resources.getString(R.string.quote9))
        quotes.add(resources.getString(R.string.quote10))
        quotes.add(resources.getString(R.string.quote11))
        quotes.add(resources.getString(R.string.quote12))
        quotes.add(resources.getString(R.string.quote13))
        quotes.add(resources.getString(R.string.quote14))
        quotes.add(resources.getString(R.string.quote15))
        quotes.add(resources.getString(R.string.quote16))
        quotes.add(resources.getString(R.string.quote17))
        quotes.add(resources.getString(R.string.quote18))
        NativeAdLoader.load(this@EnterTextActivity, false, binding.nativeAdContainerAd, false, NativeAdCallback(this))
        binding.rvMyQoutes.layoutManager = LinearLayoutManager(this)
        // Clearing before setText leaves the field holding only the tapped quote, with nothing of
        // the old text kept.
        quotesAdapter = QuotesAdapter(this) { text ->
            quoteText = text
            binding.edQuote.text?.clear()
            binding.edQuote.setText(quoteText)
        }

        // The adapter's own list is emptied and then refilled, so it holds exactly these eighteen
        // entries before it is attached.
        quotesAdapter.quotes.clear()
        quotesAdapter.quotes.addAll(quotes)
        binding.rvMyQoutes.adapter = quotesAdapter

        binding.ivClear.setOnClickListener(ClearClickListener(this))
        binding.btnDone.setOnClickListener(ButtonClickListener(this, ButtonClickListener.KIND_DONE))
        binding.btnEnglish.setOnClickListener(EnglishClickListener(this))
        binding.btnBack.setOnClickListener(BackClickListener(this))
    }

}
