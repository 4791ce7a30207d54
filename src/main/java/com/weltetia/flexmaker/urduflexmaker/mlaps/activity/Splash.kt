/*
 * Shows the splash layout, then after 1.5 seconds opens MainActivity and finishes, so pressing
 * back in MainActivity does not return here.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.weltetia.flexmaker.urduflexmaker.mlaps.R

class Splash : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())
    private val openMain = Runnable {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The handler is bound to the main looper, so openMain runs on the UI thread. The delay is
        // in milliseconds.
        handler.postDelayed(openMain, 1500)
    }

    override fun onDestroy() {
        // Leaving the splash early (back press) must not open MainActivity afterwards.
        handler.removeCallbacks(openMain)
        super.onDestroy()
    }
}
