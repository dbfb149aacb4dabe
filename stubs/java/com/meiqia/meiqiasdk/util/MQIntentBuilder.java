// Stand-in for the Meiqia customer-service SDK (chat service, can't be had here): the intent SettingAct starts, aimed at a plain screen.
package com.meiqia.meiqiasdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class MQIntentBuilder {

    private final Context context;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    /** An explicit intent for the stand-in chat screen (declared in the app's manifest). */
    public Intent build() {
        Intent intent = new Intent(context, MQConversationActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
