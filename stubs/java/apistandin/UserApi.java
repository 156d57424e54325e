/* Part of the API stand-in (see ApiStandIn): accounts, SMS codes, profiles, versions and messages. */
package apistandin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

class UserApi {

    /** The last SMS code made for each mobile number. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    static void register(ApiStandIn api) {
        Store store = api.store;
        api.on("api/sms/sendmobile", req -> {
            String mobile = req.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return ApiStandIn.fail("请输入正确的手机号");
            }
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
            CODES.put(mobile, code);
            System.out.println("API stand-in: SMS code for " + mobile + " is " + code);
            return ApiStandIn.ok();
        });
    }

    /** The code last sent to the number, for a test's or a person's reading of the log. */
    static String codeFor(String mobile) {
        return CODES.get(mobile);
    }
}
