// Stand-in for the picker screen of pickphotoview (com.werb.pickphotoview), which no registry
// serves: a grid of the image files on the device's storage; a tap selects or unselects one (up
// to the size given), OK answers RESULT_OK with the chosen paths in
// PickConfig.INTENT_IMG_LIST_SELECT (RESULT_CANCELED when none is chosen). Needs a manifest entry.
package com.werb.pickphotoview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.werb.pickphotoview.util.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PickPhotoActivity extends Activity {
    private final List<File> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int size;
    private int spanCount;
    private int selectIconColor;
    private TextView title;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        size = intent.getIntExtra(PickPhotoView.EXTRA_SIZE, 1);
        spanCount = intent.getIntExtra(PickPhotoView.EXTRA_SPAN_COUNT, 3);
        selectIconColor = color(PickPhotoView.EXTRA_SELECT_ICON_COLOR, Color.WHITE);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color(PickPhotoView.EXTRA_STATUS_BAR_COLOR, Color.BLACK));
        }
        if (Build.VERSION.SDK_INT >= 23 && intent.getBooleanExtra(PickPhotoView.EXTRA_LIGHT_STATUS_BAR, false)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setBackgroundColor(color(PickPhotoView.EXTRA_TOOLBAR_COLOR, Color.DKGRAY));
        title = new TextView(this);
        title.setTextColor(color(PickPhotoView.EXTRA_TOOLBAR_TEXT_COLOR, Color.WHITE));
        title.setTextSize(18);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, 0, padding, 0);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        toolbar.addView(done);
        root.addView(toolbar);
        GridView grid = new GridView(this);
        grid.setNumColumns(spanCount);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(images.get(position).getAbsolutePath());
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
        loadImages(intent.getBooleanExtra(PickPhotoView.EXTRA_SHOW_GIF, true));
    }

    private int color(String extra, int fallback) {
        int colorRes = getIntent().getIntExtra(extra, 0);
        return colorRes != 0 ? ContextCompat.getColor(this, colorRes) : fallback;
    }

    private void loadImages(final boolean withGif) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<File> found = new ArrayList<>();
                collect(Environment.getExternalStorageDirectory(), withGif, found);
                Collections.sort(found, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        return Long.compare(b.lastModified(), a.lastModified());
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        images.clear();
                        images.addAll(found);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Walks the storage folders by hand and keeps files by their extension, skipping any file or
     * folder whose name starts with a dot. The library's picker reads its images from the platform
     * media store instead, so here images on other storage volumes or with other extensions do not
     * appear, and the whole tree is scanned again each time the screen opens.
     */
    private static void collect(File dir, boolean withGif, List<File> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file, withGif, found);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || (withGif && name.endsWith(".gif"))) {
                found.add(file);
            }
        }
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < size) {
            selected.add(path);
        }
        showCount();
        adapter.notifyDataSetChanged();
    }

    private void showCount() {
        title.setText(selected.size() + "/" + size);
    }

    private void finishWithSelection() {
        if (selected.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PickConfig.INTENT_IMG_LIST_SELECT, selected));
        }
        finish();
    }

    private final class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(PickPhotoActivity.this);
                ImageView image = new ImageView(PickPhotoActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image);
                TextView mark = new TextView(PickPhotoActivity.this);
                mark.setGravity(Gravity.CENTER);
                mark.setTextSize(24);
                mark.setTextColor(selectIconColor);
                mark.setBackgroundColor(0x80000000);
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            int side = parent.getWidth() / spanCount;
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
            String path = images.get(position).getAbsolutePath();
            Glide.with(PickPhotoActivity.this).load(images.get(position)).into((ImageView) cell.getChildAt(0));
            TextView mark = (TextView) cell.getChildAt(1);
            int order = selected.indexOf(path);
            mark.setText(order >= 0 ? String.valueOf(order + 1) : "");
            mark.setVisibility(order >= 0 ? View.VISIBLE : View.GONE);
            return cell;
        }
    }
}
