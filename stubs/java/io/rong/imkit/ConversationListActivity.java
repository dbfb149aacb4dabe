// Stand-in for the RongCloud IM SDK (chat service, can't be had here): a plain screen in place of the conversation list, which is empty here.
package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.TreeSet;

/** No server, so no conversations: shows the types asked for and says chat is not available. */
public class ConversationListActivity extends Activity {

    static final String TITLE = "会话列表";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(TITLE);

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        addLine(root, TITLE).setTextSize(18);
        addLine(root, "暂无会话");
        Bundle types = getIntent().getBundleExtra(RongIM.EXTRA_SUPPORTED_TYPES);
        if (types != null) {
            // Sorted so the lines come in the same order each time.
            for (String type : new TreeSet<>(types.keySet())) {
                addLine(root, type + (types.getBoolean(type) ? "：聚合显示" : "：单独显示"));
            }
        }
        addLine(root, RongIM.NOT_AVAILABLE);
        setContentView(root);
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
