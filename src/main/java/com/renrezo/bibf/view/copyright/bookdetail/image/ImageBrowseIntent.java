package com.renrezo.bibf.view.copyright.bookdetail.image;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renrezo.bibf.module.bean.BookDetailBean;

import java.util.List;

/**
 * Opens ImageBrowseActivity on a list of images.
 */
public final class ImageBrowseIntent {

    /** Extra naming the browser's mode, one of ImageBrowseActivity.FLAG_ENUM; 0 is a URL list. */
    public static final String PARAM_FLAG_ENUM = "flagEnum";

    private ImageBrowseIntent() {
    }

    /**
     * Shows the images at the given paths (relative to the image prefix), starting at position.
     */
    public static void showUrlImageBrowse(Context context, List<String> urls, int position) {
        // The browser reads split-path beans, so each path becomes {"splitPath": path}.
        JsonArray array = new JsonArray();
        for (String url : urls) {
            JsonObject item = new JsonObject();
            item.addProperty("splitPath", url);
            array.add(item);
        }
        List<BookDetailBean.SplitPathBean> beans = new Gson().fromJson(array,
                new TypeToken<List<BookDetailBean.SplitPathBean>>() {
                }.getType());
        DataServer.getInstance().setImageUrlList(beans, position);
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        intent.putExtra(PARAM_FLAG_ENUM, ImageBrowseActivity.FLAG_ENUM[0]);
        context.startActivity(intent);
    }
}
