/*
 * Starts the app when the activity is created: it stores the activity and a process BA, makes a
 * root panel the content view, runs the process globals and hands the root to b4xpages, which
 * shows the main page. Only the back key is intercepted; it goes to b4xpages._backkey and is
 * always reported as handled.
 */
package tortano.fiveaces.eu;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * The launcher activity: gives the runtime its context and a root panel, and hands the pages and
 * the back key to b4xpages.
 */
public class main extends Activity {
public static BA processBA;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
BA.activity = this;
processBA = new BA(null, this, null, "tortano.fiveaces.eu.main");
B4XViewWrapper _root = B4XViewWrapper.XUI.CreatePanel(processBA, "");
setContentView((View) _root.getObject());
try {
xuiviewsutils._process_globals();
b4xpages._process_globals();
b4xpages._initialize(processBA, _root);
} catch (Exception e) {
// Checked exceptions from the page code are rethrown unchecked, so a failed start crashes the
// activity.
throw new RuntimeException(e);
}
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
try {
b4xpages._backkey(processBA);
} catch (Exception e) {
throw new RuntimeException(e);
}
return true;
}
}
