package com.renvotor.lazybearuser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;

/**
 * The host's part of the start (not a test: the plain test run skips it). Runs the backend
 * stand-in, starts the app from its launcher intent, grants what the splash asks for, lets the
 * delays run, then prints the screen reached with its visible texts and saves a PNG of it under
 * target/. Then it reads commands from standard input, one a line, acting as the user:
 *   type ID TEXT   puts TEXT into the view with that id (stars into a rating bar); no TEXT empties it
 *   click ID       clicks it
 *   click ID ROW   taps row ROW (from 0) of the list with that id
 *   press TEXT     clicks what shows TEXT or begins with it (a dialog's button, a menu entry...)
 *   scroll ID      scrolls the list with that id to its end (a refresh layout loads more)
 *   click LIST ROW ID  clicks the view ID inside row ROW of the list LIST
 *   contact PHONE  adds a contact with that phone to the device
 *   back           closes the open popup or cancelable dialog, else presses back
 *   wait S         lets S seconds pass
 *   bank PHONE AMOUNT  a bank transfer into that user's balance (小金库), at the backend stand-in
 * An ID is looked up in the screen's open popup or newest open dialog first, and on a ViewPager's
 * current page. Permissions a screen asks for are allowed; a screen started for a result hands it
 * back when it closes, and the screen below resumes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    private int shots;
    private android.widget.Toast lastToast;

    /** The screens started and not finished, the newest first. */
    private static final java.util.ArrayDeque<Activity> open = new java.util.ArrayDeque<>();

    /** Their controllers: a screen pauses when another covers it and resumes when it shows again. */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    @Test
    public void start() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        // The device's photo album holds one picture, for the screens that pick photos.
        File album = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        album.mkdirs();
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3F7FBF);
        try (FileOutputStream out = new FileOutputStream(new File(album, "photo1.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        launch.setClassName(app, app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
        ActivityController<? extends Activity> first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Activity activity = first.get();
        open.push(activity);
        controllers.put(activity, first);
        allow(activity);
        run(12);
        show(activity = current(activity));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] cmd = line.trim().split(" ", 3);
            try {
                if (cmd[0].equals("type") && cmd.length == 3 && find(activity, cmd[1]) instanceof android.widget.RatingBar) {
                    ((android.widget.RatingBar) find(activity, cmd[1])).setRating(Float.parseFloat(cmd[2]));
                } else if (cmd[0].equals("type") && cmd.length >= 2) {
                    ((TextView) find(activity, cmd[1])).setText(cmd.length == 3 ? cmd[2] : "");
                } else if (cmd[0].equals("click") && cmd.length == 3 && cmd[2].contains(" ")) {
                    String[] rowAndId = cmd[2].split(" ");
                    View row = row(find(activity, cmd[1]), Integer.parseInt(rowAndId[0]));
                    row.findViewById(activity.getResources().getIdentifier(rowAndId[1], "id", activity.getPackageName())).performClick();
                } else if (cmd[0].equals("click") && cmd.length == 3) {
                    tapRow(find(activity, cmd[1]), Integer.parseInt(cmd[2]));
                } else if (cmd[0].equals("click") && cmd.length == 2) {
                    find(activity, cmd[1]).performClick();
                } else if (cmd[0].equals("press") && cmd.length >= 2) {
                    String text = line.trim().substring(6);
                    View button = shown(root(activity), v -> v instanceof TextView && ((TextView) v).getText().toString().trim().startsWith(text));
                    if (button == null) {
                        System.out.println("   nothing shows " + text);
                        continue;
                    }
                    while (!button.isClickable() && button.getParent() instanceof View) {
                        button = (View) button.getParent();
                    }
                    button.performClick();
                } else if (cmd[0].equals("scroll") && cmd.length == 2) {
                    View list = find(activity, cmd[1]);
                    if (list instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout) {
                        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list).autoLoadmore();
                    } else {
                        list.scrollBy(0, 100000);
                    }
                } else if (cmd[0].equals("back")) {
                    Object overlay = overlay(activity);
                    if (overlay instanceof android.widget.PopupWindow) {
                        ((android.widget.PopupWindow) overlay).dismiss();
                    } else if (overlay != null) {
                        ((android.app.Dialog) overlay).onBackPressed();
                    } else {
                        activity.onBackPressed();
                    }
                } else if (cmd[0].equals("contact") && cmd.length >= 2) {
                    Contacts.numbers.add(line.trim().substring(8));
                } else if (cmd[0].equals("bank") && cmd.length == 3) {
                    Backend.start().deposit(cmd[1], Double.parseDouble(cmd[2]));
                } else if (cmd[0].equals("wait") && cmd.length >= 2) {
                    run(Integer.parseInt(cmd[1]));
                } else if (!cmd[0].isEmpty()) {
                    System.out.println("? type ID TEXT | click ID [ROW [ID]] | press TEXT | scroll ID | back | wait SECONDS | bank PHONE AMOUNT | contact PHONE");
                    continue;
                }
            } catch (IllegalArgumentException | IllegalStateException | ClassCastException | NullPointerException e) {
                System.out.println("   can't: " + e.getMessage());
                continue;
            }
            allow(activity);
            run(2);
            activity = current(activity);
            while (activity.isFinishing() && open.size() > 1) {
                Activity done = open.pop();
                giveResult(done, open.peek());
                controllers.remove(done).pause().stop().destroy();
                controllers.get(open.peek()).resume();
                run(2);
                activity = current(open.peek());
            }
            show(activity);
        }
    }

    /** Answers "allow" to the permissions the screen asked for, as the user would. */
    private static ShadowActivity.PermissionsRequest answered;

    private static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            answered = asked;
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] results = new int[asked.requestedPermissions.length];
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        }
    }

    /** A screen started for a result hands it back when it closes, as the system does. */
    private static void giveResult(Activity done, Activity caller) throws InterruptedException {
        try {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            return;
        }
        run(2);
    }

    /** Lets time pass on the main looper while the backend answers in real time. */
    private static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** Follows the started activities from the one given: the newest that was started. */
    private static Activity current(Activity from) {
        Activity activity = from;
        for (Intent next; (next = shadowOf(activity).peekNextStartedActivity()) != null; ) {
            shadowOf(activity).getNextStartedActivity();
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(activity.getPackageName())) {
                System.out.println("   (outside the app: " + next + ")");
                continue;
            }
            try {
                controllers.get(activity).pause();
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                activity = controller.get();
                open.push(activity);
                controllers.put(activity, controller);
                run(3);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return activity;
    }

    /** The open popup, else the newest of the screen's dialogs that still shows, else null. */
    private static Object overlay(Activity activity) {
        android.widget.PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup;
        }
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                for (android.content.Context c = dialogs.get(i).getContext(); c instanceof android.content.ContextWrapper;
                     c = ((android.content.ContextWrapper) c).getBaseContext()) {
                    if (c == activity) {
                        return dialogs.get(i);
                    }
                }
            }
        }
        return null;
    }

    /** The views of the open popup or dialog, else the screen's. */
    private static View root(Activity activity) {
        Object overlay = overlay(activity);
        if (overlay instanceof android.widget.PopupWindow) {
            return ((android.widget.PopupWindow) overlay).getContentView();
        }
        return overlay != null ? ((android.app.Dialog) overlay).getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** Row ROW of a list, laid out. */
    private static View row(View list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        if (list instanceof androidx.recyclerview.widget.RecyclerView) {
            return ((androidx.recyclerview.widget.RecyclerView) list).findViewHolderForAdapterPosition(row).itemView;
        }
        android.widget.AdapterView<?> adapterView = (android.widget.AdapterView<?>) list;
        return adapterView.getChildAt(row - adapterView.getFirstVisiblePosition());
    }

    /** A tap on a list's row: an AdapterView's goes through its item click. */
    private static void tapRow(View list, int row) {
        View item = row(list, row);
        if (list instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> adapterView = (android.widget.AdapterView<?>) list;
            adapterView.performItemClick(item, row, adapterView.getItemIdAtPosition(row));
        } else {
            item.performClick();
        }
    }

    private static View find(Activity activity, String id) {
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        View view = shown(root(activity), v -> v.getId() == res);
        if (view == null) {
            view = shown(activity.getWindow().getDecorView(), v -> v.getId() == res);
        }
        if (view == null) {
            view = activity.getWindow().getDecorView().findViewById(res);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + id + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    /**
     * The first view that shows and matches (a hidden tab's views come after a shown one's); of a
     * ViewPager's laid-out pages only the current one shows.
     */
    private static View shown(View view, java.util.function.Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            int middle = view.getScrollX() + view.getWidth() / 2;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (view instanceof androidx.viewpager.widget.ViewPager && view.getWidth() > 0
                        && (child.getLeft() > middle || child.getRight() <= middle)) {
                    continue;
                }
                View found = shown(child, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(decor, texts);
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        System.out.println("   texts: " + texts);
        if (root(activity) != decor) {
            StringBuilder dialog = new StringBuilder();
            collect(root(activity), dialog);
            System.out.println("   dialog: " + dialog);
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + (++shots) + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The device's contacts: the numbers the user adds with `contact`. */
    public static class Contacts extends android.content.ContentProvider {
        static final java.util.List<String> numbers = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(
                    new String[]{android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String number : numbers) {
                cursor.addRow(new Object[]{number});
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
