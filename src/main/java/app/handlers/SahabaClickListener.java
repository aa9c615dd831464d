/*
 * Click handler that opens the sahaba screen; the Stories activity given at construction is both
 * the Intent's context and the activity that starts it.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.lanrera.quran.azkar.Stories;
import com.lanrera.quran.azkar.sahaba;

public final class SahabaClickListener implements View.OnClickListener {
    public final Stories stories;

    public SahabaClickListener(Stories stories) {
        this.stories = stories;
    }

    @Override
    public void onClick(View view) {
        stories.startActivity(new Intent(stories, sahaba.class));
    }
}
