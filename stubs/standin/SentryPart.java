/*
 * Stand-in for the error-report intake SentryLight posts to: an outside service that can't be had
 * here. Takes the reports for its project and answers with each report's id.
 */
package standin;

import java.util.Collections;
import java.util.Map;

public final class SentryPart implements StandInServer.Part {
    private final String projectId;

    public SentryPart(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public Object answer(StandInServer.Request request) {
        if (!request.path.equals("/api/" + projectId + "/store/")) return null;
        return Collections.singletonMap("id", request.bodyAs(Map.class).get("event_id"));
    }
}
