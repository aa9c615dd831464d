package com.lanrera.quran.azkar.lqholyquran;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.RtlAdapterObserver;
import androidx.viewpager.widget.ViewPager;

import androidx.collection.ArrayMap;

import androidx.viewpager.widget.PagerAdapter;

import app.quran.RtlPagerAdapter;
import app.quran.RtlPageChangeListener;

/**
 * A ViewPager that shows its pages in reverse order. Positions passed in and returned are mirrored
 * against the adapter's positions.
 */
public class RtlViewPager extends ViewPager {
    public RtlAdapterObserver adapterObserver;
    public final ArrayMap listenerMap = new ArrayMap(1);
    public boolean suppressNotify;

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * suppressNotify is true only while this move runs. pos is caller-side, because setCurrentItem
     * is overridden below to mirror it.
     */
    private void setCurrentItemWithoutNotification(int pos) {
        this.suppressNotify = true;
        setCurrentItem(pos, false);
        this.suppressNotify = false;
    }

    // Converts between right-to-left display positions and adapter positions
    public int mirrorIndex(int position) {
        // Negative positions pass through unchanged, and with no adapter the result is 0.
        if (position < 0) {
            return position;
        }
        if (getAdapter() == null) {
            return 0;
        }
        // With 5 pages, position 0 maps to 4 and 4 maps to 0. Mirroring twice gives back
        // the original position.
        return (getAdapter().getCount() - position) - 1;
    }

    @Override
    public int getCurrentItem() {
        return mirrorIndex(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int position) {
        super.setCurrentItem(mirrorIndex(position));
    }

    // The wrapper is kept in the map so it can be removed later
    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // The caller's listener is the key, so removing that same object finds its wrapper.
        OnPageChangeListener wrapper = new RtlPageChangeListener(this, listener);
        this.listenerMap.put(listener, wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        // A listener that was never added maps to null, and that null is passed on to super.
        super.removeOnPageChangeListener((OnPageChangeListener) this.listenerMap.remove(listener));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(mirrorIndex(item), smoothScroll);
    }

    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter superAdapter = super.getAdapter();
        if (superAdapter instanceof RtlPagerAdapter) {
            // Callers get back the adapter they passed in, never the wrapper. Internal code uses
            // super.getAdapter to reach the wrapper.
            return ((RtlPagerAdapter) superAdapter).delegate;
        }
        return superAdapter;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        PagerAdapter delegate = super.getAdapter();
        if (delegate instanceof RtlPagerAdapter) {
            // The observer is registered at most once. Detaching unregisters it and sets it to
            // null, so a later attach registers it again.
            if (this.adapterObserver == null) {
                this.adapterObserver = new RtlAdapterObserver((RtlPagerAdapter) delegate, 0);
                delegate.registerDataSetObserver(this.adapterObserver);
                RtlPagerAdapter rtlAdapter = (RtlPagerAdapter) delegate;
                int newCount = rtlAdapter.getCount();
                // When the stored count is stale, the pager moves silently using the old count,
                // and only then is initialCount updated.
                if (newCount != rtlAdapter.initialCount) {
                    setCurrentItemSilently(rtlAdapter.pager, Math.max(0, rtlAdapter.initialCount - 1));
                    rtlAdapter.initialCount = newCount;
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        PagerAdapter delegate = super.getAdapter();
        if (delegate instanceof RtlPagerAdapter) {
            RtlAdapterObserver observer = this.adapterObserver;
            if (observer != null) {
                delegate.unregisterDataSetObserver(observer);
                this.adapterObserver = null;
            }
        }
        // super runs last, so the observer is removed before the view finishes detaching.
        super.onDetachedFromWindow();
    }

    public static void setCurrentItemSilently(RtlViewPager pager, int position) {
        pager.setCurrentItemWithoutNotification(position);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The old wrapper's observer is unregistered first, so the previous adapter stops
        // reporting changes to this pager.
        PagerAdapter delegate = super.getAdapter();
        if (delegate instanceof RtlPagerAdapter) {
            RtlAdapterObserver observer = this.adapterObserver;
            if (observer != null) {
                delegate.unregisterDataSetObserver(observer);
                this.adapterObserver = null;
            }
        }
        // A null adapter is passed through unwrapped, and no starting position is set for it.
        boolean hasAdapter = adapter != null;
        if (hasAdapter) {
            adapter = new RtlPagerAdapter(this, adapter);
            if (this.adapterObserver == null) {
                this.adapterObserver = new RtlAdapterObserver((RtlPagerAdapter) adapter, 0);
                adapter.registerDataSetObserver(this.adapterObserver);
                RtlPagerAdapter rtlAdapter = (RtlPagerAdapter) adapter;
                int newCount = rtlAdapter.getCount();
                if (newCount != rtlAdapter.initialCount) {
                    setCurrentItemSilently(this, Math.max(0, rtlAdapter.initialCount - 1));
                    rtlAdapter.initialCount = newCount;
                }
            }
        }
        super.setAdapter(adapter);
        if (hasAdapter) {
            // Position 0 is the caller's first page. It is mirrored, so with 5 pages the
            // internal position becomes 4.
            setCurrentItemWithoutNotification(0);
        }
    }
}
