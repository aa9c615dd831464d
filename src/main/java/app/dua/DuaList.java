/*
 * An ArrayList of String that is already filled when built: the constructor adds four fixed Arabic
 * reminder texts through ActivityUtils.addAllFour.
 */
package app.dua;

import java.util.ArrayList;

import app.handlers.ActivityUtils;

/**
 * The reminder texts, one of which each reminder shows.
 */
public final class DuaList extends ArrayList<String> {
    public DuaList() {
        ActivityUtils.addAllFour(this, "سبحان الله وبحمده، سبحان الله العظيم",
                "لا إله إلا الله وحده لا شريك له، له الملك وله الحمد وهو على كل شيء قدير",
                "اللهم صل وسلم على نبينا محمد",
                "أستغفر الله العظيم وأتوب إليه");
    }
}
