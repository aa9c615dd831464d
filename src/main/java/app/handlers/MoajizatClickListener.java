/*
 * Click handler that opens the Moajizat screen; the Stories activity given at construction is both
 * the Intent's context and the activity that starts it.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.lanrera.quran.azkar.Moajizat;
import com.lanrera.quran.azkar.Stories;

public final class MoajizatClickListener implements View.OnClickListener {
    public final Stories stories;

    public MoajizatClickListener(Stories stories) {
        this.stories = stories;
    }

    @Override
    public void onClick(View view) {
        stories.startActivity(new Intent(stories, Moajizat.class));
    }
}
