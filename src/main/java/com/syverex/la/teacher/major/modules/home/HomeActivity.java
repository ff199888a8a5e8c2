/*
 * Hosts the home screen, where a two-tab bar switches a work-list fragment and a profile fragment
 * inside one content frame. bindView builds both tabs from the same custom layout. onViewCreated2
 * creates the fragment cache and takes the fragment manager, wires tab selection to selectTab and
 * then shows the first tab. selectTab depends on both of those fields, so it must not run before
 * onViewCreated2 sets them. Back presses go to the injected presenter, which answers through the
 * view contract this class implements, either with a toast or with finish.
 */
package com.syverex.la.teacher.major.modules.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.framework.base.BaseViewActivity;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.teacher.base.util.NotificationUtil;
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.modules.worklist.WorkListLayoutFragment;
import com.valvotro.moses.annotation.PageIgnore;

import javax.inject.Inject;

import la.syverex.ui.dialog.CommonDialogFragment;

/**
 * 首页
 */
@PageIgnore
public class HomeActivity extends BaseViewActivity implements HomeActivityContract.HomeViewContract {

    FrameLayout contentLayout;
    TabLayout tabLayout;

    /**
     * Set by HomeActivity_MembersInjector; while it is null, onBackPressed falls back to the
     * default back behaviour.
     */
    @Inject
    HomeActivityContract.HomePresenterContract presenter;

    FragmentManager fragmentManager;
    /**
     * Maps each tab position to the fragment created for it. A fragment found again by tag in the
     * FragmentManager, for example after recreation, is used but not stored here, so later
     * selections look it up by tag again.
     */
    SparseArray<Fragment> fragmentCache;

    @Override
    public int getRootLayoutId() {
        return R.layout.major_activity_home;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        contentLayout = (FrameLayout) findViewById(R.id.home_content);
        tabLayout = (TabLayout) findViewById(R.id.home_tab_layout);
        // Each tab view is inflated without a parent; the tab takes it over through setCustomView
        // below.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_custom_layout, null);
        ((ImageView) tabView.findViewById(R.id.tab_custom_icon)).setImageResource(R.drawable
                .home_tab_main);
        ((TextView) tabView.findViewById(R.id.tab_custom_text)).setText(R.string.home_tab_home);

        View mineTabView = LayoutInflater.from(this).inflate(R.layout.tab_custom_layout, null);
        ((ImageView) mineTabView.findViewById(R.id.tab_custom_icon)).setImageResource(R.drawable
                .home_tab_mine);
        ((TextView) mineTabView.findViewById(R.id.tab_custom_text)).setText(R.string.home_tab_mine);
        // The order of these two calls fixes the positions: home is 0 and mine is 1. That must
        // match the switch in selectTab and the tags "tab0" and "tab1".
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
        tabLayout.addTab(tabLayout.newTab().setCustomView(mineTabView));
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        fragmentCache = new SparseArray<>();
        fragmentManager = getSupportFragmentManager();

        // Only a new selection switches content; unselect and reselect do nothing, so tapping the
        // current tab again leaves its fragment as it is.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is added after the tabs already exist, so the initial tab at position 0 is
        // shown by calling selectTab directly.
        selectTab(tabLayout.getTabAt(0));

        //show notification remind
        showNotificationRemindDialog();
    }

    /**
     * Shows the go-to-settings dialog only when the stored flag is unset and notifications are
     * off. The flag is set right after show, whatever button is later pressed, so the reminder
     * appears once for as long as the preference persists.
     */
    private void showNotificationRemindDialog() {
        if (!PrefsFacade.getBooleanValue("HAS_SHOW_NOTIFICATION_REMIND") && !NotificationUtil
                .isNotificationEnabled(this)) {
            new CommonDialogFragment.Builder().buttons(R.string.dialog_btn_cancel, R.string.goto_setting)
                                              .contentText(getString(R.string.notification_off_remind))
                                              .buttonStyles(1)
                                              .build()
                                              .setButtonListener(new CommonDialogFragment
                                                      .ButtonClickListener() {
                                                  @Override
                                                  public void onButtonClick(DialogFragment
                                                          dialogFragment, int id, int yesNo) {
                                                      // The listener receives the string resource id of
                                                      // the pressed button; every button, cancel included,
                                                      // dismisses the dialog.
                                                      if (id == R.string.goto_setting) {
                                                          NotificationUtil.openNotificationSettings(
                                                                  HomeActivity.this);
                                                      }

                                                      dialogFragment.dismissAllowingStateLoss();
                                                  }
                                              })
                                              .show(getSupportFragmentManager(), "notification");
            //只弹出一次
            PrefsFacade.putBoolean("HAS_SHOW_NOTIFICATION_REMIND", true);
        }
    }

    /**
     * Resolves a tab's fragment in three steps: the in-memory cache, then the FragmentManager by
     * tag "tab"+position, then a new instance for position 0 or 1. Example: selecting position 1
     * for the first time finds nothing, creates HomeMineFragment, caches it, adds it under "tab1"
     * and hides "tab0".
     */
    private void selectTab(TabLayout.Tab tab) {
        int index = tab.getPosition();
        Fragment targetFragment = fragmentCache.get(index);
        String tag = "tab" + index;

        if (targetFragment == null) {
            targetFragment = fragmentManager.findFragmentByTag(tag);

            if (targetFragment == null) {
                switch (index) {
                    case 0:
                        targetFragment = new WorkListLayoutFragment();
                        break;
                    case 1:
                        targetFragment = new HomeMineFragment();
                        break;
                    default:
                        break;
                }
                // For a position other than 0 or 1 this stores null, and the transaction then only
                // hides the other fragments.
                fragmentCache.put(index, targetFragment);
            }
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Hides each tab fragment other than the target. The bound 2 must equal the number of tabs
        // added in bindView.
        for (int i = 0; i < 2; i++) {
            String tag2 = "tab" + i;
            Fragment fragment2Hide = fragmentManager.findFragmentByTag(tag2);
            if (fragment2Hide != null && fragment2Hide != targetFragment) {
                transaction.hide(fragment2Hide);
                Log2.verbose("hide showing fragemnt");
            }
        }
        if (targetFragment != null) {
            // A fragment is added once, under its tag, which is what lets the tag lookups find it
            // later. After that it is only shown and hidden, so its view and state stay alive.
            if (!targetFragment.isAdded()) {
                transaction.add(R.id.home_content, targetFragment, tag);
            }
            transaction.show(targetFragment);
        }

        // commit schedules the transaction instead of running it at once, so findFragmentByTag may
        // not yet see a fragment from a pending add. For fragments created here, the cache covers
        // that gap.
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Delegated so the presenter can require a second press within its time window before the
        // activity closes.
        if (presenter != null) {
            presenter.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showToast(String tips) {
        ToastUtil.showText(tips);
    }

    /**
     * Starts the activity without FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }
}
