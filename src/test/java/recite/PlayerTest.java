/*
 * Robolectric tests drive the sura player activity managerdb against a LocalService built by hand.
 * Every "sds" track gets a fake 60000 ms media entry, so playback, completion and seeking can run
 * on the main looper's simulated clock. open registers the service's binder with the shadow
 * application so the activity's bind reaches that instance, then lets queued work settle. click
 * and run always advance the clock before assertions, and assertOn compares the service index, the
 * shown title and the static player's state.
 */
package recite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.Looper;
import android.widget.ImageView;

import com.lanrera.quran.azkar.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.*;

import app.handlers.AyaEntry;
import recitation.RecitationLoader;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Expected titles by playlist position 0 to 3; position 0 plays 001.mp3, 2 plays 113.mp3 and 3
     * plays 114.mp3, as the asserts below check.
     */
    static final String[] T = {"سورة الفاتحة", "سورة الإخلاص", "سورة الفلق", "سورة الناس"};

    /** Opens the player as a tapped sura does, with the service Android would bind. */
    static managerdb open(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // Gives each loader entry's address a 60000 ms duration and a 10 ms preparation delay in
        // the shadow MediaPlayer. Without an entry, the shadow player has no information for that
        // data source.
        for (AyaEntry e : (ArrayList<AyaEntry>) new RecitationLoader(6).loadRecitation("sds"))
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(e.key), new ShadowMediaPlayer.MediaInfo(60000, 10));
        // The bind intent copies the activity intent's extras, so onBind sees the same reciter and
        // sura index the activity was opened with.
        Intent bind = new Intent(app, LocalService.class).putExtras(intent);
        LocalService service = Robolectric.buildService(LocalService.class, bind).create().get();
        // Robolectric binds to no service on its own; with this registration, the activity's
        // bindService connects to this exact instance and its binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalService.class), service.onBind(bind));
        managerdb m = Robolectric.buildActivity(managerdb.class, intent).setup().get();
        // 100 ms of looper time covers the connection and the 10 ms preparation delay, so the
        // track is already playing when a test starts asserting.
        run(100);
        return m;
    }

    static managerdb open(int index) {
        // The index travels as a string extra, the form the sura list sends (RecitesTest expects
        // "3").
        return open(new Intent().putExtra("RecitesName", "sds").putExtra("RecitesAYA", "" + index));
    }

    static void run(long ms) {
        // Runs every task due within ms of fake time; the shadow player's position and completion
        // follow this same clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(managerdb m, int id) {
        m.findViewById(id).performClick();
        run(100);
    }

    static void assertOn(managerdb m, int index) {
        // LocalService.player is read statically, so the play-state check sees the player shared
        // by the service, not a per-activity copy.
        assertEquals(index, m.service.songIndex);
        assertEquals(T[index], m.titleView.getText().toString());
        assertTrue(LocalService.player.isPlaying());
    }

    static int image(ImageView v) {
        // The resource id the drawable was inflated from, which tells which button icon is
        // showing.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappedSuraPlaysWithTitle() {
        AyaList list = RecitesTest.suras();
        // Row 2 of the sura list is tapped on its image, and the intent it starts is then
        // delivered to the player just as Android would.
        list.listView.getChildAt(2).findViewById(R.id.imageView).performClick();
        managerdb m = open(shadowOf(list).getNextStartedActivity());
        assertOn(m, 2);
        assertEquals(DataSource.toDataSource(RecitationLoader.SERVER + "sds/113.mp3"), shadowOf(LocalService.player).getDataSource());
        // Pressing play while playing pauses; the test expects the btn_pause icon afterwards.
        click(m, R.id.btnPlay);
        assertFalse(LocalService.player.isPlaying());
        assertEquals(R.drawable.btn_pause, image(m.playButton));
    }

    @Test
    public void nextAndPreviousWrapAndStepByOne() {
        managerdb m = open(3);
        // From the last index 3, next wraps to 0; later previous from 0 wraps back to 3, and every
        // step moves exactly one.
        click(m, R.id.btnNext);
        assertOn(m, 0);
        click(m, R.id.btnNext);
        assertOn(m, 1);
        click(m, R.id.btnPrevious);
        assertOn(m, 0);
        click(m, R.id.btnPrevious);
        assertOn(m, 3);
        click(m, R.id.btnPrevious);
        assertOn(m, 2);
    }

    @Test
    public void seekStopsAtBothEnds() {
        managerdb m = open(0);
        // 3000 ms of play, then pause, so the clock no longer moves the position while the seek
        // buttons are tested.
        run(3000);
        click(m, R.id.btnPlay);
        // Rewinding from about 3000 ms must clamp at 0, not go negative.
        click(m, R.id.btnBackward);
        assertEquals(0, LocalService.player.getCurrentPosition());
        click(m, R.id.btnPlay);
        // Resume and play 57000 ms more, ending near 57000 ms before the forward seek, which must
        // stop at the 60000 ms duration.
        run(57000);
        click(m, R.id.btnPlay);
        click(m, R.id.btnForward);
        assertEquals(60000, LocalService.player.getCurrentPosition());
    }

    @Test
    public void endedSuraMovesOnAndTitleFollows() {
        managerdb m = open(2);
        // The 60000 ms track at index 2 completes within 60100 ms and the service moves to 3; the
        // next completion wraps to 0 with the title following.
        run(60100);
        assertOn(m, 3);
        run(60100);
        assertOn(m, 0);
    }

    @Test
    public void repeatReplaysAndShuffleExcludesIt() {
        managerdb m = open(1);
        click(m, R.id.btnRepeat);
        assertEquals("Repeat is ON", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_repeat_focused, image(m.repeatButton));
        // With repeat on, completion after 61000 ms replays index 1 instead of advancing.
        run(61000);
        assertOn(m, 1);
        // Shuffle and repeat exclude each other in both directions, and each icon follows its
        // flag.
        click(m, R.id.btnShuffle);
        assertEquals("Shuffle is ON", ShadowToast.getTextOfLatestToast());
        assertTrue(m.service.shuffle && !m.service.repeatOne);
        assertEquals(R.drawable.btn_shuffle_focused, image(m.shuffleButton));
        assertEquals(R.drawable.btn_repeat, image(m.repeatButton));
        click(m, R.id.btnRepeat);
        assertTrue(m.service.repeatOne && !m.service.shuffle);
        assertEquals(R.drawable.btn_shuffle, image(m.shuffleButton));
        click(m, R.id.btnRepeat);
        assertEquals("Repeat is OFF", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_repeat, image(m.repeatButton));
        // Turning repeat on had turned shuffle off, so the first click turns it on and only the
        // second yields the OFF toast.
        click(m, R.id.btnShuffle);
        click(m, R.id.btnShuffle);
        assertEquals("Shuffle is OFF", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_shuffle, image(m.shuffleButton));
    }

    @Test
    public void serviceListsTheLoadersAddresses() {
        Application app = RuntimeEnvironment.getApplication();
        // onBind alone builds the playlist from the loader, with no activity involved.
        LocalService s = Robolectric.buildService(LocalService.class).create().get();
        s.onBind(new Intent(app, LocalService.class).putExtra("RecitesName", "sds"));
        assertEquals(4, s.playlist.size());
        assertEquals(RecitationLoader.SERVER + "sds/001.mp3", ((Map) s.playlist.get(0)).get("songPath"));
        assertEquals(RecitationLoader.SERVER + "sds/114.mp3", ((Map) s.playlist.get(3)).get("songPath"));
        assertEquals(T[3], ((Map) s.playlist.get(3)).get("songTitle"));
        s = Robolectric.buildService(LocalService.class).create().get();
        // With no RecitesName extra, the test expects the default playlist from the shatri folder.
        s.onBind(new Intent().putExtra("other", 1));
        assertEquals(RecitationLoader.SERVER + "shatri/112.mp3", ((Map) s.playlist.get(1)).get("songPath"));
    }
}
