/*
 * Covers the about screen, the hosted WebPageActivity and the language chooser, driven through
 * Session's launch, click and started helpers. Web page tests call the WebView's registered
 * WebViewClient and WebChromeClient callbacks directly, as the WebView would on page events, and
 * then check the state layout, toolbar and finishing. tearDown resets the language to DEFAULT, so
 * a switch to Chinese in one test does not carry into the next.
 */
package com.renrezo.bibf.mine;

import static com.renrezo.bibf.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.mine.about.AboutActivity;
import com.renrezo.bibf.view.mine.locale.LocaleSetActivity;
import com.renrezo.bibf.view.webpage.WebPageActivity;
import com.renrezo.core.componets.LocaleHelper;
import com.utils.componets.state.StateFrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** 1.3 about, 1.4 hosted web page, 1.10 language. */
@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest extends Session {
    static {
        // Fetches TestSupport's server once at class load, before any test runs.
        TestSupport.server();
    }

    @After
    public void tearDown() {
        // Restores the default language, which the Chinese test changes.
        LocaleHelper.putLanguageType(LocaleHelper.DEFAULT);
    }

    @Test
    public void aboutShowsVersionAndOpensBothAgreements() {
        AboutActivity about = launch(AboutActivity.class);
        assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());

        click(about, R.id.tv_user_privacy);
        // The service agreement URL ends in language=en under the language in effect here.
        assertEquals("https://privacy.bookfair.example/#/service-agreement?language=en", started(WebPageActivity.class).getStringExtra(WebPageActivity.KEY_URL));
        click(about, R.id.tv_private_policy);
        // The second agreement opens another web page whose URL ends with the privacy path and the
        // same language.
        assertTrue(next().getStringExtra(WebPageActivity.KEY_URL).endsWith("privacy-agreement?language=en"));
        click(about, R.id.ivPageBack);
        assertTrue(about.isFinishing());
    }

    private static WebPageActivity page(String url, boolean withToolbar) {
        // The intent carries the page URL and whether to keep the toolbar.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class)
                .putExtra(WebPageActivity.KEY_URL, url).putExtra(WebPageActivity.KEY_WITH_TOOLBAR, withToolbar);
        return launch(WebPageActivity.class, i);
    }

    @Test
    public void webPageLoadsUrlHidesToolbarWhenDoneAndFinishesOnLocalCall() {
        WebPageActivity a = page("https://z.bookfair.example/r#/guide", false);
        WebView web = a.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // The activity loads the URL it was given while being created.
        assertEquals("https://z.bookfair.example/r#/guide", shadow.getLastLoadedUrl());
        StateFrameLayout state = a.findViewById(R.id.stateLayout);
        // The state layout shows loading until the page reports it has finished.
        assertEquals(StateFrameLayout.STATE_LOADING, state.getCurrentState());

        // Calling onPageFinished by hand moves the state layout to content.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertEquals(StateFrameLayout.STATE_CONTENT, state.getCurrentState());
        // With the toolbar flag false, the toolbar group is GONE once the page is done.
        assertEquals(View.GONE, a.findViewById(R.id.group_tool_bar).getVisibility());

        // Returning true means the activity takes ordinary links itself and loads them into the
        // same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://z.bookfair.example/next"));
        assertEquals("https://z.bookfair.example/next", shadow.getLastLoadedUrl());
        assertFalse(a.isFinishing());
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "localcall://finish");
        assertTrue(a.isFinishing());
    }

    @Test
    public void webPageWithToolbarKeepsItAndShowsThePageTitle() {
        WebPageActivity a = page("https://z.bookfair.example/x", true);
        WebView web = a.findViewById(R.id.webView);
        // The title arrives before onPageFinished, and the toolbar's title view must show it.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Guide");
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://z.bookfair.example/x");
        assertEquals("Guide", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(shown(a, R.id.group_tool_bar));
    }

    @Test
    public void emptyUrlOpensNothing() {
        // An empty URL starts no activity at all.
        WebPageActivity.load(RuntimeEnvironment.getApplication(), "");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void choosingChineseRestartsTheAppInChineseAndTheSameLanguageDoesNothing() {
        LocaleHelper.putLanguageType(LocaleHelper.ENGLISH);
        LocaleSetActivity a = launch(LocaleSetActivity.class);
        // Index 2 of getCompoundDrawables is the right-hand drawable, the check mark that only the
        // current language carries.
        assertNotNull(((TextView) a.findViewById(R.id.btnEnglish)).getCompoundDrawables()[2]);
        assertNull(((TextView) a.findViewById(R.id.btnSimpleChinese)).getCompoundDrawables()[2]);

        click(a, R.id.btnEnglish);
        // Choosing the language already in effect starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(a, R.id.btnSimpleChinese);
        Intent main = started(MainActivity.class);
        // The restart must use exactly NEW_TASK plus CLEAR_TASK, with no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertFalse(LocaleHelper.isEn());
        AboutActivity about = launch(AboutActivity.class);
        // An activity launched after the switch reads the Chinese string resources.
        assertEquals("用户协议", ((TextView) about.findViewById(R.id.tv_user_privacy)).getText().toString());
    }
}
