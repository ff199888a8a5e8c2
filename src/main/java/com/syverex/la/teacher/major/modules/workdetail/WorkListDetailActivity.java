/*
 * Hosts two WorkListDetailListFragment pages, open and closed, in a ViewPager linked to a
 * TabLayout, and can start on the closed page. Each page reports its three filter popups through
 * WorkListDetailListener. While any popup is showing, this activity intercepts touches and the
 * back key and routes them to the current page's fragment so the popups close. onViewCreated2
 * relies on the pager and adapter set up in bindView.
 */
package com.syverex.la.teacher.major.modules.workdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.syverex.la.framework.base.BaseViewActivity;
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.modules.workdetail.adapter.WorkDetailPagerAdapter;
import com.valvotro.moses.annotation.PageIgnore;

import java.util.Arrays;

@PageIgnore
public class WorkListDetailActivity extends BaseViewActivity implements WorkListDetailListFragment.WorkListDetailListener {

    /**
     * Tab indices also serve as page positions and as the type extra passed to start().
     */
    public static final int TAB_OPEN = 0;
    public static final int TAB_CLOSE = 1;

    private static final String EXTRA_TYPE = "type";

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, WorkListDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    TabLayout tabLayout;
    ViewPager viewPager;

    WorkDetailPagerAdapter pagerAdapter;
    WorkListDetailListFragment openFragment;
    WorkListDetailListFragment closeFragment;

    /**
     * Set by the current page through WorkListDetailListener; if any of them is true, touch and
     * back handling switch to closing popups.
     */
    private boolean classPopupShowing = false;
    private boolean subjectPopupShowing = false;
    private boolean timePopupShowing = false;

    @Override
    public int getRootLayoutId() {
        return R.layout.major_activity_work_list_detail;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        tabLayout = (TabLayout) findViewById(R.id.home_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.major_activity_work_list_detail_content);

        // 初始化TabLayout
        openFragment = WorkListDetailListFragment.newInstance(TAB_OPEN);
        closeFragment = WorkListDetailListFragment.newInstance(TAB_CLOSE);
        pagerAdapter = new WorkDetailPagerAdapter(getSupportFragmentManager(),
                Arrays.asList(openFragment, closeFragment),
                Arrays.asList(getString(R.string.open), getString(R.string.close))
        );
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        super.onViewCreated2(view, savedInstanceState);
        // 判断intent
        Intent intent = getIntent();
        if (intent != null) {
            Bundle arguments = intent.getExtras();
            if (arguments != null) {
                // A missing extra reads as 0, which is TAB_OPEN, so the pager stays on its first
                // page.
                int type = arguments.getInt(EXTRA_TYPE);
                if (type == TAB_CLOSE) {
                    viewPager.setCurrentItem(TAB_CLOSE);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (classPopupShowing || subjectPopupShowing || timePopupShowing) {
            // 点击TabLayout区域时不应该消费事件
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            int[] location = new int[2];
            tabLayout.getLocationOnScreen(location);
            int right = tabLayout.getWidth();
            int bottm = tabLayout.getHeight();
            // Strict bounds test against the tab bar: with tabs at (0, 200) sized 1080x120, a
            // touch at (500, 250) is inside but one at x = 0 is not. Touches inside close the
            // popups and are still dispatched, so switching tabs keeps working.
            if (x > location[0] && y > location[1] && x - location[0] < right && y - location[1] < bottm) {
                // 隐藏其他
                WorkListDetailListFragment fragment = (WorkListDetailListFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
                fragment.hideAllPopups();
                return super.dispatchTouchEvent(ev);
            }

            WorkListDetailListFragment fragment = (WorkListDetailListFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
            // Outside the page's selector bar the fragment closes its popups and the touch is
            // consumed, so it never reaches the list beneath; inside the bar it dispatches
            // normally, so the filter buttons can toggle.
            if (fragment.handleOutsideTouch(ev)) {
                return true;
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back closes open popups first; the screen is left only when none is showing.
        if (classPopupShowing || subjectPopupShowing || timePopupShowing) {
            WorkListDetailListFragment fragment = (WorkListDetailListFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
            fragment.hideAllPopups();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setClassPopupShowing(boolean showing) {
        this.classPopupShowing = showing;
    }

    @Override
    public void setSubjectPopupShowing(boolean showing) {
        this.subjectPopupShowing = showing;
    }

    @Override
    public void setTimePopupShowing(boolean showing) {
        this.timePopupShowing = showing;
    }

}
