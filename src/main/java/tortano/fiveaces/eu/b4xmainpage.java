/*
 * Drives device search and connection. The search button clears the list and starts Bluetooth
 * discovery, each admin_devicefound adds a row whose value is the MAC address, and the end of
 * discovery hides the progress bar and pads the list. Clicking a row connects serial1 to that
 * address; on success _connected turns true and the Chat page is shown, after which _sendmessage
 * writes to serial1's output stream. _class_globals must run before B4XPage_Created, which
 * initialises admin and serial1 under the event prefixes their subs are named after.
 */
package tortano.fiveaces.eu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Serial;

import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The main page: lists the Bluetooth devices found (value the MAC address) and connects to the one
 * clicked, then shows the dash page, which sends its messages through SendMessage.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is filled once from the first instance's underscore methods and reused by
     * every later instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public customlistview _clv = null;
    public B4XViewWrapper _anotherprogressbar1 = null;
    public B4XViewWrapper _lblname = null;
    public Serial.BluetoothAdmin _admin = null;
    public Serial _serial1 = null;
    public boolean _connected = false;
    public chatpage _chat = null;

    private void innerInitialize(BA _ba) throws Exception {
        // A second _initialize on the same instance keeps its existing BA but still reruns
        // class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "tortano.fiveaces.eu.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Either branch runs _class_globals, which creates the wrappers that every other sub here
        // dereferences.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _admin_devicefound(String _name,String _macaddress) throws Exception{
B4XViewWrapper _p = null;
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
// Gives the row the list's width and a 60 dip height before the template is loaded into it.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),Common.DipToCurrent((int) (60)));
_p.LoadLayout("searchtemplate",ba);
// LoadLayout has just pointed _lblname at this row's label, so the name lands in the new row, not
// an earlier one.
_lblname.setText(BA.ObjectToCharSequence(_name));
// The MAC address is the row's value, which _clv_itemclick later connects to.
_clv._add(_p,(Object)(_macaddress));
return "";
}
public String  _admin_discoveryfinished() throws Exception{
_anotherprogressbar1.setVisible(Common.False);
// Pads the list with a transparent filler once discovery ends.
xuiviewsutils._fillremainingspace(ba,_clv,Common.Colors.Transparent);
return "";
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("main",ba);
_admin.Initialize(ba,"admin");
_serial1.Initialize(ba,"serial1");
_chat._initialize(ba);
b4xpages._addpage(ba,"Chat",(Object)(_chat));
return "";
}
public String  _btnsearchfordevices_click() throws Exception{
_clv._clear();
// StartDiscovery fails, for example with Bluetooth off, only as a toast; the progress bar then
// stays hidden.
if (_admin.StartDiscovery()==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Error starting discovery"),true);
 }else {
_anotherprogressbar1.setVisible(Common.True);
 };
return "";
}
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_clv = new customlistview();
_anotherprogressbar1 = new B4XViewWrapper();
_lblname = new B4XViewWrapper();
_admin = new Serial.BluetoothAdmin();
_serial1 = new Serial();
_connected = false;
_chat = new chatpage();
return "";
}
public String  _clv_itemclick(int _index,Object _value) throws Exception{
// The result of the connection arrives later in _serial1_connected.
_serial1.Connect(BA.ObjectToString(_value));
return "";
}
public String  _disconnect() throws Exception{
_serial1.Disconnect();
_connected = Common.False;
return "";
}
public String  _ignitionoff() throws Exception{
Common.LogImpl("21900545","Relay OFF",0);
return "";
}
public String  _ignitionon() throws Exception{
Common.LogImpl("21966081","Relay ON",0);
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _sendmessage(String _msg) throws Exception{
// The message is encoded to UTF-8 twice, once for the bytes and once for the count, so non-ASCII
// text still sends every byte: "é" writes 2 bytes.
_serial1.getOutputStream().WriteBytes(_msg.getBytes("UTF8"),(int) (0),_msg.getBytes("UTF8").length);
return "";
}
public String  _serial1_connected(boolean _success) throws Exception{
if (_success) { 
_connected = Common.True;
// The Chat page receives B4XPage_Created only on its first show.
b4xpages._showpage(ba,"Chat");
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Error connecting to device"),true);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched here, matched without regard to case; every other event
// returns SubNotFound so raiseEvent2 looks it up in htSubs.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
