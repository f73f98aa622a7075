// Stand-in backend: classes' students and groups, points and goods, feedback, messages and sharing.
package backend;

import static backend.Backend.obj;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Store.Account;

public class UserRoutes {
    public static class Group {
        public int id, classId;
        public String name;
        public final List<Integer> studentIds = new CopyOnWriteArrayList<>();
    }

    public static class Goods {
        public int id, points, count, remainder;
        public String name;
        public final List<Integer> exchangedBy = new CopyOnWriteArrayList<>();
    }

    /** One exchange: who, what, and the code handed out. */
    public static class Exchange {
        public int userId, goodsId;
        public String code, time;
    }

    /** Feedback from IdeaActivity (Message, ImgPath) or a homework page (with Categories). */
    public static class Feedback {
        public int userId;
        public String message, imgPath, time;
        public final List<Integer> categories = new ArrayList<>();
    }

    /** A chat message between two users (system messages stay in Store.messages). */
    public static class Chat {
        public int id, sender, receiver;
        public String senderName, receiverName, content, time;
    }

    public final List<Chat> chats = new CopyOnWriteArrayList<>();
    public final List<Group> groups = new CopyOnWriteArrayList<>();
    public final List<Goods> goods = new CopyOnWriteArrayList<>();
    public final List<Exchange> exchanges = new CopyOnWriteArrayList<>();
    public final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();
    /** Points earned this month, per user id (the total is Account.points). */
    public final Map<Integer, Integer> monthPoints = new java.util.concurrent.ConcurrentHashMap<>();
    private int nextGroupId = 1, nextUpload = 1;

    private final Backend backend;
    private final Store store;

    UserRoutes(Backend b) {
        backend = b;
        store = b.store();
        store.byId(10001).points = 500;
        monthPoints.put(10001, 30);
        goods(1, "笔记本", 100, 2, 10);
        goods(2, "保温杯", 300, 1, 5);
        goods(3, "书包", 1000, 1, 0);
        chat(10002, "李雷", 10001, "王老师", "老师好，作业收到了");
        b.route("api/points/Exchange", this::exchange);
        b.route("api/points/GetExchangeLogList", this::exchangeLog);
        b.route("api/points/GetGoodsList", this::goodsList);
        b.route("api/points/GetUserPoints", this::userPoints);
        b.route("api/user/Feedback", this::feedback);
        b.route("api/user/getClassesUserList", this::classUsers);
        b.route("api/user/GetFeedbackList", this::feedbackList);
        b.route("api/user/GetGroupStudentList", this::groupStudents);
        b.route("api/user/manageGroup", this::manageGroup);
        b.route("api/user/removeClasses", this::removeStudent);
        b.route("api/user/getShareInfoByTeacherId", this::shareInfo);
        b.route("DataCategory/GetListByGroupName", r -> obj("Code", 0, "Message", "ok", "Data", categories()));
        b.route("Feedback/SaveFeedback", this::saveFeedback);
        b.route("Easy/H5ShareRecord", r -> Backend.gateway(obj("id", b.requests().size())));
        b.route("Easy/UserMessage", this::send);
        b.route("Easy/UserMessage/Read", this::read);
        b.route("Easy/UserMessageRelation", this::relations);
        b.route("score/UploadFile", r -> obj("Code", 0, "Message", "ok", "Data", backend.url("upload/" + nextUpload++ + ".jpg")));
        b.route("Upload.ashx", r -> obj("Code", "0000", "Url", backend.url("upload/" + nextUpload++ + ".png")));
        b.route("Upload/Res", r -> obj("code", 200, "result", backend.url("upload/" + nextUpload++ + ".png")));
    }

    private static Map<String, Object> ok(String message) {
        return obj("Code", "0000", "Message", message);
    }

    private static Map<String, Object> fail(String message) {
        return obj("Code", "1001", "Message", message);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void goods(int id, String name, int points, int count, int remainder) {
        Goods g = new Goods();
        g.id = id;
        g.name = name;
        g.points = points;
        g.count = count;
        g.remainder = remainder;
        goods.add(g);
    }

    public Group group(int id) {
        for (Group g : groups) if (g.id == id) return g;
        return null;
    }

    /** ?ClassId= ; ClassesUserListBean {Code, Message, List: [{Id, Name, LoginName, Gender}], GroupList: [{GroupId, GroupName, Students, Count}]}. */
    private Object classUsers(Req r) {
        int classId = r.intParam("ClassId", 0);
        if (store.classById(classId) == null) return fail("班级不存在");
        List<Object> list = new ArrayList<>();
        for (Account s : store.students(classId)) list.add(obj("Id", s.id, "Name", s.realName, "LoginName", s.userName, "Gender", s.gender));
        List<Object> groupList = new ArrayList<>();
        for (Group g : groups) {
            if (g.classId != classId) continue;
            StringBuilder names = new StringBuilder();
            for (int id : g.studentIds) names.append(names.length() == 0 ? "" : "、").append(store.byId(id).realName);
            groupList.add(obj("GroupId", String.valueOf(g.id), "GroupName", g.name, "Students", names.toString(), "Count", String.valueOf(g.studentIds.size())));
        }
        Map<String, Object> out = ok("查询成功");
        out.put("List", list);
        out.put("GroupList", groupList);
        return out;
    }

    /** {UserId, ClassId}: the student leaves the class and its groups. */
    private Object removeStudent(Req r) {
        Account s = store.byId(r.intParam("UserId", 0));
        Integer classId = r.intParam("ClassId", 0);
        if (s == null || !s.classIds.contains(classId)) return fail("该学生不在班级中");
        s.classIds.remove(classId);
        for (Group g : groups) if (g.classId == classId) g.studentIds.remove(Integer.valueOf(s.id));
        return ok("移除成功");
    }

    /** ?GroupId=&ClassId= ; StudentManagerBean {Code, Data: [{Id, Name, LoginName, IsInGroup, GroupId}]}. */
    private Object groupStudents(Req r) {
        Group g = group(r.intParam("GroupId", 0));
        List<Object> data = new ArrayList<>();
        for (Account s : store.students(r.intParam("ClassId", 0))) {
            boolean in = g != null && g.studentIds.contains(s.id);
            data.add(obj("Id", s.id, "Name", s.realName, "LoginName", s.userName, "IsInGroup", in, "GroupId", in ? g.id : 0));
        }
        Map<String, Object> out = ok("查询成功");
        out.put("Data", data);
        return out;
    }

    /** {GroupId ("0" for a new one), ClassId, GroupName, StudentIdList}. */
    private Object manageGroup(Req r) {
        String name = r.param("GroupName");
        JsonElement ids = r.member("StudentIdList");
        if (name == null || name.isEmpty() || ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return fail("参数错误");
        Group g = group(r.intParam("GroupId", 0));
        if (g == null) {
            g = new Group();
            g.id = nextGroupId++;
            g.classId = r.intParam("ClassId", 0);
            groups.add(g);
        }
        g.name = name;
        g.studentIds.clear();
        for (JsonElement e : ids.getAsJsonArray()) g.studentIds.add(e.getAsInt());
        return ok("保存成功");
    }

    /** {UserId}; IntegralBean {Code, Data: {Name, Phone, TotalPoints, CurrentMonthPoints}}. */
    private Object userPoints(Req r) {
        Account a = store.byId(r.intParam("UserId", 0));
        if (a == null) return fail("用户不存在");
        Map<String, Object> out = ok("查询成功");
        out.put("Data", obj("Name", a.realName, "Phone", a.phone, "TotalPoints", a.points, "CurrentMonthPoints", monthPoints.getOrDefault(a.id, 0)));
        return out;
    }

    /** {UserId}; IntegralListBean {Code, Data: [{Id, Name, Points, Price, Count, ExchangedCount, Remainder}]}. */
    private Object goodsList(Req r) {
        int userId = r.intParam("UserId", 0);
        List<Object> data = new ArrayList<>();
        for (Goods g : goods) {
            int mine = 0;
            for (int id : g.exchangedBy) if (id == userId) mine++;
            data.add(obj("Id", g.id, "Name", g.name, "Points", g.points, "Price", 0.0, "Count", g.count, "ExchangedCount", mine,
                    "Remainder", g.remainder, "Image", backend.url("img/banner1.png")));
        }
        Map<String, Object> out = ok("查询成功");
        out.put("Data", data);
        return out;
    }

    /** {UserId, GoodsId, Price}; ExChangeBean {Code, Message, Data: the exchange code}. */
    private Object exchange(Req r) {
        Account a = store.byId(r.intParam("UserId", 0));
        Goods g = null;
        for (Goods x : goods) if (x.id == r.intParam("GoodsId", 0)) g = x;
        if (a == null || g == null) return fail("商品不存在");
        if (g.remainder <= 0) return fail("抱歉，商品数量不足！");
        if (a.points < g.points) return fail("您的积分不够");
        a.points -= g.points;
        g.remainder--;
        g.exchangedBy.add(a.id);
        Exchange e = new Exchange();
        e.userId = a.id;
        e.goodsId = g.id;
        e.code = String.format("EX%04d%02d", a.id % 10000, exchanges.size() + 1);
        e.time = now();
        exchanges.add(e);
        Map<String, Object> out = ok("兑换成功");
        out.put("Data", e.code);
        return out;
    }

    /** {UserId}; ExChangeHistroyBean {Code, Data: [{Id, GoodsName, GoodsCode, Points, Price, CreateTime, Image}]}. */
    private Object exchangeLog(Req r) {
        int userId = r.intParam("UserId", 0);
        List<Object> data = new ArrayList<>();
        for (int i = exchanges.size() - 1; i >= 0; i--) {
            Exchange e = exchanges.get(i);
            if (e.userId != userId) continue;
            Goods g = null;
            for (Goods x : goods) if (x.id == e.goodsId) g = x;
            data.add(obj("Id", i + 1, "GoodsName", g.name, "GoodsCode", e.code, "Points", g.points, "Price", 0, "CreateTime", e.time,
                    "Image", backend.url("img/banner1.png")));
        }
        Map<String, Object> out = ok("查询成功");
        out.put("Data", data);
        return out;
    }

    /** SubmitBeanJson {UserId, Message, ImgPath}. */
    private Object feedback(Req r) {
        String message = r.param("Message");
        if (message == null || message.isEmpty()) return fail("请填写需要反馈的内容");
        Feedback f = new Feedback();
        f.userId = r.intParam("UserId", 0);
        f.message = message;
        f.imgPath = r.param("ImgPath");
        f.time = now();
        feedbacks.add(f);
        return ok("提交成功");
    }

    /** ?UserId=&PageSize=&PageIndex= ; IdeaHistroyBean {Code, Total, List: [{Id, Message, ImgPath, CreateTime, UserId}]}, newest first. */
    private Object feedbackList(Req r) {
        int userId = r.intParam("UserId", 0), size = r.intParam("PageSize", 10), page = r.intParam("PageIndex", 1);
        List<Object> mine = new ArrayList<>();
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            Feedback f = feedbacks.get(i);
            if (f.userId == userId && f.categories.isEmpty()) mine.add(obj("Id", i + 1, "Message", f.message, "ImgPath", f.imgPath, "CreateTime", f.time, "UserId", f.userId, "Isdelete", 0));
        }
        Map<String, Object> out = ok("查询成功");
        out.put("Total", mine.size());
        out.put("PageIndex", page);
        out.put("PageSize", size);
        out.put("List", mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size)));
        return out;
    }

    private static List<Object> categories() {
        String[] names = {"题目有误", "答案有误", "解析有误", "其他"};
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) out.add(obj("Id", i + 1, "IsDelete", 0, "Name", names[i]));
        return out;
    }

    /** SaveFeedbackJson {UserId, Categories: [{DataCategoryId}], Message, ImgPath, QuestionId, ...}; BaseBeans {Code: 0}. */
    private Object saveFeedback(Req r) {
        JsonElement cats = r.member("Categories");
        if (cats == null || !cats.isJsonArray() || cats.getAsJsonArray().size() == 0) return obj("Code", 1, "Message", "请选择问题类型");
        Feedback f = new Feedback();
        f.userId = r.intParam("UserId", 0);
        f.message = r.param("Message");
        f.imgPath = r.param("ImgPath");
        f.time = now();
        for (JsonElement e : cats.getAsJsonArray()) f.categories.add(e.getAsJsonObject().get("DataCategoryId").getAsInt());
        feedbacks.add(f);
        return obj("Code", 0, "Message", "提交成功");
    }

    private Chat chat(int sender, String senderName, int receiver, String receiverName, String content) {
        Chat c = new Chat();
        c.id = chats.size() + 1;
        c.sender = sender;
        c.senderName = senderName;
        c.receiver = receiver;
        c.receiverName = receiverName;
        c.content = content;
        c.time = now();
        chats.add(c);
        return c;
    }

    /** ?Author= ; MsgListBean {code, result: {data: [{relationUserId, relationName, relationPic, systemSend}]}}: system first, then chat partners. */
    private Object relations(Req r) {
        int author = r.intParam("Author", 0);
        List<Object> data = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (Store.Msg m : store.messages) {
            if (m.userId == author && !seen.contains(m.relationUserId)) {
                seen.add(m.relationUserId);
                data.add(obj("relationUserId", m.relationUserId, "relationName", m.relationName, "relationPic", 0, "systemSend", m.systemSend));
            }
        }
        for (int i = chats.size() - 1; i >= 0; i--) {
            Chat c = chats.get(i);
            if (c.sender != author && c.receiver != author) continue;
            int other = c.sender == author ? c.receiver : c.sender;
            if (seen.contains(other)) continue;
            seen.add(other);
            data.add(obj("relationUserId", other, "relationName", c.sender == author ? c.receiverName : c.senderName, "relationPic", 0, "systemSend", 0));
        }
        return Backend.gateway(obj("data", data));
    }

    /** ?Receiver=&Sender=&LastId=&Take= ; MsgDetailBean {code, result: {data: [{id, sender, messageContent, link, linkTarget, sendTime}]}}: those after LastId; reading marks them read. */
    private Object read(Req r) {
        int me = r.intParam("Receiver", 0), other = r.intParam("Sender", 0), lastId = r.intParam("LastId", 0);
        List<Object> data = new ArrayList<>();
        for (Store.Msg m : store.messages) {
            if (m.userId == me && m.relationUserId == other && m.id > lastId) {
                m.read = true;
                data.add(obj("id", m.id, "sender", other, "messageContent", m.content, "link", m.link, "linkTarget", m.linkTarget, "sendTime", now()));
            }
        }
        for (Chat c : chats) {
            if (c.id > lastId && (c.sender == me && c.receiver == other || c.sender == other && c.receiver == me)) {
                data.add(obj("id", c.id, "sender", c.sender, "messageContent", c.content, "sendTime", c.time));
            }
        }
        return Backend.gateway(obj("data", data));
    }

    /** {messageContent, sender, senderName, receiver, receiverName}; SendBean {code, message}. */
    private Object send(Req r) {
        String content = r.param("messageContent");
        if (content == null || content.isEmpty()) return obj("code", 400, "message", "内容不能为空");
        chat(r.intParam("sender", 0), r.param("senderName"), r.intParam("receiver", 0), r.param("receiverName"), content);
        return obj("code", 200, "message", "发送成功");
    }

    /** ?TeacherId=&ClassId= ; ShareInfoBean {Code, Data: {Name, ClassNumber, OpenType}}; without ClassId, the teacher's. */
    private Object shareInfo(Req r) {
        Account t = store.byId(r.intParam("TeacherId", 0));
        Store.SchoolClass c = store.classById(r.intParam("ClassId", 0));
        if (t == null) return fail("用户不存在");
        if (c == null && r.param("ClassId") != null) return fail("班级不存在");
        Map<String, Object> out = ok("查询成功");
        out.put("Data", obj("Name", t.realName, "ClassNumber", c == null ? null : String.valueOf(c.id), "OpenType", 1));
        return out;
    }
}
