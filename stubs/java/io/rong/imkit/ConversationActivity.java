// Stand-in for the RongCloud IM SDK (chat service, can't be had here): a plain screen in place of a chat, showing whom it is with and that chat is not available.
package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imlib.model.UserInfo;

/**
 * Shows the title and the target id it was started with, and the target's name once the
 * user-info cache or the app's provider knows it (a later refreshUserInfoCache updates it).
 */
public class ConversationActivity extends Activity implements RongIM.UserInfoListener {

    private String targetId;
    private TextView nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targetId = getIntent().getStringExtra(RongIM.EXTRA_TARGET_ID);
        String title = getIntent().getStringExtra(RongIM.EXTRA_TITLE);
        String heading = title != null && !title.isEmpty() ? title : targetId;
        setTitle(heading);

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView titleView = addLine(root, heading);
        titleView.setTextSize(18);
        addLine(root, "会话对象：" + targetId);
        nameView = addLine(root, "");
        addLine(root, RongIM.NOT_AVAILABLE);
        setContentView(root);

        RongIM.getInstance().addUserInfoListener(this);
        showName(RongIM.getInstance().findUserInfo(targetId));
    }

    @Override
    protected void onDestroy() {
        RongIM.getInstance().removeUserInfoListener(this);
        super.onDestroy();
    }

    @Override
    public void onUserInfoChanged(UserInfo userInfo) {
        if (targetId != null && targetId.equals(userInfo.getUserId())) {
            showName(userInfo);
        }
    }

    private void showName(UserInfo userInfo) {
        if (userInfo != null && userInfo.getName() != null) {
            nameView.setText("名称：" + userInfo.getName());
        }
    }

    private TextView addLine(LinearLayout root, String text) {
        TextView line = new TextView(this);
        line.setText(text);
        line.setPadding(0, 0, 0, (int) (8 * getResources().getDisplayMetrics().density));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return line;
    }
}
