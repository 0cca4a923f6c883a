/*
 * Stand-in for the reward SDK's server (sessions, remote configs, web theme, BI events): an ad and
 * sign-in service that can't be had here. It answers from the configs and theme it was given and
 * the sessions it issued; calls after the session must carry one of its keys.
 */
package standin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class RewardPart implements StandInServer.Part {
    /** Issued session keys and their users. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> configs;
    private final String themeMode;
    private final String themeColor;

    /** configs holds the remote configs, banner_app_key and banner_app_secret among them. */
    public RewardPart(Map<String, String> configs, String themeMode, String themeColor) {
        this.configs = configs;
        this.themeMode = themeMode;
        this.themeColor = themeColor;
    }

    @Override
    public Object answer(StandInServer.Request request) {
        switch (request.path) {
            case "/benefit/sessions":
                String userId = (String) request.bodyAs(Map.class).get("user_id");
                String key = UUID.randomUUID().toString();
                sessions.put(key, userId);
                return Map.of("session_key", key, "user_id", userId);
            case "/benefit/remote-configs":
                return withSession(request, configs);
            case "/benefit/web-theme-mode":
                return withSession(request, Map.of("web_theme_mode", themeMode));
            case "/benefit/web-theme-color":
                return withSession(request, Map.of("web_theme_color", themeColor));
            case "/benefit/events":
                return Map.of("received", request.bodyAs(Map.class).get("name"));
            default:
                return null;
        }
    }

    private Object withSession(StandInServer.Request request, Object answer) {
        String key = request.headers.get("x-session-key");
        if (key == null || !sessions.containsKey(key)) throw new StandInServer.Refusal(401, "no session");
        return answer;
    }
}
