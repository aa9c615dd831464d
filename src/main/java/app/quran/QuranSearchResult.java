/*
 * Holds one search hit and matches a query with a plain, case-sensitive substring test on
 * searchAya, not on the displayed aya text.
 */
package app.quran;

import app.core.SearchFilter;

public class QuranSearchResult implements SearchFilter {

    public String sura;
    public String aya;
    public String searchAya;
    public int ayaNum;
    public int pageAya;

    @Override // app.core.SearchFilter
    public final boolean matches(String str) {
        // An empty query matches every result.
        return this.searchAya.contains(str);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "QuranSearch{sura='" + this.sura + "', aya='" + this.aya + "', ayaNum=" + this.ayaNum + "', searchAya='" + this.searchAya + "', pageAya=" + this.pageAya + "}";
    }
}
