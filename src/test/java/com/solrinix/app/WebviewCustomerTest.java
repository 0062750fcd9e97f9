/*
 * Checks the customer web page screen: it loads the URL passed in the intent, shows the passed
 * title in the shared header, lets the back key step back through the page's history, and lets the
 * header's back button close it.
 */
package com.solrinix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class WebviewCustomerTest extends AppTestBase {

    @Test
    public void opensTheUrlWithItsTitleAndBackWalksThePageHistory() throws Exception {
        // The page is served by the test server on its own port, so the loaded URL must equal
        // exactly this string.
        String url = "http://127.0.0.1:" + server.port() + "/customer.html";
        WebviewCustomerActivity a = start(new Intent(RuntimeEnvironment.getApplication(), WebviewCustomerActivity.class)
                .putExtra("url", url).putExtra("title", "客户对账"));
        WebView web = a.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals("客户对账", ((TextView) a.findViewById(R.id.tv_baseactivity_title)).getText().toString());

        // With history reported, the back key must be consumed (returns true) and become one
        // goBack call rather than closing the activity.
        shadow.setCanGoBack(true);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(a.isFinishing());
        // The header button finishes the screen even though the page still has history.
        press(a.findViewById(R.id.ib_baseactivity_back));
        assertTrue(a.isFinishing());
    }
}
