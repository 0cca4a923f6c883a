/*
 * Stand-in for the offerwall API server, an ad service that can't be had here. Answers from the
 * apps (code -> wall settings), offers (code -> offers) and reward history ("code/user" -> rewards)
 * it was given; visits and inquiries are kept in StandInServer's record of requests.
 */
package standin;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class OfferwallPart implements StandInServer.Part {
    private final Map<String, Map<String, Object>> apps;
    private final Map<String, List<Map<String, Object>>> offers;
    private final Map<String, List<Map<String, Object>>> history;

    public OfferwallPart(Map<String, Map<String, Object>> apps, Map<String, List<Map<String, Object>>> offers,
            Map<String, List<Map<String, Object>>> history) {
        this.apps = apps;
        this.offers = offers;
        this.history = history;
    }

    @Override
    public Object answer(StandInServer.Request request) {
        if (!request.path.startsWith("/offerwall/")) return null;
        Map<?, ?> in = request.method.equals("POST") ? request.bodyAs(Map.class) : request.query;
        Object code = in.get("appCode");
        Object user = in.get("userKey");
        if (!apps.containsKey(code)) throw new StandInServer.Refusal(404, "unknown app code: " + code);
        switch (request.path) {
            case "/offerwall/setting":
                if (user == null || user.toString().isEmpty()) throw new StandInServer.Refusal(400, "no user key");
                return Collections.singletonMap("wallData", apps.get(code));
            case "/offerwall/offers":
                return offers.getOrDefault(code, List.of());
            case "/offerwall/mypage":
                return history.getOrDefault(code + "/" + user, List.of());
            case "/offerwall/visit":
            case "/offerwall/inquiry":
                return Collections.emptyMap();
            default:
                return null;
        }
    }
}
