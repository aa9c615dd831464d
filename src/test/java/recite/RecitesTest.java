/*
 * Robolectric tests walk the reciter list (qurankarim), the sura list (AyaList) and ResitesName.
 * They cover search filtering, the extras each tap sends, the storage-permission request, the
 * offline notice, and the rating prompt on back, whose answer is kept in preferences. suras() and
 * the helpers idle the main looper after each action. They also populate ListView rows so
 * getChildAt has views to return.
 */
package recite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.*;

import com.lanrera.quran.azkar.*;
import com.lanrera.quran.azkar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class RecitesTest {
    static AyaList suras() {
        // The reciter "sds" is chosen by extra, the same key the reciter list sends when a row is
        // tapped.
        AyaList a = Robolectric.buildActivity(AyaList.class, new Intent().putExtra("RecitesName", "sds")).setup().get();
        idle();
        // Robolectric lays out no list rows by itself; without populateItems, getChildAt returns
        // null.
        shadowOf(a.listView).populateItems();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a button on the most recent AlertDialog and then idles so its handler's effects are
     * in place.
     */
    static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * pos counts laid-out children, so populateItems must run first, and again after each search.
     */
    static String row(ListView list, int pos, int id) {
        return ((TextView) list.getChildAt(pos).findViewById(id)).getText().toString();
    }

    static void search(Activity a, String query) {
        ((SearchView) a.findViewById(R.id.search)).setQuery(query, false);
    }

    @Test
    public void recitersSearchAndTapOpensSuras() {
        qurankarim q = Robolectric.buildActivity(qurankarim.class).setup().get();
        // Three reciters are listed before any search.
        assertEquals(3, q.listView.getCount());
        search(q, "السديس");
        shadowOf(q.listView).populateItems();
        assertEquals(1, q.listView.getCount());
        // Both storage permissions are granted so the tap opens the sura list instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(q.listView).performItemClick(0);
        Intent opened = shadowOf(q).getNextStartedActivity();
        assertEquals(AyaList.class.getName(), opened.getComponent().getClassName());
        assertEquals("sds", opened.getStringExtra("RecitesName"));
    }

    @Test
    public void missingStoragePermissionAsksForBothAndOpensNothing() {
        // Runs twice, first with nothing granted and then with only read granted; both times the
        // tap must ask and open nothing.
        for (boolean readGranted : new boolean[]{false, true}) {
            if (readGranted)
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            qurankarim q = Robolectric.buildActivity(qurankarim.class).setup().get();
            shadowOf(q.listView).populateItems();
            shadowOf(q.listView).performItemClick(1);
            // Robolectric records the permission request as a started activity with this action;
            // the following null shows no other screen was started.
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(q).getNextStartedActivity().getAction());
            assertNull(shadowOf(q).getNextStartedActivity());
            // Both permissions are requested, write first, even when read is already granted.
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    shadowOf(q).getLastRequestedPermission().requestedPermissions);
        }
    }

    @Test
    public void surasListAndSearch() {
        AyaList a = suras();
        // With the network available by default, no offline notice is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, a.listView.getCount());
        assertEquals("سورة الإخلاص", row(a.listView, 1, R.id.textView1));
        assertEquals("مكية - 4 آيات", row(a.listView, 1, R.id.textView2));
        a.searchView.setQuery("الناس", false);
        shadowOf(a.listView).populateItems();
        assertEquals(1, a.listView.getCount());
        // After filtering to the single matching row, the extra is "3", its place in the full
        // list, not 0 in the filtered one.
        a.listView.getChildAt(0).findViewById(R.id.textView1).performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(managerdb.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("RecitesAYA"));
        assertEquals("sds", opened.getStringExtra("RecitesName"));
    }

    @Test
    public void offlineShowsNoticeAndListStays() {
        Context app = RuntimeEnvironment.getApplication();
        // An inactive default network makes AyaList treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        AyaList a = suras();
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        // Dismissing the notice must leave the list open and usable: row 0 still opens the player
        // with index "0".
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(notice.isShowing());
        assertFalse(a.isFinishing());
        a.listView.getChildAt(0).findViewById(R.id.imageView).performClick();
        assertEquals("0", shadowOf(a).getNextStartedActivity().getStringExtra("RecitesAYA"));
    }

    @Test
    public void backAsksForRatingUntilRated() {
        AyaList a = suras();
        shadowOf(a).clickMenuItem(R.id.gbackmenu);
        // First back: the negative button just finishes, with no rating stored.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs3", 0);
        stored.edit().putInt("LanguageSelect", 1).commit();
        // Resetting the static fields simulates a restart, so later behaviour must come from what
        // is stored under "MyPrefs3".
        AppPrefs.languageSelect = 0; // the app starts again with the language switch on
        a = suras();
        shadowOf(a).clickMenuItem(R.id.gbackmenu);
        Object ask = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button opens the store page for this package and must leave LanguageSelect
        // at its stored 1.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.lanrera.quran.azkar", shadowOf(a).getNextStartedActivity().getDataString());
        assertEquals(1, stored.getInt("LanguageSelect", 0));
        assertTrue(a.isFinishing());
        AppPrefs.isRated = 0; // the app starts again
        a = suras();
        shadowOf(a).clickMenuItem(R.id.gbackmenu);
        // After rating, back builds no new dialog (the latest is still the old one) and finishes
        // directly.
        assertSame(ask, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(a.isFinishing());
    }

    @Test
    public void resitesNameListsWithSearch() {
        ResitesName r = Robolectric.buildActivity(ResitesName.class).setup().get();
        // Row 0 is expected to be the first reciter, before and after a search narrows the list to
        // one.
        shadowOf(r.listView).populateItems();
        assertEquals("أبو بكر الشاطري", row(r.listView, 0, R.id.txtRecitesName));
        search(r, "ياسر");
        shadowOf(r.listView).populateItems();
        assertEquals(1, r.listView.getCount());
        assertEquals("ياسر الدوسري", row(r.listView, 0, R.id.txtRecitesName));
    }
}
