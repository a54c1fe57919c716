// Stand-in for the company backend: live streams and replays of the caller's company (activity
// type 152), viewers joining and leaving (each a record, counted as watching while not left),
// their comments and replies, and tips (an order left unpaid: no payment is made here).
package linker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static linker.server.Store.str;

public class LiveApi {
    private final StubServer server;
    private final Store store;

    LiveApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("api/meeting/v2/meetingVideoList", this::list);
        server.route("api/living/getLivingVideo", r -> view(live(r, r.need("id"))));
        server.route("api/living/joinLivingVideo", this::join);
        server.route("api/living/leaveLivingVideo", this::leave);
        server.route("living/comment/getWatchingNums", r -> watching(live(r, r.need("id"))));
        server.route("living/comment/saveComment", this::saveComment);
        server.route("living/comment/getRecentComments", this::comments);
        server.route("api/reward/submitLivingReward", this::reward);
        server.route("living/up/saveUp", this::like);
    }

    /** A like (isUp 1) on a comment, or its undoing (2). */
    Object like(Req r) {
        String me = str(r.user(), "id", ""), id = r.need("commentId");
        if (store.find("liveComments", id) == null) throw new ApiError(2009003, "评论不存在");
        for (JsonObject u : store.where("liveUps", "commentId", id)) if (me.equals(str(u, "userId", ""))) store.remove("liveUps", str(u, "id", ""));
        if ("1".equals(r.need("isUp"))) {
            JsonObject u = new JsonObject();
            u.addProperty("commentId", id);
            u.addProperty("userId", me);
            store.add("liveUps", u);
        }
        return null;
    }

    /** A comment as the list shows it to [me]: its likes counted. */
    private JsonObject comment(JsonObject c, String me) {
        JsonObject v = c.deepCopy();
        v.addProperty("commentId", str(c, "id", ""));
        List<JsonObject> ups = store.where("liveUps", "commentId", str(c, "id", ""));
        v.addProperty("ups", ups.size());
        v.addProperty("isUp", ups.stream().anyMatch(u -> me.equals(str(u, "userId", ""))) ? 1 : 0);
        return v;
    }

    /** A comment on a stream (contentId), or a reply to one (parentId): a reply answers with its comment's replies. */
    Object saveComment(Req r) {
        JsonObject me = r.user();
        JsonObject l = live(r, r.need("contentId"));
        String parent = r.get("parentId");
        if (parent != null && store.find("liveComments", parent) == null) throw new ApiError(2009003, "评论不存在");
        JsonObject c = new JsonObject();
        c.addProperty("contentId", str(l, "id", ""));
        c.addProperty("content", r.need("content"));
        c.addProperty("replyUserId", str(me, "id", ""));
        c.addProperty("replyUserName", str(me, "name", ""));
        c.addProperty("createDate", LocalDateTime.now().format(TaskApi.TIME));
        c.addProperty("delType", "0");
        if (parent != null) {
            c.addProperty("parentId", parent);
            c.addProperty("parentUserName", r.get("parentUserName", ""));
        }
        store.add("liveComments", c);
        return parent == null ? null : replies(parent, str(me, "id", ""));
    }

    /** A stream's comments, newest first, ten at a time before the comment id (the last one shown), each with its replies. */
    Object comments(Req r) {
        JsonObject l = live(r, r.need("contentId"));
        String before = r.get("id"), me = str(r.user(), "id", "");
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : store.where("liveComments", "contentId", str(l, "id", "")))
            if (!c.has("parentId")) top.add(c);
        top.sort(Comparator.comparing((JsonObject c) -> Long.parseLong(str(c, "id", "0"))).reversed());
        if (before != null) top.removeIf(c -> Long.parseLong(str(c, "id", "0")) >= Long.parseLong(before));
        JsonArray list = new JsonArray();
        for (JsonObject c : top.subList(0, Math.min(10, top.size()))) {
            JsonObject v = comment(c, me);
            v.add("comments", replies(str(c, "id", ""), me));
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.addProperty("hasNext", top.size() > 10 ? 1 : 0);
        d.addProperty("now", LocalDateTime.now().format(TaskApi.TIME));
        d.add("list", list);
        return d;
    }

    private JsonArray replies(String commentId, String me) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.where("liveComments", "parentId", commentId)) out.add(comment(c, me));
        return out;
    }

    /** A tip (activityId, orderPrice 0-999): an unpaid order and the WeChat prepay fields to pay it with. */
    Object reward(Req r) {
        JsonObject l = live(r, r.need("activityId"));
        double price;
        try {
            price = Double.parseDouble(r.need("orderPrice"));
        } catch (NumberFormatException e) {
            throw new ApiError(1000001, "参数格式错误orderPrice");
        }
        if (price <= 0 || price > 999) throw new ApiError(2009004, "打赏金额须在0到999元之间");
        JsonObject o = new JsonObject();
        o.addProperty("liveId", str(l, "id", ""));
        o.addProperty("userId", str(r.user(), "id", ""));
        o.addProperty("orderPrice", String.format("%.2f", price));
        o.addProperty("payState", "0");
        o.addProperty("createDate", LocalDateTime.now().format(TaskApi.TIME));
        store.add("liveRewards", o);
        // The prepay fields returned here are fixed values, with a sign of "unsigned", and no
        // order is placed with WeChat Pay. Real WeChat app payment needs a prepayId that WeChat
        // issues and a sign computed over these fields, so the payment the app starts with this
        // reply cannot complete, and the order stays at payState 0.
        JsonObject pay = new JsonObject();
        pay.addProperty("appId", "wx-stand-in");
        pay.addProperty("partnerId", "stand-in");
        pay.addProperty("prepayId", "reward-" + str(o, "id", ""));
        pay.addProperty("packageValue", "Sign=WXPay");
        pay.addProperty("nonceStr", str(o, "id", ""));
        pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", "unsigned");
        return pay;
    }

    /** The company's streams by title, newest first. */
    Object list(Req r) {
        String title = r.get("title");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.where("lives", "companyId", str(r.user(), "companyId", "")))
            if (title == null || str(l, "title", "").contains(title)) out.add(view(l));
        out.sort(Comparator.comparing((JsonObject l) -> str(l, "startDate", "")).reversed());
        return TaskApi.page(out, r);
    }

    /** A stream with its viewer counts computed from the join records. */
    private JsonObject view(JsonObject l) {
        JsonObject v = l.deepCopy();
        v.addProperty("activityType", "152");
        v.addProperty("actualInternalTotal", String.valueOf(store.where("liveViews", "liveId", str(l, "id", "")).stream().map(x -> str(x, "userId", "")).distinct().count()));
        return v;
    }

    private long watching(JsonObject l) {
        return store.where("liveViews", "liveId", str(l, "id", "")).stream().filter(x -> !x.has("leaveTime")).count();
    }

    /** The caller joins: a view record, whose id the app sends back on leaving. */
    Object join(Req r) {
        JsonObject l = live(r, r.need("id"));
        JsonObject v = new JsonObject();
        v.addProperty("liveId", str(l, "id", ""));
        v.addProperty("userId", str(r.user(), "id", ""));
        v.addProperty("joinTime", LocalDateTime.now().format(TaskApi.TIME));
        v.addProperty("lat", r.get("lat", ""));
        v.addProperty("lon", r.get("lon", ""));
        return str(store.add("liveViews", v), "id", "");
    }

    Object leave(Req r) {
        JsonObject v = store.find("liveViews", r.need("id"));
        if (v == null || !str(v, "userId", "").equals(str(r.user(), "id", ""))) throw new ApiError(2009002, "观看记录不存在");
        v.addProperty("leaveTime", LocalDateTime.now().format(TaskApi.TIME));
        return null;
    }

    private JsonObject live(Req r, String id) {
        JsonObject l = store.find("lives", id);
        if (l == null || !str(l, "companyId", "").equals(str(r.user(), "companyId", ""))) throw new ApiError(1003001, "直播不存在");
        return l;
    }
}
