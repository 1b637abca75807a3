/*
 * Exercises locally stored data against the shared mock server: the Room tables for languages,
 * publishing types and search keywords; the shared-preference settings the splash saves; the
 * language switch; and the update dialog's link. Some tests edit the server's JSON seed returned
 * by data() and restore it in a finally block, so later tests still see the original seed. Tables
 * are cleared through their sources first, so the counts checked come only from the current run.
 * TestSupport.waitFor polls until asynchronous loads have finished.
 */
package com.renrezo.bibf.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.bean.LanguageMeta;
import com.renrezo.bibf.module.db.BIBFDatabase;
import com.renrezo.bibf.module.repository.local.KeywordSource;
import com.renrezo.bibf.module.repository.local.LanguageMetaSource;
import com.renrezo.bibf.module.repository.local.PublishMetaSource;
import com.renrezo.bibf.module.repository.local.SPDataSource;
import com.renrezo.bibf.view.copyright.CopyrightViewModel;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.mine.locale.LocaleSetActivity;
import com.renrezo.bibf.view.search.SearchActivity;
import com.renrezo.bibf.view.splash.SplashActivity;
import com.renrezo.core.componets.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Room caches (metadata, search history), stored settings of the start, language and update link. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {
    static {
        TestSupport.server();
    }

    private static JsonObject data() {
        return TestSupport.server().data();
    }

    private static List<LanguageMeta> shownLanguages(MainActivity main) {
        return new ViewModelProvider(main).get(CopyrightViewModel.class).mLanguageMeta.getValue();
    }

    private static MainActivity copyrightTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_tab_copyright).performClick();
        return main;
    }

    @Test
    public void languagesAreCachedAndShownFromTheCacheWhenTheServerHasNone() {
        // The cache is emptied first, so the cached rows checked below can only come from this
        // load.
        LanguageMetaSource.clearAll().blockingFirst();
        MainActivity first = copyrightTab();
        TestSupport.waitFor("languages shown", () -> shownLanguages(first) != null && shownLanguages(first).size() > 6);
        TestSupport.waitFor("languages cached", () -> LanguageMetaSource.queryAll().blockingFirst().size() >= 6);
        TestSupport.waitFor("publishing types cached", () -> !PublishMetaSource.queryAll().blockingFirst().isEmpty());

        // A deep copy of the seed's languages is kept for the finally block. The server then
        // answers with an empty array, so the second load gets no languages from the network.
        JsonArray languages = data().getAsJsonArray("languages").deepCopy();
        data().add("languages", new JsonArray());
        try {
            // Taking the request count beforehand lets the wait below prove that the second screen
            // asked the server, rather than only reading the cache.
            int asked = TestSupport.server().requests("meta/list/languages").size();
            MainActivity second = copyrightTab();
            TestSupport.waitFor("network asked", () -> TestSupport.server().requests("meta/list/languages").size() > asked);
            TestSupport.waitFor("cached languages shown", () -> shownLanguages(second) != null);
            TestSupport.waitFor("idle", () -> true);
            // French can only come from the cache written by the first screen, because the server
            // now returns no languages.
            assertTrue(names(shownLanguages(second)).contains("French"));
            assertTrue("an empty answer keeps the cache", LanguageMetaSource.queryAll().blockingFirst().size() >= 6);
        } finally {
            data().add("languages", languages);
        }
    }

    /**
     * Joins the English names, each followed by a comma. For example, [French, German] gives
     * "French,German,", which contains() then searches.
     */
    private static String names(List<LanguageMeta> metas) {
        StringBuilder b = new StringBuilder();
        for (LanguageMeta m : metas) b.append(m.getNameEn()).append(',');
        return b.toString();
    }

    @Test
    public void searchedWordsAppearInTheHistoryUntilItIsCleared() {
        KeywordSource.clearAll().blockingFirst();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = search.findViewById(R.id.rv_search_history);
        // The history adapter is attached once the keyword table has been read.
        TestSupport.waitFor("history loaded", () -> history.getAdapter() != null);

        ((SearchView) search.findViewById(R.id.searchView)).setQuery("picture books", true);
        // Submitting the query stores it as a keyword, so the freshly emptied history grows from
        // zero to one row.
        TestSupport.waitFor("word in the history", () -> history.getAdapter().getItemCount() == 1);
        assertEquals("picture books", BIBFDatabase.getInstance().getKeywordDao().queryAll().blockingFirst().get(0).getKeyword());

        // The clear icon asks for confirmation first. The confirm button is found by its text, and
        // assertTrue checks that performClick reached a listener.
        search.findViewById(R.id.iv_search_clear).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.withText(confirm.getWindow().getDecorView(), search.getString(R.string.common_confirm)).performClick());
        // The test waits on the table itself, then checks that the list was emptied to match it.
        TestSupport.waitFor("history cleared", () -> BIBFDatabase.getInstance().getKeywordDao().queryAll().blockingFirst().isEmpty());
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void theStartStoresTheServersSettingsAndShowsTheStoredAdWhenTheServerFails() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The splash writes the server's settings to shared preferences. A non-empty ad list shows
        // that the write has happened.
        TestSupport.waitFor("settings stored", () -> !SPDataSource.getAdvertiseConfig().isEmpty());
        // The picture address is stored under the server's base URL.
        assertEquals(TestSupport.server().baseUrl() + "img/map.png", SPDataSource.getPicUrl());
        assertEquals("e3", SPDataSource.getAdvertiseConfig().get(0).getItemId());

        // With version removed from the seed, the second splash gets no start data from the
        // server. It must show the ad stored above, made clickable.
        JsonElement version = data().remove("version");
        try {
            SplashActivity offline = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            View ad = offline.findViewById(R.id.iv_splash_ads);
            TestSupport.waitFor("stored ad shown", () -> ad.getVisibility() == View.VISIBLE && ad.hasOnClickListeners());
        } finally {
            data().add("version", version);
        }
    }

    @Test
    public void choosingEnglishRestartsTheAppInEnglishAndTheSameLanguageDoesNothing() {
        // Starting from Chinese, applied to the application, makes the English choice below a real
        // change.
        LocaleHelper.putLanguageType(LocaleHelper.CHINESE);
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication());
        LocaleSetActivity screen = Robolectric.buildActivity(LocaleSetActivity.class).setup().get();
        // Index 2 is the right-hand compound drawable, which marks the row of the current
        // language.
        assertNotNull(((TextView) screen.findViewById(R.id.btnSimpleChinese)).getCompoundDrawables()[2]);
        assertFalse(LocaleHelper.isEn());

        // Choosing the language that is already set starts no activity.
        screen.findViewById(R.id.btnSimpleChinese).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        screen.findViewById(R.id.btnEnglish).performClick();
        // English restarts at MainActivity in a new, cleared task, and the screen's resources now
        // report English.
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(LocaleHelper.isEn());
        assertEquals("en", screen.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void aNewerVersionOffersTheDownloadPageOfThisChannelAndLanguage() {
        // The seed's version object is edited in place, with a deep copy kept for restoring.
        JsonObject version = data().getAsJsonObject("version");
        JsonObject saved = version.deepCopy();
        // 99.0.0 is above the app's version, so the update dialog is offered.
        version.addProperty("versionNew", "99.0.0");
        version.addProperty("downloadUrl", "http://127.0.0.1/download");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestSupport.waitFor("update offered", () -> main.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog") != null);
            View dialog = main.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog").getView();
            dialog.findViewById(R.id.tv_version_confirm).performClick();
            // Confirming sends a view intent for the download URL. A hash route carrying the
            // channel name official and the language en is appended to it.
            Intent open = Infra.next();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("http://127.0.0.1/download#/?phoneName=official&language=en", open.getDataString());
        } finally {
            data().add("version", saved);
        }
    }
}
