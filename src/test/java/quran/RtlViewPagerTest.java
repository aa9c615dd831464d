/*
 * Robolectric test of RtlViewPager's position mirroring: callers see position p where ViewPager's
 * own current item is count - 1 - p. The own position is read by reflection from ViewPager's
 * private mCurItem, bypassing the override. Registered listeners are wrapped, and the wrappers are
 * reached through listenerMap, so callbacks arrive in mirrored positions; a data change keeps the
 * caller's page by moving the own position without reporting it.
 */
package quran;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.lanrera.quran.azkar.lqholyquran.RtlViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.quran.QuranPage;
import app.quran.QuranPageAdapter;

/** Callers see positions mirrored against the pager's own: with 3 pages, 0 is the pager's 2. */
@RunWith(RobolectricTestRunner.class)
public class RtlViewPagerTest {
    private final List<String> events = new ArrayList<>();
    private final ViewPager.OnPageChangeListener recorder = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            events.add("selected " + position);
        }

        @Override
        public void onPageScrolled(int position, float offset, int pixels) {
            events.add("scrolled " + position + " " + offset);
        }
    };

    /**
     * Reads the private field directly, since getCurrentItem is overridden and returns the
     * mirrored value.
     */
    private static int ownPosition(ViewPager pager) throws Exception {
        Field current = ViewPager.class.getDeclaredField("mCurItem");
        current.setAccessible(true);
        return current.getInt(pager);
    }

    @Test
    public void positionsCallbacksAndDataChangesAreMirrored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RtlViewPager pager = new RtlViewPager(context, null);
        pager.addOnPageChangeListener(recorder);
        ArrayList<QuranPage> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pages.add(new QuranPage());
        }
        QuranPageAdapter adapter = new QuranPageAdapter(context, pages);
        pager.setAdapter(adapter);
        // It opens silently on the first page, the rightmost.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(2, ownPosition(pager));
        // Setting the adapter must report nothing to listeners.
        assertEquals(new ArrayList<>(), events);

        // With 3 pages, caller position 2 is own position 3 - 1 - 2 = 0.
        pager.setCurrentItem(2);
        assertEquals(0, ownPosition(pager));
        assertEquals(2, pager.getCurrentItem());
        ((ViewPager.OnPageChangeListener) pager.listenerMap.get(recorder)).onPageScrolled(0, 0.25f, 80);
        assertEquals(List.of("selected 2", "scrolled 1 0.75"), events);

        // Two pages more: the pager moves silently so that the caller stays on page 2.
        pages.add(new QuranPage());
        pages.add(new QuranPage());
        // With 5 pages, caller page 2 becomes own position 5 - 1 - 2 = 2, and no selection is
        // reported.
        adapter.notifyDataSetChanged();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, ownPosition(pager));
        // Caller 0 is own 4, the last page, now that there are 5 pages.
        pager.setCurrentItem(0, false);
        assertEquals(4, ownPosition(pager));
        // The same count again leaves the page as it is.
        adapter.notifyDataSetChanged();
        assertEquals(0, pager.getCurrentItem());
        // Only the setCurrentItem call reported a selection; neither data change did.
        assertEquals(List.of("selected 2", "scrolled 1 0.75", "selected 0"), events);

        // Removal must find the recorder's wrapper, or the pager would keep calling it and the
        // count would rise.
        pager.removeOnPageChangeListener(recorder);
        pager.setCurrentItem(3);
        assertEquals(3, events.size());
    }
}
