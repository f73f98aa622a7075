// Stand-in backend: the in-memory data of the app's servers (accounts, regions and schools,
// classes, students, verify codes, banners, messages), seeded with a bound teacher and a student.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Store {
    public static final String TEACHER = "teacher", STUDENT = "student", PASSWORD = "123456";
    /** Module codes a teacher gets: 60 中考, 100_xx the double-new modules. */
    public static final List<String> PERMISSIONS = Arrays.asList("60", "100_10", "100_20", "100_30", "100_40", "100_50", "100_60", "100_70", "100_800", "100_900", "100_1000");
    /** Grade ids as ChooseClassActivity sends them. */
    public static final Map<Integer, String> GRADES = new LinkedHashMap<>();
    static {
        String[] names = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初一", "初二", "初三", "高一", "高二", "高三"};
        int[] ids = {12, 13, 14, 15, 16, 17, 9, 10, 11, 4, 5, 6};
        for (int i = 0; i < ids.length; i++) GRADES.put(ids[i], names[i]);
    }

    public static class Account {
        public int id;
        public String userName, password, realName, phone, type, gender = "女", token = UUID.randomUUID().toString();
        /** IsBind: 1 once the account has a school and classes. */
        public int bound, vip = 1, points;
        public int schoolId;
        /** A teacher's classes; a student's class is classIds.get(0). */
        public final List<Integer> classIds = new CopyOnWriteArrayList<>();
        public final List<String> permissions = new CopyOnWriteArrayList<>();
    }

    public static class SchoolClass {
        public int id, schoolId, gradeId;
        public String gradeName, name;
    }

    /** Province (level 1), city (2) or district (3). */
    public static class Place {
        public String value, name, parent;
        public int level;
    }

    public static class School {
        public int id, type;
        public String name, distCode;
    }

    public static class Banner {
        public String type, imgPath;
    }

    /** A system message; link and linkTarget (its label) are set when it links to a page. */
    public static class Msg {
        public int id, userId, relationUserId, systemSend;
        public String relationName, content, link, linkTarget;
        public boolean read;
    }

    public final List<Account> accounts = new CopyOnWriteArrayList<>();
    public final List<SchoolClass> classes = new CopyOnWriteArrayList<>();
    public final List<Place> places = new CopyOnWriteArrayList<>();
    public final List<School> schools = new CopyOnWriteArrayList<>();
    public final List<Banner> banners = new CopyOnWriteArrayList<>();
    public final List<Msg> messages = new CopyOnWriteArrayList<>();
    /** Last verify code sent to each phone. */
    public final Map<String, String> verifyCodes = new java.util.concurrent.ConcurrentHashMap<>();
    /** What the update check offers; IsMust "true" hides the dialog's cancel button. */
    public String appVersion = "9.9.9", appIsMust = "false";
    private int nextId = 20001;
    private final Random random = new Random();

    public Store() {
        place(1, "310000", "上海市", null);
        place(2, "310100", "上海市", "310000");
        place(3, "310115", "浦东新区", "310100");
        place(3, "310104", "徐汇区", "310100");
        place(1, "110000", "北京市", null);
        place(2, "110100", "北京市", "110000");
        place(3, "110108", "海淀区", "110100");
        school(1001, "上海市第一中学", 3, "310115");
        school(1002, "浦东实验学校", 3, "310115");
        school(1003, "上海海事大学", 1, "310115");
        school(1004, "徐汇中学", 3, "310104");
        school(1005, "海淀中学", 3, "110108");

        Account t = account(10001, TEACHER, PASSWORD, "王老师", "13800000001", "T");
        t.bound = 1;
        t.schoolId = 1001;
        t.permissions.addAll(PERMISSIONS);
        t.classIds.add(classFor(1001, 9, "1班").id);
        t.classIds.add(classFor(1001, 9, "2班").id);
        Account s = account(10002, STUDENT, PASSWORD, "李雷", "13800000002", "S");
        s.bound = 1;
        s.schoolId = 1001;
        s.classIds.add(t.classIds.get(0));
        Account s2 = account(10003, "student2", PASSWORD, "韩梅梅", null, "S");
        s2.schoolId = 1001;
        s2.classIds.add(t.classIds.get(0));
        Account s3 = account(10004, "student3", PASSWORD, "张伟", null, "S");
        s3.schoolId = 1001;
        s3.classIds.add(t.classIds.get(1));

        Banner b = new Banner();
        b.type = "2-7";
        b.imgPath = "img/banner1.png";
        banners.add(b);
        message(t.id, "欢迎使用", null, null);
        message(t.id, "新学期的学习计划已上线", "https://web.example/lyactivity/#/lessonList", "查看详情");
    }

    private void message(int userId, String content, String link, String linkTarget) {
        Msg m = new Msg();
        m.id = messages.size() + 1;
        m.userId = userId;
        m.systemSend = 1;
        m.relationName = "系统消息";
        m.content = content;
        m.link = link;
        m.linkTarget = linkTarget;
        messages.add(m);
    }

    private void place(int level, String value, String name, String parent) {
        Place p = new Place();
        p.level = level;
        p.value = value;
        p.name = name;
        p.parent = parent;
        places.add(p);
    }

    private void school(int id, String name, int type, String distCode) {
        School s = new School();
        s.id = id;
        s.name = name;
        s.type = type;
        s.distCode = distCode;
        schools.add(s);
    }

    /** Adds an account; id 0 takes the next free id. */
    public synchronized Account account(int id, String userName, String password, String realName, String phone, String type) {
        Account a = new Account();
        a.id = id == 0 ? nextId++ : id;
        a.userName = userName;
        a.password = password;
        a.realName = realName;
        a.phone = phone;
        a.type = type;
        accounts.add(a);
        return a;
    }

    /** The class of this school, grade and name, made if there is none. */
    public synchronized SchoolClass classFor(int schoolId, int gradeId, String name) {
        for (SchoolClass c : classes) {
            if (c.schoolId == schoolId && c.gradeId == gradeId && c.name.equals(name)) return c;
        }
        SchoolClass c = new SchoolClass();
        c.id = 201 + classes.size();
        c.schoolId = schoolId;
        c.gradeId = gradeId;
        c.gradeName = GRADES.containsKey(gradeId) ? GRADES.get(gradeId) : String.valueOf(gradeId);
        c.name = name;
        classes.add(c);
        return c;
    }

    /** By login name or by phone. */
    public Account account(String nameOrPhone) {
        if (nameOrPhone == null) return null;
        for (Account a : accounts) if (nameOrPhone.equals(a.userName)) return a;
        return byPhone(nameOrPhone);
    }

    public Account byPhone(String phone) {
        if (phone == null) return null;
        for (Account a : accounts) if (phone.equals(a.phone)) return a;
        return null;
    }

    public Account byId(int id) {
        for (Account a : accounts) if (a.id == id) return a;
        return null;
    }

    public SchoolClass classById(int id) {
        for (SchoolClass c : classes) if (c.id == id) return c;
        return null;
    }

    public School school(int id) {
        for (School s : schools) if (s.id == id) return s;
        return null;
    }

    public Place place(String value) {
        for (Place p : places) if (p.value.equals(value)) return p;
        return null;
    }

    public List<SchoolClass> classesOf(Account teacher) {
        List<SchoolClass> out = new ArrayList<>();
        for (int id : teacher.classIds) out.add(classById(id));
        return out;
    }

    public List<Account> students(int classId) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts) if ("S".equals(a.type) && a.classIds.contains(classId)) out.add(a);
        return out;
    }

    /** A new six-digit code for this phone. */
    public String newVerifyCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        verifyCodes.put(phone, code);
        return code;
    }

    public boolean checkVerifyCode(String phone, String code) {
        return phone != null && code != null && code.equals(verifyCodes.get(phone));
    }
}
