/*
 * Robolectric tests that drive the shipper app's launch flow against the app's own screens: the
 * splash routing, policy accept and decline, the guide pager, the cached ad, login input checks
 * and server errors, and the main screen's tabs, temp cleanup, double-back exit and update prompt.
 * The tests share state through the MMKV store named "common" (keys "policy", GUIDE_SHOWN and
 * "ad"), the ad picture file at Constant.AD_IMAGE_PATH and the UserHelper session. Each test sets
 * only the flags it needs. Started activities and services are read from the application shadow's
 * queues, so helpers clear or peek that queue before asserting.
 */
package com.dorrotor.jppt.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.user.UserHelper;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.dorrotor.hlbaselibrary.dialog.AppUpDateDialog;
import com.dorrotor.hlbaselibrary.ui.activity.PrivacyPolicyActivity;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.jppt.cargo.source.ui.fragment.CargoCombinationFragment;
import com.dorrotor.jppt.cargo.source.ui.fragment.CargoPlatformFragment;
import com.dorrotor.jppt.cargo.ui.activity.CargoAdActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoGuideActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoSplashActivity;
import com.dorrotor.jppt.cargo.ui.fragment.CargoMineFragment;
import com.dorrotor.jppt.cargo.user.ui.activity.CargoLoginActivity;
import com.dorrotor.jpptbaselibrary.service.LoadConstantsService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.module.base.config.AppDirs;
import app.network.common.config.Constant;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The launch route, policy, guide, ad, login, main tabs and the update check. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartupJobsTest extends CargoTestBase {

    /**
     * Used with shadowOf to read the activities and services the code starts, and to change the
     * package info the app reports.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noCachedAd() {
        // The ad path is fixed per class loader, so a picture saved by an earlier test would still be there.
        new File(Constant.AD_IMAGE_PATH).delete();
    }

    @After
    public void resetLibraries() {
        // mainPromptsOnlyForANewerVersion swaps the io scheduler for trampoline. Without this
        // reset, later tests would also run network calls synchronously.
        RxJavaPlugins.reset();
        // Drops the Glide singleton, so the next test does not reuse this test's instance.
        Glide.tearDown();
    }

    @Test
    public void skippingTheSplashOpensThePolicyThenAcceptingGoesOnToTheGuide() throws Exception {
        CargoSplashActivity splash = open(CargoSplashActivity.class);
        // Right after opening, one second is left on the label. The last-tick test expects "跳过 0"
        // once the splash has finished itself.
        assertEquals("跳过 1", splash.tvCountDown.getText().toString());
        click(splash.tvCountDown);
        assertTrue(splash.isFinishing());

        // The store is fresh and holds no "policy" flag, so skipping routes to the policy screen
        // first.
        PrivacyPolicyActivity policy = follow(PrivacyPolicyActivity.class);
        click(policy.findViewById(R.id.btnAccept));
        assertTrue(MMKVHelper.getInstance("common").getBoolean("policy", false));

        // Accepting starts the splash again. GUIDE_SHOWN is still unset, so the next skip leads to
        // the guide.
        click(follow(CargoSplashActivity.class).tvCountDown);
        CargoGuideActivity guide = follow(CargoGuideActivity.class);
        View enter = guide.findViewById(R.id.tvGuideEnter);
        // The enter button stays hidden until the pager reaches its last image.
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guide.findViewById(R.id.vpGuide)).setCurrentItem(guide.guideImages.length - 1, false);
        // Lets the page-change handling run before visibility is checked.
        idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);
        assertTrue(guide.isFinishing());

        // The guide returns to the splash. With no session, the splash now routes to login.
        click(follow(CargoSplashActivity.class).tvCountDown);
        follow(CargoLoginActivity.class);
    }

    @Test
    public void declineClosesThePolicyWithoutAccepting() {
        PrivacyPolicyActivity policy = open(PrivacyPolicyActivity.class);
        click(policy.findViewById(R.id.btnDecline));
        assertTrue(policy.isFinishing());
        assertFalse(MMKVHelper.getInstance("common").getBoolean("policy", false));
        // Declining only finishes the screen and starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void splashRoutesByPolicyGuideAdAndSessionInThatOrder() throws Exception {
        // Every later condition is made true first, and then the conditions are removed one at a
        // time. Each removal exposes the next check, which proves the order is policy, guide, ad,
        // session.
        MMKVHelper common = MMKVHelper.getInstance("common");
        common.put(Constant.Key.GUIDE_SHOWN, true);
        saveAdPicture();
        login();
        // Guide flag, ad picture and session are all present, yet the missing policy flag still
        // wins.
        assertEquals(PrivacyPolicyActivity.class, skipSplash());
        common.put("policy", true);
        common.put(Constant.Key.GUIDE_SHOWN, false);
        assertEquals(CargoGuideActivity.class, skipSplash());
        common.put(Constant.Key.GUIDE_SHOWN, true);
        assertEquals(CargoAdActivity.class, skipSplash());
        new File(Constant.AD_IMAGE_PATH).delete();
        // Without the picture, a logged-in user goes straight to main.
        assertEquals(CargoMainActivity.class, skipSplash());
        UserHelper.clearSession();
        // With no session, the last fallback is login.
        assertEquals(CargoLoginActivity.class, skipSplash());
    }

    @Test
    public void countdownOpensTheNextScreenOnceEvenIfSkipIsTappedOnTheLastTick() throws Exception {
        // Only the policy is accepted, so the guide is the screen the countdown should open.
        MMKVHelper.getInstance("common").put("policy", true);
        CargoSplashActivity splash = open(CargoSplashActivity.class);
        // The splash starts LoadConstantsService as soon as it opens.
        assertEquals(LoadConstantsService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Waits until the countdown itself has finished the splash.
        waitUntil(splash::isFinishing);
        assertEquals("跳过 0", splash.tvCountDown.getText().toString());
        // A skip tap after the last tick must not start a second screen. follow consumes the one
        // guide start, so the queue must then be empty.
        click(splash.tvCountDown);
        follow(CargoGuideActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginChecksInputThenShowsTheServerErrorThenOpensMain() throws Exception {
        CargoLoginActivity login = open(CargoLoginActivity.class);
        assertEquals("示例物流货主版", ((TextView) login.findViewById(R.id.tvLoginTitle)).getText().toString());
        EditText account = login.findViewById(R.id.etAccount);
        EditText password = login.findViewById(R.id.etPassword);
        View button = login.findViewById(R.id.btnLogin);

        // An account of spaces only counts as empty.
        account.setText("  ");
        password.setText(PASSWORD);
        click(button);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        account.setText(PHONE);
        password.setText("");
        click(button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A wrong password reaches the backend. The login screen must show the server's message,
        // keep no session and stay open.
        password.setText("654321");
        click(button);
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserHelper.getSession());
        assertFalse(login.isFinishing());

        // The correct password finishes login, stores phone and token, starts the constants
        // service and opens main.
        password.setText(PASSWORD);
        click(button);
        waitUntil(login::isFinishing);
        assertEquals(PHONE, UserHelper.getSession().phone);
        assertNotNull(UserHelper.getSession().token);
        assertEquals(LoadConstantsService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        follow(CargoMainActivity.class);
    }

    @Test
    public void mainShowsTheTabsEmptiesTempFilesAndExitsOnASecondBackWithinTwoSeconds() throws Exception {
        login();
        // Puts a file in the temp directory so the test can check that opening main clears it.
        File temp = new File(AppDirs.TEMP_DIR, "old.jpg");
        temp.getParentFile().mkdirs();
        assertTrue(temp.createNewFile());
        CargoMainActivity main = open(CargoMainActivity.class);
        // The cleanup runs asynchronously, so the test polls instead of asserting at once.
        waitUntil(() -> !temp.exists());

        // Tabs are switched by hide and show, so "shown" means added and not hidden.
        assertTrue(shown(main, CargoCombinationFragment.class));
        clickTab(main, "平台货源");
        assertTrue(shown(main, CargoPlatformFragment.class));
        assertFalse(shown(main, CargoCombinationFragment.class));
        clickTab(main, "我的");
        assertTrue(shown(main, CargoMineFragment.class));
        assertFalse(shown(main, CargoPlatformFragment.class));

        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Moves the first press 2.5 s into the past, outside the two-second window. The next press
        // then counts as a new first press and only shows the toast again.
        main.lastBackPressTime -= 2500;
        // Clears the earlier toast, so the next assertion sees a toast shown by this press.
        ShadowToast.reset();
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This press comes within two seconds of the previous one, so main finishes.
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainPromptsOnlyForANewerVersion() {
        login();
        // Network calls run where they are made, so the update answer is in once the screen has opened.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The test expects 1.0.0 to be the version offered. An equal installed version gets no
        // dialog.
        installedVersion("1.0.0");
        assertNull(updateDialog(open(CargoMainActivity.class)));
        // An older installed version must bring up the dialog titled with the offered version.
        installedVersion("0.9.5");
        Dialog dialog = updateDialog(open(CargoMainActivity.class)).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.0.0", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void mainCachesTheAdThatTheSplashThenShowsBeforeMain() throws Exception {
        login();
        MMKVHelper common = MMKVHelper.getInstance("common");
        common.put("policy", true);
        common.put(Constant.Key.GUIDE_SHOWN, true);
        // Opening main fetches the ad list and downloads its picture to AD_IMAGE_PATH.
        open(CargoMainActivity.class);
        File picture = new File(Constant.AD_IMAGE_PATH);
        // The picture is written asynchronously, so the test waits until the file has content.
        waitUntil(() -> picture.length() > 0);
        // The ad JSON is cached under "ad" and refers to the picture's file path on the backend.
        assertTrue(common.getString("ad", "").contains("file/get/ad1"));

        // Policy and guide are set and the picture now exists, so the splash routes to the ad
        // screen.
        assertEquals(CargoAdActivity.class, skipSplash());
        // skipSplash only peeked the queue, so the ad start is still there for follow to take.
        CargoAdActivity ad = follow(CargoAdActivity.class);
        assertTrue(((ImageView) ad.findViewById(R.id.ivAd)).getDrawable() instanceof BitmapDrawable);
        click(ad.findViewById(R.id.tvSkip));
        follow(CargoMainActivity.class);
    }

    private Class<?> skipSplash() throws ClassNotFoundException {
        // Clears starts left over from earlier steps, so the peek below reads the screen this
        // splash opened.
        shadowOf(app).clearNextStartedActivities();
        click(open(CargoSplashActivity.class).tvCountDown);
        // Peeks rather than pops, so a caller can still follow that start. forName turns the
        // component name into a class that assertEquals can compare with a class literal.
        return Class.forName(shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
    }

    private void saveAdPicture() {
        // A 4×4 JPEG is enough to make the picture file exist for the splash's ad check.
        assertTrue(ImageUtils.save(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Constant.AD_IMAGE_PATH,
                Bitmap.CompressFormat.JPEG));
    }

    private boolean shown(CargoMainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Returns on the first fragment of the type. False means no fragment of that type is
            // in the manager yet.
            if (type.isInstance(fragment)) {
                return fragment.isAdded() && !fragment.isHidden();
            }
        }
        return false;
    }

    private void clickTab(CargoMainActivity main, String title) {
        RadioGroup tabs = main.findViewById(R.id.rgTabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            // getText returns a CharSequence, so contentEquals compares its characters.
            if (title.contentEquals(tab.getText())) {
                click(tab);
                return;
            }
        }
        // Fails loudly if a tab label changes, so the test does not silently skip the click.
        throw new AssertionError("no tab " + title);
    }

    private void back(CargoMainActivity main) {
        // Both events are sent because the activity handles back on the up event that follows a
        // tracked down event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Lets any toast or finish triggered by the press settle before the assertions.
        idle();
    }

    private void installedVersion(String versionName) {
        // Changes the versionName that the package manager reports for this app, which the update
        // check compares against.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    private DialogFragment updateDialog(CargoMainActivity main) {
        // Commits any pending fragment transaction first. The lookup gives null when no update
        // dialog was added.
        idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(AppUpDateDialog.class.getName());
    }
}
