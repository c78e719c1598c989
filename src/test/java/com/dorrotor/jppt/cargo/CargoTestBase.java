/*
 * Base class for the cargo tests. Before each test it starts the backend on a fixed port, or on
 * the one set by the backend.port property; after each test it destroys every opened screen, then
 * stops the backend. Screens are opened through ActivityControllers that are recorded for that
 * cleanup. Network answers arrive on other threads, so waitUntil polls the condition and idles the
 * main looper between checks. loseNetwork and regainNetwork stop and restart the backend on the
 * same port.
 */
package com.dorrotor.jppt.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.user.UserHelper;
import com.dorrotor.hlbaselibrary.api.ApiClient;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in on loopback (its default port, the
 * app's default base URL): opens screens as their callers do and waits for the network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CargoTestBase {

    /**
     * The seed shipper's account and password, sent by login.
     */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private BackendServer backend;
    private int port;
    /**
     * Every screen opened during a test, kept so tearDown can destroy them.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() {
        // -Dbackend.port runs the backend elsewhere than the default base URL's port.
        Integer portSetting = Integer.getInteger("backend.port");
        if (portSetting != null) {
            MMKVHelper.getInstance("common").put("base_url", "http://127.0.0.1:" + portSetting + "/");
        }
        // The port is kept so regainNetwork restarts the backend where the app already points.
        port = portSetting == null ? 18631 : portSetting;
        backend = BackendServer.start(port);
    }

    /** Takes the backend down, so the app's next requests fail as they do with no network. */
    public void loseNetwork() {
        backend.stop();
        // Clears earlier toasts so the next expectation waits for a new one.
        ShadowToast.reset();
    }

    /** Brings the backend back, with its seed data, and logs the seed shipper in again. */
    public void regainNetwork() {
        backend = BackendServer.start(port);
        login();
    }

    /** The screen tells of the failed request and leaves no loading dialog up. */
    public void expectNetworkError() {
        assertEquals("网络连接失败，请检查网络", waitForToast());
        Dialog latest = ShadowDialog.getLatestDialog();
        // Fails only when the latest dialog is a progress dialog that is still showing.
        assertFalse(latest instanceof ProgressDialog && latest.isShowing());
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            try {
                // Runs the remaining lifecycle steps in order, from pause to destroy.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the screen itself
            }
        }
        backend.stop();
    }

    /** Logs the seed shipper in through the app's own login call. */
    public void login() {
        Map<String, Object> body = new HashMap<>();
        body.put("account", PHONE);
        body.put("password", PASSWORD);
        // blockingFirst runs the login on the test thread, so the session is saved before any
        // screen is opened.
        UserHelper.saveSession(ApiClient.getService().login(body).blockingFirst().getData());
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume, so it is visible when
        // returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    public <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the screen the app started last, as the system would. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T follow(Class<T> expected) throws ClassNotFoundException {
        // Each started intent is consumed once taken, so every screen is followed at most once.
        // Fails when nothing was started or a different class was.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started, expected " + expected.getSimpleName());
        }
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        if (!expected.equals(type)) {
            throw new AssertionError("started " + type.getName() + ", expected " + expected.getName());
        }
        return open((Class<T>) type, intent);
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public void waitUntil(BooleanSupplier condition) {
        // Gives up after ten seconds, checking about every 10 ms.
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    public String waitForToast() {
        waitUntil(() -> toastText() != null);
        return toastText();
    }

    /** The latest toast's text, also for utilcode's ToastUtils, which shows its text in a view of its own. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns the text ShadowToast recorded when there is any. Otherwise it reads the message
        // view of the toast's own view, and returns null when there is no toast or no such view.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    public void click(View view) {
        // Idling lets work posted by the click run before the test goes on.
        view.performClick();
        idle();
    }
}
