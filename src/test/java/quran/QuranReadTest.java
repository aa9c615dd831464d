/*
 * Robolectric tests for reading the Quran: the page pager and the index and search screens that
 * turn it to a page. Each test gets its own QuranActivity from the field. open clicks a menu item,
 * checks the started-for-result intent and builds the screen from it; pick taps a row, passes that
 * screen's result back to the Quran activity and returns the page number it carried. idle advances
 * the main looper by a second, so delayed posts run too.
 */
package quran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.lqholyquran.QuranActivity;
import com.lanrera.quran.azkar.lqholyquran.QuranIndexActivity;
import com.lanrera.quran.azkar.lqholyquran.QuranSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import common.DatabaseManager;

/** Reading: the pages, and the index and the search that turn them. */
@RunWith(RobolectricTestRunner.class)
public class QuranReadTest {
    /**
     * JUnit makes a new instance per test, so every test starts from a fresh, set-up Quran
     * activity.
     */
    private final QuranActivity quran = Robolectric.buildActivity(QuranActivity.class).setup().get();

    static void idle() {
        // idleFor moves fake time forward a second, running posted work with delays up to that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(RecyclerView list, int row, int id) {
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private <T extends Activity> T open(int menuId, Class<T> screen) {
        shadowOf(quran).clickMenuItem(menuId);
        Intent started = shadowOf(quran).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        idle();
        return activity;
    }

    /** Taps a row, hands the screen's result back to the Quran and returns the page in it. */
    private int pick(Activity screen, RecyclerView list, int row) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent result = shadowOf(screen).getResultIntent();
        // receiveResult hands the result to the Quran activity as if the started screen had
        // finished.
        shadowOf(quran).receiveResult(new Intent(quran, screen.getClass()), shadowOf(screen).getResultCode(), result);
        // The page travels in EXTRA_TEXT as an int; -1 means it was missing.
        return result.getIntExtra(Intent.EXTRA_TEXT, -1);
    }

    @Test
    public void firstPageShowsAndTheNextLiesToTheLeft() {
        idle();
        int shown = quran.pager.getScrollX(), width = quran.pager.getWidth();
        // The test database gives the pager two pages, with pages 1 and 604 as their images.
        assertEquals(2, quran.pager.getAdapter().getCount());
        assertEquals(0, quran.pager.getCurrentItem());
        int left0 = quran.pager.getChildAt(0).getLeft(), left1 = quran.pager.getChildAt(1).getLeft();
        // The current page sits at the scroll position and the other one a full width to its left,
        // as in right-to-left reading.
        assertEquals(shown, Math.max(left0, left1));
        assertEquals(shown - width, Math.min(left0, left1));
        // The first page and the next show their own images.
        int image0 = shadowOf(((ImageView) quran.pager.getChildAt(0)).getDrawable()).getCreatedFromResId();
        int image1 = shadowOf(((ImageView) quran.pager.getChildAt(1)).getDrawable()).getCreatedFromResId();
        // Child order need not follow position, so each image is matched by which child sits at
        // the scroll position.
        assertEquals(R.drawable.quran_page_1, left0 == shown ? image0 : image1);
        assertEquals(R.drawable.quran_page_604, left0 == shown ? image1 : image0);
        // A drag to the right brings in the page on the left: the next one.
        quran.pager.beginFakeDrag();
        // A drag of 70% of the width is enough for the pager to settle on the next page.
        quran.pager.fakeDragBy(width * 0.7f);
        quran.pager.endFakeDrag();
        idle();
        assertEquals(1, quran.pager.getCurrentItem());
    }

    @Test
    public void indexListsSurasAndPickingOneTurnsToItsPage() {
        QuranIndexActivity index = open(R.id.quran_index, QuranIndexActivity.class);
        RecyclerView list = index.findViewById(R.id.rec_quran_index);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            for (int id : new int[]{R.id.tv_quran_index_num, R.id.tv_quran_index_name, R.id.tv_quran_index_ayat, R.id.tv_quran_index_type}) {
                rows.append(text(list, i, id)).append(' ');
            }
        }
        assertEquals("1 الفاتحة 7 مكية 112 الإخلاص 4 مكية 113 الفلق 5 مكية 114 الناس 6 مكية ", rows.toString());
        // Row 2 is sura 113, whose page in the test database is 604, which is the pager's item 1.
        assertEquals(604, pick(index, list, 2));
        assertEquals(1, quran.pager.getCurrentItem());
    }

    @Test
    public void indexGivesEachSuraItsFirstPage() {
        DatabaseManager.getInstance(quran).getWritableDatabase()
                .execSQL("INSERT INTO quran VALUES (113, 'الفلق', '-', 6, '-', 603)");
        QuranIndexActivity index = open(R.id.quran_index, QuranIndexActivity.class);
        assertEquals(603, pick(index, index.findViewById(R.id.rec_quran_index), 2));
    }

    @Test
    public void searchNarrowsToAyasHoldingTheWordAndPickingOneTurnsToItsPage() throws Exception {
        QuranSearchActivity search = open(R.id.quran_search, QuranSearchActivity.class);
        // The search list fills off the main thread, so this waits up to 500 rounds of idling and
        // a 10 ms sleep.
        for (int wait = 0; search.adapter.getItemCount() == 0 && wait < 500; wait++) {
            idle();
            Thread.sleep(10);
        }
        EditText box = search.findViewById(R.id.et_search);
        int[] counts = new int[5];
        String[] typed = {"", "الحمد لله", "موسى", "", "الصَّمَدُ"};
        for (int i = 0; i < typed.length; i++) {
            // Counts are read right after setText, so filtering must happen synchronously as the
            // text changes.
            box.setText(typed[i]);
            counts[i] = search.adapter.getItemCount();
        }
        // The search text holds no diacritics, so the shown aya's own spelling finds nothing.
        assertEquals("[22, 1, 0, 22, 0]", java.util.Arrays.toString(counts));
        box.setText("الناس");
        assertEquals(5, search.adapter.getItemCount());
        // Idling lays out the filtered rows before their text is read.
        idle();
        RecyclerView list = search.findViewById(R.id.rec_index);
        assertEquals("مَلِكِ النَّاسِ 2", text(list, 1, R.id.tv_qs_aya_text) + " " + text(list, 1, R.id.tv_qs_aya_num));
        assertEquals(604, pick(search, list, 1));
        assertEquals(1, quran.pager.getCurrentItem());
    }
}
