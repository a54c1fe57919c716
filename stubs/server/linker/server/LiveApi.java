// Stand-in for the company backend: live streams and replays of the caller's company (activity
// type 152), viewers joining and leaving (each a record, counted as watching while not left).
package linker.server;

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
