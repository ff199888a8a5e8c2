/*
 * Shows a two-page introduction in a ViewPager, then sends the user to the home screen when a
 * session is logged in, or to the login screen otherwise. A stored boolean under "FIRST_START",
 * true by default, decides whether the guide is shown, and onResume sets it to false. The radio
 * buttons follow the selected page. The start button on the second page triggers the same
 * navigation used when the guide is skipped.
 */
package com.syverex.la.teacher.major.modules.defaults.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.teacher.base.session.UserSession;
import com.syverex.la.teacher.major.R2;
import com.syverex.la.teacher.major.modules.home.HomeActivity;
import com.syverex.la.teacher.major.modules.login.LoginActivity;

import java.util.Arrays;
import java.util.List;

public class GuidePageActivity extends AppCompatActivity implements View.OnClickListener{

  private ViewPager viewPager;
  private RadioButton firstPageRadio;
  private RadioButton secondPageRadio;
  private View firstGuidePageView;
  private View secondGuidePageView;
  private View startButton;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the flag is already false, the next screen is started and this activity finishes.
    if (!PrefsFacade.getBoolean("FIRST_START", true)) {
      navigateAfterGuide();
      finish();
    }
    setContentView(R2.layout.activity_guide_page);
    viewPager = (ViewPager) findViewById(R2.id.guide_view_pager);
    firstPageRadio = (RadioButton) findViewById(R2.id.selector_page1);
    secondPageRadio = (RadioButton) findViewById(R2.id.selector_page2);
    // Inflated with no parent and left unattached, so the adapter can add them to and remove them
    // from the pager container.
    firstGuidePageView = LayoutInflater.from(this).inflate(R2.layout.first_guide_page, null, false);
    secondGuidePageView = LayoutInflater.from(this).inflate(R2.layout.second_guide_page, null, false);
    // The start button sits inside the second page, so it is looked up on that inflated view
    // rather than on the activity layout.
    startButton = secondGuidePageView.findViewById(R2.id.new_start);
    GuidePagerAdapter adapter = new GuidePagerAdapter(Arrays.asList(firstGuidePageView, secondGuidePageView));
    viewPager.setAdapter(adapter);
    startButton.setOnClickListener(this);
    // Page 0 is shown first, so its radio starts checked; onPageSelected keeps the two in step
    // after that.
    firstPageRadio.setChecked(true);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Only two pages exist, so any position other than 0 means the second page.
        if (position == 0) {
          firstPageRadio.setChecked(true);
        } else {
          secondPageRadio.setChecked(true);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Written on every resume, so reaching the guide once is enough for the check in onCreate to
    // skip it from then on.
    PrefsFacade.putBoolean("FIRST_START", false);
  }

  @Override
  public void onClick(View v) {
    navigateAfterGuide();

  }

  /**
   * Reads the login state at the moment of the call, so the destination follows the current
   * session.
   */
  private void navigateAfterGuide() {
    if (UserSession.getInstance().isLoggedIn()) {
      openHomeActivity();
    } else {
      openLoginActivity();
    }
  }

  public void  openHomeActivity() {
    startActivity(new Intent(this, HomeActivity.class));
    finish();
  }

  public void openLoginActivity() {
    startActivity(new Intent(this, LoginActivity.class));
    finish();
  }

  /**
   * Serves a fixed list of already-inflated views; the pager attaches and detaches them but never
   * gets new ones.
   */
  class GuidePagerAdapter extends PagerAdapter {
    private List<View> pages;

    public GuidePagerAdapter(List<View> pages) {
      this.pages = pages;
    }

    @Override
    public int getCount() {
      return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself as its key, so an identity check is enough.
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      container.addView(pages.get(position));
      return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Looks the view up by position instead of using object; both are the same view, because
      // instantiateItem returned it.
      container.removeView(pages.get(position));
    }
  }
}
