/*
 * Tests the message screens. mainactivity lists sections with their message counts in rec_sections
 * and favourites in rec_favourites, and activitymsg lists one part's messages, chosen by the
 * "part" int extra. Favourite flags live in the MESSAGES table that DatabaseHelper opens, so a
 * mark made on one screen shows on any screen built afterwards. Helpers lay out a RecyclerView,
 * click a child view inside a row, and idle the looper. Copy, share, the com.whatsapp send and
 * opening a message for editing are each checked from a part's list, and the first three also from
 * the favourites.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;

import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.laqrasaille.activi.activity_editsection;
import com.lanrera.quran.azkar.laqrasaille.activi.activitymsg;
import com.lanrera.quran.azkar.laqrasaille.activi.mainactivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests compare part(1)'s rows and stored flags against this array.
     */
    private final String[] part1 = app.getResources().getStringArray(R.array.message_part1);

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The extra's value picks the part: 1 shows message_part1, and the second section row opens
     * message_part2.
     */
    private static activitymsg part(int part) {
        return open(activitymsg.class, new Intent().putExtra("part", part));
    }

    /**
     * measure(0, 0) passes unspecified specs, and the fixed 1080x5000 layout then creates the
     * rows. A position that is not laid out gives a null holder and fails here.
     */
    private static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(Activity activity, int list, int position, int view) {
        row(activity, list, position).findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(View row) {
        // This is the resource id the favourite icon's drawable was created from, which tells
        // fov_set from fov.
        return shadowOf(((ImageView) row.findViewById(R.id.fovarate)).getDrawable()).getCreatedFromResId();
    }

    private String fav(String message) throws Exception {
        // This reads the FAV column of the first row whose MESSAGE equals the text, as a string.
        // With no matching row, getString fails.
        Cursor cursor = new DatabaseHelper(app).getReadableDatabase()
                .rawQuery("SELECT FAV FROM MESSAGES WHERE MESSAGE=?", new String[]{message});
        cursor.moveToFirst();
        String fav = cursor.getString(0);
        cursor.close();
        return fav;
    }

    private static String sentText(Intent intent) {
        return intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    // The sections show their titles and message counts per section; a section opens its messages.
    @Test
    public void sectionsShowCountsAndOpenTheirMessages() {
        mainactivity screen = open(mainactivity.class, new Intent());
        String[] titles = app.getResources().getStringArray(R.array.message_sections);
        int[] parts = {R.array.message_part1, R.array.message_part2, R.array.message_part3};
        // titles and parts are parallel, and each row must show its array's length as text.
        for (int i = 0; i < titles.length; i++) {
            View row = row(screen, R.id.rec_sections, i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.textView)).getText().toString());
            assertEquals(String.valueOf(app.getResources().getStringArray(parts[i]).length),
                    ((TextView) row.findViewById(R.id.size_message)).getText().toString());
        }
        // Tapping the second section's title starts activitymsg for message_part2.
        tap(screen, R.id.rec_sections, 1, R.id.textView);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(activitymsg.class.getName(), opened.getComponent().getClassName());
        activitymsg messages = open(activitymsg.class, opened);
        String[] part2 = app.getResources().getStringArray(R.array.message_part2);
        assertEquals(part2.length, messages.adapter.getItemCount());
        assertEquals(part2[1], ((TextView) row(messages, R.id.rec_messages, 1).findViewById(R.id.mess)).getText().toString());
    }

    // The favourite icon marks a message (icon, stored flag, shown among the favourites); tapping again unmarks.
    @Test
    public void favouriteIconMarksAndUnmarks() throws Exception {
        activitymsg screen = part(1);
        // One tap marks the third message: the icon turns to fov_set, FAV becomes "1", and a
        // mainactivity built afterwards lists it first among the favourites.
        tap(screen, R.id.rec_messages, 2, R.id.fovarate);
        assertEquals(R.drawable.fov_set, icon(row(screen, R.id.rec_messages, 2)));
        assertEquals("1", fav(part1[2]));
        mainactivity sections = open(mainactivity.class, new Intent());
        assertEquals(part1[2], ((TextView) row(sections, R.id.rec_favourites, 0).findViewById(R.id.mess)).getText().toString());

        // A second tap on the same screen unmarks it, and the favourites list comes back empty.
        tap(screen, R.id.rec_messages, 2, R.id.fovarate);
        assertEquals(R.drawable.fov, icon(row(screen, R.id.rec_messages, 2)));
        assertEquals("0", fav(part1[2]));
        assertEquals(0, open(mainactivity.class, new Intent()).favouriteAdapter.getItemCount());
    }

    // In the favourites the icon removes the message from the list and from the stored favourites;
    // the part's list reads both stored states back.
    @Test
    public void favouriteFlagRoundTripsAndIsRemovedFromFavourites() throws Exception {
        // Each part(1) call builds a new screen, so the flags must be read back from storage to
        // show as marked.
        tap(part(1), R.id.rec_messages, 0, R.id.fovarate);
        tap(part(1), R.id.rec_messages, 1, R.id.fovarate);
        assertEquals(R.drawable.fov_set, icon(row(part(1), R.id.rec_messages, 1)));
        mainactivity sections = open(mainactivity.class, new Intent());
        assertEquals(2, sections.favouriteAdapter.getItemCount());
        // Tapping the icon in the favourites removes the first favourite, part1[0], from the list
        // and sets its FAV to "0". A new part screen then shows it unmarked.
        tap(sections, R.id.rec_favourites, 0, R.id.fovarate);
        assertEquals(1, sections.favouriteAdapter.getItemCount());
        assertEquals(part1[1], sections.favourites.get(0));
        assertEquals("0", fav(part1[0]));
        assertEquals(R.drawable.fov, icon(row(part(1), R.id.rec_messages, 0)));
    }

    // Copy puts the text on the clipboard with the toast, from a part's list and from the favourites.
    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        activitymsg screen = part(1);
        tap(screen, R.id.rec_messages, 1, R.id.copy);
        // The clipboard's first item must hold the message, and a toast confirms the copy.
        assertEquals(part1[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم نسخ الرساله", ShadowToast.getTextOfLatestToast());

        tap(screen, R.id.rec_messages, 2, R.id.fovarate);
        // The third message is marked first so that it becomes the only favourite to copy.
        tap(open(mainactivity.class, new Intent()), R.id.rec_favourites, 0, R.id.copy);
        assertEquals(part1[2], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // Share offers the text to other apps through the chooser, from a part's list and from the favourites.
    @Test
    public void shareOffersTheText() {
        activitymsg screen = part(3);
        tap(screen, R.id.rec_messages, 0, R.id.share);
        // Share starts a chooser that wraps an ACTION_SEND intent carrying the message as
        // EXTRA_TEXT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app.getResources().getStringArray(R.array.message_part3)[0], sentText(send));

        tap(screen, R.id.rec_messages, 0, R.id.fovarate);
        mainactivity sections = open(mainactivity.class, new Intent());
        tap(sections, R.id.rec_favourites, 0, R.id.share);
        // The favourites share must send the same text as the part's list.
        Intent favourite = shadowOf(sections).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(sentText(send), sentText(favourite));
    }

    // WhatsApp receives the text when it is installed.
    @Test
    public void whatsAppReceivesTheText() throws Exception {
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        // An activity in the com.whatsapp package is registered with an ACTION_SEND text/plain
        // filter. With checkActivities(true), starting an intent that no activity resolves throws
        // instead of being recorded.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        shadowOf(app).checkActivities(true);
        activitymsg screen = part(1);
        tap(screen, R.id.rec_messages, 0, R.id.whats);
        Intent sent = shadowOf(screen).getNextStartedActivity();
        // The send is aimed at the com.whatsapp package and carries the message text.
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(part1[0], sentText(sent));
    }

    // Without WhatsApp both rows' WhatsApp icons show their toast and start nothing.
    @Test
    public void missingWhatsAppShowsTheToast() {
        // No com.whatsapp activity is registered, so the send cannot resolve, and each row must
        // show its own toast instead of starting anything.
        shadowOf(app).checkActivities(true);
        activitymsg screen = part(1);
        tap(screen, R.id.rec_messages, 0, R.id.whats);
        assertEquals("ل يوجد تطبيق واتس اب ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        tap(screen, R.id.rec_messages, 0, R.id.fovarate);
        mainactivity sections = open(mainactivity.class, new Intent());
        tap(sections, R.id.rec_favourites, 0, R.id.whats);
        // The favourites row's toast text differs from the part list's, so both texts are checked.
        assertEquals("ل يوجد تطبيق ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sections).getNextStartedActivity());
    }

    // Tapping a message's text opens it in the editable field.
    @Test
    public void messageTextOpensInTheEditableField() {
        activitymsg screen = part(1);
        // Tapping the message text starts activity_editsection with that message in edit_message.
        tap(screen, R.id.rec_messages, 2, R.id.mess);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        EditText field = open(activity_editsection.class, opened).findViewById(R.id.edit_message);
        assertEquals(part1[2], field.getText().toString());
        // A field with a key listener accepts typing, so the message text can be edited.
        assertNotNull(field.getKeyListener());
    }
}
