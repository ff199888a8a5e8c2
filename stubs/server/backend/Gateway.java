package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Stand-in for the backend's service gateway ("/api.do"): each service the app names in
 * service_name/msgId (ApiRequests, MajorApi) answered from {@link State} in the envelope
 * EnvelopeResultParser reads: {serResult, success, code, message, data{resultObject | resultList |
 * page fields}}. Services are told apart by the last part of the name (tai.AppHomeworkFacade.homeIndex
 * is homeIndex).
 */
final class Gateway {
    private static final long DAY = 24 * State.HOUR;
    private static final Gson GSON = new Gson();

    private final State s;
    private final Random random = new Random();

    Gateway(State s) {
        this.s = s;
    }

    JsonObject call(String serviceName, JsonObject req, String token) {
        String service = serviceName == null ? "" : serviceName.substring(serviceName.lastIndexOf('.') + 1);
        switch (service) {
            case "teacherLogin": return login(obj(req, "loginInfo"));
            case "sendVerifyCode": return sendVerifyCode(str(req, "mobile"));
            case "registerUser": return register(obj(req, "info"));
            case "appVersionCheck": return versionCheck(str(req, "version"));
            case "logout": return logout(str(req, "token"), token);
        }
        State.Teacher t = s.teacherByToken(token);
        if (t == null) {
            return s.supersededTokens.contains(token)
                    ? envelope(false, false, "1002001", "您的账号已在其他设备登录", null)
                    : envelope(false, false, "1001010", "登录信息失效，请重新登录", null);
        }
        switch (service) {
            case "queryTeacherInfo": return teacherInfo(t);
            case "addSuggestion": return suggestion(t, req);
            case "queryUnreadCount": return unreadCount(t, req);
            case "pageMessage": return pageMessage(t, req);
            case "markRead": return markRead(t, req);
        }
        if (t.schoolId == null) {
            return fail("5601003", "暂无权限查看");
        }
        switch (service) {
            case "homeIndex": return homeIndex(t);
            case "queryConditionDate": return conditions(t);
            case "pageHomeworkByCondition": return pageHomework(t, obj(req, "appQueryConditionDTO"));
            case "remindHomework": return remind(t, obj(req, "paramDTO"));
            default: return envelope(false, false, "1004004", "未知服务 " + serviceName, null);
        }
    }

    // Account

    private JsonObject login(JsonObject info) {
        State.Teacher t = s.teacherByPhone(str(info, "loginName"));
        if (t == null) return fail("2904001", "账号不存在");
        if (!t.password.equals(State.decryptPassword(str(info, "password")))) return fail("2904002", "密码错误");
        String token = str(info, "token");
        if (!t.phone.equals(s.tokens.get(token))) token = s.login(t.phone);
        JsonObject o = new JsonObject();
        o.addProperty("memberId", t.memberId);
        o.addProperty("schoolId", t.schoolId == null ? 0 : t.schoolId);
        o.addProperty("schoolName", schoolName(t));
        o.addProperty("token", token);
        o.addProperty("firstName", t.firstName);
        return ok(object(o));
    }

    private JsonObject logout(String token, String authToken) {
        s.tokens.remove(token);
        s.tokens.remove(authToken);
        return ok(null);
    }

    private JsonObject sendVerifyCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail("2904005", "手机号格式错误");
        if (s.teacherByPhone(mobile) != null) return fail("2904003", "该手机号已注册，请直接登录");
        String code = String.format("%06d", random.nextInt(1_000_000));
        s.verifyCodes.put(mobile, code);
        JsonObject o = new JsonObject();
        o.addProperty("mobile", mobile);
        return ok(object(o));
    }

    private JsonObject register(JsonObject info) {
        String phone = str(info, "loginName");
        if (s.teacherByPhone(phone) != null) return fail("2904003", "该手机号已注册，请直接登录");
        String code = s.verifyCodes.get(phone);
        if (code == null || !code.equals(str(info, "verifyCode"))) return fail("2904004", "验证码错误或已失效");
        String password = State.decryptPassword(str(info, "password"));
        if (password == null) return fail("2904006", "密码格式错误");
        s.verifyCodes.remove(phone);
        State.Teacher t = new State.Teacher();
        t.memberId = 501 + s.teachers.size() * 100;
        t.phone = phone;
        t.password = password;
        t.firstName = "";
        s.teachers.add(t);
        JsonObject o = new JsonObject();
        o.addProperty("memberId", t.memberId);
        o.addProperty("loginName", phone);
        return ok(object(o));
    }

    private JsonObject teacherInfo(State.Teacher t) {
        JsonObject o = new JsonObject();
        o.addProperty("firstName", t.firstName);
        o.addProperty("schoolId", t.schoolId == null ? "" : String.valueOf(t.schoolId));
        o.addProperty("memberId", String.valueOf(t.memberId));
        o.addProperty("schoolName", schoolName(t));
        return ok(object(o));
    }

    private JsonObject versionCheck(String version) {
        State.AppVersion v = s.appVersion;
        JsonObject o = new JsonObject();
        boolean behind = compareVersions(version, v.version) < 0;
        o.addProperty("status", behind ? 1 : 0);
        o.addProperty("scene", behind && compareVersions(version, v.forceBelow) < 0 ? 2 : 1);
        o.addProperty("version", v.version);
        o.addProperty("downUrl", v.downUrl);
        o.addProperty("remark", v.remark);
        return ok(object(o));
    }

    private JsonObject suggestion(State.Teacher t, JsonObject req) {
        s.feedback.add(new State.Feedback(t.memberId, str(req, "content"), num(req, "type", 0)));
        JsonObject o = new JsonObject();
        o.addProperty("id", s.feedback.size());
        return ok(object(o));
    }

    // Homework

    private JsonObject homeIndex(State.Teacher t) {
        long now = System.currentTimeMillis();
        List<State.Homework> open = new ArrayList<>();
        int closed = 0;
        for (State.Homework h : s.homeworkOf(t)) {
            if (h.deadline > now) open.add(h); else closed++;
        }
        open.sort(Comparator.comparingLong(h -> h.deadline));
        JsonArray list = new JsonArray();
        for (State.Homework h : open) list.add(deadLine(t, h, now));
        JsonObject o = new JsonObject();
        o.addProperty("hmworkCountOn", open.size());
        o.addProperty("hmworkCountOff", closed);
        o.add("deadLineList", list);
        return ok(object(o));
    }

    private JsonObject conditions(State.Teacher t) {
        JsonArray classes = new JsonArray();
        classes.add(classEntry(-1, "全部年级"));
        for (State.SchoolClass c : s.classesOf(t)) {
            JsonObject grade = null;
            for (JsonElement e : classes) {
                if (e.getAsJsonObject().get("gradeYear").getAsInt() == c.gradeYear) grade = e.getAsJsonObject();
            }
            if (grade == null) classes.add(grade = classEntry(c.gradeYear, c.gradeName));
            grade.getAsJsonArray("memClassList").add(c.memClass);
            grade.getAsJsonArray("memClassStrList").add(c.name);
        }
        JsonArray subjects = new JsonArray();
        subjects.add(subjectEntry(-1, "全部学科"));
        for (int id : t.subjects) subjects.add(subjectEntry(id, s.subjectName(id)));
        JsonArray times = new JsonArray();
        times.add(timeEntry("全部时间", "全部时间", -1));
        for (int d : s.endDays) times.add(timeEntry(d + "天内已截止", d + "天内截止", d));
        JsonObject o = new JsonObject();
        o.add("classDTO", classes);
        o.add("subjectDTO", subjects);
        o.add("endTimeDTO", times);
        return ok(object(o));
    }

    private JsonObject pageHomework(State.Teacher t, JsonObject c) {
        long now = System.currentTimeMillis();
        boolean closed = num(c, "deadLineStatus", 0) == 1;
        List<State.Homework> found = filter(t, c, closed, "gradeYear", "memClass", now);
        found.sort(Comparator.comparingLong((State.Homework h) -> h.deadline * (closed ? -1 : 1)));
        int page = Math.max(1, num(c, "pageCurrent", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * s.pageSize; i < Math.min(found.size(), page * s.pageSize); i++) {
            State.Homework h = found.get(i);
            JsonObject w = deadLine(t, h, now);
            JsonObject cls = new JsonObject();
            cls.addProperty("gradeYear", h.gradeYear);
            cls.addProperty("memClass", h.memClass);
            State.SchoolClass sc = s.classOf(h);
            cls.addProperty("className", sc == null ? "" : sc.gradeName + sc.name);
            JsonArray classes = new JsonArray();
            classes.add(cls);
            w.add("classes", classes);
            w.addProperty("totalLesson", 0);
            w.addProperty("type", 1);
            list.add(w);
        }
        return paged(list, page, found.size());
    }

    /** A page of a list: its rows and the counts the app's pager reads. */
    private JsonObject paged(JsonArray list, int page, int total) {
        JsonObject data = new JsonObject();
        data.add("resultList", list);
        data.addProperty("currentPage", String.valueOf(page));
        data.addProperty("totalPages", String.valueOf(Math.max(1, (total + s.pageSize - 1) / s.pageSize)));
        data.addProperty("itemsPerPage", String.valueOf(s.pageSize));
        data.addProperty("totalItems", String.valueOf(total));
        return ok(data);
    }

    /** Reminds the unfinished students of the open homework the filters select, once a day per homework. */
    private JsonObject remind(State.Teacher t, JsonObject p) {
        long now = System.currentTimeMillis();
        int works = 0, students = 0, already = 0;
        for (State.Homework h : filter(t, p, false, "enrollmentYear", "memclass", now)) {
            State.SchoolClass c = s.classOf(h);
            int missing = (c == null ? 0 : c.students) - h.completed;
            if (h.revokeStatus == 2 || missing <= 0) continue;
            boolean remindedToday = false;
            for (State.Reminder r : s.reminders) remindedToday |= r.homeworkId.equals(h.id) && now - r.time < DAY;
            if (remindedToday) { already++; continue; }
            s.reminders.add(new State.Reminder(h.id, missing, now));
            works++;
            students += missing;
        }
        JsonObject o = new JsonObject();
        o.addProperty("done", works > 0 ? 1 : 0);
        o.addProperty("remark", works > 0 ? "已提醒" + works + "份作业中未完成的" + students + "名学生"
                : already > 0 ? "今天已经提醒过了，请明天再试" : "没有需要提醒的学生");
        return ok(object(o));
    }

    /** Open (or closed) homework of the teacher that the optional filters select; endDays counts ahead for open, back for closed. */
    private List<State.Homework> filter(State.Teacher t, JsonObject c, boolean closed, String gradeKey, String classKey, long now) {
        int endDays = num(c, "endDays", -1), grade = num(c, gradeKey, -1), cls = num(c, classKey, -1), subject = num(c, "subjectId", -1);
        List<State.Homework> list = new ArrayList<>();
        for (State.Homework h : s.homeworkOf(t)) {
            if ((h.deadline <= now) != closed) continue;
            if (endDays != -1 && Math.abs(h.deadline - now) > endDays * DAY) continue;
            if (grade != -1 && h.gradeYear != grade) continue;
            if (cls != -1 && h.memClass != cls) continue;
            if (subject != -1 && h.subjectId != subject) continue;
            list.add(h);
        }
        return list;
    }

    private JsonObject deadLine(State.Teacher t, State.Homework h, long now) {
        State.SchoolClass c = s.classOf(h);
        JsonObject o = new JsonObject();
        o.addProperty("id", h.id);
        o.addProperty("title", h.title);
        o.addProperty("teacherId", t.memberId);
        o.addProperty("teacherName", t.firstName);
        o.addProperty("endTime", (int) (h.deadline / 1000));
        o.addProperty("endTimeWHM", new SimpleDateFormat("M月d日 E HH:mm", Locale.CHINA).format(new Date(h.deadline)) + " 截止");
        o.addProperty("endTimeStatus", h.deadline > now && h.deadline - now < DAY);
        o.addProperty("subjectId", h.subjectId);
        o.addProperty("subjectName", s.subjectName(h.subjectId));
        o.addProperty("totalCompleteStudent", h.completed);
        o.addProperty("totalStudent", c == null ? 0 : c.students);
        o.addProperty("totalQuestion", h.totalQuestion);
        o.addProperty("version", h.version);
        o.addProperty("revokeStatus", h.revokeStatus);
        return o;
    }

    // Messages

    private List<State.Message> messagesOf(State.Teacher t, JsonObject req) {
        JsonArray types = req.has("types") && req.get("types").isJsonArray() ? req.getAsJsonArray("types") : new JsonArray();
        List<State.Message> list = new ArrayList<>();
        for (State.Message m : s.messages) {
            if (m.memberId != t.memberId) continue;
            boolean typeOk = types.size() == 0;
            for (JsonElement e : types) typeOk |= e.getAsString().equals(m.type);
            if (typeOk) list.add(m);
        }
        list.sort(Comparator.comparingLong((State.Message m) -> -m.createTime));
        return list;
    }

    private JsonObject unreadCount(State.Teacher t, JsonObject req) {
        int count = 0;
        for (State.Message m : messagesOf(t, req)) if (!m.read) count++;
        JsonObject o = new JsonObject();
        o.addProperty("unreadCount", count);
        return ok(object(o));
    }

    private JsonObject pageMessage(State.Teacher t, JsonObject req) {
        List<State.Message> all = messagesOf(t, req);
        int page = Math.max(1, num(req, "pageCurrent", 1));
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * s.pageSize; i < Math.min(all.size(), page * s.pageSize); i++) {
            JsonObject o = GSON.toJsonTree(all.get(i)).getAsJsonObject();
            o.remove("memberId");
            o.remove("ageHours");
            o.addProperty("serverTime", now);
            list.add(o);
        }
        return paged(list, page, all.size());
    }

    /** Marks the message "id" read, or every message of the teacher (of "types", if given) when there is no id. */
    private JsonObject markRead(State.Teacher t, JsonObject req) {
        String id = str(req, "id");
        int changed = 0;
        boolean found = id == null;
        for (State.Message m : messagesOf(t, req)) {
            if (id != null && !id.equals(m.id)) continue;
            found = true;
            if (!m.read) changed++;
            m.read = true;
        }
        if (!found) return fail("2906001", "消息不存在");
        JsonObject o = new JsonObject();
        o.addProperty("count", changed);
        return ok(object(o));
    }

    // Envelope and request helpers

    private String schoolName(State.Teacher t) {
        return t.schoolId != null && s.school != null && t.schoolId == s.school.id ? s.school.name : "";
    }

    private static JsonObject classEntry(int gradeYear, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("gradeYear", gradeYear);
        o.addProperty("gradeYearStr", name);
        JsonArray ids = new JsonArray(), names = new JsonArray();
        ids.add(-1);
        names.add("全部班级");
        o.add("memClassList", ids);
        o.add("memClassStrList", names);
        return o;
    }

    private static JsonObject subjectEntry(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("subjectId", id);
        o.addProperty("subjectName", name);
        return o;
    }

    private static JsonObject timeEntry(String has, String days, int endDay) {
        JsonObject o = new JsonObject();
        o.addProperty("daysHasStr", has);
        o.addProperty("daysStr", days);
        o.addProperty("endDay", endDay);
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\D+"), y = (b == null ? "" : b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static JsonObject object(JsonObject resultObject) {
        JsonObject data = new JsonObject();
        data.add("resultObject", resultObject);
        return data;
    }

    private static JsonObject ok(JsonObject data) {
        return envelope(true, true, "0", "", data);
    }

    private static JsonObject fail(String code, String message) {
        return envelope(true, false, code, message, null);
    }

    static JsonObject envelope(boolean serResult, boolean success, String code, String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("serResult", serResult);
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    private static int num(JsonObject o, String key, int def) {
        try {
            String v = str(o, key);
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
