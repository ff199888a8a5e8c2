/*
 * Shows the signed-in teacher's profile tab with an unread-message badge and entries for feedback,
 * contact, about, messages and logout. On view creation it asks the profile presenter for user
 * info and the message presenter for messages, and results come back through showUserInfo,
 * showUnreadCount and loadArguments. Contact and logout each open a dialog under one shared tag,
 * and any visible dialog with that tag is dismissed first. Calling the contact number goes through
 * a, which builds an AspectJ join point and a PhoneCallClosure and passes them to
 * PermissionManager.checkPermission; when the closure runs, performCallPhone dials.
 */
package com.syverex.la.teacher.major.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import com.syverex.la.framework.app.ActivityStack;
import com.syverex.la.framework.base.BaseViewFragment;
import com.syverex.la.kernal.permission.Permission;
import com.syverex.la.kernal.permission.PermissionManager;
import com.syverex.la.teacher.base.util.PhoneUtil;
import com.syverex.la.teacher.base.model.entity.User;
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.modules.defaults.AboutActivity;
import com.syverex.la.teacher.major.modules.defaults.FeedbackActivity;
import com.syverex.la.teacher.major.modules.login.LoginActivity;
import com.syverex.la.teacher.major.modules.message.MessageContract;
import com.syverex.la.teacher.major.modules.message.MessageListActivity;

import java.lang.annotation.Annotation;

import javax.inject.Inject;

import la.syverex.ui.dialog.CommonDialogFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeMineFragment extends BaseViewFragment
                                              implements View.OnClickListener, HomeMineContract
                                                      .HomeMineViewContract, MessageContract
        .MessageContractView {
    private static final String DIALOG_TAG = "dialog";
    /**
     * Static descriptor for method a. It is built once by initJoinPoints from the static
     * initializer and shared by every call to a.
     */
    private static JoinPoint.StaticPart callPhoneStaticPart = null;
    /**
     * Filled on the first call to a and reused afterwards, so later calls skip the reflective
     * lookup.
     */
    private static Annotation permissionAnnotation;

    View extInfoGroup;
    TextView welcomeNameText;
    TextView accountNameText;
    TextView schoolNameText;

    TextView messageIconNum;
    /**
     * Used here only to start loading messages; the unread count is shown through showUnreadCount.
     */
    @Inject
    MessageContract.MessageContractPresenter counterPresenter;

    @Inject
    HomeMineContract.HomeMinePresenterContract presenter;

    static {
        // Runs at class load, so callPhoneStaticPart exists before any call to a.
        initJoinPoints();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.major_fragment_home_mine;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // All five clickable entries route to onClick, which dispatches on the view id.
        view.findViewById(R.id.layout_feedback).setOnClickListener(this);
        view.findViewById(R.id.layout_contact).setOnClickListener(this);
        view.findViewById(R.id.layout_about).setOnClickListener(this);
        view.findViewById(R.id.messaage_img).setOnClickListener(this);
        messageIconNum = (TextView) view.findViewById(R.id.message_icon_num);
        view.findViewById(R.id.logout_btn).setOnClickListener(this);
        welcomeNameText = (TextView) view.findViewById(R.id.welcome_name_txt);
        extInfoGroup = view.findViewById(R.id.ext_info_group);
        accountNameText = (TextView) view.findViewById(R.id.account_name_txt);
        schoolNameText = (TextView) view.findViewById(R.id.school_name_txt);
    }

    /**
     * Starts both loads once the view is bound. showUserInfo may then be called twice: first in
     * brief form, then in detail once the presenter's request succeeds.
     */
    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        //start load
        presenter.loadUserInfo();
        counterPresenter.loadMessages(false);
    }

    /**
     * With details, the school, the account line and the greeting are filled from user and the
     * extra group is shown. Without them, the greeting shows only the account and the group is
     * GONE, so it takes no space.
     */
    @Override
    public void showUserInfo(User user, boolean showDetail) {
        if (showDetail) {
            schoolNameText.setText(user.schoolName);
            accountNameText.setText(getString(R.string.major_account_info, user.account));
            welcomeNameText.setText(getString(R.string.major_teacher_name, user.name));
            extInfoGroup.setVisibility(View.VISIBLE);
        } else {
            welcomeNameText.setText(user.account);
            extInfoGroup.setVisibility(View.GONE);
        }
    }

    /**
     * requestApplyInsets asks for window insets to be dispatched again, so this view still gets
     * them even when attached after the window's first inset pass.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.requestApplyInsets(view);
    }

    /**
     * Ids other than the five registered in bindView do nothing.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.layout_feedback) {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        } else if (i == R.id.layout_contact) {
            showContactDialog();
        } else if (i == R.id.layout_about) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        } else if (i == R.id.logout_btn) {
            showLogoutDialog();
        } else if (i == R.id.messaage_img) {
            startActivity(new Intent(getActivity(), MessageListActivity.class));
        }
    }

    /**
     * Closes any visible dialog under DIALOG_TAG before showing the contact dialog, so the new
     * dialog replaces it instead of stacking on it.
     */
    private synchronized void showContactDialog() {
        dismissExistingDialog();

        new CommonDialogFragment.Builder().buttons(R.string.dialog_btn_cancel, R.string.dialog_btn_call)
                                          .contentText(R.string.kkl_contact)
                                          .cancelable(true)
                                          .buttonStyles(1, 2)
                                          .build()
                                          .setButtonListener(new CommonDialogFragment
                                                  .ButtonClickListener() {
                                              @Override
                                              public void onButtonClick(DialogFragment dialogFragment, int id, int yesNo) {
                                                  // The call button passes the text of the contact
                                                  // string resource itself as the number to dial, so
                                                  // that resource must hold a dialable number.
                                                  if (id == R.string.dialog_btn_call) {
                                                      HomeMineFragment.this.a(getString(R.string.kkl_contact));
                                                  }
                                                  // The call branch runs before dismissal, so the
                                                  // permission check starts while the dialog is still
                                                  // showing.
                                                  dialogFragment.dismissAllowingStateLoss();
                                              }
                                          })
                                          .show(getFragmentManager(), DIALOG_TAG);
    }

    /**
     * Calls the given number; the woven permission check runs the body through {@link PhoneCallClosure}.
     */
    @Permission("android.permission.CALL_PHONE")
    public void a(String phoneNumber) {
        try {
            // Builds this call's join point from the static part, with this as both this and
            // target and the number as the only argument.
            JoinPoint joinPoint = Factory.makeJP(callPhoneStaticPart, this, this, phoneNumber);
            PermissionManager permissionManager = PermissionManager.getInstance();
            // The state array holds fragment, number and join point in that order, which
            // PhoneCallClosure.run reads back by index.
            ProceedingJoinPoint proceedingJoinPoint = new PhoneCallClosure(new Object[]{this,
                    phoneNumber, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            // A string-based reflective lookup of a(String). Renaming a or changing its parameter
            // makes it throw NoSuchMethodException.
            if (annotation == null) {
                annotation = HomeMineFragment.class.getDeclaredMethod("a", String.class)
                        .getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            // Dialing is reached only through the closure handed over here; a itself does not
            // dial.
            permissionManager.checkPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown unchanged, so callers of a need
            // not declare it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Body of a: dials phoneNumber from the fragment's current activity. If the closure runs after
     * the fragment is detached, getActivity returns null and that null is what PhoneUtil.dial
     * receives.
     */
    static final void performCallPhone(HomeMineFragment fragment, String phoneNumber, JoinPoint
            joinPoint) {
        PhoneUtil.dial(fragment.getActivity(), phoneNumber);
    }

    /**
     * Describes a method-execution of a(String phoneNumber) returning void in this class; the name
     * and types must stay in step with the real method.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeMineFragment.java", HomeMineFragment.class);
        callPhoneStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "a",
                "com.syverex.la.teacher.major.modules.home.HomeMineFragment", "java.lang.String",
                "phoneNumber", "", "void"), 131);
    }

    /**
     * Same dismiss-then-show pattern as the contact dialog. Dismissal is requested before logout
     * starts, so the presenter's progress tip follows a closing confirmation dialog.
     */
    private synchronized void showLogoutDialog() {
        dismissExistingDialog();

        new CommonDialogFragment.Builder().buttons(R.string.dialog_btn_cancel, R.string.dialog_btn_confirm)
                                          .contentText("确认退出登录吗？")
                                          .cancelable(true)
                                          .buttonStyles(1)
                                          .build()
                                          .setButtonListener(new CommonDialogFragment
                                                  .ButtonClickListener() {
                                              @Override
                                              public void onButtonClick(DialogFragment dialogFragment, int id, int yesNo) {
                                                  dialogFragment.dismissAllowingStateLoss();
                                                  if (id == R.string.dialog_btn_confirm) {
                                                      presenter.logout();
                                                  }
                                              }
                                          })
                                          .show(getFragmentManager(), DIALOG_TAG);
    }

    /**
     * Dismisses only a visible DialogFragment under DIALOG_TAG; a hidden dialog or a non-dialog
     * fragment with that tag is left in place.
     */
    private void dismissExistingDialog() {
        Fragment dialog = getFragmentManager().findFragmentByTag(DIALOG_TAG);
        if (dialog != null && dialog instanceof DialogFragment) {
            if (((DialogFragment) dialog).isVisible()) {
                ((DialogFragment) dialog).dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void showUnreadCount(@Nullable Integer count) {
        // null and 0 both hide the badge; any other value, negatives included, is shown as decimal
        // text. Example: 5 shows "5".
        if (count == null || count.equals(0)) {
            messageIconNum.setVisibility(View.GONE);
        } else {
            messageIconNum.setText(String.valueOf(count));
            messageIconNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadArguments() {
        // Runs after logout: closes every activity in ActivityStack, including this fragment's
        // host, then opens login from that host activity.
        ActivityStack.getInstance().finishAll();
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    protected boolean isStatsEnabled() {
        return true;
    }

    /**
     * Rethrows without wrapping: the cast to T is erased at runtime, so checked exceptions pass
     * through unchanged. It never returns; the RuntimeException return type only lets callers
     * write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
