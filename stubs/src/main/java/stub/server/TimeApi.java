// Stand-in for the server-time API the app calls, http://api.m.taobao.com/rest/api3.do?api=mtop.common.getTimestamp
// (ICommonApi.getServerTimestamp). That host is not reachable here; StubServer answers the path with this machine's
// clock in the JSON that ServerTimestamp reads.
package stub.server;

import com.google.gson.JsonObject;

public class TimeApi {
    public static final String HOST = "api.m.taobao.com";
    public static final String PATH = "/rest/api3.do";
    public static final String API = "mtop.common.getTimestamp";

    /**
     * {"data":{"t":"<epoch millis>"}}, t as a string like the real API.
     */
    public static String getTimestamp() {
        JsonObject data = new JsonObject();
        data.addProperty("t", String.valueOf(System.currentTimeMillis()));
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response.toString();
    }
}
