/*
 * Checks the dash page end to end on Robolectric. Each test launches the app, connects to the fake
 * Relay device through MainPageTest's helpers and clicks the page's buttons. Results are read from
 * the bytes written to the shared socket, from the ignition table in device_data.db, and from the
 * relay button's background and tag. The back-key tests press back on the activity and answer, or
 * expect no, Disconnect? dialog.
 */
package tortano.fiveaces.eu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tortano.fiveaces.eu.MainPageTest.*;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The dash page, from the start through a connection. */
@RunWith(RobolectricTestRunner.class)
public class DashPageTest {
    static String stored(String column) {
        // Opens the database file directly and reads one column of the row with ID 1; the column
        // name is pasted into the SQL text, so it must be a real column of ignition.
        try (SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(new File(RuntimeEnvironment.getApplication().getFilesDir(), "device_data.db"), null)) {
            return DatabaseUtils.stringForQuery(d, "SELECT " + column + " FROM ignition WHERE ID = 1", null);
        }
    }

    /**
     * Launches, connects to MAC and returns the main page's chat page, which is then on screen.
     */
    static chatpage dash() throws Exception { return connect(StartTest.start())._chat; }

    static void back(int button) {
        ((main) main.processBA.target).onKeyDown(KeyEvent.KEYCODE_BACK, null);
        // Idling lets the back key's resumable sub run and show any dialog before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Button 0 means no dialog is expected; any other value must find Disconnect? and press
        // that button.
        if (button == 0) assertNull(d);
        else {
            assertEquals("Disconnect?", shadowOf(d).getMessage().toString());
            click(d.getButton(button));
        }
    }

    @Test
    public void opensWithStoredModeAndRelay() throws Exception {
        // Expects the stored defaults: mode button on the ign-on drawable, relay off with tag
        // false.
        chatpage c = dash();
        assertSame(c._ignon.getObject(), c._bt_mode.getObject().getBackground());
        assertSame(c._ignoff.getObject(), c._btnrelay.getObject().getBackground());
        assertEquals("false", c._btnrelay.getTag());
    }

    @Test
    public void relayInIgnitionModeTogglesSendsAndSaves() throws Exception {
        chatpage c = dash();
        // written() drains the sink, so each click must add exactly its own bytes and save the new
        // engine state.
        click(c._btnrelay.getObject());
        assertEquals("Ap", written());
        assertEquals("true", stored("engine"));
        assertEquals("Ignition circuit on turn ON", ShadowToast.getTextOfLatestToast());
        click(c._btnrelay.getObject());
        assertEquals("aP", written());
        assertEquals("false", stored("engine"));
    }

    @Test
    public void relayInStartModeLaunchesForOneSecond() throws Exception {
        chatpage c = dash();
        click(c._bt_mode.getObject());
        click(c._btnrelay.getObject());
        assertEquals("AQ", written());
        assertSame(c._stgrey.getObject(), c._btnrelay.getObject().getBackground());
        // Advancing the fake clock one second runs the delayed step, after which the relay must be
        // off again and stored false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("a", written());
        assertSame(c._ignoff.getObject(), c._btnrelay.getObject().getBackground());
        assertEquals("false", stored("engine"));
    }

    @Test
    public void modeSwitchSavesModeAndRestoresStoredRelay() throws Exception {
        chatpage c = dash();
        // Turning the relay on first checks that switching modes shows the relay from the stored
        // state for that mode.
        click(c._btnrelay.getObject());
        click(c._bt_mode.getObject());
        assertEquals("true", stored("mode"));
        assertSame(c._ignoff.getObject(), c._btnrelay.getObject().getBackground());
        click(c._bt_mode.getObject());
        assertEquals("false", stored("mode"));
        assertSame(c._stgrey.getObject(), c._btnrelay.getObject().getBackground());
    }

    @Test
    public void backKeyAsksToDisconnectWhileConnected() throws Exception {
        chatpage c = dash();
        // Cancelling keeps the page on screen; confirming must close it, clear _connected and
        // close the socket.
        back(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(c._btnrelay.getObject().isShown());
        back(AlertDialog.BUTTON_POSITIVE);
        assertFalse(c._btnrelay.getObject().isShown());
        assertFalse(b4xpages._mainpage(null)._connected);
        assertFalse(socket().isConnected());
    }

    @Test
    public void backKeyClosesWithoutAskingWhenNotConnected() throws Exception {
        chatpage c = dash();
        // With _connected cleared by hand, back must close the page without any dialog.
        b4xpages._mainpage(null)._connected = false;
        back(0);
        assertFalse(c._btnrelay.getObject().isShown());
    }

    @Test
    public void databaseIsCopiedOnFirstRunOnly() throws Exception {
        StartTest.start();
        dbconnect d = new dbconnect();
        d._initialize(main.processBA);
        assertEquals("false", stored("engine"));
        assertEquals(1, d._versioncode);
        d._database.ExecNonQuery("UPDATE ignition SET engine = 'true'");
        // A second _initialize must keep the change made after the first, so the database file is
        // expected to be copied only when absent.
        d._initialize(main.processBA);
        assertEquals("true", stored("engine"));
    }
}
