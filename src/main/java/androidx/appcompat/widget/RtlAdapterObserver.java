package androidx.appcompat.widget;

import android.database.DataSetObserver;

import app.quran.RtlPagerAdapter;

import com.lanrera.quran.azkar.lqholyquran.RtlViewPager;

/**
 * Watches the adapter that an RtlViewPager wraps: when its count changes, the pager moves silently
 * as it does on attach, and the wrapper keeps the new count. The selector is accepted but never
 * stored.
 */
public final class RtlAdapterObserver extends DataSetObserver {
    public final RtlPagerAdapter adapter;

    public RtlAdapterObserver(RtlPagerAdapter adapter, int selector) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        int newCount = adapter.getCount();
        if (newCount != adapter.initialCount) {
            RtlViewPager.setCurrentItemSilently(adapter.pager, Math.max(0, adapter.initialCount - 1));
            adapter.initialCount = newCount;
        }
    }
}
