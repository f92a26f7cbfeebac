// Stand-in for the image selector library (com.xwc.imageselector): a small working replacement with only the members this app calls.
package com.xwc.imageselector.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xwc.imageselector.ISNav;
import com.xwc.imageselector.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen, built in code. It lists the jpg/jpeg/png/webp files under the shared Pictures
 * and DCIM folders, newest first. A tap picks a picture (single select: returns at once) or toggles
 * it (multi select, up to maxNum, returned by the confirm button). The camera tile returns the
 * camera app's picture (its preview size), saved in this app's own Pictures folder. The result is
 * RESULT_OK with "result", an ArrayList of absolute paths; back gives RESULT_CANCELED.
 */
public class ImageListActivity extends Activity {

    public static final String EXTRA_CONFIG = "config";
    private static final int REQUEST_CAMERA = 1;

    private ISListConfig mConfig;
    private final List<String> mImages = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private TextView mConfirmView;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = (ISListConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        getWindow().setStatusBarColor(mConfig.statusBarColor);
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        mImages.sort((a, b) -> Long.compare(new File(b).lastModified(), new File(a).lastModified()));

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(mConfig.titleBgColor);
        TextView backView = titleText(mConfig.backResId == 0 ? "<" : "", mConfig.titleColor);
        backView.setCompoundDrawablesWithIntrinsicBounds(mConfig.backResId, 0, 0, 0);
        backView.setOnClickListener(v -> finish());
        titleBar.addView(backView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleBar.addView(titleText(mConfig.title, mConfig.titleColor), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (mConfig.multiSelect) {
            mConfirmView = titleText("", mConfig.btnTextColor);
            mConfirmView.setBackgroundColor(mConfig.btnBgColor);
            mConfirmView.setOnClickListener(v -> finishWithResult());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(32));
            params.rightMargin = dp(10);
            titleBar.addView(mConfirmView, params);
        }

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new CellAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        refresh();
    }

    private void collectImages(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collectImages(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                mImages.add(file.getAbsolutePath());
            }
        }
    }

    private TextView titleText(String text, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        return view;
    }

    private int cameraTiles() {
        return mConfig.needCamera ? 1 : 0;
    }

    private void onCellClick(int position) {
        if (position < cameraTiles()) {
            if (canSelectMore()) {
                openCamera();
            }
            return;
        }
        String path = mImages.get(position - cameraTiles());
        if (!mConfig.multiSelect) {
            returnWith(path);
        } else if (!mSelected.remove(path) && canSelectMore()) {
            mSelected.add(path);
        }
        refresh();
    }

    private boolean canSelectMore() {
        if (mConfig.multiSelect && mSelected.size() >= mConfig.maxNum) {
            Toast.makeText(this, "最多选择" + mConfig.maxNum + "张图片", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void openCamera() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null
                ? data.getParcelableExtra("data") : null;
        if (bitmap == null) {
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir != null ? dir : getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        returnWith(file.getAbsolutePath());
    }

    /** Adds path to the selection (replacing it in single select) and returns the selection. */
    private void returnWith(String path) {
        if (!mConfig.multiSelect) {
            mSelected.clear();
        }
        mSelected.add(path);
        finishWithResult();
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", new ArrayList<>(mSelected)));
        finish();
    }

    private void refresh() {
        if (mConfirmView != null) {
            mConfirmView.setText("确定(" + mSelected.size() + "/" + mConfig.maxNum + ")");
        }
        mAdapter.notifyDataSetChanged();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Each cell is a square FrameLayout holding an ImageView and a label. */
    private class CellAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size() + cameraTiles();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraTiles() ? null : mImages.get(position - cameraTiles());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(ImageListActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDisplayMetrics().widthPixels / 3));
                cell.setPadding(dp(1), dp(1), dp(1), dp(1));
                ImageView image = new ImageView(ImageListActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView label = new TextView(ImageListActivity.this);
                label.setPadding(dp(6), dp(2), dp(6), dp(2));
                cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView label = (TextView) cell.getChildAt(1);
            String path = (String) getItem(position);
            if (path == null) {
                image.setImageDrawable(null);
                image.setBackgroundColor(Color.DKGRAY);
                label.setText("拍照");
                label.setTextColor(Color.WHITE);
                label.setBackgroundColor(Color.TRANSPARENT);
                label.setVisibility(View.VISIBLE);
            } else {
                image.setBackgroundColor(Color.LTGRAY);
                ISNav.getInstance().getImageLoader().displayImage(ImageListActivity.this, path, image);
                label.setText("✓");
                label.setTextColor(mConfig.btnTextColor);
                label.setBackgroundColor(mConfig.btnBgColor);
                label.setVisibility(mSelected.contains(path) ? View.VISIBLE : View.GONE);
            }
            FrameLayout.LayoutParams labelParams = (FrameLayout.LayoutParams) label.getLayoutParams();
            labelParams.gravity = path == null ? Gravity.CENTER : Gravity.TOP | Gravity.END;
            label.setLayoutParams(labelParams);
            return cell;
        }
    }
}
