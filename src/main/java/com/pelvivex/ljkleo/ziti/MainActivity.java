/*
 * Hosts three tab fragments in a pager and moves between them with left and right buttons whose
 * visibility follows the current page. initData builds the tabs first and then sets up the ads.
 * The page-change listener keeps currentPage in step with the pager, and onClick steps the pager
 * from that value. Ads go into the banner frame only when AdConfig.adsDisabled is false.
 */
package com.pelvivex.ljkleo.ziti;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivex.ljkleo.ziti.ads.AdConfig;
import com.pelvivex.ljkleo.ziti.ads.BaseAdActivity;
import com.pelvivex.ljkleo.ziti.base.BaseFragment;
import com.pelvivex.ljkleo.ziti.fragment.HomeFrament;
import com.pelvivex.ljkleo.ziti.fragment.Tab2Frament;
import com.pelvivex.ljkleo.ziti.fragment.Tab3Frament;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseAdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.left)
    QMUIAlphaImageButton left;
    @BindView(R.id.right)
    QMUIAlphaImageButton right;
    
    
    /**
     * Keyed by the page position as a string; a page gets an entry the first time it is selected
     * through the listener.
     */
    private Map<String, Boolean> visitedPages = new HashMap<>();
    
    private ArrayList<BaseFragment> tabFragments;
    /**
     * Kept equal to the pager's selected position by onPageSelected; the arrow buttons work out
     * their target from it.
     */
    private int currentPage = 0;
    
    
    private void initTabs() {
        tabFragments = new ArrayList<>();
        tabFragments.add(new HomeFrament());
        tabFragments.add(new Tab2Frament());
        tabFragments.add(new Tab3Frament());
        // The adapter holds this same list object, so positions 0, 1 and 2 map to the home, second
        // and third fragments in that order.
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), tabFragments));
        viewPager.setSwipeable(false);
        
        // 监听页面切换
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            
            @Override
            public void onPageSelected(int position) {
                // The listener is added after the adapter is set, so the starting page never
                // passes through here. That is why initData shows the right button itself for page
                // 0.
                currentPage = position;
                // 标记页面已访问
                if (!visitedPages.containsKey(String.valueOf(position))) {
                    visitedPages.put(String.valueOf(position), true);
                }
                // 更新导航按钮显示
                updateNavButtons(position);
            }
        });
        viewPager.setSwipeable(true);
    }
    
    
    // 导航按钮显示逻辑
    private void updateNavButtons(int page) {
        // Positions outside 0 to 2 match no case and leave both buttons as they are. For example,
        // selecting page 1 shows both arrows, and selecting page 2 hides the right one.
        switch (page) {
            case 0:
                left.setVisibility(View.GONE);
                right.setVisibility(View.VISIBLE);
                break;
            case 1:
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.VISIBLE);
                break;
            case 2:
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.GONE);
                break;
        }
    }
    
    /**
     * 广告布局设置
     */
    private void setupBanner() {
        if (AdConfig.adsDisabled) { // 广告禁用时不显示广告
            return;
        }
        // The banner goes into the layout's banner frame, and an interstitial is requested
        // straight after it.
        showBannerAd(bannerView);
        showInterstitialAd();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main1;
    }
    
    @Override
    protected void initData() {
        // Replaces the transition used to open this screen with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        right.setVisibility(View.VISIBLE);
        setupBanner();
    }
    
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                // Left is hidden on page 0 and right is hidden on page 2, so button taps keep the
                // target within 0 to 2. For example, on page 1 a right tap selects page 2, and
                // onPageSelected then hides the right button.
                viewPager.setCurrentItem(currentPage - 1);
                break;
            case R.id.right:
                viewPager.setCurrentItem(currentPage + 1);
                break;
        }
    }
    
    
    /**
     * FragmentPagerAdapter的适配器类
     */
    private class FragmentTabAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;
        
        public FragmentTabAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        
        @Override
        public int getCount() {
            return fragments.size();
        }
        
        
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of creating one per call, so each position
            // always maps to the same fragment object.
            return fragments.get(position);
        }
    }
}
