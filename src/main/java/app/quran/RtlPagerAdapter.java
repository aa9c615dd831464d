/*
 * Wraps another PagerAdapter for an RtlViewPager and maps each position p to count - 1 - p before
 * calling the delegate, so the pager's first page is the delegate's last. Calls that carry no
 * position, such as state saving, update brackets, view matching and observer registration, pass
 * straight through. Every mapping uses the delegate's live count except setPrimaryItem, which uses
 * initialCount.
 */
package app.quran;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lanrera.quran.azkar.lqholyquran.RtlViewPager;

// Shows the wrapped adapter's pages in reverse order for right-to-left paging.
public class RtlPagerAdapter extends PagerAdapter {

    public final RtlViewPager pager;

    public final PagerAdapter delegate;

    /**
     * Captured at construction, renewed when the pager revalidates a changed count, and used only
     * by setPrimaryItem.
     */
    public int initialCount;

    public RtlPagerAdapter(RtlViewPager rtlViewPager, PagerAdapter adapter) {
        this.pager = rtlViewPager;
        this.delegate = adapter;
        this.initialCount = adapter.getCount();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // With 5 pages, pager position 0 destroys delegate page 4.
        this.delegate.destroyItem(viewGroup, (getCount() - position) - 1, obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void finishUpdate(ViewGroup viewGroup) {
        this.delegate.finishUpdate(viewGroup);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        // The page count is the delegate's, read fresh on each call.
        return this.delegate.getCount();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getItemPosition(Object obj) {
        int e = this.delegate.getItemPosition(obj);
        // Non-negative answers are mirrored, so 1 of 5 becomes 3. Negative ones, the PagerAdapter
        // POSITION_UNCHANGED and POSITION_NONE codes, pass through untouched.
        return e >= 0 ? (getCount() - e) - 1 : e;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int position) {
        return this.delegate.getPageTitle((getCount() - position) - 1);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final float getPageWidth(int position) {
        return this.delegate.getPageWidth((getCount() - position) - 1);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // Builds the mirrored delegate page: with 5 pages, pager position 2 builds delegate page
        // 2, and the middle page stays in place.
        return this.delegate.instantiateItem(viewGroup, (getCount() - position) - 1);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        // Not positional, so forwarded as is.
        return this.delegate.isViewFromObject(view, obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        // Observers attach to the delegate, so the delegate's notifyDataSetChanged reaches the
        // pager directly.
        this.delegate.registerDataSetObserver(dataSetObserver);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        this.delegate.restoreState(parcelable, classLoader);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Parcelable saveState() {
        return this.delegate.saveState();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void setPrimaryItem(ViewGroup viewGroup, int position, Object obj) {
        // Mirrored against initialCount rather than getCount(); with initialCount 5, position 1
        // maps to delegate page 3.
        this.delegate.setPrimaryItem(viewGroup, (this.initialCount - position) - 1, obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void startUpdate(ViewGroup viewGroup) {
        this.delegate.startUpdate(viewGroup);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.delegate.unregisterDataSetObserver(dataSetObserver);
    }
}
