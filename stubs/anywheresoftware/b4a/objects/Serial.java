package anywheresoftware.b4a.objects;

import android.bluetooth.*;
import android.content.*;
import android.os.*;
import anywheresoftware.b4a.*;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.util.UUID;

/** Stand-in for B4A's Serial library: a classic Bluetooth SPP connection on android.bluetooth. */
public class Serial {
    private BA ba;
    private String eventName;
    private BluetoothSocket socket;

    public void Initialize(BA ba, String eventName) { this.ba = ba; this.eventName = eventName; }

    public void Connect(String macAddress) {
        boolean success = true;
        try {
            socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress).createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            // Connects on the calling thread and blocks until it succeeds or fails, unlike B4A's
            // Serial, whose Connect returns at once.
            socket.connect();
        } catch (IOException e) {
            success = false;
        }
        Object[] result = {success};
        new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent2(this, false, eventName + "_connected", false, result));
    }

    public void Disconnect() throws IOException { socket.close(); }

    public File.OutputStreamWrapper getOutputStream() throws IOException { return AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(), socket.getOutputStream()); }

    /** Discovery: DeviceFound(name, mac) on ACTION_FOUND, then DiscoveryFinished. */
    public static class BluetoothAdmin {
        private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        public void Initialize(BA ba, String eventName) {
            // Only DeviceFound and DiscoveryFinished are raised; B4A's BluetoothAdmin also raises
            // events such as StateChanged.
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            BA.activity.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (d == null) ba.raiseEvent2(BluetoothAdmin.this, false, eventName + "_discoveryfinished", false);
                    else ba.raiseEvent2(BluetoothAdmin.this, false, eventName + "_devicefound", false, d.getName(), d.getAddress());
                }
            }, filter);
        }

        public boolean StartDiscovery() { return adapter.isEnabled() && adapter.startDiscovery(); }
    }
}
