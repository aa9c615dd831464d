package app.quran;

import com.lanrera.quran.azkar.lqholyquran.RtlViewPager;

// Reports page changes to the wrapped listener in mirrored positions.
public final class RtlPageChangeListener implements d2.e_2 {

    public final d2.e_2 listener;

    public final RtlViewPager pager;

    /**
     * The last mirrored position sent through k, or -1 before any.
     */
    public int lastPosition = -1;

    public RtlPageChangeListener(RtlViewPager rtlViewPager, d2.e_2 pageChangeListener) {
        this.pager = rtlViewPager;
        this.listener = pageChangeListener;
    }

    public final int reversePosition(int position) {
        // With no adapter, the position is passed through unchanged.
        d2.a_2 adapter = this.pager.getAdapter();
        return adapter != null ? (adapter.d() - position) - 1 : position;
    }

    @Override // d2.e_2
    public final void b(int state) {
        // Each callback drops its event while the pager suppresses page changes.
        if (this.pager.suppressPageChanges) {
            return;
        }
        this.listener.b(state);
    }

    @Override // d2.e_2
    public final void d(int position) {
        if (this.pager.suppressPageChanges) {
            return;
        }
        this.listener.d(reversePosition(position));
    }

    @Override // d2.e_2
    public final void k(float offset, int position, int offsetPixels) {
        if (this.pager.suppressPageChanges) {
            return;
        }
        int reversed = reversePosition(offset != 0.0f || offsetPixels != 0 ? position + 1 : position);
        this.lastPosition = reversed;
        if (offset > 0.0f) {
            offset = 1.0f - offset;
        }
        this.listener.k(offset, reversed, offsetPixels);
    }
}
