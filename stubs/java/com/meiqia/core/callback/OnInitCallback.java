// Stand-in for the Meiqia customer-service SDK (chat service, can't be had here): the init result callback LBUserApplication passes to MQConfig.init.
package com.meiqia.core.callback;

public interface OnInitCallback {

    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
