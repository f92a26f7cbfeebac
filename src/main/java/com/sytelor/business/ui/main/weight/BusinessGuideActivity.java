/*
 * Shows a five-page swipeable guide built from fixed layouts, with a circle indicator tracking the
 * selected page. initViewAndData inflates every page once into listViews, hands them to an inner
 * PagerAdapter, then sets up the indicator. The adapter adds and removes the stored views rather
 * than creating new ones, so each page view is reused whenever the pager scrolls back to it.
 * Leaving the guide through buttonOnClick stores a flag that the splash screen reads to skip this
 * guide on later starts.
 */
package com.sytelor.business.ui.main.weight;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sytelor.business.R;
import com.sytelor.business.base.BusinessBaseActivity;
import com.sytelor.business.business_weight.XCircleIndicator;
import com.sytelor.business.util.SharedUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessGuideActivity extends BusinessBaseActivity {
    @BindView(R.id.vp_guide)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    XCircleIndicator myIndicator;

    @Override
    public int layoutId() {
        return R.layout.business_activity_guide;
    }

    private List<View> listViews = new ArrayList<>();//将要分页显示的View装入数组中
    /**
     * Order here is page order, and the indicator's page count comes from how many of these get
     * inflated.
     */
    private int[] resources = {R.layout.business_guide_page_one, R.layout.business_guide_page_two, R.layout.business_guide_page_three, R.layout.business_guide_page_four, R.layout.business_guide_page_five};
    private LayoutInflater layoutInflater = null;

    @Override
    public void initViewAndData() {
        layoutInflater = LayoutInflater.from(this);
        //分页显示初始化
        for (int i = 0; i < resources.length; i++) {
            // Inflated with no parent, because the pager attaches it itself in instantiateItem.
            View view = layoutInflater.inflate(resources[i], null);
            listViews.add(view);
        }
        viewPager.setAdapter(new MyPageAdapter());

        initIndicator();
    }

    private void initIndicator() {
        myIndicator.setCurrentPage(0);
        myIndicator.initData(listViews.size(), 0);
        myIndicator.invalidate();
        myIndicator.forceLayout();
        myIndicator.requestLayout();
        /**
         * 获取现在所在的页数
         */
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only a settled selection moves the indicator; scroll offsets and state changes
                // are ignored.
                myIndicator.setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    public void buttonOnClick(View view) {
        // Writing false makes the splash screen open the main screen instead of this guide on the
        // next start.
        SharedUtil.writeBoolean("first_start", false);
        BusinessMainActivity.openActivity(this);
        finish();
    }

    private class MyPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return listViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same stored view is added and returned as the page key, which is why
            // isViewFromObject can compare by identity.
            container.addView(listViews.get(position));
            return listViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in listViews so it can be added again later.
            container.removeView(listViews.get(position));
        }

        @Override // 判断是否由对象生成界面
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, BusinessGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isTitleTextBlack() {
        return true;
    }
}
