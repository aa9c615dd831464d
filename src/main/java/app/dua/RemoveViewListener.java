/*
 * Click handler that dismisses a popup by removing the ReciverNoti's popupView from that object's
 * windowManager.
 */
package app.dua;

import android.view.View;
import android.view.ViewManager;

import com.lanrera.quran.azkar.lqadkar.ReciverNoti;

public final class RemoveViewListener implements View.OnClickListener {

    public final ReciverNoti noti;

    public RemoveViewListener(ReciverNoti reciverNoti) {
        this.noti = reciverNoti;
    }

    @Override
    public void onClick(View view) {
        ReciverNoti reciverNoti = this.noti;
        ViewManager viewManager = reciverNoti.windowManager;
        // With no window manager set, the click does nothing.
        if (viewManager != null) {
            viewManager.removeView(reciverNoti.popupView);
        }
    }
}
