/*
 * Plain holder for one index row: id, sura, numAyat, suraType and suraPage, with a debug string
 * built field by field.
 */
package app.quran;

public class QuranIndex {

    public int id;
    public String sura;
    public String numAyat;

    public String suraType;
    public int suraPage;

    public final String toString() {
        StringBuilder sb = new StringBuilder("QuranIndex{id=");
        sb.append(this.id);
        sb.append(", sura='");
        sb.append(this.sura);
        sb.append("', numAyat='");
        sb.append(this.numAyat);
        sb.append("', suraType='");
        sb.append(this.suraType);
        sb.append("', suraPage='");
        // suraPage and the closing quote go through ActivityUtils.appendAll, and its result is the
        // returned text.
        return app.handlers.ActivityUtils.appendAll(sb, this.suraPage, "'}");
    }
}
