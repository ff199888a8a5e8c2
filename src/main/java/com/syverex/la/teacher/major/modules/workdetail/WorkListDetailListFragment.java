/*
 * Filtered homework list for one tab. Three selector buttons open class, subject and time popups.
 * The presenter loads pages into a RecyclerView through pull-to-refresh and load-more, and item
 * clicks, filter picks and the rush button all go to the presenter, which answers through the
 * WorkDetailContract.View2 methods. A popup counts as showing exactly while its selector button is
 * selected, and the show and hide helpers keep that flag, a single open popup and the host's
 * WorkListDetailListener flags in step. The host activity closes popups from outside through
 * hideAllPopups and handleOutsideTouch.
 */
package com.syverex.la.teacher.major.modules.workdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.router.AppRouter;
import com.syverex.la.framework.base.BaseViewFragment;
import com.syverex.la.framework.env.EnvHolder;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.teacher.base.model.entity.PageList;
import com.syverex.la.teacher.base.refresh.RefreshHelper;
import com.syverex.la.teacher.major.modules.worklist.model.entity.DeadLine;
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.SelectListBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.SubjectBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.TimeBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.WorkBean;
import com.syverex.la.teacher.major.modules.workdetail.popupwindow.WorkListDetailClass;
import com.syverex.la.teacher.major.modules.workdetail.popupwindow.WorkListDetailCommon;
import com.syverex.la.teacher.major.modules.worklist.adapter.WorkListContentAdapter;
import com.valvotro.moses.MosesFacade;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.RefreshListener;
import la.syverex.ui.widget.KklButton;

public class WorkListDetailListFragment extends BaseViewFragment implements View.OnClickListener, WorkDetailContract.View2 {

    /**
     * Arguments key for the tab type; the whole arguments bundle is later handed to
     * presenter.initFromBundle.
     */
    static final String EXTRA_SHOW_TYPE = "show_type";

    /**
     * Null when the host does not implement WorkListDetailListener, so every call on it is
     * guarded.
     */
    private WorkListDetailListener listener;

    View selectorView;
    View classRadio;
    View subjectRadio;
    View timeRadio;

    TextView classText;
    TextView subjectText;
    TextView timeText;

    WorkListDetailClass classPopup;
    WorkListDetailCommon subjectPopup;
    WorkListDetailCommon timePopup;

    RecyclerView recyclerView;
    IRefreshView refreshView;
    @Inject WorkDetailContract.Presenter presenter;

    KklButton cuiButton;
    View cuiLayout;


    WorkListContentAdapter contentAdapter;

    /**
     * Set by loadArguments and consumed by the next pull-to-refresh, which passes it to the
     * presenter once and then clears it.
     */
    boolean needRefresh = false;

    /**
     * The type is kept in the arguments so it is still there if the fragment is recreated.
     */
    public static WorkListDetailListFragment newInstance(int type) {
        WorkListDetailListFragment fragment = new WorkListDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SHOW_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.major_fragment_work_list_detail_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 宿主Activity接收popup显示状态
        if (context instanceof WorkListDetailListener) {
            listener = (WorkListDetailListener) context;
        }
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        initSelectors(view);
        bindAboveGroup(view);
    }

    private void bindAboveGroup(View view) {
        // Registers a placeholder under the key "no_data" that shows the no-data text.
        getAboveGroupHolder().addHolder("no_data", new WorkDetailPlaceholder(getString(R.string.no_work_data)));
        recyclerView = (RecyclerView) view.findViewById(R.id.major_fragment_work_layout_list);
        refreshView = (IRefreshView) view.findViewById(R.id.major_fragment_work_layout_refreshView);
        cuiButton = (KklButton) view.findViewById(R.id.layout_button_cui_btn);
        cuiLayout = view.findViewById(R.id.layout_button_cui);
        // The rush button shares onClick with the selectors and lands in its final else branch.
        cuiButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        contentAdapter = new WorkListContentAdapter(new ArrayList<DeadLine>());
        recyclerView.setAdapter(contentAdapter);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(IRefreshView refreshView) {
                // needRefresh is read before it is cleared, so only the first refresh after
                // loadArguments passes true.
                presenter.loadHomeWorks(true, needRefresh);
                needRefresh = false;
            }

            @Override
            public void onLoadMore(IRefreshView refreshView) {
                // don't do
            }
        });

        contentAdapter.setEnableLoadMore(true);
        contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes false for both flags, while a pull-to-refresh passes true first.
                presenter.loadHomeWorks(false, false);
            }
        }, recyclerView);

        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The presenter receives the adapter's whole data list together with the tapped
                // position.
                presenter.handleDeadLine(adapter.getData(), position);
            }
        });
    }

    private void initSelectors(View view) {
        selectorView = view.findViewById(R.id.major_fragment_work_layout_selector);

        classRadio = view.findViewById(R.id.work_list_select_class_radio);
        subjectRadio = view.findViewById(R.id.work_list_select_subject_radio);
        timeRadio = view.findViewById(R.id.work_list_select_time_radio);

        classText = (TextView) view.findViewById(R.id.work_list_select_class);
        subjectText = (TextView) view.findViewById(R.id.work_list_select_subject);
        timeText = (TextView) view.findViewById(R.id.work_list_select_time);

        classRadio.setOnClickListener(this);
        subjectRadio.setOnClickListener(this);
        timeRadio.setOnClickListener(this);

        // Each popup gets a select listener that forwards picks to the presenter and a dismiss
        // listener that resets its selector when the popup closes on its own.
        classPopup = new WorkListDetailClass(getContext(), classSelectListener);
        classPopup.setOnDismissListener(classDismissListener);

        subjectPopup = new WorkListDetailCommon<SubjectBean>(getContext(), subjectSelectListener) {
            @Override
            public String getItemText(SubjectBean data) {
                return data.getSubjectName();
            }
        };
        subjectPopup.setOnDismissListener(subjectDismissListener);

        timePopup = new WorkListDetailCommon<TimeBean>(getContext(), timeSelectListener) {

            @Override
            public String getItemText(TimeBean data) {
                // The time labels depend on whether the rush layout is visible, as set by
                // setRushJobVisible, at the moment each item's text is requested.
                if (cuiLayout.getVisibility() == View.VISIBLE) {
                    return data.getDaysStr();
                } else {
                    return data.getDaysHasStr();
                }
            }
        };
        timePopup.setOnDismissListener(timeDismissListener);
    }

    /**
     * Does nothing when no popup is open, because each hide helper returns early unless its
     * selector is selected.
     */
    public void hideAllPopups() {
        hideTimePopup();
        hideSubjectPopup();
        hideClassPopup();
    }

    /**
     * 对窗口外的事件进行处理
     *
     * @param event
     * @return true: 已经被处理 ，false：未被处理
     */
    public boolean handleOutsideTouch(MotionEvent event) {
        // 获取组件进行处理
        int[] location = new int[2];
        selectorView.getLocationOnScreen(location);
        int right = selectorView.getWidth();
        int bottm = selectorView.getHeight();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // Strict bounds test in screen coordinates: with the selector bar at (0, 300) sized
        // 1080x100, a touch at (540, 350) is inside and returns false, while one at (540, 500)
        // closes all popups and returns true.
        if (!(x > location[0] && y > location[1] && x - location[0] < right && y - location[1] < bottm)) {
            hideClassPopup();
            hideSubjectPopup();
            hideTimePopup();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        super.onViewCreated2(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Hands the arguments, including the tab type from newInstance, to the presenter once the
        // views are bound.
        presenter.initFromBundle(arguments);
    }

    @Override
    public void loadArguments() {
        // Flags the next pull-to-refresh so it passes true as the second argument, and scrolls the
        // refresh view to 0.
        needRefresh = true;
        refreshView.scrollTo(0);
    }

    /**
     * Field initialisers run at construction, before initSelectors, so the popups receive non-null
     * listeners; presenter is used only when a pick happens.
     */
    WorkListDetailClass.OnClassSelectedListener classSelectListener = new WorkListDetailClass.OnClassSelectedListener() {
        @Override
        public void onClassSelected(int grade, int classNums) {
            presenter.selectClass(grade, classNums);
        }
    };

    WorkListDetailCommon.OnItemSelectedListener subjectSelectListener = new WorkListDetailCommon.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int position) {
            presenter.selectSubject(position);
        }
    };

    WorkListDetailCommon.OnItemSelectedListener timeSelectListener = new WorkListDetailCommon.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int position) {
            presenter.selectTime(position);
        }
    };

    // popup关闭监听器
    PopupWindow.OnDismissListener classDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Runs after the popup closes by any route; if hideClassPopup has already cleared the
            // selector, this call does nothing.
            hideClassPopup();
        }
    };

    PopupWindow.OnDismissListener subjectDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            hideSubjectPopup();
        }
    };

    PopupWindow.OnDismissListener timeDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            hideTimePopup();
        }
    };

    @Override
    public void showSelectList(SelectListBean bean, int currentGrade, int currentClass, int currentSubject, int currentTime) {
        // Each popup gets its list together with the currently chosen index, so the current choice
        // can be marked.
        classPopup.setData(bean.getClassDTO(), currentGrade, currentClass);
        subjectPopup.setData(bean.getSubjectDTO(), currentSubject);
        timePopup.setData(bean.getEndTimeDTO(), currentTime);
    }

    @Override
    public void showHomeWorks(PageList<WorkBean> pageList) {
        // Leaves placing the page into the adapter to RefreshHelper.
        RefreshHelper.setPageData(contentAdapter, pageList);
    }

    @Override
    public void showHeader(String classString, String subjectString, String timeString) {
        classText.setText(classString);
        subjectText.setText(subjectString);
        timeText.setText(timeString);
    }

    @Override
    public void openWork(String homeworkId) {
        openHomeworkDetail(homeworkId);
    }

    @Override
    public void showUnsupported() {
        WorkDetailDialogs.showSpecialWorkDialog(getFragmentManager());
    }

    @Override
    public void showRushJobResult(boolean isSuccessed, String text) {
        // On success the text is only shown as a toast; on failure it is shown in a dialog.
        if (isSuccessed) {
            ToastUtil.showLongText(getContext(), text);
        } else {
            WorkDetailDialogs.showContentDialog(getFragmentManager(), text);
        }
    }

    @Override
    public void setRushJobVisible(boolean isVisible) {
        // Also changes the time popup's labels, since getItemText chooses them by this visibility.
        cuiLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRevoked() {
        ToastUtil.showLongResText(R.string.revokeStatus);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each selector toggles: a selected one closes its popup, and an unselected one opens its
        // popup and closes the others.
        if (id == R.id.work_list_select_class_radio) {
            if (classRadio.isSelected()) {
                hideClassPopup();
            } else {
                showClassPopup();
            }
        } else if (id == R.id.work_list_select_subject_radio) {
            if (subjectRadio.isSelected()) {
                hideSubjectPopup();
            } else {
                showSubjectPopup();
            }
        } else if (id == R.id.work_list_select_time_radio) {
            if (timeRadio.isSelected()) {
                hideTimePopup();
            } else {
                showTimePopup();
            }
        } else {
            // Logs a stats event, then loads rush jobs only after the user confirms in the dialog.
            MosesFacade.logWith(getString(R.string.rush_job_id), null);
            WorkDetailDialogs.showRushJobDialog(getFragmentManager(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadRushJobs();
                }
            });
        }
    }

    @Override
    public void setAboveVisibleAt(int showHead, boolean showFooter) {
        // Ends the refresh state on both the refresh view and the adapter, then lets the base
        // class apply the visibility.
        RefreshHelper.finishRefresh(refreshView, contentAdapter, showFooter);
        super.setAboveVisibleAt(showHead, showFooter);
    }

    private void showClassPopup() {
        // Order: show, tell the host, close the other two, then select the button, which is what
        // marks this popup as showing.
        if (!isClassPopupShowing()) {
            classPopup.show(classRadio);
            if (listener != null) {
                listener.setClassPopupShowing(true);
            }
            hideSubjectPopup();
            hideTimePopup();
            classRadio.setSelected(true);
        }
    }

    private void hideClassPopup() {
        if (isClassPopupShowing()) {
            // The selector is cleared before dismiss(), so if dismiss() fires the dismiss
            // listener, its nested hideClassPopup call finds nothing showing and returns without
            // notifying the host a second time.
            classRadio.setSelected(false);
            classPopup.dismiss();
            if (listener != null) {
                listener.setClassPopupShowing(false);
            }
        }
    }

    /**
     * Same sequence as showClassPopup, for the subject popup.
     */
    private void showSubjectPopup() {
        if (!isSubjectPopupShowing()) {
            subjectPopup.show(subjectRadio);
            if (listener != null) {
                listener.setSubjectPopupShowing(true);
            }
            hideClassPopup();
            hideTimePopup();
            subjectRadio.setSelected(true);
        }
    }

    private void hideSubjectPopup() {
        // Same ordering as hideClassPopup.
        if (isSubjectPopupShowing()) {
            subjectRadio.setSelected(false);
            subjectPopup.dismiss();
            if (listener != null) {
                listener.setSubjectPopupShowing(false);
            }
        }
    }

    private void showTimePopup() {
        if (!isTimePopupShowing()) {
            timePopup.show(timeRadio);
            if (listener != null) {
                listener.setTimePopupShowing(true);
            }
            hideClassPopup();
            hideSubjectPopup();
            timeRadio.setSelected(true);
        }
    }

    private void hideTimePopup() {
        if (isTimePopupShowing()) {
            timeRadio.setSelected(false);
            timePopup.dismiss();
            if (listener != null) {
                listener.setTimePopupShowing(false);
            }
        }
    }

    /**
     * The button's selected state is the only record of whether this popup is open.
     */
    private boolean isClassPopupShowing() {
        return classRadio.isSelected();
    }

    private boolean isSubjectPopupShowing() {
        return subjectRadio.isSelected();
    }

    private boolean isTimePopupShowing() {
        return timeRadio.isSelected();
    }

    @Override
    protected boolean isStatsEnabled() {
        return true;
    }

    /**
     * The extras come straight from the presenter's query parameters; isStatsEnabled above returns
     * true for this fragment.
     */
    @Override
    public HashMap<String, Object> getExtras() {
        return this.presenter.getQueryParams();
    }

    private void openHomeworkDetail(String homeworkId) {
        // Example: homeworkId "42" gives the web host followed by
        // /teacher/view/homeworkdetail?homeworkId=42, with the id appended as is.
        StringBuilder builder = new StringBuilder();
        builder.append(EnvHolder.getEnv().getWebHost())
                .append("/teacher/view/homeworkdetail").append("?")
                .append("homeworkId").append("=").append(homeworkId);
        AppRouter.openWebPageWithoutHead(getActivity(), builder.toString());
    }

    /**
     * Implemented by the host activity to mirror which popup is open; the fragment calls each
     * setter with true on show and with false on hide.
     */
    public interface WorkListDetailListener {
        void setClassPopupShowing(boolean isShowing);

        void setSubjectPopupShowing(boolean isShowing);

        void setTimePopupShowing(boolean isShowing);
    }
}
