package app.quran;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.lanrera.quran.azkar.lqholyquran.RtlViewPager;

// Shows the wrapped adapter's pages in reverse order for right-to-left paging.
public class RtlPagerAdapter extends d2.a_2 {

    public final RtlViewPager pager;

    public final d2.a_2 delegate;

    /**
     * Captured once at construction and used only by n.
     */
    public int initialCount;

    public RtlPagerAdapter(RtlViewPager rtlViewPager, d2.a_2 adapter) {
        this.pager = rtlViewPager;
        this.delegate = adapter;
        this.initialCount = adapter.d();
    }

    @Override // d2.a_2
    public final void b(ViewGroup viewGroup, int position, Object obj) {
        this.delegate.b(viewGroup, (d() - position) - 1, obj);
    }

    @Override // d2.a_2
    public final void c(ViewGroup viewGroup) {
        this.delegate.c(viewGroup);
    }

    @Override // d2.a_2
    public final int d() {
        return this.delegate.d();
    }

    @Override // d2.a_2
    public final int e(Object obj) {
        int e = this.delegate.e(obj);
        return e >= 0 ? (d() - e) - 1 : e;
    }

    @Override // d2.a_2
    public final CharSequence f(int position) {
        return this.delegate.f((d() - position) - 1);
    }

    @Override // d2.a_2
    public final float g(int position) {
        return this.delegate.g((d() - position) - 1);
    }

    @Override // d2.a_2
    public final Object i(ViewGroup viewGroup, int position) {
        return this.delegate.i(viewGroup, (d() - position) - 1);
    }

    @Override // d2.a_2
    public final boolean j(View view, Object obj) {
        return this.delegate.j(view, obj);
    }

    @Override // d2.a_2
    public final void k(DataSetObserver dataSetObserver) {
        this.delegate.k(dataSetObserver);
    }

    @Override // d2.a_2
    public final void l(Parcelable parcelable, ClassLoader classLoader) {
        this.delegate.l(parcelable, classLoader);
    }

    @Override // d2.a_2
    public final Parcelable m() {
        return this.delegate.m();
    }

    @Override // d2.a_2
    public final void n(ViewGroup viewGroup, int position, Object obj) {
        this.delegate.n(viewGroup, (this.initialCount - position) - 1, obj);
    }

    @Override // d2.a_2
    public final void p(ViewGroup viewGroup) {
        this.delegate.p(viewGroup);
    }

    @Override // d2.a_2
    public final void q(DataSetObserver dataSetObserver) {
        this.delegate.q(dataSetObserver);
    }
}
