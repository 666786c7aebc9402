/*
 * Launches the app through its launcher intent and checks the first screen: the search button
 * shown, the progress bar hidden, and the positions the designer script gives them.
 */
package tortano.fiveaces.eu;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.AbsoluteLayout.LayoutParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The start: the README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    // As the launcher does, from the manifest's launcher intent.
    static main start() {
        // setup() drives the activity through onCreate, onStart and onResume, so the main page is
        // built before start returns.
        return Robolectric.buildActivity(main.class, RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("tortano.fiveaces.eu")).setup().get();
    }

    @Test
    public void launcherShowsMainPageLaidOutByItsScript() {
        main a = start();
        View bar = a.findViewById(R.id.anotherprogressbar1);
        assertTrue(a.findViewById(R.id.btnsearchfordevices).isShown());
        assertEquals(View.INVISIBLE, bar.getVisibility());
        LayoutParams clv = (LayoutParams) a.findViewById(R.id.clv).getLayoutParams(), button = (LayoutParams) a.findViewById(R.id.btnsearchfordevices).getLayoutParams();
        // The list and the search button must end at the same right edge.
        assertEquals(clv.x + clv.width, button.x + button.width);
        // The progress bar must start below the button's bottom edge.
        assertTrue(((LayoutParams) bar.getLayoutParams()).y > button.y + button.height);
    }
}
