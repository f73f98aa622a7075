// Stand-in backend: start-up and account endpoints of the user service, plus the splash banner,
// update check, permissions, unread count and class lists.
package backend;

import static backend.Backend.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import backend.Store.Account;
import backend.Store.Place;
import backend.Store.School;
import backend.Store.SchoolClass;

class AccountRoutes {
    /** A 1x1 PNG for banner images. */
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAAC0lEQVR4nGP4DwQACfsD/fteaysAAAAASUVORK5CYII=");
    /** An empty zip archive, named .apk, for the update download. */
    private static final byte[] APK = {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private final Backend backend;
    private final Store store;

    AccountRoutes(Backend b) {
        backend = b;
        store = b.store();
        b.route("api/ht/getCityList", r -> places(2, r.param("ProvId")));
        b.route("api/ht/getDistList", r -> places(3, r.param("CityId")));
        b.route("api/ht/getProvList", r -> places(1, null));
        b.route("api/ht/getSchoolList", this::schools);
        b.route("api/user/AddManyClasses", this::addClasses);
        b.route("api/user/forcebindphone", this::bindPhone);
        b.route("api/user/GetClassInfoList", this::classInfo);
        b.route("api/user/getPhoneByAccount", this::phoneByAccount);
        b.route("api/user/getStudentList", this::classList);
        b.route("api/user/register", this::register);
        b.route("api/user/resetPwd", this::resetPassword);
        b.route("api/user/retrievePwd", this::retrievePassword);
        b.route("api/user/sendVerifyCode", this::sendVerifyCode);
        b.route("api/user/userlogin", this::login);
        b.route("downLoad/LYteacher.apk", r -> Backend.file(APK, "application/vnd.android.package-archive"));
        b.route("Easy/UserMessageRelation/MessageCount", this::unreadCount);
        b.route("img/banner1.png", r -> Backend.file(PNG, "image/png"));
        b.route("LYappcheck_teacher.js", r -> obj("Ver", store.appVersion, "Url", backend.url("downLoad/LYteacher.apk"), "IsMust", store.appIsMust));
        b.route("student/GetBannerList", this::banners);
        b.route("User/UserEasyModule/UserAll", this::permissions);
    }

    private static Map<String, Object> ok(String message) {
        return obj("Code", "0000", "Message", message);
    }

    private static Map<String, Object> fail(String message) {
        return obj("Code", "1001", "Message", message);
    }

    /** LoginJson {LoginName, PassWord, LoginType, Version} or {Phone, Verify, LoginType, Version}; Verify may be the token. */
    private Object login(Req r) {
        String phone = r.param("Phone");
        Account a;
        if (r.param("LoginName") == null && phone != null) {
            a = store.byPhone(phone);
            if (a == null) return fail("该手机号未注册");
            String verify = r.param("Verify");
            if (!store.checkVerifyCode(phone, verify) && !a.token.equals(verify)) return fail("验证码错误");
        } else {
            a = store.account(r.param("LoginName"));
            if (a == null || !a.password.equals(r.param("PassWord"))) return fail("用户名或密码错误");
        }
        School school = store.school(a.schoolId);
        List<Object> classes = new ArrayList<>();
        for (SchoolClass c : store.classesOf(a)) {
            classes.add(obj("ClassId", c.id, "ClassName", c.name, "GradeId", c.gradeId, "GradeName", c.gradeName,
                    "DistId", school == null ? null : school.distCode, "SchoolId", c.schoolId, "SchoolName", store.school(c.schoolId).name));
        }
        List<Object> districts = new ArrayList<>();
        Place dist = school == null ? null : store.place(school.distCode);
        if (dist != null) {
            Place city = store.place(dist.parent);
            districts.add(obj("Status", "1", "PDistCode", dist.parent, "CityName", city.name, "Level", "3",
                    "DistCode", dist.value, "DistName", dist.name, "ProvName", store.place(city.parent).name));
        }
        Map<String, Object> out = ok("登录成功");
        out.putAll(obj("Type", a.type, "UserId", a.id, "UserName", a.userName, "UserRealName", a.realName,
                "IsBind", a.bound, "IsBindPhone", a.phone == null ? 0 : 1, "IsRegister", 1, "Vip", a.vip, "VipCount", 0,
                "Points", a.points, "Gender", a.gender, "UserClassList", classes, "Token", a.token, "Auth", a.token,
                "DistrictList", districts, "Phone", a.phone));
        return out;
    }

    /** Form {phone, Type}: 1 register, 2 retrieve password, 9 bind phone, 13 log in. AuthCodeBean's Code is 0 on success. */
    private Object sendVerifyCode(Req r) {
        String phone = r.param("phone");
        int type = r.intParam("Type", 0);
        Account a = store.byPhone(phone);
        if (phone == null || !phone.matches("\\d{11}")) return obj("Code", 1, "Message", "手机号格式不正确");
        if (type == 1 && a != null) return obj("Code", 1, "Message", "该手机号已注册");
        if (type == 9 && a != null) return obj("Code", 1, "Message", "该手机号已被绑定");
        if ((type == 2 || type == 13) && a == null) return obj("Code", 1, "Message", "该手机号未注册");
        store.newVerifyCode(phone);
        return obj("Code", 0, "Message", "验证码已发送");
    }

    /** UserRegisterForm {PassWord, PassWord2, RealName, phone, verify, RegChannel, UserType}; Data is the new user id. */
    private Object register(Req r) {
        String phone = r.param("phone"), password = r.param("PassWord");
        if (!store.checkVerifyCode(phone, r.param("verify"))) return fail("验证码错误");
        if (store.account(phone) != null) return fail("该手机号已注册");
        if (password == null || password.isEmpty() || !password.equals(r.param("PassWord2"))) return fail("两次输入的密码不一致");
        Account a = store.account(0, phone, password, r.param("RealName"), phone, r.intParam("UserType", 2) == 2 ? "T" : "S");
        if ("T".equals(a.type)) a.permissions.addAll(Store.PERMISSIONS);
        Map<String, Object> out = ok("注册成功！");
        out.put("Data", String.valueOf(a.id));
        return out;
    }

    /** ProvListBean {Code, Message, List: [{Value, Name}]}. */
    private Object places(int level, String parent) {
        List<Object> list = new ArrayList<>();
        for (Place p : store.places) {
            if (p.level == level && (parent == null || parent.equals(p.parent))) list.add(obj("Value", p.value, "Name", p.name));
        }
        Map<String, Object> out = ok("查询成功！");
        out.put("List", list);
        return out;
    }

    /** SchoolListBean {Code, Message, List: [{Name, Value, SchoolType}]}; only SchoolType 3 may register. */
    private Object schools(Req r) {
        List<Object> list = new ArrayList<>();
        for (School s : store.schools) {
            if (s.distCode.equals(r.param("DistId"))) list.add(obj("Name", s.name, "Value", s.id, "SchoolType", s.type));
        }
        Map<String, Object> out = ok("查询成功！");
        out.put("List", list);
        return out;
    }

    /** CompleteRegistBeanJson {TeacherId, Classes: [{GradeId, Name, SchoolId}]}; the teacher is bound afterwards. */
    private Object addClasses(Req r) {
        Account t = store.byId(r.intParam("TeacherId", 0));
        JsonElement classes = r.member("Classes");
        if (t == null) return fail("用户不存在");
        if (classes == null || !classes.isJsonArray() || classes.getAsJsonArray().size() == 0) return fail("请选择班级");
        for (JsonElement e : classes.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            int schoolId = c.has("SchoolId") && c.get("SchoolId").getAsInt() > 0 ? c.get("SchoolId").getAsInt() : t.schoolId;
            if (store.school(schoolId) == null) return fail("请选择学校");
            SchoolClass sc = store.classFor(schoolId, c.get("GradeId").getAsInt(), c.get("Name").getAsString());
            if (!t.classIds.contains(sc.id)) t.classIds.add(sc.id);
            if (t.schoolId == 0) t.schoolId = schoolId;
        }
        t.bound = 1;
        return ok("添加成功");
    }

    /** FindPasswordBeanJson {Token, PassWord, Phone, Verify}. */
    private Object retrievePassword(Req r) {
        String phone = r.param("Phone"), password = r.param("PassWord");
        Account a = store.byPhone(phone);
        if (a == null) return fail("该手机号未注册");
        if (!store.checkVerifyCode(phone, r.param("Verify"))) return fail("验证码错误");
        if (password == null || password.isEmpty()) return fail("密码不能为空");
        a.password = password;
        return ok("密码修改成功");
    }

    /** ?Account= ; PhoneBean {Code, Message, Data: {Phone}}. */
    private Object phoneByAccount(Req r) {
        Account a = store.account(r.param("Account"));
        if (a == null) return fail("账号不存在");
        if (a.phone == null) return fail("该账号未绑定手机号");
        Map<String, Object> out = ok("查询成功");
        out.put("Data", obj("Phone", a.phone));
        return out;
    }

    /** BindPhoneBeanJson {Token, Phone, UserId, Verify}. */
    private Object bindPhone(Req r) {
        String phone = r.param("Phone");
        Account a = store.byId(r.intParam("UserId", 0)), owner = store.byPhone(phone);
        if (a == null) return fail("用户不存在");
        if (!store.checkVerifyCode(phone, r.param("Verify"))) return fail("验证码错误");
        if (owner != null && owner != a) return fail("该手机号已被绑定");
        a.phone = phone;
        return ok("绑定成功");
    }

    /** ResetPswBeanJson {UserId, Sgin}: the password goes back to the default. */
    private Object resetPassword(Req r) {
        Account a = store.byId(r.intParam("UserId", 0));
        if (a == null) return fail("用户不存在");
        a.password = Store.PASSWORD;
        return ok("密码已重置为" + Store.PASSWORD);
    }

    /** ?UserId= ; ClassInforBean {Code, Message, Data: [{ClassId, ClassName, GradeName, ClassNumber, StudentCount}]}. */
    private Object classInfo(Req r) {
        Account t = store.byId(r.intParam("UserId", 0));
        List<Object> data = new ArrayList<>();
        for (SchoolClass c : t == null ? new ArrayList<SchoolClass>() : store.classesOf(t)) {
            data.add(obj("ClassId", c.id, "ClassName", c.name, "GradeName", c.gradeName, "ClassNumber", String.valueOf(c.id),
                    "StudentCount", store.students(c.id).size()));
        }
        Map<String, Object> out = ok("查询成功");
        out.put("Data", data);
        return out;
    }

    /** ?UserId= ; ClassListBean {Code, Message, Classes: [{Grade, Id, Name, Students: [{Id, Name}], Groups}]}. */
    private Object classList(Req r) {
        Account t = store.byId(r.intParam("UserId", 0));
        List<Object> classes = new ArrayList<>();
        for (SchoolClass c : t == null ? new ArrayList<SchoolClass>() : store.classesOf(t)) {
            // the groups saved in StudentManagerActivity, then 未分组 with the rest, as the push screens pick students by group
            List<Object> students = new ArrayList<>(), ungrouped = new ArrayList<>(), groups = new ArrayList<>();
            List<Integer> grouped = new ArrayList<>();
            for (UserRoutes.Group g : backend.group(UserRoutes.class).groups) {
                if (g.classId != c.id) continue;
                List<Object> members = new ArrayList<>();
                for (int id : g.studentIds) members.add(obj("Id", id, "Name", store.byId(id).realName));
                grouped.addAll(g.studentIds);
                groups.add(obj("GroupId", String.valueOf(g.id), "GroupName", g.name, "Count", String.valueOf(members.size()), "Students", members));
            }
            for (Account s : store.students(c.id)) {
                students.add(obj("Id", s.id, "Name", s.realName));
                if (!grouped.contains(s.id)) ungrouped.add(obj("Id", s.id, "Name", s.realName));
            }
            if (!ungrouped.isEmpty()) groups.add(obj("GroupId", "0", "GroupName", "未分组", "Count", String.valueOf(ungrouped.size()), "Students", ungrouped));
            classes.add(obj("Grade", c.gradeName, "Id", c.id, "Name", c.name, "Students", students, "Groups", groups));
        }
        Map<String, Object> out = ok("查询成功");
        out.put("Classes", classes);
        return out;
    }

    /** ?Type=&Count= ; BannerBean {Code, Message, Data: [{ImgUrl}]}. */
    private Object banners(Req r) {
        int count = r.intParam("Count", 0);
        List<Object> data = new ArrayList<>();
        for (Store.Banner b : store.banners) {
            if (b.type.equals(r.param("Type")) && (count <= 0 || data.size() < count)) data.add(obj("ImgUrl", backend.url(b.imgPath)));
        }
        Map<String, Object> out = ok("查询成功");
        out.put("Data", data);
        return out;
    }

    /** ?UserId= ; PermissionListBean {code, responseTime, result: [{code}]}. */
    private Object permissions(Req r) {
        Account a = store.byId(r.intParam("UserId", 0));
        List<Object> result = new ArrayList<>();
        if (a != null) for (String p : a.permissions) result.add(obj("code", p));
        return Backend.gateway(result);
    }

    /** ?Author=&AuthorName=&UserType= ; {code, responseTime, result: number of unread messages}. */
    private Object unreadCount(Req r) {
        int author = r.intParam("Author", 0), n = 0;
        for (Store.Msg m : store.messages) if (m.userId == author && !m.read) n++;
        return Backend.gateway(n);
    }
}
