/* Stand-in for the Xiaomi push SDK (not served): the intent extra key of a clicked message. */
package com.xiaomi.mipush.sdk;

public class PushMessageHelper {
    public static final String KEY_MESSAGE = "key_message";
}
