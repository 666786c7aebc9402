/*
 * Tests the main page through Robolectric's Bluetooth shadows. The helpers enable the adapter,
 * click the search button, broadcast ACTION_FOUND and ACTION_DISCOVERY_FINISHED as the system
 * would, and click list rows. Each helper idles the main looper, so receivers and event subs have
 * run before a test asserts. DashPageTest reuses these static helpers.
 */
package tortano.fiveaces.eu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import java.io.*;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** The main page: search, list, connect, send. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    static final String MAC = "00:11:22:33:44:55";

    // Robolectric hands out this one socket for every RFCOMM connection.
    static BluetoothSocket socket() throws IOException {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC).createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    static String written() throws IOException {
        // Reading everything available also consumes it, so each call returns only what was
        // written since the previous call.
        InputStream sink = shadowOf(socket()).getOutputStreamSink();
        return new String(sink.readNBytes(sink.available()), "UTF-8");
    }

    static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void found(String name, String mac) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        // Naming the shadow device gives its list row a label to check.
        shadowOf(device).setName(name);
        broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void search(main a) {
        // Enabling the adapter is what lets StartDiscovery succeed; the failure test clicks search
        // without it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        click(a.findViewById(R.id.btnsearchfordevices));
    }

    static b4xmainpage connect(main a) throws Exception {
        search(a);
        found("Relay", MAC);
        b4xmainpage page = b4xpages._mainpage(null);
        // Clicks the first row's panel, which raises clv's item click with that row's MAC address.
        click((View) page._clv._getrawlistitem(0).Panel.getObject());
        return page;
    }

    @Test
    public void searchListsFoundDevicesThenPadsTheList() throws Exception {
        main a = StartTest.start();
        search(a);
        View bar = a.findViewById(R.id.anotherprogressbar1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        found("Relay", MAC);
        found("Headset", "66:77:88:99:AA:BB");
        b4xmainpage page = b4xpages._mainpage(null);
        assertEquals(2, page._clv._getsize());
        assertEquals("Relay", ((TextView) ((ViewGroup) page._clv._getrawlistitem(0).Panel.getObject()).getChildAt(0)).getText().toString());
        assertEquals("66:77:88:99:AA:BB", page._clv._getrawlistitem(1).Value);
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        assertEquals(View.INVISIBLE, bar.getVisibility());
        // The third item is the filler that _fillremainingspace adds when discovery finishes.
        assertEquals(3, page._clv._getsize());
    }

    @Test
    public void clickedDeviceConnectsShowsDashPageAndTakesMessages() throws Exception {
        b4xmainpage page = connect(StartTest.start());
        assertTrue(page._connected);
        assertTrue(page._chat._btnrelay.getObject().isShown());
        // Calls SendMessage by name, the way another page reaches it.
        Common.CallSubNew2(page.ba, page, "SendMessage", "Hi");
        assertEquals("Hi", written());
    }

    @Test
    public void bluetoothOffOrFailedConnectionIsToastedAndMainPageStays() throws Exception {
        main a = StartTest.start();
        click(a.findViewById(R.id.btnsearchfordevices));
        assertEquals("Error starting discovery", ShadowToast.getTextOfLatestToast());
        socket().close(); // a closed socket refuses to connect
        // connect enables the adapter before searching, so only the connection itself fails here.
        assertFalse(connect(a)._connected);
        assertEquals("Error connecting to device", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.btnsearchfordevices).isShown());
    }
}
