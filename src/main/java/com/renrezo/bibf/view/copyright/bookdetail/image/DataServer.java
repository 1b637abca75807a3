/*
 * Process-wide holder that passes image data from the code that starts the image browser to the
 * browser screen, because the Intent itself carries only the mode flag. setImageUrlList is
 * reachable only within this package and stores the URL beans and the start position; the browser
 * reads them back through the getters. The resource-id list, the Uri list and the single-image
 * fields have no setter, so they keep their initial empty or null values.
 */
package com.renrezo.bibf.view.copyright.bookdetail.image;

import android.net.Uri;

import com.renrezo.bibf.module.bean.BookDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the images to show from ImageBrowseIntent to ImageBrowseActivity. Only the URL-list mode
 * (flag 0) is filled here; the other modes' data stays empty.
 */
public final class DataServer {

    /**
     * Created eagerly as the only instance; its state lives as long as the process and is
     * overwritten by each setImageUrlList call.
     */
    private static final DataServer INSTANCE = new DataServer();

    private List<BookDetailBean.SplitPathBean> mImageUrlList = new ArrayList<>();
    private int mPosition;
    private String mImageUrl;
    private final List<Integer> mImageResIdList = new ArrayList<>();
    private Integer mImageResId;
    private final List<Uri> mImageUriList = new ArrayList<>();
    private Uri mImageUri;

    private DataServer() {
    }

    public static DataServer getInstance() {
        return INSTANCE;
    }

    void setImageUrlList(List<BookDetailBean.SplitPathBean> imageUrlList, int position) {
        // Keeps the caller's list reference as is, so a later change to that list is also seen by
        // the browser.
        mImageUrlList = imageUrlList;
        mPosition = position;
    }

    public List<BookDetailBean.SplitPathBean> getImageUrlList() {
        return mImageUrlList;
    }

    public int getPosition() {
        return mPosition;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public List<Integer> getImageResIdList() {
        return mImageResIdList;
    }

    public Integer getImageResId() {
        return mImageResId;
    }

    public List<Uri> getImageUriList() {
        return mImageUriList;
    }

    public Uri getImageUri() {
        return mImageUri;
    }
}
