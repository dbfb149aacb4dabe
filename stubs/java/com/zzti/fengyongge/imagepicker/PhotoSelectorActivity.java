// Working replacement for the zzti image picker's PhotoSelectorActivity: lists the device's pictures, lets the user pick up to the "limit" extra, returns the paths as an ArrayList<String> under "photos".
package com.zzti.fengyongge.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PhotoSelectorActivity extends Activity {
    /** Extra (int) with the most pictures the user may pick; 1 when absent. */
    public static final String EXTRA_LIMIT = "limit";
    /** Result extra: the picked paths, an ArrayList<String> in the order they were picked. */
    public static final String EXTRA_PHOTOS = "photos";

    private static final int REQUEST_READ = 7301;
    private static final int COLUMNS = 3;
    private static final int MAX_DEPTH = 4;

    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private int limit;
    private int cellSize;
    private TextView doneView;
    private TextView emptyView;
    private PhotoAdapter adapter;
    private LruCache<String, Bitmap> thumbs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = getIntent().getIntExtra(EXTRA_LIMIT, 1);
        if (savedInstanceState != null) {
            ArrayList<String> saved = savedInstanceState.getStringArrayList(EXTRA_PHOTOS);
            if (saved != null) {
                picked.addAll(saved);
            }
        }
        int cacheKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        thumbs = new LruCache<String, Bitmap>(Math.max(cacheKb, 1024)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
        cellSize = Math.max(1, getResources().getDisplayMetrics().widthPixels / COLUMNS);
        setContentView(buildViews());
        loadPhotos();
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // The pictures readable without it are listed already; the list is read again once allowed.
            requestPermissions(new String[]{permission}, REQUEST_READ);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(EXTRA_PHOTOS, picked);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        }
    }

    private View buildViews() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        int pad = dp(12);
        TextView cancel = barText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        bar.addView(cancel);
        TextView title = barText("选择图片");
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        doneView = barText("");
        doneView.setPadding(pad, pad, pad, pad);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        bar.addView(doneView);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout body = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setId(android.R.id.list);
        grid.setNumColumns(COLUMNS);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(photos.get(position));
            }
        });
        body.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(this);
        emptyView.setText("没有找到图片");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setGravity(Gravity.CENTER);
        body.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        updateDone();
        return root;
    }

    private TextView barText(String text) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return t;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void toggle(String path) {
        if (picked.remove(path)) {
            updateDone();
            adapter.notifyDataSetChanged();
            return;
        }
        if (picked.size() >= limit) {
            Toast.makeText(this, "最多只能选择" + Math.max(limit, 0) + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        picked.add(path);
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        doneView.setText(String.format(Locale.ROOT, "完成(%d/%d)", picked.size(), Math.max(limit, 0)));
    }

    /** Returns the picked paths with RESULT_OK; with nothing picked it is a cancel. */
    private void done() {
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(EXTRA_PHOTOS, new ArrayList<>(picked));
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /** MediaStore's images plus the image files under the public Pictures, DCIM and Download folders, newest first. */
    private void loadPhotos() {
        final Map<String, Long> found = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        File f = new File(path);
                        if (f.isFile()) {
                            found.put(f.getAbsolutePath(), f.lastModified());
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // No access to MediaStore: the folder scan below still runs.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String[] dirs = {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOWNLOADS};
        for (String d : dirs) {
            try {
                scan(Environment.getExternalStoragePublicDirectory(d), 0, found);
            } catch (RuntimeException e) {
                // An unreadable folder is skipped.
            }
        }
        List<String> list = new ArrayList<>(found.keySet());
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(found.get(b), found.get(a));
            }
        });
        photos.clear();
        photos.addAll(list);
        picked.retainAll(photos);
        emptyView.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private static void scan(File dir, int depth, Map<String, Long> found) {
        if (dir == null || depth > MAX_DEPTH) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.getName().startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                scan(f, depth + 1, found);
            } else if (isImage(f.getName())) {
                found.put(f.getAbsolutePath(), f.lastModified());
            }
        }
    }

    private static boolean isImage(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp")
                || n.endsWith(".gif") || n.endsWith(".bmp") || n.endsWith(".heic");
    }

    private Bitmap thumbnail(String path) {
        Bitmap cached = thumbs.get(path);
        if (cached != null) {
            return cached;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= cellSize && bounds.outHeight / (sample * 2) >= cellSize) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bmp = decode(path, opts);
        if (bmp != null) {
            thumbs.put(path, bmp);
        }
        return bmp;
    }

    /** Decodes through a stream opened and closed here (decodeFile closes its stream through platform internals that Robolectric's native graphics cannot reach on Java 17). */
    private static Bitmap decode(String path, BitmapFactory.Options opts) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, opts);
        } catch (Exception e) {
            return null;
        }
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell;
            ImageView image;
            TextView mark;
            if (convertView instanceof FrameLayout) {
                cell = (FrameLayout) convertView;
                image = (ImageView) cell.getChildAt(0);
                mark = (TextView) cell.getChildAt(1);
            } else {
                cell = new FrameLayout(PhotoSelectorActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                image = new ImageView(PhotoSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.LTGRAY);
                int gap = dp(1);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.setMargins(gap, gap, gap, gap);
                cell.addView(image, lp);
                mark = new TextView(PhotoSelectorActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.CENTER);
                mark.setBackgroundColor(Color.argb(0xCC, 0x22, 0xCA, 0x69));
                int size = dp(24);
                FrameLayout.LayoutParams mp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
                mp.setMargins(0, dp(4), dp(4), 0);
                cell.addView(mark, mp);
            }
            String path = photos.get(position);
            image.setImageBitmap(thumbnail(path));
            image.setContentDescription(new File(path).getName());
            int index = picked.indexOf(path);
            mark.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
            return cell;
        }
    }
}
