/*
 * Turns a RecyclerView into a form's picture grid; the constructor sets three columns and a footer
 * add cell that opens the gallery picker. The host activity must forward its results to
 * onActivityResult, which uploads each picked file with the user token. A successful upload stores
 * the server path in images and shows the returned url. paths() hands the form the paths collected
 * so far.
 */
package xix.exact.pigeon.ui.adapter.consult;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ResultCallback;
import app.common.ApiClient;
import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.util.PictureImageEngine;

/** A form's picture grid: its add cell opens the gallery; each picked image is uploaded and shown. */
public class ImageUploadGrid {
    private final BaseV1Activity activity;
    /**
     * Holds the returned urls for display; the add cell sits in its footer, so it stays after the
     * last picture.
     */
    private final ImageAdapter imageAdapter = new ImageAdapter(new ArrayList<>());
    /** Uploaded images, sent with the form. */
    private final List<String> images = new ArrayList<>();

    public ImageUploadGrid(BaseV1Activity activity, RecyclerView list) {
        this.activity = activity;
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(imageAdapter);
        ImageView add = new ImageView(activity);
        add.setImageResource(R.drawable.ph_consult);
        // Allows only the room left out of 9, but at least 1: with 4 uploaded the limit is 5, and
        // with 9 it is still 1.
        add.setOnClickListener(v -> PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance()).maxSelectNum(Math.max(1, 9 - images.size()))
                .forResult(PictureConfig.CHOOSE_REQUEST, 0, 0));
        imageAdapter.addFooterView(add);
    }

    /** The uploaded images' paths, as the form sends them. */
    public JSONArray paths() {
        // Builds a fresh array of the paths stored so far; uploads that finish later are not in
        // it.
        return new JSONArray(images);
    }

    /** Hands on the gallery's answer from the activity's onActivityResult. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != Activity.RESULT_OK) return;
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            Map<String, String> params = new HashMap<>();
            params.put("token", activity.getToken());
            // Each picked file gets its own upload and callback, and images grows in the order the
            // success callbacks run.
            ApiClient.uploadFile("https://api.app.example/misc/uploadImage", media.getPath(), params, new ResultCallback() {
                @Override
                public void onSuccess(int code, JSONObject resultObject, String msg) {
                    try {
                        JSONObject image = resultObject.getJSONObject("data");
                        // The path is added before the url is read, so a reply with a path but no
                        // url keeps the path without showing a picture.
                        images.add(image.getString("path"));
                        imageAdapter.addData(image.getString("url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    activity.showToast(msg);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
