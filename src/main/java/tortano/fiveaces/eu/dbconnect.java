/*
 * Opens a SQLite database file in internal storage, copying it from the assets on first run, and
 * keeps the open handle in _database for other classes to query. _initialize sets up the BA and
 * globals, then opens the database only when the handle is not yet initialized. _opendatabase also
 * reads this package's version code into _versioncode and logs a line.
 */
package tortano.fiveaces.eu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dbconnect extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Static, so all instances share one sub table, filled once by the first innerInitialize.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public SQL _database = null;
    public PackageManagerWrapper _pkg = null;
    public int _versioncode = 0;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public xuiviewsutils _xuiviewsutils = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "tortano.fiveaces.eu.dbconnect");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", dbconnect.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
   public String  _class_globals() throws Exception{
		_database = new SQL();
		_pkg = new PackageManagerWrapper();
		_versioncode = 0;
		return "";
	}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Skips opening when the handle is already initialized.
if (_database.IsInitialized()==__c.False) { 
_opendatabase();
 };
return "";
}
public String  _opendatabase() throws Exception{
// Copy the bundled database out of the assets on first run
if (__c.Not(File.Exists(File.getDirInternal(),"device_data.db"))) { 
File.Copy(File.getDirAssets(),"device_data.db",File.getDirInternal(),"device_data.db");
};
// The third argument asks SQL to create the file if it is missing.
_database.Initialize(File.getDirInternal(),"device_data.db",__c.True);
// Reads the installed package's version code into _versioncode.
_versioncode = _pkg.GetVersionCode("tortano.fiveaces.eu");
_logmessage("dbSQL.IsInitialized");
return "";
}
public String  _logmessage(String _message) throws Exception{
Common.LogImpl("23473409",_message,0);
return "";
}
/**
 * No subs are dispatched here; every name yields SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
