/*
 * Each test walks the screens a user would pass through, using Robolectric. A test either starts
 * IndexActivity through its static start helper from a bare host activity, or builds Stories
 * directly. It then follows each started intent by building the named screen with that intent.
 * Rows are read from the rec_index RecyclerView after a fixed-size layout, while story titles come
 * from the ListView's adapter. Bukhari screens fill their list later than setup, so loaded() keeps
 * running the main looper until the list reference changes. Expected text comes from asset files
 * and resource arrays, or is written out in the test.
 */
package books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.Lira_anbiyaa;
import com.lanrera.quran.azkar.Lire_stories;
import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.Stories;
import com.lanrera.quran.azkar.lqbokh.BukhariActivity;
import com.lanrera.quran.azkar.lqholyquran.TextActivity;
import com.lanrera.quran.azkar.other.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Nawawiya, Bukhari, fiqh, library and stories as a user reaches them from the home screen's cards.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    private static final String ASSET = "file:///android_asset/";

    @Test
    public void nawawiyaTitlesOpenTheirPages() throws Exception {
        Activity index = open(R.id.cat_nawawiya_40, R.string.cat_nawawiya_40, R.drawable.cat_nawawiya_color);
        // The rows must equal the chapter file's lines in order. asset() trims the text first, so
        // a trailing newline does not add an empty last line.
        assertEquals(Arrays.asList(asset(index, "nawawiya_40/chapters.txt").split("\n")), rows(index));
        assertEquals(index.getString(R.string.cat_nawawiya_40), title(index));
        // Position 1 is the second row. Its page must carry that row as its action bar title and
        // load page1.html in its WebView.
        Activity page = launch(click(index, 1));
        assertEquals(rows(index).get(1), title(page));
        assertEquals(ASSET + "nawawiya_40/page1.html", url(page, R.id.wv_nawawiya_40));
    }

    @Test
    public void bukhariTypeOpensItsHadithsAndSearchNarrowsThem() throws Exception {
        Activity index = open(R.id.cat_albukhari, R.string.cat_albukhari, R.drawable.cat_albukhari_color);
        assertEquals(Arrays.asList("كتاب الإيمان", "كتاب العلم"), rows(index));
        // loaded() is used instead of launch() because the hadith rows arrive after setup.
        BukhariActivity hadiths = loaded(click(index, 1));
        assertEquals(hadiths.getString(R.string.cat_albukhari), title(hadiths));
        assertEquals(Arrays.asList("من يرد الله به خيرا يفقهه في الدين.", "بلغوا عني ولو آية."), rows(hadiths));
        ((EditText) hadiths.findViewById(R.id.et_search)).setText("آية");
        assertEquals(Arrays.asList("بلغوا عني ولو آية."), rows(hadiths));
    }

    @Test
    public void fiqhBookOpensTitlesAndTitleItsText() throws Exception {
        Activity books = open(R.id.cat_fiqh, R.string.cat_fiqh, R.drawable.cat_fiqh_color);
        assertEquals(Arrays.asList("فقه الطهارة", "فقه الصلاة"), rows(books));
        // Fiqh has two levels: the book list opens a title list, and a title opens a text screen
        // whose heading is the section name rather than the title.
        Activity titles = launch(click(books, 1));
        assertEquals("فقه الصلاة", title(titles));
        assertEquals(Arrays.asList("شروط الصلاة", "أركان الصلاة"), rows(titles));
        Activity text = launch(click(titles, 1));
        assertEquals(text.getString(R.string.cat_fiqh), title(text));
        assertTrue(shown(text, R.id.tv_text).startsWith("من أركان الصلاة"));
    }

    @Test
    public void libraryTypeOpensTitlesAndTitleItsText() throws Exception {
        Activity types = open(R.id.cat_library, R.string.cat_library, R.drawable.cat_library_color);
        assertEquals(Arrays.asList("الآداب", "السيرة النبوية"), rows(types));
        Activity titles = launch(click(types, 0));
        assertEquals("الآداب", title(titles));
        assertEquals(Arrays.asList("آداب الطعام", "آداب الطريق"), rows(titles));
        Activity text = launch(click(titles, 1));
        assertEquals(text.getString(R.string.cat_library), title(text));
        assertTrue(shown(text, R.id.tv_text).startsWith("من آداب الطريق"));
    }

    @Test
    public void storiesCardsListTitlesThatOpenTheirPagesInTheirReader() throws Exception {
        Activity stories = Robolectric.buildActivity(Stories.class).setup().get();
        int[] cards = {R.id.card_anbiya, R.id.card_sahaba, R.id.card_islamic, R.id.card_moajizat};
        int[] headings = {R.string.qissasanbiya, R.string.qissassahaba, R.string.qissasislamic, R.string.mo3jizat};
        int[] arrays = {R.array.anbiya, R.array.sahaba, R.array.islamic, R.array.moajizat};
        // cards, headings and arrays are parallel, so index i pairs a card with its heading string
        // and its title array.
        for (int i = 0; i < 4; i++) {
            stories.findViewById(cards[i]).performClick();
            Activity list = launch(shadowOf(stories).getNextStartedActivity());
            assertEquals(stories.getString(headings[i]), shown(list, R.id.txtstories));
            assertEquals(Arrays.asList(stories.getResources().getStringArray(arrays[i])), storyTitles(list));
            // This clicks the third title (position 2), so every story array needs at least three
            // entries.
            Activity reader = launch(storyClick(list, 2));
            // Only the first card's list opens Lira_anbiyaa, which uses the webanbiyaa WebView.
            // The other three open Lire_stories with webStories.
            assertEquals(i == 0 ? Lira_anbiyaa.class : Lire_stories.class, reader.getClass());
            String page = url(reader, i == 0 ? R.id.webanbiyaa : R.id.webStories);
            // The page counts as the title's own if its trimmed asset text contains the title as a
            // substring.
            assertTrue(asset(reader, page.substring(ASSET.length())).contains(storyTitles(list).get(2)));
        }
    }

    /** Each book or type opens only its own titles, and each title its own text. */
    @Test
    public void twoLevelIndexKeepsBooksApart() throws Exception {
        // Each row holds the card id, name string and colour drawable, in the order open() takes
        // them.
        int[][] sections = {{R.id.cat_fiqh, R.string.cat_fiqh, R.drawable.cat_fiqh_color},
                {R.id.cat_library, R.string.cat_library, R.drawable.cat_library_color}};
        for (int[] section : sections) {
            Activity books = open(section[0], section[1], section[2]);
            // add() returns false for a text already seen, so two titles sharing one text fail the
            // assertion.
            HashSet<String> texts = new HashSet<>();
            for (int b = 0; b < rows(books).size(); b++) {
                Activity titles = launch(click(books, b));
                for (int t = 0; t < rows(titles).size(); t++) {
                    Activity text = launch(click(titles, t));
                    assertTrue(texts.add(shown(text, R.id.tv_text)));
                }
            }
            // Each section must yield exactly four distinct texts across all of its books' titles.
            assertEquals(4, texts.size());
        }
        // Built without the extras that IndexActivity.start supplies, the index shows no rows.
        Activity none = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertEquals(0, rows(none).size());
    }

    /** A type shows its hadiths only; no match shows none; a missing type shows none. */
    @Test
    public void typeFiltersNarrowTheHadiths() throws Exception {
        Activity index = open(R.id.cat_albukhari, R.string.cat_albukhari, R.drawable.cat_albukhari_color);
        BukhariActivity first = loaded(click(index, 0));
        assertEquals(2, rows(first).size());
        assertTrue(rows(first).get(0).startsWith("بني الإسلام") && rows(first).get(1).startsWith("الإيمان بضع"));
        EditText search = first.findViewById(R.id.et_search);
        // A search with no match empties the list, and clearing the field brings back both
        // hadiths.
        search.setText("لا توجد");
        assertEquals(0, rows(first).size());
        search.setText("");
        assertEquals(2, rows(first).size());
        // An intent without a type extra still loads, but it yields zero rows.
        assertEquals(0, rows(loaded(new Intent(index, BukhariActivity.class))).size());
    }

    /** Every position opens the page of its own title. */
    @Test
    public void eachPositionOpensItsOwnTitlesPage() throws Exception {
        Activity index = open(R.id.cat_nawawiya_40, R.string.cat_nawawiya_40, R.drawable.cat_nawawiya_color);
        // rows() lays the screen out again on every call, so each iteration reads the current
        // rows.
        for (int p = 0; p < rows(index).size(); p++) {
            Activity page = launch(click(index, p));
            assertTrue(asset(page, url(page, R.id.wv_nawawiya_40).substring(ASSET.length())).contains(rows(index).get(p)));
        }
        Activity stories = Robolectric.buildActivity(Stories.class).setup().get();
        for (int card : new int[]{R.id.card_anbiya, R.id.card_sahaba, R.id.card_islamic, R.id.card_moajizat}) {
            stories.findViewById(card).performClick();
            Activity list = launch(shadowOf(stories).getNextStartedActivity());
            List<String> titles = storyTitles(list);
            for (int p = 0; p < titles.size(); p++) {
                Activity reader = launch(storyClick(list, p));
                // The WebView id is chosen by the reader's class, matching the split in the test
                // above.
                String url = url(reader, reader instanceof Lira_anbiyaa ? R.id.webanbiyaa : R.id.webStories);
                assertTrue(asset(reader, url.substring(ASSET.length())).contains(titles.get(p)));
            }
        }
    }

    /**
     * A plain Activity stands in as the home screen. start() is expected to launch IndexActivity
     * from it, and that intent is taken from the host's shadow and built.
     */
    private static Activity open(int id, int name, int color) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IndexActivity.start(home, id, home.getString(name), color);
        return launch(shadowOf(home).getNextStartedActivity());
    }

    /**
     * A click that started nothing passes a null intent here and fails at getComponent(). A class
     * that is not on the classpath becomes an AssertionError.
     */
    private static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The activity is only created at first, so the list reference can be captured before start
     * and resume trigger loading. The loop compares references rather than contents, and it stops
     * once the list is replaced or after 500 rounds of idle plus 10 ms sleep, about 5 seconds. On
     * timeout the activity is returned with whatever it holds.
     */
    private static BukhariActivity loaded(Intent intent) throws InterruptedException {
        ActivityController<BukhariActivity> controller = Robolectric.buildActivity(BukhariActivity.class, intent).create();
        Object before = controller.get().loadedItems;
        controller.start().postCreate(null).resume().visible();
        for (int i = 0; i < 500 && controller.get().loadedItems == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping between idles gives work posted from another thread time to reach the main
            // looper.
            Thread.sleep(10);
        }
        return controller.get();
    }

    /**
     * Idling first runs pending adapter updates. Measuring the decor view at exactly 1080x4000
     * then makes the RecyclerView create child views, but only for rows that fit in 4000 px.
     */
    private static RecyclerView laidOut(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return activity.findViewById(R.id.rec_index);
    }

    /**
     * This counts laid-out children, not adapter items, so rows below the 4000 px layout are not
     * returned.
     */
    private static List<String> rows(Activity activity) {
        RecyclerView rec = laidOut(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rec.getChildCount(); i++) {
            rows.add(((TextView) rec.getChildAt(i).findViewById(R.id.tv_category)).getText().toString());
        }
        return rows;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, which
     * fails here. The result is the intent the row's click started, or null if it started none.
     */
    private static Intent click(Activity activity, int position) {
        laidOut(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * This reads the adapter rather than child views, so every item counts regardless of layout,
     * and each item is turned into a string with String.valueOf.
     */
    private static List<String> storyTitles(Activity activity) {
        ListView list = activity.findViewById(R.id.listtitlestories);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return titles;
    }

    private static Intent storyClick(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listtitlestories);
        // A fresh item view is built for the click, and the item id passed is the position itself.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String title(Activity activity) {
        // Only AppCompatActivity screens have a support action bar, so other screens fail the
        // cast.
        return String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getTitle());
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String url(Activity activity, int id) {
        // This is the URL the shadow WebView last loaded, or null if it has loaded nothing.
        return shadowOf((android.webkit.WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    private static String asset(Activity activity, String path) throws Exception {
        // The whole asset is decoded as UTF-8 and trimmed, and try-with-resources closes the
        // stream.
        try (InputStream in = activity.getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }
}
