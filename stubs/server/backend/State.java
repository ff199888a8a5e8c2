package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the backend's data: what seed.json gives at start (school, teacher accounts,
 * classes, subjects, homework, messages, app version, tracking strategy) and what the server
 * receives afterwards. StubServer hands out this object; lock on it while reading or changing it
 * from a test.
 */
public final class State {
    static final long HOUR = 3600_000L;

    public static class School { public int id; public String name; }

    public static class Teacher {
        public int memberId;
        public String phone;
        /** In plain; the app sends it encrypted (see {@link #decryptPassword}). */
        public String password;
        public String firstName;
        /** Null for an account no school has taken in yet: it has no power over homework. */
        public Integer schoolId;
        public List<String> classes = new ArrayList<>();
        public List<Integer> subjects = new ArrayList<>();
    }

    public static class SchoolClass {
        public int gradeYear;
        public String gradeName;
        public int memClass;
        public String name;
        public int students;
    }

    public static class Subject { public int id; public String name; }

    public static class Homework {
        public String id;
        public String title;
        public int subjectId;
        public int teacherId;
        public int gradeYear;
        public int memClass;
        /** Seed only: the deadline relative to the start, in hours (negative: already closed). */
        double deadlineHours;
        public long deadline;
        public int completed;
        public int totalQuestion;
        public int version = 1;
        public int revokeStatus;
    }

    public static class Message {
        public String id;
        public int memberId;
        public String type;
        public String title;
        public String content;
        public boolean read;
        double ageHours;
        public long createTime;
    }

    public static class AppVersion {
        public String version;
        /** Clients below this version must update. */
        public String forceBelow;
        public String downUrl;
        public String remark;
        public int apkSize;
    }

    public static class MosesConf {
        public int pageRowLimit;
        public int batchPageRowLimit;
        public long intervalTime;
        public int batchVideoRowLimit;
    }

    public static class Feedback {
        public final int memberId; public final String content; public final int type;
        Feedback(int memberId, String content, int type) {
            this.memberId = memberId; this.content = content; this.type = type;
        }
    }

    public static class Reminder {
        public final String homeworkId; public final int students; public final long time;
        Reminder(String homeworkId, int students, long time) {
            this.homeworkId = homeworkId; this.students = students; this.time = time;
        }
    }

    /** One tracking event as the reporter sent it, with the serial number of its batch. */
    public static class Event {
        public final String sn; public final JsonObject json;
        Event(String sn, JsonObject json) { this.sn = sn; this.json = json; }
    }

    public static class Upload {
        public final String fileName; public final byte[] content; public final String fileMd5;
        public final Map<String, String> fields;
        Upload(String fileName, byte[] content, String fileMd5, Map<String, String> fields) {
            this.fileName = fileName; this.content = content; this.fileMd5 = fileMd5; this.fields = fields;
        }
    }

    /** An H5 page served, with the account its token belongs to (null: no valid token). */
    public static class PageView {
        public final String path; public final Map<String, String> query; public final String account;
        PageView(String path, Map<String, String> query, String account) {
            this.path = path; this.query = query; this.account = account;
        }
    }

    // Seeded
    public School school;
    public List<Teacher> teachers = new ArrayList<>();
    public List<SchoolClass> classes = new ArrayList<>();
    public List<Subject> subjects = new ArrayList<>();
    public List<Homework> homework = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public AppVersion appVersion;
    public MosesConf moses;
    public List<Integer> endDays = new ArrayList<>();
    public int pageSize = 10;

    // Kept and received
    /** Verification codes sent, by phone. */
    public final Map<String, String> verifyCodes = new HashMap<>();
    /** Session tokens handed out at login, mapped to the account's phone. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Tokens replaced by a later login of the same account elsewhere. */
    public final Set<String> supersededTokens = new HashSet<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final List<Reminder> reminders = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();
    /** Push client id bound to each user id, from the binding events. */
    public final Map<String, String> pushBindings = new HashMap<>();
    public final List<Map<String, String>> confRequests = new ArrayList<>();
    public final List<Upload> uploads = new ArrayList<>();
    public final List<PageView> pageViews = new ArrayList<>();

    static State load(InputStream seed) {
        State s = new Gson().fromJson(new InputStreamReader(seed, StandardCharsets.UTF_8), State.class);
        long now = System.currentTimeMillis();
        for (Homework h : s.homework) h.deadline = now + (long) (h.deadlineHours * HOUR);
        for (Message m : s.messages) m.createTime = now - (long) (m.ageHours * HOUR);
        return s;
    }

    /** The key the app and the backend share for passwords (AES/ECB/PKCS5, sent Base64). */
    private static final byte[] PASSWORD_KEY = "AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8);

    /** The plain password from the form the app sends, or null when it is not in that form. */
    static String decryptPassword(String sent) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PASSWORD_KEY, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Teacher teacherByPhone(String phone) {
        for (Teacher t : teachers) if (t.phone.equals(phone)) return t;
        return null;
    }

    public Teacher teacherByToken(String token) {
        return token == null ? null : teacherByPhone(tokens.getOrDefault(token, ""));
    }

    /** Logs the account in as teacherLogin does and returns its new token (for tests that start logged in). */
    public String login(String phone) {
        tokens.entrySet().removeIf(e -> {
            boolean mine = e.getValue().equals(phone);
            if (mine) supersededTokens.add(e.getKey());
            return mine;
        });
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(System.nanoTime());
        tokens.put(token, phone);
        return token;
    }

    SchoolClass classOf(Homework h) {
        for (SchoolClass c : classes) if (c.gradeYear == h.gradeYear && c.memClass == h.memClass) return c;
        return null;
    }

    String subjectName(int id) {
        for (Subject s : subjects) if (s.id == id) return s.name;
        return "";
    }

    List<Homework> homeworkOf(Teacher t) {
        List<Homework> list = new ArrayList<>();
        for (Homework h : homework) if (h.teacherId == t.memberId) list.add(h);
        return list;
    }

    List<SchoolClass> classesOf(Teacher t) {
        List<SchoolClass> list = new ArrayList<>();
        for (SchoolClass c : classes) if (t.classes.contains(c.gradeYear + "-" + c.memClass)) list.add(c);
        return list;
    }
}
