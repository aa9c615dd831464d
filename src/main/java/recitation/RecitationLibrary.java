package recitation;

import android.os.Environment;

import java.util.ArrayList;

/**
 * The player's song list, and the folder of downloaded suras.
 */
public final class RecitationLibrary {
    public String path = Environment.getExternalStorageDirectory().getPath();
    public ArrayList songs = new ArrayList();

    public RecitationLibrary(int selector) {
    }
}
