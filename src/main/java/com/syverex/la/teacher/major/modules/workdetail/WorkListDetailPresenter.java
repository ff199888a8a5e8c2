/*
 * Drives the work detail screen. It loads the filter choices (class entries with their member
 * classes, subjects and end times), keeps the selected indices, builds the header labels, and
 * loads homework pages or rush-job results for the current selection. initFromBundle must run
 * first: it reads the show type and starts loadSelectList, whose success path shows the filters,
 * refreshes the header and requests the first homework page. Every request and label reads the
 * selection indices and pageCount, so each index must lie inside the loaded lists. Results and
 * errors reach the screen only through View2 callbacks.
 */
package com.syverex.la.teacher.major.modules.workdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.framework.task.MainThreadTask;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.teacher.base.inflater.PowerCheckSubscriber;
import com.syverex.la.teacher.base.model.entity.PageList;
import com.syverex.la.teacher.major.R2;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.ClassBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.RushJobResult;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.SelectListBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.SubjectBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.TimeBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.WorkBean;
import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailClassRequest;
import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailFilterRequest;
import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailQueryRequest;
import com.syverex.la.teacher.major.modules.worklist.model.entity.DeadLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class WorkListDetailPresenter extends BasePresenter implements WorkDetailContract.Presenter{

    /**
     * These three request objects are assigned by field injection after the constructor returns,
     * so they are still null inside the constructor.
     */
    @Inject
    WorkDetailFilterRequest selectorManager;
    @Inject
    WorkDetailQueryRequest homeWorkListManager;
    @Inject
    WorkDetailClassRequest rushJobManager;

    private SelectListBean selectList;
    /**
     * Read from the bundle. It is sent as the status of homework queries and query params, and a
     * value of 0 makes the rush-job entry visible.
     */
    private int showType = -1;
    /**
     * Selected positions in the class list, in the chosen class's member-class list, in the
     * subject list and in the end-time list. All four start at the first entry.
     */
    private int classIndex = 0;
    private int gradeIndex = 0;
    private int subjectIndex = 0;
    private int timeIndex = 0;
    /**
     * Fallback entries shared by every presenter instance. They are built on first construction,
     * and setSelectList inserts them into any list that is empty.
     */
    private static ClassBean defaultClass;
    private static SubjectBean defaultSubject;
    private static TimeBean defaultTime;
    /**
     * Number of homework pages loaded so far. The next request asks for page pageCount + 1.
     */
    private int pageCount = 0;

    @Inject
    public WorkListDetailPresenter(WorkDetailContract.View2 view) {
        super(view);
        // Each default is created only while it is still null, so its strings are resolved at the
        // first construction and kept afterwards. The default class has id -1 and one member class
        // with id -1 and the all-classes label, so gradeIndex 0 stays valid against it.
        if (defaultClass == null) {
            defaultClass = new ClassBean(-1, getString(R2.string.all_nianji), Arrays.asList(-1), Arrays.asList(getString(R2.string.all_banji)));
        }
        if (defaultSubject == null) {
            defaultSubject = new SubjectBean(-1, getString(R2.string.all_subject));
        }
        if (defaultTime == null) {
            defaultTime = new TimeBean(getString(R2.string.all_time), getString(R2.string.all_time), -1);
        }
    }

    @Override
    protected MvpView createEmptyView() {
        return getEmptyView();
    }
    /**
     * Protected, so a subclass can override it to return a different placeholder view.
     */
    protected WorkDetailContract.View2 getEmptyView() {
        return WorkDetailContract.EMPTY_VIEW;
    }
    @Override
    public void initFromBundle(Bundle bundle) {
        // getInt yields 0 when the key is absent, and 0 also shows the rush-job entry.
        this.showType = bundle.getInt("show_type");
        final WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
        view.setRushJobVisible(showType == 0 ? true : false);
        // The filters must load before any homework or rush-job request, because those requests
        // dereference selectList.
        loadSelectList();
    }
    @Override
    public void loadHomeWorks(boolean refresh, final boolean changeClass) {
        if (refresh) {
            pageCount = 0;
        }
        request(new PowerCheckSubscriber<PageList<WorkBean>>() {

            @Override
            public ResultWrapper<PageList<WorkBean>> doRequest() throws Exception {
                return queryHomeWorks();
            }

            @Override
            public void onSubscribe(RequestError error) {
                // Homework and filter states use view slot -1; rush-job states use slot 0.
                WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
                view.showHintAt(-1, null, enabled);
                view.showWidgetAt(-1, error);
            }

            // The -1 slot becomes visible only when a result arrived and reported success; a null
            // result counts as failure.
            @Override
            protected void onFinally(@Nullable ResultWrapper<PageList<WorkBean>> result) {
                ((WorkDetailContract.View2) getView()).setAboveVisibleAt(-1, result != null && result.success());
            }

            @Override
            public void reportError(String message, Object throwable) {
                WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
                // A filter change keeps the error text enabled even when the flag was off.
                enabled = enabled || changeClass;
                view.showTextAt(-1, message, throwable, enabled);
            }

            public ResultWrapper<PageList<WorkBean>> queryHomeWorks() throws Exception {
                // Each list get() throws if selectList is still null or an index is out of range,
                // so the filters must be loaded and every index must be valid.
                return homeWorkListManager.queryWorkList(showType,
                        selectList.getClassDTO().get(classIndex),
                        gradeIndex,
                        selectList.getSubjectDTO().get(subjectIndex),
                        selectList.getEndTimeDTO().get(timeIndex),
                        pageCount + 1
                );
            }

            @Override
            public void onSuccess(ResultWrapper<PageList<WorkBean>> result) {
                WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
                // An empty page shows no_data with its enabled state set to refresh, so only an
                // empty first page enables it. A non-empty page clears the flag and advances
                // pageCount.
                if(result.data().isEmpty()) {
                    enabled = refresh;
                    view.showTextAt(-1, "no_data", null, enabled);
                } else {
                    enabled = false;
                    pageCount ++;
                    view.showHomeWorks(result.data());
                }
            }
        });
    }

    @Override
    public void loadRushJobs() {
        // Sends the current class entry, member-class index, subject and time without a page
        // number, and reports everything to view slot 0.
        request(new PowerCheckSubscriber<RushJobResult>() {
            @Override
            public ResultWrapper<RushJobResult> doRequest() throws Exception {
                return queryRushJob();
            }

            @Override
            public void onSubscribe(RequestError error) {
                super.onSubscribe(error);
                WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
                view.showHintAt(0, null, true);
            }

            @Override
            public void reportError(String message, Object throwable) {
                super.reportError(message, throwable);
                WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
                view.showTextAt(0, message, throwable, true);
            }

            @Override
            protected void onFinally(@Nullable ResultWrapper<RushJobResult> result) {
                super.onFinally(result);
                ((WorkDetailContract.View2) getView()).setAboveVisibleAt(0, result != null && result.success());
            }

            public ResultWrapper<RushJobResult> queryRushJob() throws Exception {
                return rushJobManager.queryClassWorkList(selectList.getClassDTO().get(classIndex),
                        gradeIndex,
                        selectList.getSubjectDTO().get(subjectIndex),
                        selectList.getEndTimeDTO().get(timeIndex)
                );
            }
            @Override
            public void onSuccess(ResultWrapper<RushJobResult> result) {
                super.onSuccess(result);
                WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
                // A missing payload is shown as done with a fixed message. Otherwise done is true
                // only when getDone() is 1, and the returned remark is shown as the text.
                if (result.data() == null) {
                    view.showRushJobResult(true, "网络异常");
                } else {
                    view.showRushJobResult(result.data().getDone()==1?true:false, result.data().getRemark());
                }
            }
        });
    }
    @Override
    public HashMap<String, Object> getQueryParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", showType);
        if (selectList != null) {
            List<ClassBean> classDTO = selectList.getClassDTO();
            List<SubjectBean> subjectDTO = selectList.getSubjectDTO();
            List<TimeBean> endTimeDTO = selectList.getEndTimeDTO();
            if (classDTO != null && classDTO.size() > classIndex) {
                params.put("grade_id",classDTO.get(classIndex).getGradeYear());
                List<Integer> memClassIds = classDTO.get(classIndex).getMemClassList();
                if (memClassIds != null && memClassIds.size() > gradeIndex) {
                    params.put("class_id",memClassIds.get(gradeIndex));
                }
            }
            if (subjectDTO != null && subjectDTO.size() > subjectIndex) {
                params.put("km_id",subjectDTO.get(subjectIndex).getSubjectId());
            }
            if (endTimeDTO != null && endTimeDTO.size() > timeIndex) {
                params.put("time",endTimeDTO.get(timeIndex).getEndDay());
            }
        }
        return params;
    }

    /**
     * Possible outcomes: a failed result or null data shows text in slot -1. Three non-empty lists
     * show the filters and header and load the first page. Otherwise the empty lists are padded
     * with defaults and no_data is shown.
     */
    private void loadSelectList() {
        request(new MainThreadTask<SelectListBean>() {

            @Override
            public ResultWrapper<SelectListBean> doRequest() throws Exception {
                return requestFilters();
            }

            @Override
            public void onSubscribe(RequestError error) {
                super.onSubscribe(error);
                WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
                view.showHintAt(-1, null, enabled);
                view.showWidgetAt(-1, error);
            }

            @Override
            public void reportError(String message, Object throwable) {
                // On error, a blank bean is padded with the defaults so the filter bar and header
                // still have one entry each to display.
                selectList = new SelectListBean();
                setSelectList(selectList);
                WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
                view.showTextAt(-1, message, throwable, enabled);
            }

            public ResultWrapper<SelectListBean> requestFilters() throws Exception {
                return selectorManager.queryFilters();
            }

            @Override
            public void onSuccess(ResultWrapper<SelectListBean> result) {
                super.onSuccess(result);
                WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
                // A missing or unsuccessful result shows the unknow text and leaves selectList
                // unchanged.
                if (result == null || !result.success()) {
                    view.showTextAt(-1, "unknow", null, enabled);
                } else {
                    if (result.data() == null) {
                        view.showTextAt(-1, "no_data", null, enabled);
                    } else {
                        selectList = result.data();
                        List<TimeBean> endTimeDTO = selectList.getEndTimeDTO();
                        List<ClassBean> classDTO = selectList.getClassDTO();
                        List<SubjectBean> subjectDTO = selectList.getSubjectDTO();
                        // All three lists must be non-null and non-empty before the header is
                        // built and the first page is loaded, because both steps index into them.
                        if (endTimeDTO != null && endTimeDTO.size() != 0 && classDTO != null && classDTO.size() != 0 && subjectDTO != null && subjectDTO.size() != 0){
                            view.showSelectList(selectList, classIndex, gradeIndex, subjectIndex, timeIndex);
                            refreshHeader();
                            // 加载作业列表
                            loadHomeWorks(true,false);
                        } else {
                            // At least one list is missing or empty: it is padded with its default
                            // entry and the filters and header are shown, but no homework is
                            // loaded.
                            setSelectList(selectList);
                            view.showTextAt(-1, "no_data", null, enabled);
                        }
                    }
                }
            }
        });
    }
    /**
     * Changes the given bean in place. Null lists become new empty lists, and each empty list gets
     * its shared default, so index 0 is valid in all three lists afterwards. It then shows the
     * filters at the current indices and refreshes the header, which reads the lists at those
     * indices.
     */
    public void setSelectList(SelectListBean selectList) {
        List<TimeBean> endTimeDTO = selectList.getEndTimeDTO();
        List<ClassBean> classDTO = selectList.getClassDTO();
        List<SubjectBean> subjectDTO = selectList.getSubjectDTO();
        if (classDTO == null) {
            classDTO = new ArrayList<>();
            selectList.setClassDTO(classDTO);
        }
        if (subjectDTO == null) {
            subjectDTO = new ArrayList<>();
            selectList.setSubjectDTO(subjectDTO);
        }
        if (endTimeDTO == null) {
            endTimeDTO = new ArrayList<>();
            selectList.setEndTimeDTO(endTimeDTO);
        }
        if (classDTO.size() == 0) {
            classDTO.add(defaultClass);
        }
        if (subjectDTO.size() == 0) {
            subjectDTO.add(0, defaultSubject);
        }
        if (endTimeDTO.size() == 0) {
            endTimeDTO.add(0, defaultTime);
        }
        WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
        view.showSelectList(selectList, classIndex, gradeIndex, subjectIndex, timeIndex);
        refreshHeader();
    }
    /**
     * Reads the entries at the current indices, so selectList must be loaded and every index must
     * be in range. It runs after every selection change.
     */
    private void refreshHeader() {
        String classText = buildGradeLabel();
        String subjectText = selectList.getSubjectDTO().get(subjectIndex).getSubjectName();
        String timeText = selectList.getEndTimeDTO().get(timeIndex).getDaysStr();

        WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
        view.showHeader(classText, subjectText, timeText);
    }

    /**
     * Returns the all-classes label when the grade entry is the all-grades one. Otherwise it drops
     * the grade text up to and including its first '级' and appends the member class, unless that
     * member class is the all-classes entry. Example: grade text 'A级B' gives level 2; with member
     * class 'C' the result is 'BC', and with the all-classes member it is 'B'. Without '级',
     * indexOf gives -1, level becomes 0 and the whole grade text is kept. When '级' is the last
     * character, the text is also kept whole.
     */
    private String buildGradeLabel() {
        String gradeYearStr = selectList.getClassDTO().get(classIndex).getGradeYearStr();
        String memClassStr = selectList.getClassDTO().get(classIndex).getMemClassStrList().get(gradeIndex);
        if (getString(R2.string.all_nianji).equals(gradeYearStr)) {
            return getString(R2.string.all_banji);
        }
        String classText;
        if (getString(R2.string.all_banji).equals(memClassStr)) {
            int level = gradeYearStr.indexOf("级") + 1;
            classText = gradeYearStr.length() > level ? gradeYearStr.substring(gradeYearStr.indexOf("级") + 1) : gradeYearStr;
        } else {
            int level = gradeYearStr.indexOf("级") + 1;
            classText = gradeYearStr.length() > level ? gradeYearStr.substring(level) + memClassStr : gradeYearStr + memClassStr;
        }
        return classText;
    }
    /**
     * Stores both indices before refreshing the header, so the label shows the new choice. When
     * the enabled flag is set, the list reloads from page 1 with changeClass true; otherwise the
     * view is asked to load its arguments.
     */
    @Override
    public void selectClass(int classIndex, int gradeIndex) {
        this.classIndex = classIndex;
        this.gradeIndex = gradeIndex;
        refreshHeader();
        if (enabled) {
            loadHomeWorks(true,true);
        } else {
            WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
            view.loadArguments();
        }
    }
    /**
     * Follows the same refresh-then-reload-or-loadArguments pattern, for the subject index.
     */
    @Override
    public void selectSubject(int subjectIndex) {
        this.subjectIndex = subjectIndex;
        refreshHeader();
        if (enabled) {
            loadHomeWorks(true,true);
        } else {
            WorkDetailContract.View2 view2 = (WorkDetailContract.View2) getView();
            view2.loadArguments();
        }
    }
    /**
     * Follows the same pattern for the end-time index.
     */
    @Override
    public void selectTime(int timeIndex) {
        this.timeIndex = timeIndex;
        refreshHeader();
        if (enabled) {
            loadHomeWorks(true,true);
        } else {
            WorkDetailContract.View2 view = (WorkDetailContract.View2) getView();
            view.loadArguments();
        }
    }

    /**
     * Routes a tapped item. A null entry or version 3 shows the unsupported notice, and revoke
     * status 2 shows the revoked notice. Any other item opens the work by its id. index must lie
     * inside jobList, because get() runs before the null check.
     */
    @Override
    public void handleDeadLine(List<DeadLine> jobList, int index) {
        String id;
        DeadLine workBean = jobList.get(index);
        if (workBean == null || workBean.getVersion() == 3) {
            ((WorkDetailContract.View2) getView()).showUnsupported();
        } else if (workBean.getRevokeStatus() == 2) {
            ((WorkDetailContract.View2) getView()).showRevoked();
        }else {
            id = workBean.getId();
            ((WorkDetailContract.View2) getView()).openWork(id);
        }
    }

}
