/*
 * Tests the launcher. It signs in against the server named by base.url, or against the one started
 * for the test, stores the URL and the user's settings, and draws its screen to a PNG. With no
 * server listening, it toasts a prompt to check the server and still lists its screens.
 */
package com.solrinix.app;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start. With -Dbase.url=http://127.0.0.1:8090 it runs against that (running) stand-in server,
 * as README's start command does; it signs in and writes what the launcher shows to target/launcher.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class LauncherTest extends AppTestBase {

    @Test
    public void launcherStoresTheBaseUrlAndShowsTheScreens() throws Exception {
        // Without -Dbase.url, the test uses the server started for it on a free port.
        String url = System.getProperty("base.url", "http://127.0.0.1:" + server.port());
        LauncherActivity launcher = launcher(url);
        assertEquals(url, SpUtils.getInstance(launcher).getString("base_url", null));
        // signed in: the user record's settings are where the screens read them
        assertEquals("2018060002", SpUtils.getInstance(launcher).getString("diy_id", null));
        assertEquals("1", Constant.SHOWCOMEWAREHOUSE);
        assertEquals(2, Constant.SHOP_COMIDS.size());
        assertEquals("102", Constant.CWCLIENTDUIZHANGDANAFFIRM.getClientDuiZhangCycleDetailId());

        View root = launcher.getWindow().getDecorView();
        // Measures and lays out the whole window at 720 by 1280 pixels so it can be drawn off
        // screen; with the native graphics mode, the bitmap gets real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void withNothingListeningTheLauncherSaysToCheckTheServerAndStillListsTheScreens() throws Exception {
        int closed;
        // Port 0 lets the system pick a free port. Closing the socket leaves a port that nothing
        // listens on, so the launcher's connection is refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        launcher("http://127.0.0.1:" + closed);
        assertEquals("检查服务器是否开启", ShadowToast.getTextOfLatestToast());
    }
}
