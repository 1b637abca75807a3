/*
 * Robolectric tests for the sign-in and registration screens. They drive BeforeLoginActivity,
 * LoginActivity built with a loginType extra, and the two register activities by typing into
 * fields and clicking. They then check the intents that were started, the query parameters the
 * server recorded, the toast text and the user held in UserCache. The static block prepares the
 * server once per class, and @After calls Ui.logout() after each test. SMS codes are never
 * hard-coded: tests read the code issued for the number from Ui.server(), and refusal cases type a
 * value chosen to differ from it.
 */
package com.renrezo.bibf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.login.AccountFragment;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.login.LoginActivity;
import com.renrezo.bibf.view.login.PhoneFragment;
import com.renrezo.bibf.view.login.register.GeneralAudienceRegisterActivity;
import com.renrezo.bibf.view.login.register.ProAudienceRegisterActivity;
import com.renrezo.core.user.UserCache;
import com.renrezo.server.MockServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 1.B: role chooser, SMS and password login, general and professional registration. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static {
        TestSupport.server();
    }

    @After
    public void signOut() {
        Ui.logout();
    }

    /**
     * Builds LoginActivity with the loginType extra (the tests use 0, 1 and 2) and gives the
     * intent an explicit component in the com.renrezo.bibf package.
     */
    private static LoginActivity login(int type) {
        Intent i = new Intent().putExtra("loginType", type);
        return Robolectric.buildActivity(LoginActivity.class, i.setClassName("com.renrezo.bibf", LoginActivity.class.getName())).setup().get();
    }

    @Test
    public void roleChooserOpensLoginOfTheRoleOrRegistrationInRegisterMode() {
        BeforeLoginActivity a = Robolectric.buildActivity(BeforeLoginActivity.class).setup().get();
        // In login mode the professional-audience card opens LoginActivity with loginType 1.
        a.findViewById(R.id.layout_login_pro_audience).performClick();
        assertEquals(1, Ui.started(LoginActivity.class).getIntExtra("loginType", -1));

        // The same button switches the chooser into register mode: the title becomes the register
        // string, the warning shows, and both cards then start the registration activities instead
        // of the login screen.
        a.findViewById(R.id.login_and_register).performClick();
        assertEquals(Ui.str(R.string.register), ((TextView) a.findViewById(R.id.login_and_register_title)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_register_warning).getVisibility());
        a.findViewById(R.id.layout_login_general_audience).performClick();
        Ui.started(GeneralAudienceRegisterActivity.class);
        a.findViewById(R.id.layout_login_pro_audience).performClick();
        Ui.started(ProAudienceRegisterActivity.class);
    }

    @Test
    public void onlyExhibitorsGetThePasswordTabAndFirstSignInHasNoBack() {
        // With loginType 1 the tab strip is gone and the pager has a single page. With loginType 0
        // the tabs show and the pager has two pages, the extra one being the password login.
        LoginActivity pro = login(1);
        assertEquals(Ui.str(R.string.login_pro_audience), ((TextView) pro.findViewById(R.id.tvLoginType)).getText().toString());
        assertEquals(View.GONE, pro.findViewById(R.id.tabLayout).getVisibility());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) pro.findViewById(R.id.viewPager)).getAdapter().getCount());

        LoginActivity exhibitor = login(0);
        assertEquals(Ui.str(R.string.login_ip_manager), ((TextView) exhibitor.findViewById(R.id.tvLoginType)).getText().toString());
        assertEquals(View.VISIBLE, exhibitor.findViewById(R.id.tabLayout).getVisibility());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) exhibitor.findViewById(R.id.viewPager)).getAdapter().getCount());

        // A user who has not finished the first sign-in cannot go back from the login screen.
        Ui.login("13800000004", "5");
        // loginType 2 is checked here with the user from the Ui.login call just above, and the
        // back arrow must be gone.
        assertEquals(View.GONE, login(2).findViewById(R.id.ivPageBack).getVisibility());
    }

    @Test
    public void smsLoginWithAPickedZoneSignsInAndClosesTheLoginScreens() {
        // The chooser is built first so that the test can require it to finish along with the
        // login screen.
        BeforeLoginActivity chooser = Robolectric.buildActivity(BeforeLoginActivity.class).setup().get();
        LoginActivity a = login(0);
        View root = Ui.fragment(a, PhoneFragment.class).requireView();
        root.findViewById(R.id.tvCountryCode).performClick();
        // The zone picker is a plain Dialog, not a DialogFragment, so it is reached through
        // ShadowDialog.
        android.app.Dialog zones = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Ui.clickRow(zones.findViewById(R.id.recyclerView), "+44", R.id.tv_zone_item);
        assertEquals("+44", ((TextView) root.findViewById(R.id.tvCountryCode)).getText().toString());
        Ui.type(root.findViewById(R.id.editTextPhone), "7700900001");
        root.findViewById(R.id.tvSmsCode).performClick();
        TestSupport.waitFor("SMS code", () -> Ui.server().smsCode("7700900001") != null);
        // The send button turning disabled marks the countdown. The query shows that the SMS
        // request made under loginType 0 carries userType 2.
        TestSupport.waitFor("countdown", () -> !root.findViewById(R.id.tvSmsCode).isEnabled());
        assertEquals("2", Ui.server().lastRequest("user/normal/login/spectator/sms").query.get("userType"));

        Ui.type(root.findViewById(R.id.editTextVerifyCode), Ui.server().smsCode("7700900001"));
        // The login button enables only once both the phone and the code are filled.
        assertTrue(root.findViewById(R.id.btnLogin).isEnabled());
        root.findViewById(R.id.btnLogin).performClick();
        TestSupport.waitFor("login", () -> UserCache.getInstance().getUser() != null);
        assertEquals("u1005", UserCache.getInstance().getUser().getUserId());
        // The zone is sent without its plus sign: picking +44 yields mobileZone 44.
        assertEquals("44", Ui.server().lastRequest("user/normal/login/phone").query.get("mobileZone"));
        // Both the login screen and the chooser built before it must end up finishing.
        TestSupport.waitFor("login screens closed", () -> a.isFinishing() && chooser.isFinishing());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndShown() {
        LoginActivity a = login(1);
        View root = Ui.fragment(a, PhoneFragment.class).requireView();
        Ui.type(root.findViewById(R.id.editTextPhone), "13800000003");
        root.findViewById(R.id.tvSmsCode).performClick();
        TestSupport.waitFor("SMS code", () -> Ui.server().smsCode("13800000003") != null);
        // Picks a code certain to differ from the issued one: 222222 if the server issued 111111,
        // otherwise 111111.
        String wrong = "111111".equals(Ui.server().smsCode("13800000003")) ? "222222" : "111111";
        Ui.type(root.findViewById(R.id.editTextVerifyCode), wrong);
        root.findViewById(R.id.btnLogin).performClick();
        // Requiring both the user/normal/login/web request and the toast text keeps a leftover
        // toast from an earlier step from satisfying the wait.
        TestSupport.waitFor("refusal", () -> Ui.server().lastRequest("user/normal/login/web") != null && "Wrong verification code".equals(Ui.toast()));
        assertNull(UserCache.getInstance().getUser());
        assertFalse(a.isFinishing());
        // On refusal no user is cached, the screen stays open and focus returns to the code field
        // for retyping.
        assertTrue(root.findViewById(R.id.editTextVerifyCode).hasFocus());
    }

    @Test
    public void exhibitorPasswordLoginRefusesAWrongPassword() {
        LoginActivity a = login(0);
        Ui.fragment(a, AccountFragment.class);
        View root = Ui.fragment(a, AccountFragment.class).requireView();
        Ui.type(root.findViewById(R.id.editTextAccount), "13800000001");
        Ui.type(root.findViewById(R.id.editTextPassword), "wrong");
        root.findViewById(R.id.tvAccountLogin).performClick();
        // The refusal is told only through the toast, and the cached user stays null.
        TestSupport.waitFor("refusal", () -> "Wrong account or password".equals(Ui.toast()));
        assertNull(UserCache.getInstance().getUser());

        // Only the password is retyped; the account field keeps its earlier value, so the same
        // form succeeds on the second attempt and the screen finishes.
        Ui.type(root.findViewById(R.id.editTextPassword), "pass1234");
        root.findViewById(R.id.tvAccountLogin).performClick();
        TestSupport.waitFor("login", () -> UserCache.getInstance().getUser() != null);
        assertEquals("u1001", UserCache.getInstance().getUser().getUserId());
        TestSupport.waitFor("finish", a::isFinishing);
    }

    /** Clearing the account after both fields were filled turns the password login off again. */
    @Test
    public void clearingTheAccountDisablesPasswordLogin() {
        LoginActivity a = login(0);
        View root = Ui.fragment(a, AccountFragment.class).requireView();
        Ui.type(root.findViewById(R.id.editTextAccount), "13800000001");
        Ui.type(root.findViewById(R.id.editTextPassword), "pass1234");
        assertTrue(root.findViewById(R.id.tvAccountLogin).isEnabled());

        // The button must turn off as soon as the account is emptied, even though the password
        // field still holds text.
        Ui.type(root.findViewById(R.id.editTextAccount), "");
        assertFalse(root.findViewById(R.id.tvAccountLogin).isEnabled());
    }

    /** Sends the SMS code through the screen's send button and types it. */
    private static void smsCode(View root, int send, int phone, int code, String mobile) {
        // The ids are looked up under root, so one helper serves both register layouts. The code
        // can only be typed after the server has issued it for this number, hence the wait.
        Ui.type(root.findViewById(phone), mobile);
        root.findViewById(send).performClick();
        TestSupport.waitFor("SMS code", () -> Ui.server().smsCode(mobile) != null);
        Ui.type(root.findViewById(code), Ui.server().smsCode(mobile));
    }

    /**
     * Opens the country picker and waits until the DialogFragment tagged CountryArea exists, has a
     * view and lists the given name, then clicks the view showing that name.
     */
    private static void pickCountry(androidx.fragment.app.FragmentActivity a, String name) {
        a.findViewById(R.id.tvSelectCountry).performClick();
        TestSupport.waitFor("country list", () -> {
            // The view is checked as well because a DialogFragment can be added before its view is
            // created, and the row lookup needs the view.
            DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CountryArea");
            return d != null && d.getView() != null && Ui.text(d.getView(), name) != null;
        });
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CountryArea");
        Ui.text(d.getView(), name).performClick();
    }

    @Test
    public void generalAudienceRegistersWithTheSmsCodeAndGoesToLogin() {
        GeneralAudienceRegisterActivity a = Robolectric.buildActivity(GeneralAudienceRegisterActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        smsCode(root, R.id.tvSendSmsCode, R.id.editTextPhone, R.id.editTextVerifyCode, "13900000011");
        pickCountry(a, "France");
        // The industry picker is confirmed without changing its selection, and that alone lets the
        // submit button enable.
        a.findViewById(R.id.tvIndustryLabel).performClick();
        TestSupport.waitFor("industry picker", () -> a.findViewById(R.id.tvConfirm) != null);
        a.findViewById(R.id.tvConfirm).performClick();
        assertTrue(a.findViewById(R.id.btnCommitRegister).isEnabled());

        // A submit before tv_switch is toggled only shows the register_tips toast. After the
        // toggle the same submit sends the form and starts LoginActivity with loginType 2.
        a.findViewById(R.id.btnCommitRegister).performClick();
        assertEquals(Ui.str(R.string.register_tips), Ui.toast());
        a.findViewById(R.id.tv_switch).performClick();
        a.findViewById(R.id.btnCommitRegister).performClick();
        assertEquals(2, Ui.started(LoginActivity.class).getIntExtra("loginType", -1));
        MockServer.Req r = Ui.server().lastRequest("user/normal/reg/web");
        // The picked country arrives as countryId 4 and the confirmed industry as industryId 3.
        assertEquals("4", r.query.get("countryId"));
        assertEquals("3", r.query.get("industryId"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void professionalRegistrationSendsTheFormAndAWrongCodeIsShown() {
        ProAudienceRegisterActivity a = Robolectric.buildActivity(ProAudienceRegisterActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        smsCode(root, R.id.tvSendSmsCode, R.id.editTextPhone, R.id.editTextVerifyCode, "13900000012");
        Ui.type(a.findViewById(R.id.editTextOrgNameEn), "Blue Books");
        Ui.type(a.findViewById(R.id.editTextNameEn), "Amy Blue");
        Ui.type(a.findViewById(R.id.editTextOrgNameZh), "蓝书局");
        Ui.type(a.findViewById(R.id.editTextNameZh), "蓝艾米");
        Ui.type(a.findViewById(R.id.editTextEmail), "amy@blue.example");
        pickCountry(a, "United Kingdom");
        // tv_switch is toggled before the enabled check, since the general form showed that
        // submitting without it only raises a toast.
        a.findViewById(R.id.tv_switch).performClick();
        assertTrue(a.findViewById(R.id.btnCommitRegister).isEnabled());
        String code = Ui.server().smsCode("13900000012");
        // Types a code certain to differ from the issued one: 999999 if the issued code is 000000,
        // otherwise 000000.
        Ui.type(a.findViewById(R.id.editTextVerifyCode), "000000".equals(code) ? "999999" : "000000");
        a.findViewById(R.id.btnCommitRegister).performClick();
        TestSupport.waitFor("refusal", () -> "Wrong verification code".equals(Ui.toast()));
        assertFalse(a.isFinishing());

        // The issued code on the same form then passes and starts LoginActivity with loginType 1.
        // The request carries the English organisation name, the email and countryId 3 for the
        // picked country.
        Ui.type(a.findViewById(R.id.editTextVerifyCode), code);
        a.findViewById(R.id.btnCommitRegister).performClick();
        assertEquals(1, Ui.started(LoginActivity.class).getIntExtra("loginType", -1));
        MockServer.Req r = Ui.server().lastRequest("exhibitor/v2/purchaser/reg");
        assertEquals("Blue Books", r.query.get("nameEn"));
        assertEquals("amy@blue.example", r.query.get("email"));
        assertEquals("3", r.query.get("countryId"));
    }
}
