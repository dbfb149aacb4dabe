// Stand-in for the RongCloud IM SDK (chat service, can't be had here): init, connect, the user-info cache and provider, and the conversation screens as plain screens.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * There is no IM server here. What works is local: the user-info cache, the provider the app
 * registers (asked by the conversation screen for a target it has no entry for), and the two
 * screens, which show whom the chat is with and say that chat is not available. connect answers
 * as an unreachable server would (or as a bad token, when the token is empty), on the main thread
 * after the call returns; the app opens its chat screens without waiting for a connection.
 */
public class RongIM {

    /** Shown by the two stand-in screens. */
    static final String NOT_AVAILABLE = "聊天服务在此不可用";

    /** Intent extras of the stand-in screens. */
    static final String EXTRA_TARGET_ID = "targetId";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONVERSATION_TYPE = "conversationType";
    static final String EXTRA_SUPPORTED_TYPES = "supportedConversation";

    /** Told when an entry of the user-info cache changes. */
    interface UserInfoListener {
        void onUserInfoChanged(UserInfo userInfo);
    }

    public interface UserInfoProvider {
        /** May return null when the entry is not known yet; it can be handed in later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static UserInfoProvider userInfoProvider;
    private static boolean cacheProvidedUserInfo;

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final List<UserInfoListener> listeners = new ArrayList<>();

    private RongIM() {
    }

    /** Nothing to set up: there is no server to register the app key with. */
    public static void init(Context context, String appKey) {
    }

    /** Never null, so the logout at settings works before or without init too. */
    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * An empty token answers onTokenIncorrect; any other answers onError(RC_NET_UNAVAILABLE),
     * since the IM server can't be reached from this machine.
     */
    public static RongIM connect(final String token, final RongIMClient.ConnectCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(token)) {
                        callback.onTokenIncorrect();
                    } else {
                        callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
                    }
                }
            });
        }
        return INSTANCE;
    }

    /**
     * isCacheUserInfo true: what the provider returns is kept in the cache under the returned
     * entry's own id, so later screens find it without asking again.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheProvidedUserInfo = isCacheUserInfo;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        userInfoCache.put(userInfo.getUserId(), userInfo);
        for (UserInfoListener listener : new ArrayList<>(listeners)) {
            listener.onUserInfoChanged(userInfo);
        }
    }

    /** Opens the stand-in chat screen for one target. */
    public void startConversation(Context context, Conversation.ConversationType conversationType,
                                  String targetId, String title) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(EXTRA_TARGET_ID, targetId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONVERSATION_TYPE, conversationType == null ? null : conversationType.getName());
        start(context, intent);
    }

    /** Opens the stand-in conversation list; the map says which types are shown, and whether grouped. */
    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        Intent intent = new Intent(context, ConversationListActivity.class);
        Bundle types = new Bundle();
        if (supportedConversation != null) {
            for (Map.Entry<String, Boolean> type : supportedConversation.entrySet()) {
                types.putBoolean(type.getKey(), Boolean.TRUE.equals(type.getValue()));
            }
        }
        intent.putExtra(EXTRA_SUPPORTED_TYPES, types);
        start(context, intent);
    }

    /** There is no connection to end; the cache stays, as the next user's entries replace it. */
    public void logout() {
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The cached entry, or else the provider's answer (kept if the provider asked for caching). */
    UserInfo findUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo cached = userInfoCache.get(userId);
        if (cached != null || userInfoProvider == null) {
            return cached;
        }
        UserInfo provided = userInfoProvider.getUserInfo(userId);
        if (provided != null && cacheProvidedUserInfo && provided.getUserId() != null) {
            userInfoCache.put(provided.getUserId(), provided);
        }
        return provided != null && userId.equals(provided.getUserId()) ? provided : null;
    }

    void addUserInfoListener(UserInfoListener listener) {
        listeners.add(listener);
    }

    void removeUserInfoListener(UserInfoListener listener) {
        listeners.remove(listener);
    }
}
