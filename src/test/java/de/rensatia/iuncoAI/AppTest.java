/*
 * Checks under Robolectric that the app's manifest and resources come through as built: the
 * launcher activity's title, theme and fullscreen flag, icon and banner drawables, the translucent
 * theme, cleartext permission, and library R ids resolving to the app's strings.
 */
package de.rensatia.iuncoAI;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.security.net.config.XmlConfigSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherActivityStartsTitledFullScreenInUnityTheme() throws Exception {
        // The launcher is found through the manifest rather than named, and setup() drives it
        // through create, start and resume.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals("Program", activity.getTitle());
        assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
        // Masking isolates the fullscreen bit, so other window flags don't affect the check.
        assertEquals(FLAG_FULLSCREEN, activity.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
    }

    @Test
    public void iconsAndBannerLoad() {
        for (int id : new int[] {R.mipmap.app_icon, R.mipmap.app_icon_round, R.mipmap.ic_launcher_background,
                R.mipmap.ic_launcher_foreground, R.drawable.app_banner}) {
            assertNotNull(context.getDrawable(id));
        }
    }

    @Test
    public void translucentThemeGivesTranslucentWindow() {
        context.setTheme(R.style.UnityThemeSelector_Translucent);
        // The false default means a theme lacking windowIsTranslucent fails.
        assertTrue(context.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
    }

    @Test
    public void networkSecurityConfigPermitsCleartext() {
        var info = context.getApplicationInfo();
        // Reads only the base config of the XML named in the manifest, not per-domain entries.
        assertTrue(new XmlConfigSource(context, info.networkSecurityConfigRes, info)
                .getDefaultConfig().isCleartextTrafficPermitted());
    }

    @Test
    public void libraryIdsReachTheAppResources() {
        assertEquals("Program", context.getString(com.vuforia.engine.ext.R.string.app_name));
        assertEquals("Program", context.getString(de.rensatia.iuncoAI.resources.R.string.app_name));
    }
}
