// Stand-in for Huawei push (HMS, com.huawei.hms.push), which is not served: only what the app
// calls. A data message; getData() gives its key-value payload as a JSON string, as HMS does.
package com.huawei.hms.push;

import java.util.Map;
import org.json.JSONObject;

public class RemoteMessage {
    private final String data;

    RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public static class Builder {
        private Map<String, String> data;

        /**
         * This stub drops the destination; HMS's builder keeps it as the message's recipient.
         */
        public Builder(String to) {
        }

        public Builder setData(Map<String, String> data) {
            this.data = data;
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new JSONObject(data).toString());
        }
    }
}
