/*
 * Sits between an RtlViewPager and another page listener, mirroring each position as count minus
 * position minus one before passing it on. Every callback is dropped while the pager's
 * suppressNotify flag is set.
 */
package app.quran;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanrera.quran.azkar.lqholyquran.RtlViewPager;

// Reports page changes to the wrapped listener in mirrored positions.
public final class RtlPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ViewPager.OnPageChangeListener listener;

    public final RtlViewPager pager;

    /**
     * The last mirrored position sent through onPageScrolled, or -1 before any.
     */
    public int lastPosition = -1;

    public RtlPageChangeListener(RtlViewPager rtlViewPager, ViewPager.OnPageChangeListener pageChangeListener) {
        this.pager = rtlViewPager;
        this.listener = pageChangeListener;
    }

    public final int reversePosition(int position) {
        PagerAdapter adapter = this.pager.getAdapter();
        // With 10 pages, position 0 becomes 9 and 9 becomes 0; with no adapter, the position
        // passes through unchanged.
        return adapter != null ? (adapter.getCount() - position) - 1 : position;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
        if (this.pager.suppressNotify) {
            return;
        }
        this.listener.onPageScrollStateChanged(state);
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        if (this.pager.suppressNotify) {
            return;
        }
        this.listener.onPageSelected(reversePosition(position));
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        if (this.pager.suppressNotify) {
            return;
        }
        // While between pages, ViewPager names the left page, which in mirrored order is the one
        // after it, so position + 1 is mirrored instead: with 10 pages, position 3 at offset 0.25
        // reports 5.
        int reversed = reversePosition(offset != 0.0f || offsetPixels != 0 ? position + 1 : position);
        this.lastPosition = reversed;
        if (offset > 0.0f) {
            // The offset is measured from the other side, so 0.25 becomes 0.75, while offsetPixels
            // is passed unchanged.
            offset = 1.0f - offset;
        }
        this.listener.onPageScrolled(reversed, offset, offsetPixels);
    }
}
