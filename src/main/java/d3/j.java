package d3;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2's page transformer under the name the code uses. A transformer that does not
 * override transformPage leaves the pages as the pager lays them out.
 */
public interface j extends ViewPager2.PageTransformer {
    @Override
    default void transformPage(View page, float position) {
    }
}
