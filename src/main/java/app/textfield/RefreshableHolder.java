/*
 * A holder that can be asked to redraw itself through refresh.
 */
package app.textfield;

public interface RefreshableHolder {

    void refresh();
}
