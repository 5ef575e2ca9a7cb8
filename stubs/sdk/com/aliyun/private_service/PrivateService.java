package com.aliyun.private_service;

import android.content.Context;

/** Stand-in for the Aliyun player SDK's key service (not served): takes the key file path. */
public class PrivateService {
    /**
     * Does nothing in this stub; the SDK loads the key file at path.
     */
    public static void initService(Context context, String path) {}
}
