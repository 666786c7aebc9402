/*
 * Drives an ignition relay and a start mode from two buttons, keeps their state in the row with ID
 * 1 of an ignition table, and forwards one-character commands to the main page's SendMessage sub.
 * After _initialize builds the globals, _b4xpage_created loads the layout, images and fonts, opens
 * the database helper and calls _loadignitionstate. That call copies the stored mode and engine
 * strings into the two buttons' tags. The tags hold "true" or "false" and are the shared state:
 * both click handlers read and flip them, swap backgrounds to match, and write them back to the
 * table.
 */
package tortano.fiveaces.eu;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class chatpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one sub table; the first innerInitialize fills it by
     * reflection and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root1 = null;
    public B4XViewWrapper.XUI _xui = null;
    public b4xdialog _dialog = null;
    public ImageViewWrapper _imglink = null;
    public ButtonWrapper _btnrelay = null;
    public BitmapDrawable _stgrey = null;
    public BitmapDrawable _ignoff = null;
    public BitmapDrawable _ignon = null;
    public BitmapDrawable _start_on = null;
    public B4XViewWrapper _fntignition = null;
    public B4XViewWrapper _fntstart = null;
    public ButtonWrapper _bt_mode = null;
    /**
     * Loop counter shared by both table scans; after a scan it equals the row count.
     */
    public int _rowindex = 0;
    public String _message = "";
    public dbconnect _dbconnection = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public xuiviewsutils _xuiviewsutils = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The BA is built only on the first call; repeated initialization keeps the existing
            // one.
            ba = new BA(_ba, this, htSubs, "tortano.fiveaces.eu.chatpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Either path resets every field through _class_globals, reflectively in shell mode and as
        // a raised event otherwise.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", chatpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Starts the close-request coroutine; its first resume runs until the dialog suspends it, and the
 * returned wrapper later yields true to allow closing or false to keep the page.
 */
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * A state machine: state selects the next block, and each return suspends until the framework
 * calls resume again.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(chatpage parent) {
this.parent = parent;
}
chatpage parent;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// When the main page is not connected, state 10 returns true at once and no dialog is shown.
if (b4xpages._mainpage(ba)._connected) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence("Disconnect?"), BA.ObjectToCharSequence(""), "Yes", "", "No", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)));
// WaitFor suspends here; the next resume arrives in state 11 with the pressed button code in
// result[0].
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 11;
return;
case 11:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 9;
// Only the positive button counts as yes; No or any other code goes to state 8 and returns false.
if (_result == android.content.DialogInterface.BUTTON_POSITIVE) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
Common.LogImpl("22424837","Deleted!!!",0);
// The page closes itself and disconnects before reporting true.
b4xpages._closepage(ba, parent);
b4xpages._mainpage(ba)._disconnect();
Common.ReturnFromResumableSub(this, true);
return;
case 8:
this.state = 9;
Common.ReturnFromResumableSub(this, false);
return;
case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
Common.ReturnFromResumableSub(this, true);
return;
}
}
}
}
public String  _b4xpage_created(B4XViewWrapper _root) throws Exception{
_root1 = _root;
// The layout must load first, because the following lines set bitmaps, fonts and colours on the
// view fields.
_root.LoadLayout("dash",ba);
_dialog._initialize(ba,_root);
_dialog._title = "TENET BLE";
_stgrey.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"start.png").getObject()));
_ignoff.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"stop.png").getObject()));
_ignon.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"mode_ignition.png").getObject()));
_start_on.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"mode_start.png").getObject()));
_imglink.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"link.png").getObject()));
// Both labels get the same asset font at their own current text size and start with empty text;
// _loadignitionstate may then set "P".
_fntignition.setFont(B4XViewWrapper.XUI.CreateFont((Typeface)(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("K-Unit_BTH.ttf"),0)),_fntignition.getTextSize()));
_fntstart.setFont(B4XViewWrapper.XUI.CreateFont((Typeface)(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("K-Unit_BTH.ttf"),0)),_fntstart.getTextSize()));
_fntignition.setTextColor(__c.Colors.rgb((int) (0),(int) (255),(int) (0)));
_fntstart.setTextColor(__c.Colors.Yellow);
_fntignition.setColor(__c.Colors.Transparent);
_fntstart.setColor(__c.Colors.Transparent);
_fntignition.setText(BA.ObjectToCharSequence(""));
_fntstart.setText(BA.ObjectToCharSequence(""));
// The database must be open before _loadignitionstate queries it.
_dbconnection._initialize(ba);
_loadignitionstate();
return "";
}
/**
 * A mode tag other than "false" switches to ignition mode and restores the relay tag and image
 * from the engine column. A "false" tag switches to start mode and forces the relay to "false"
 * with the off image.
 */
public String  _bt_mode_click() throws Exception{
SQL.CursorWrapper _ignition = null;
if ((_bt_mode.getTag()).equals((Object)("false")) == false) { 
_bt_mode.setBackground((android.graphics.drawable.Drawable)(_ignon.getObject()));
_bt_mode.setTag((Object)("false"));
_ignition = new SQL.CursorWrapper();
_ignition = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _dbconnection._database.ExecQuery("SELECT * FROM ignition ORDER by ID"));
{
final int step5 = 1;
// With zero rows the limit is -1, the loop body never runs and the relay tag keeps its previous
// value.
final int limit5 = (int) (_ignition.getRowCount()-1);
_rowindex = (int) (0) ;
for (;(step5 > 0 && _rowindex <= limit5) || (step5 < 0 && _rowindex >= limit5) ;_rowindex = ((int)(0 + _rowindex + step5))  ) {
_ignition.setPosition(_rowindex);
// IDs are compared as strings, so only a row whose ID text is exactly "1" matches.
if ((_ignition.GetString("ID")).equals(BA.NumberToString(1))) { 
_btnrelay.setTag((Object)(_ignition.GetString("engine")));
if ((_btnrelay.getTag()).equals((Object)("false"))) { 
_btnrelay.setBackground((android.graphics.drawable.Drawable)(_ignoff.getObject()));
 }else {
_btnrelay.setBackground((android.graphics.drawable.Drawable)(_stgrey.getObject()));
 };
 };
 }
};
_ignition.Close();
 }else {
_bt_mode.setBackground((android.graphics.drawable.Drawable)(_start_on.getObject()));
_bt_mode.setTag((Object)("true"));
_btnrelay.setBackground((android.graphics.drawable.Drawable)(_ignoff.getObject()));
_btnrelay.setTag((Object)("false"));
 };
// The new mode tag is stored after either branch.
_dbconnection._database.ExecNonQuery("UPDATE ignition set mode ='"+BA.ObjectToString(_bt_mode.getTag())+"' WHERE ID = 1");
return "";
}
/**
 * In ignition mode each click toggles the relay, sends the on or off command sequence and stores
 * the engine state. In start mode it shows the grey image and runs the timed start, leaving the
 * relay tag and table unchanged.
 */
public String  _btnrelay_click() throws Exception{
if ((_bt_mode.getTag()).equals((Object)("false"))) { 
if ((_btnrelay.getTag()).equals((Object)("false"))) { 
_btnrelay.setBackground((android.graphics.drawable.Drawable)(_stgrey.getObject()));
_btnrelay.setTag((Object)("true"));
Common.ToastMessageShow(BA.ObjectToCharSequence("Ignition circuit on turn ON"),false);
_modeignition_on();
_fntignition.setText(BA.ObjectToCharSequence("P"));
_fntstart.setText(BA.ObjectToCharSequence(""));
 }else {
_btnrelay.setBackground((android.graphics.drawable.Drawable)(_ignoff.getObject()));
_btnrelay.setTag((Object)("false"));
Common.ToastMessageShow(BA.ObjectToCharSequence("Ignition circuit on turn OFF"),false);
_modeignition_off();
_fntignition.setText(BA.ObjectToCharSequence(""));
 };
_dbconnection._database.ExecNonQuery("UPDATE ignition set engine ='"+BA.ObjectToString(_btnrelay.getTag())+"' WHERE ID = 1");
 }else {
_btnrelay.setBackground((android.graphics.drawable.Drawable)(_stgrey.getObject()));
Common.ToastMessageShow(BA.ObjectToCharSequence("Launch Start ON"),false);
_modestart();
 };
return "";
}
/**
 * Creates fresh wrappers for every view and image field; _rowindex and _message return to their
 * defaults.
 */
public String  _class_globals() throws Exception{
_root1 = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_dialog = new b4xdialog();
_xui = new B4XViewWrapper.XUI();
_imglink = new ImageViewWrapper();
_btnrelay = new ButtonWrapper();
_stgrey = new BitmapDrawable();
_ignoff = new BitmapDrawable();
_ignon = new BitmapDrawable();
_start_on = new BitmapDrawable();
_fntignition = new B4XViewWrapper();
_fntstart = new B4XViewWrapper();
_bt_mode = new ButtonWrapper();
_rowindex = 0;
_message = "";
_dbconnection = new dbconnect();
return "";
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Example: a row with ID 1, mode "false" and engine "true" gives the mode button the ignition
 * image, the relay the grey image and the ignition label "P".
 */
public String  _loadignitionstate() throws Exception{
SQL.CursorWrapper _ignition = null;
_ignition = new SQL.CursorWrapper();
_ignition = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _dbconnection._database.ExecQuery("SELECT * FROM ignition ORDER by ID"));
{
final int step3 = 1;
final int limit3 = (int) (_ignition.getRowCount()-1);
_rowindex = (int) (0) ;
for (;(step3 > 0 && _rowindex <= limit3) || (step3 < 0 && _rowindex >= limit3) ;_rowindex = ((int)(0 + _rowindex + step3))  ) {
_ignition.setPosition(_rowindex);
if ((_ignition.GetString("ID")).equals(BA.NumberToString(1))) { 
_bt_mode.setTag((Object)(_ignition.GetString("mode")));
_btnrelay.setTag((Object)(_ignition.GetString("engine")));
if ((_bt_mode.getTag()).equals((Object)("false"))) { 
_bt_mode.setBackground((android.graphics.drawable.Drawable)(_ignon.getObject()));
 }else {
_bt_mode.setBackground((android.graphics.drawable.Drawable)(_start_on.getObject()));
 };
if ((_btnrelay.getTag()).equals((Object)("false"))) { 
_btnrelay.setBackground((android.graphics.drawable.Drawable)(_ignoff.getObject()));
_fntignition.setText(BA.ObjectToCharSequence(""));
 }else {
_btnrelay.setBackground((android.graphics.drawable.Drawable)(_stgrey.getObject()));
_fntignition.setText(BA.ObjectToCharSequence("P"));
 };
 };
 }
};
_ignition.Close();
return "";
}
/**
 * The order matters to the receiver: the main page's _ignitionoff runs first, then "a", then "P"
 * are sent.
 */
public String  _modeignition_off() throws Exception{
b4xpages._mainpage(ba)._ignitionoff();
_message = "a";
Common.CallSubNew2(ba,(Object)(b4xpages._mainpage(ba)),"SendMessage",(Object)(_message));
_message = "P";
Common.CallSubNew2(ba,(Object)(b4xpages._mainpage(ba)),"SendMessage",(Object)(_message));
return "";
}
/**
 * Mirror of _modeignition_off: _ignitionon runs, then "A" and "p" are sent.
 */
public String  _modeignition_on() throws Exception{
b4xpages._mainpage(ba)._ignitionon();
_message = "A";
Common.CallSubNew2(ba,(Object)(b4xpages._mainpage(ba)),"SendMessage",(Object)(_message));
_message = "p";
Common.CallSubNew2(ba,(Object)(b4xpages._mainpage(ba)),"SendMessage",(Object)(_message));
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
public String  _processmessage(String _message) throws Exception{
return "";
}
/**
 * Returns as soon as the coroutine reaches its one-second sleep; the rest runs when the framework
 * resumes it.
 */
public void  _modestart() throws Exception{
ResumableSub_ModeSTART rsub = new ResumableSub_ModeSTART(this);
rsub.resume(ba, null);
}
/**
 * Only B4XPAGE_CREATED is dispatched directly; any other sub name yields SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
// Switches the start output and the relay image on for one second, then back off.
public static class ResumableSub_ModeSTART extends BA.ResumableSub {
public ResumableSub_ModeSTART(chatpage parent) {
this.parent = parent;
}
chatpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._fntstart.setText(BA.ObjectToCharSequence("Q"));
b4xpages._mainpage(ba)._ignitionon();
parent._message = "A";
Common.CallSubNew2(ba,(Object)(b4xpages._mainpage(ba)),"SendMessage",(Object)(parent._message));
parent._message = "Q";
Common.CallSubNew2(ba,(Object)(b4xpages._mainpage(ba)),"SendMessage",(Object)(parent._message));
// Sleep suspends for 1000 ms; the framework then resumes in state 1.
Common.Sleep(ba,this,(int) (1000));
this.state = 1;
return;
case 1:
this.state = -1;
// Only "a" is sent here, and the relay gets the off image while its tag is left as it was.
b4xpages._mainpage(ba)._ignitionoff();
parent._message = "a";
Common.CallSubNew2(ba,(Object)(b4xpages._mainpage(ba)),"SendMessage",(Object)(parent._message));
parent._fntstart.setText(BA.ObjectToCharSequence(""));
parent._btnrelay.setBackground((android.graphics.drawable.Drawable)(parent._ignoff.getObject()));
if (true) break;
}
}
}
}
}
