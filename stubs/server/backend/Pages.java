package backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the backend's H5 pages that the app's web screen opens (webHost +
 * /teacher/view/homeworkdetail?homeworkId=, /teacher/view/classreport), rendered from {@link State}
 * for the teacher whose token comes with the URL (?token=) or the kaikela_token cookie. Like the real
 * pages they talk to the app through its JS bridge: WebViewBridge.call('{"method":..,"params":"<json>"}'),
 * with replies arriving at WebViewBridgeCallback(method, result).
 */
final class Pages {
    private static final String SCRIPT = "<script>\n"
            + "function call(method, params) {\n"
            + "  var msg = JSON.stringify({method: method, params: params === undefined ? null : JSON.stringify(params)});\n"
            + "  return window.WebViewBridge ? window.WebViewBridge.call(msg) : null;\n"
            + "}\n"
            + "function WebViewBridgeCallback(method, result) {\n"
            + "  document.getElementById('log').textContent = method + ': ' + JSON.stringify(result);\n"
            + "}\n"
            + "function onNativeEvent(e) { if (e.eventName === 'viewOnResume') location.reload(); }\n"
            + "function JavaScript_HandleNativeBackAction() { call('quitWebView'); }\n"
            + "window.onload = function () {\n"
            + "  call('setNavigationBar', {visible: true, title: document.title});\n"
            + "  call('getDeviceInfo');\n"
            + "  call('registerEvent', {eventName: 'viewOnResume', callback: 'onNativeEvent'});\n"
            + "  call('webContentLoaded');\n"
            + "  %s\n"
            + "  call('webContentLoadedAll');\n"
            + "};\n"
            + "</script>\n";

    private final State s;

    Pages(State s) {
        this.s = s;
    }

    String homeworkDetail(State.Teacher t, String token, String homeworkId) {
        if (t == null) return signInAgain("作业详情");
        State.Homework h = null;
        for (State.Homework w : s.homeworkOf(t)) if (w.id.equals(homeworkId)) h = w;
        if (h == null) return page("作业详情", "call('quitWebViewWithError', {message: '作业不存在或已删除'});", "");
        State.SchoolClass c = s.classOf(h);
        int students = c == null ? 0 : c.students;
        boolean open = h.deadline > System.currentTimeMillis();
        String body = "<h1>" + esc(h.title) + "</h1>\n"
                + "<p>" + esc(s.subjectName(h.subjectId)) + " · " + esc(c == null ? "" : c.gradeName + c.name) + "</p>\n"
                + "<p>截止时间：" + time(h.deadline) + "（" + (open ? "进行中" : "已截止") + "）</p>\n"
                + (h.revokeStatus == 2 ? "<p>该作业已撤回</p>\n" : "")
                + "<p>完成：<b id=\"completed\">" + h.completed + "</b>/" + students + "，未完成 " + (students - h.completed) + " 人</p>\n"
                + "<p>题目数：" + h.totalQuestion + "</p>\n"
                + "<button onclick=\"call('refreshAfterWebViewQuit'); call('quitWebView')\">完成</button>\n"
                + "<button onclick=\"call('commonRouter', {url: 'kkl://home', finishAfterArrival: true})\">返回首页</button>\n"
                + "<button onclick=\"call('setNavigationBar', {visible: false})\">全屏</button>\n"
                + "<button onclick=\"call('unRegisterEvent', {eventName: 'viewOnResume'})\">停止刷新</button>\n";
        return page("作业详情", "", body);
    }

    String classReport(State.Teacher t, String token) {
        if (t == null) return signInAgain("班级报告");
        if (t.schoolId == null) return page("班级报告", "call('quitWebViewWithError', {message: '暂无权限查看'});", "");
        StringBuilder body = new StringBuilder("<h1>班级报告</h1>\n<table>\n<tr><th>班级</th><th>作业</th><th>完成率</th></tr>\n");
        for (State.SchoolClass c : s.classesOf(t)) {
            int count = 0, done = 0;
            StringBuilder links = new StringBuilder();
            for (State.Homework h : s.homeworkOf(t)) {
                if (h.gradeYear != c.gradeYear || h.memClass != c.memClass) continue;
                count++;
                done += h.completed;
                links.append("<li><a href=\"homeworkdetail?homeworkId=").append(enc(h.id)).append("&token=").append(enc(token))
                        .append("\">").append(esc(h.title)).append("</a></li>");
            }
            int rate = count == 0 || c.students == 0 ? 0 : done * 100 / (count * c.students);
            body.append("<tr><td>").append(esc(c.gradeName + c.name)).append("</td><td>").append(count)
                    .append("</td><td class=\"rate\">").append(rate).append("%</td></tr>\n<tr><td colspan=\"3\"><ul>")
                    .append(links).append("</ul></td></tr>\n");
        }
        body.append("</table>\n<button onclick=\"call('quitWebView')\">关闭</button>\n");
        return page("班级报告", "", body.toString());
    }

    private String signInAgain(String title) {
        return page(title, "call('invokeSignIn', {message: '登录已失效，请重新登录'});", "<p>登录已失效，请重新登录</p>\n");
    }

    private static String page(String title, String onLoad, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title>\n"
                + String.format(SCRIPT, onLoad) + "</head>\n<body>\n" + body + "<pre id=\"log\"></pre>\n</body></html>\n";
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    private static String enc(String v) {
        return URLEncoder.encode(v == null ? "" : v, StandardCharsets.UTF_8);
    }

    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
