package recitation;

import java.util.ArrayList;
import java.util.Locale;

import app.handlers.AyaEntry;

/**
 * Lists a reciter's suras as AyaEntry: key the audio address (SERVER, the reciter's key, the sura
 * number as 001.mp3), name the sura's title, subtitle the line shown under it.
 */
public final class RecitationLoader {
    /** Base address of the recitations' server, the one setting the audio addresses come from. */
    public static final String SERVER = "https://server11.mp3quran.net/";
    static final int[] NUMBERS = {1, 112, 113, 114};
    static final String[] TITLES = {"سورة الفاتحة", "سورة الإخلاص", "سورة الفلق", "سورة الناس"};
    static final String[] SUBTITLES = {"مكية - 7 آيات", "مكية - 4 آيات", "مكية - 5 آيات", "مكية - 6 آيات"};

    public RecitationLoader(int selector) {
    }

    public ArrayList loadRecitation(String name) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < NUMBERS.length; i++)
            list.add(new AyaEntry(String.format(Locale.ENGLISH, "%s%s/%03d.mp3", SERVER, name, NUMBERS[i]),
                    TITLES[i], SUBTITLES[i], null));
        return list;
    }
}
