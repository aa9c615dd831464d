/*
 * Feeds a ViewPager one ImageView per QuranPage, showing the page's imageRes and wired to a shared
 * click listener. The view itself serves as the page key.
 */
package app.quran;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanrera.quran.azkar.R;

import java.util.ArrayList;
import java.util.List;

public class QuranPageAdapter extends PagerAdapter {

    public final Context context;

    public final List pages;
    public View.OnClickListener onClickListener;

    public QuranPageAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.pages = arrayList;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return this.pages.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        ImageView imageView = new ImageView(this.context);
        imageView.setId(R.id.quran_page);
        imageView.setImageResource(((QuranPage) this.pages.get(position)).imageRes);
        // onClickListener is read when the page is built, so set it before pages are created;
        // views already built keep the listener they got.
        imageView.setOnClickListener(this.onClickListener);
        viewGroup.addView(imageView);
        return imageView;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the view itself, so identity is the match test.
        return view == obj;
    }
}
