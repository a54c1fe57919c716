// Stand-in for the company backend (the app's "<server>/linker/" API), which can't be had here.
// Plain JDK HTTP server on the loopback address and a free port; every area of the API is one
// handler class registered in register() below; records live in a Store seeded from seed.json.
// Start: `new StubServer().start()`, then point the app at baseUrl(); or run main() by hand.
package linker.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint: returns the envelope's data (a JsonElement, any object for Gson, or null). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }


    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService pool;

    public final LoginApi login;
    public final TaskApi task;
    public final MenuApi menu;
    public final NoticeApi notice;
    public final TeamApi team;
    public final PhoneApi phone;
    public final UploadApi upload;
    public final AccountApi account;
    public final CardApi card;
    public final AlarmApi alarm;
    public final SummaryApi summary;
    public final OtcPlanApi otcPlan;
    public final FootprintApi footprint;
    public final WebPageApi webPage;
    public final DailyApi daily;
    public final ExamApi exam;
    public final WorkflowApi workflow;
    public final QuotaApi quota;
    public final SettlementApi settlement;
    public final VisitApi visit;
    public final WxVisitApi wxVisit;
    public final CustomerApi customer;
    public final OrgApi org;
    public final ProductApi product;
    public final ShipmentApi shipment;
    public final ArticleApi article;
    public final FileApi file;
    public final StatisticsApi statistics;
    public final ReportApi report;
    public final PunchApi punch;
    public final AcademicApi academic;
    public final AuthorizeApi authorize;
    public final PurchaseApi purchase;
    public final TaskVisualApi taskVisual;
    public final DataVisualApi dataVisual;
    public final LiveApi live;
    public final AlbumApi album;
    public final SurveyApi survey;
    public final CompetitorApi competitor;
    public final MeetingApi meeting;
    public final MapWebApi mapWeb;

    public StubServer() {
        this(Store.seed());
    }

    public StubServer(Store store) {
        this.store = store;
        login = new LoginApi(this);
        task = new TaskApi(this);
        menu = new MenuApi(this);
        notice = new NoticeApi(this);
        team = new TeamApi(this);
        phone = new PhoneApi(this);
        upload = new UploadApi(this);
        account = new AccountApi(this);
        card = new CardApi(this);
        alarm = new AlarmApi(this);
        summary = new SummaryApi(this);
        otcPlan = new OtcPlanApi(this);
        footprint = new FootprintApi(this);
        webPage = new WebPageApi(this);
        daily = new DailyApi(this);
        exam = new ExamApi(this);
        workflow = new WorkflowApi(this);
        quota = new QuotaApi(this);
        settlement = new SettlementApi(this);
        visit = new VisitApi(this);
        wxVisit = new WxVisitApi(this);
        customer = new CustomerApi(this);
        org = new OrgApi(this);
        product = new ProductApi(this, customer);
        shipment = new ShipmentApi(this);
        article = new ArticleApi(this);
        file = new FileApi(this);
        statistics = new StatisticsApi(this);
        report = new ReportApi(this);
        punch = new PunchApi(this);
        academic = new AcademicApi(this);
        authorize = new AuthorizeApi(this);
        purchase = new PurchaseApi(this);
        taskVisual = new TaskVisualApi(this);
        dataVisual = new DataVisualApi(this);
        live = new LiveApi(this);
        album = new AlbumApi(this);
        survey = new SurveyApi(this);
        competitor = new CompetitorApi(this);
        meeting = new MeetingApi(this);
        mapWeb = new MapWebApi(this);
        register();
    }

    /** Every area registers its endpoints here. */
    private void register() {
        login.register();
        task.register();
        menu.register();
        notice.register();
        team.register();
        phone.register();
        upload.register();
        account.register();
        card.register();
        alarm.register();
        summary.register();
        otcPlan.register();
        footprint.register();
        webPage.register();
        daily.register();
        exam.register();
        workflow.register();
        quota.register();
        settlement.register();
        visit.register();
        wxVisit.register();
        customer.register();
        org.register();
        product.register();
        shipment.register();
        article.register();
        file.register();
        statistics.register();
        report.register();
        punch.register();
        academic.register();
        authorize.register();
        purchase.register();
        taskVisual.register();
        dataVisual.register();
        live.register();
        album.register();
        survey.register();
        competitor.register();
        new SearchApi(this).register();
        meeting.register();
        mapWeb.register();
    }

    /** Adds an endpoint, path relative to /linker/ (e.g. "api/getKey"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private final java.util.Set<String> metaFirst = ConcurrentHashMap.newKeySet();

    /** Writes meta before data in the answers of [path] (the app reads its ES searches only so). */
    public void metaFirst(String path) {
        metaFirst.add(path);
    }

    public Store store() {
        return store;
    }

    public synchronized StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/linker/", this::serve);
        http.createContext("/share/", this::servePage);
        http.createContext("/upload/", this::servePage);
        http.createContext("/album/", this::servePage);
        http.createContext("/map/", this::servePage);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, what api/getCompanyByCode gives as serverDomain. */
    public String domain() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    /** http://127.0.0.1:PORT/linker/, the app's BASE_URL. */
    public String baseUrl() {
        return domain() + "/linker/";
    }

    /** http://127.0.0.1:PORT/map/, the base that stands for the map's web service (https://apis.map.qq.com/). */
    public String mapWebService() {
        return domain() + "/map/";
    }

    /** The last SMS code api/existPhone sent to this phone. */
    public String smsCode(String phone) {
        return store.smsCode(phone);
    }

    private final Map<String, Handler> pages = new ConcurrentHashMap<>();

    /**
     * Adds a page outside the API under DOMAIN_URL: an H5 page ("share/article.html", the handler
     * returns its HTML) or, for a path ending in "/", every file under it (the handler returns bytes); an
     * answer of the map's web service ("map/ws/...") is the JSON the handler returns.
     */
    public void page(String path, Handler handler) {
        pages.put(path, handler);
    }

    private void servePage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        int status = 200;
        byte[] out;
        String type = "text/html;charset=UTF-8";
        try {
            Handler h = pages.get(path);
            for (Map.Entry<String, Handler> e : pages.entrySet())
                if (h == null && e.getKey().endsWith("/") && path.startsWith(e.getKey())) h = e.getValue();
            if (h == null) throw new ApiError(404, "页面不存在: " + path);
            Req req = new Req(ex, path, store);
            Object body;
            synchronized (store) {
                body = h.handle(req);
            }
            if (body instanceof byte[]) type = "application/octet-stream";
            if (body instanceof JsonElement) type = "application/json;charset=UTF-8";
            out = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 404;
            out = ("<html><body>" + e.getMessage() + "</body></html>").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/linker/".length()).replaceAll("^/+", "");
        JsonObject body = new JsonObject();
        JsonObject meta = new JsonObject();
        int status = 200;
        if (metaFirst.contains(path)) body.add("meta", meta);
        try {
            Handler h = routes.get(path);
            if (h == null) {
                status = 404;
                throw new ApiError(404, "接口不存在: " + path);
            }
            Req req = new Req(ex, path, store);
            Object data;
            synchronized (store) {
                data = h.handle(req);
            }
            if (data instanceof byte[]) { // a file (the upgrade's package), sent as it is
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(200, ((byte[]) data).length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write((byte[]) data);
                }
                return;
            }
            JsonElement tree = data == null ? JsonNull.INSTANCE
                    : data instanceof JsonElement ? (JsonElement) data : Store.GSON.toJsonTree(data);
            body.add("data", tree);
            meta.addProperty("code", 0);
            meta.addProperty("message", "成功");
            meta.addProperty("success", true);
            for (Map.Entry<String, JsonElement> e : req.meta.entrySet()) meta.add(e.getKey(), e.getValue());
        } catch (ApiError e) {
            body.add("data", e.data == null ? JsonNull.INSTANCE : e.data);
            meta.addProperty("code", e.code);
            meta.addProperty("message", e.getMessage());
            meta.addProperty("success", false);
        } catch (Exception e) {
            body.add("data", JsonNull.INSTANCE);
            meta.addProperty("code", 500);
            meta.addProperty("message", "服务器错误: " + e);
            meta.addProperty("success", false);
        }
        body.add("meta", meta);
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer().start();
        System.out.println(server.baseUrl());
    }
}
