package com.weltetia.flexmaker.urduflexmaker.mlaps;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cache.AssetCache;

/**
 * Runs each test in a fresh app process as far as the app's static state goes, and starts the content server
 * stand-in (stubs/server) for the tests that fetch the catalog.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private Process server;

    @After
    public void resetProcess() {
        GlobalContext.INSTANCE.stopKoin();
        AssetCache.posts = new ArrayList<>();
        AssetCache.frames = new ArrayList<>();
        AssetCache.banners = new ArrayList<>();
        AssetCache.backgrounds = new ArrayList<>();
        AssetCache.sayings = new ArrayList<>();
        AssetCache.avatars = new ArrayList<>();
        constants.AppConstants.selectedFile = null;
        // FileProvider keeps each authority's roots in a static map, but every test gets new app folders.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server != null) {
            server.destroy();
        }
    }

    /** Starts the content server on a free loopback port and points the app's server_url setting at it. */
    protected void startContentServer(Context context) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new ProcessBuilder("python3", new File("stubs/server/serve.py").getAbsolutePath(), "--port", "" + port)
                .redirectErrorStream(true).start();
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        context.getSharedPreferences("RemoteConfig", Context.MODE_PRIVATE).edit()
                .putString("server_url", "http://127.0.0.1:" + port + "/").commit();
    }

    /** Runs the main looper until done holds: Volley and Glide answer from their own threads. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
