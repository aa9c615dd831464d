/*
 * Click handler that opens the Islamic screen; the Stories activity given at construction is both
 * the Intent's context and the activity that starts it.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.lanrera.quran.azkar.Islamic;
import com.lanrera.quran.azkar.Stories;

public final class IslamicClickListener implements View.OnClickListener {
    public final Stories stories;

    public IslamicClickListener(Stories stories) {
        this.stories = stories;
    }

    @Override
    public void onClick(View view) {
        stories.startActivity(new Intent(stories, Islamic.class));
    }
}
