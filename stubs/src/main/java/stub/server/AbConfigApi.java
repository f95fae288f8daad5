// Stand-in for the A/B test config server, https://abtest.example/matrix/v4.3/abtest/getConfig (debug host
// test.abtest.example), which AbRequestTask asks for the config of the user's test group. It holds a config of the
// same shape as the app's assets/abtest_config.json plus a versionCode, and answers from it.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

public class AbConfigApi {
    public static final String PATH = "/matrix/v4.3/abtest/getConfig";

    /**
     * The config this stand-in serves: versionCode of the config and one entry per test group.
     */
    static final String DEFAULT_CONFIG = "{\"versionCode\":\"1\",\"groups\":["
            + "{\"abTestTag\":\"A\",\"abTestTagPlus\":\"A_1\",\"data\":{}},"
            + "{\"abTestTag\":\"B\",\"abTestTagPlus\":\"B_1\",\"data\":{}}]}";

    private final String versionCode;
    private final JsonArray groups;

    public AbConfigApi(String configJson) {
        JsonObject config = new Gson().fromJson(configJson, JsonObject.class);
        versionCode = config.get("versionCode").getAsString();
        groups = config.getAsJsonArray("groups");
    }

    /**
     * Answers the request parameters of AbRequestTask. The group is groups[abTestGroupId % groups], as on the app
     * side. If the client already has this versionCode, data is null (no update); otherwise data, abTestTag and
     * abTestTagPlus are those of the group. versionCode is always sent.
     */
    public String getConfig(Map<String, String> query) {
        JsonObject response = new JsonObject();
        response.addProperty("versionCode", versionCode);
        if (versionCode.equals(query.get("versionCode"))) {
            response.add("data", JsonNull.INSTANCE);
        } else {
            long groupId = Long.parseLong(query.get("abTestGroupId"));
            JsonObject group = groups.get((int) (groupId % groups.size())).getAsJsonObject();
            response.add("abTestTag", group.get("abTestTag"));
            response.add("abTestTagPlus", group.get("abTestTagPlus"));
            response.add("data", group.get("data"));
        }
        return response.toString();
    }
}
