/*
 * Robolectric tests for three note screens that share the same list and spinner ids: choosing a
 * book or sura refills the list and the aya spinner, and choosing an aya scrolls the list to that
 * row. open swaps in a layout manager that records the last scrollToPosition target, then idles so
 * rows are laid out. shown condenses the row count, the aya numbers offered and row 0's number and
 * text into one string, which each step compares against the test database's rows.
 */
package quran;

import static org.junit.Assert.assertEquals;
import static quran.QuranReadTest.idle;
import static quran.QuranReadTest.text;

import android.app.Activity;
import android.widget.Adapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.lqholyquran.E3rabActivity;
import com.lanrera.quran.azkar.lqholyquran.M3aniActivity;
import com.lanrera.quran.azkar.lqholyquran.TafsirActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tafsir, e3rab and m3ani: spinners of book, sura and aya over rows of the database. */
@RunWith(RobolectricTestRunner.class)
public class QuranNotesTest {
    /**
     * Stays -1 until the screen asks the list to scroll.
     */
    private int scrolledTo = -1;
    private Activity screen;
    private RecyclerView list;

    private void open(Class<? extends Activity> type) {
        screen = Robolectric.buildActivity(type).setup().get();
        list = screen.findViewById(R.id.rec_tafsir);
        // The layout manager is replaced after setup, so only scrolls asked for after opening are
        // recorded.
        list.setLayoutManager(new LinearLayoutManager(screen) {
            @Override
            public void scrollToPosition(int position) {
                scrolledTo = position;
                super.scrollToPosition(position);
            }
        });
        // Idling lets the list lay out, so view holders exist when text reads row 0.
        idle();
    }

    private void choose(int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        idle();
    }

    /** The row count, the aya numbers offered, and the first row as shown. */
    private String shown() {
        // The aya spinner's items are listed in order, so a wrong count or numbering shows up in
        // the string.
        Adapter numbers = ((Spinner) screen.findViewById(R.id.spr_tafsier_aya)).getAdapter();
        StringBuilder shown = new StringBuilder(list.getAdapter().getItemCount() + " rows, ayas");
        for (int i = 0; i < numbers.getCount(); i++) {
            shown.append(' ').append(numbers.getItem(i));
        }
        return shown + "; " + text(list, 0, R.id.tv_ayah_num) + " " + text(list, 0, R.id.tv_ayah_text);
    }

    @Test
    public void tafsirFollowsBookSuraAndAya() {
        open(TafsirActivity.class);
        assertEquals("7 rows, ayas 1 2 3 4 5 6 7; 1 أبدأ قراءتي مستعينًا باسم الله الرحمن الرحيم.", shown());
        // Book 1 changes the text of the rows but not their number.
        choose(R.id.spr_tafsier_book, 1);
        assertEquals("7 rows, ayas 1 2 3 4 5 6 7; 1 البدء باسم الله والتبرك به.", shown());
        // Sura position 2 holds 5 ayas and position 3 holds 6, matching suras 113 and 114 in the
        // Quran index test.
        choose(R.id.spr_tafsier_sura, 2);
        assertEquals("5 rows, ayas 1 2 3 4 5; 1 الاستعاذة بالله.", shown());
        choose(R.id.spr_tafsier_aya, 4);
        assertEquals(4, scrolledTo);
    }

    /**
     * E3rab and m3ani have no book spinner, so only sura and aya are driven.
     */
    private void followsSura(Class<? extends Activity> type, String fatiha, String nas) {
        open(type);
        assertEquals("7 rows, ayas 1 2 3 4 5 6 7; 1 " + fatiha, shown());
        choose(R.id.spr_tafsier_sura, 3);
        assertEquals("6 rows, ayas 1 2 3 4 5 6; 1 " + nas, shown());
        choose(R.id.spr_tafsier_aya, 5);
        assertEquals(5, scrolledTo);
    }

    @Test
    public void e3rabFollowsSuraAndAya() {
        followsSura(E3rabActivity.class, "بسم: جار ومجرور متعلقان بمحذوف تقديره أبتدئ، والله: لفظ الجلالة مضاف إليه مجرور.",
                "برب: جار ومجرور متعلقان بأعوذ، والناس: مضاف إليه مجرور.");
    }

    @Test
    public void m3aniFollowsSuraAndAya() {
        followsSura(M3aniActivity.class, "الرحمن الرحيم: اسمان لله مشتقان من الرحمة.", "الناس: البشر.");
    }
}
