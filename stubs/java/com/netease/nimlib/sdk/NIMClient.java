// Stand-in for the NetEase IM SDK's NIMClient (com.netease.nimlib.sdk), which is not served: the IM
// service can't be had, so the services keep messages, recent contacts, the mute list and the login
// status in memory for the life of the process.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

/** Entry point of the IM client: its services and login status. */
public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static Context context;
    private static StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();
    private static boolean notificationOn = true;

    /**
     * Starts the client with empty state; with {@code loginInfo} it logs that account in at once.
     * {@code options} (SDK options) are not read here.
     */
    public static void init(Context appContext, LoginInfo loginInfo, Object options) {
        synchronized (SERVICES) {
            context = appContext.getApplicationContext();
            SERVICES.clear();
        }
        notificationConfig = new StatusBarNotificationConfig();
        notificationOn = true;
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    /** The service of the given class (AuthService, MsgService, FriendService, FriendServiceObserve). */
    public static <T> T getService(Class<T> serviceClass) {
        synchronized (SERVICES) {
            Object service = SERVICES.get(serviceClass);
            if (service == null) {
                try {
                    service = serviceClass.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("no IM service " + serviceClass.getName(), e);
                }
                SERVICES.put(serviceClass, service);
            }
            return serviceClass.cast(service);
        }
    }

    public static StatusCode getStatus() {
        return getService(AuthService.class).getStatus();
    }

    /** The application context given to {@link #init}. */
    public static Context getContext() {
        return context;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    /** Turns status-bar notification of new messages on or off. */
    public static void toggleNotification(boolean on) {
        // Only stored: nothing here shows a notification, unlike the NIM SDK.
        notificationOn = on;
    }
}
