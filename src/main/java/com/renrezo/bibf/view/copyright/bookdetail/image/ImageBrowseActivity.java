/*
 * Full-screen image viewer that builds one page view per image up front and pages through them in
 * a ZoomViewPager, with a "current/total" label. The images come from the DataServer singleton,
 * which must be filled before this activity starts. An int extra under
 * ImageBrowseIntent.PARAM_FLAG_ENUM picks which DataServer getter is read and whether pages use
 * SubsamplingScaleImageView with a downloaded file or PhotoView loaded by Glide. initPageNum must
 * run before initData because the page-change listener writes into mTextView and uses mTotal.
 * Tapping any image or the backdrop finishes the activity.
 */
package com.renrezo.bibf.view.copyright.bookdetail.image;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.BookDetailBean;
import com.renrezo.bibf.widget.ZoomViewPager;
import com.renrezo.core.GlideApp;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tencent.tim.component.photoview.PhotoView;
import com.tencent.tim.utils.TUIConst;
import com.utils.BarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageBrowseActivity extends AppCompatActivity {

    /**
     * The six values matched by the cases of the switch in initData.
     */
    public static int[] FLAG_ENUM = {0, 1, 2, 3, 4, 5};

    /**
     * Start page index; it stays 0 for the single-image cases 1, 3 and 5, since only the list
     * cases read DataServer.getPosition().
     */
    private int position = 0;
    private ZoomViewPager viewPager;
    private List<View> views;
    private FrameLayout container;
    /**
     * Denominator of the page label, always taken from getImageUrlList() whatever the flag is.
     */
    private int mTotal;
    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getSupportActionBar()!= null) {
            getSupportActionBar().hide();
        }

        if (getActionBar()!= null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.activity_image_browse);
        // Transparent status bar so the dark viewer can fill the screen behind it.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT );

        container = findViewById(R.id.container);
        // A click on the backdrop, outside any image, closes the viewer.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initPageNum();
        initData();
    }

    private void initPageNum() {
        mTextView = findViewById(R.id.tv_image);
        // With four URLs in the list the label starts as "1/4".
        mTotal = DataServer.getInstance().getImageUrlList().size();
        mTextView.setText("1/"+mTotal);
    }

    private void initData() {
        viewPager = findViewById( R.id.viewPager );
        // Keeps up to three pages on each side of the current one attached instead of letting
        // destroyItem remove them.
        viewPager.setOffscreenPageLimit( 3 );
        // Gap of 10 px between neighbouring pages while swiping.
        viewPager.setPageMargin( 10 );
        views = new ArrayList<>();

        Bundle extras = getIntent().getExtras();
        // A key missing from the extras reads as 0 through Bundle.getInt's default, which selects
        // the URL-list case.
        int getFlaagEnum = extras.getInt( ImageBrowseIntent.PARAM_FLAG_ENUM );
        switch (getFlaagEnum){
            case 0:
                // Case 0: one page per SplitPathBean, its split path appended to
                // TUIConst.getImagePrefix() to form the download URL.
                List<BookDetailBean.SplitPathBean> splitPathBeanList = DataServer.getInstance().getImageUrlList();
                for (int i = 0; i< splitPathBeanList.size(); i++){
                    View v = LayoutInflater.from( this ).inflate( R.layout.adapter_image, null );
                    SubsamplingScaleImageView photo_view = v.findViewById( R.id.photo_view);
                    // download() hands back a local File, which SubsamplingScaleImageView can
                    // decode tile by tile; the callback fires later, after the page view is
                    // already in the list.
                    GlideApp.with(this).download((TUIConst.getImagePrefix()+splitPathBeanList.get(i).getSplitPath())).into(new CustomTarget<File>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            // Opens at scale 2 centred on source point (0,0), the image's top-left
                            // corner, unrotated.
                            photo_view.setImage(ImageSource.uri(resource.getAbsolutePath()),new ImageViewState(2f,new PointF(0,0), SubsamplingScaleImageView.ORIENTATION_0));
                            // Allows zooming up to ten times the image size.
                            photo_view.setMaxScale(10f);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                    });


                    photo_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    views.add( v );
                }
                // Start page within the list, set by whoever filled DataServer.
                position = DataServer.getInstance().getPosition();
                break;
            // Case 1: a single page from one URL; no ImageViewState is passed, so the view picks
            // its own initial scale.
            case 1:
                View vc = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                SubsamplingScaleImageView url_photo_view = vc.findViewById( R.id.photo_view);

                GlideApp.with(this).download(DataServer.getInstance().getImageUrl()).into(new SimpleTarget<File>() {
                    @Override
                    public void onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super File> transition) {
                        url_photo_view.setImage(ImageSource.uri(resource.getAbsolutePath()));
                        url_photo_view.setMaxScale(10f);

                    }
                });

                url_photo_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                views.add(vc);

                break;

            case 2:
                // Case 2: the page count follows the size of the resource-id list.
                List<Integer> imageResIdList = DataServer.getInstance().getImageResIdList();
                for (int i = 0; i< imageResIdList.size(); i++){
                    View v = LayoutInflater.from( this ).inflate( R.layout.adapter_image, null );
                    SubsamplingScaleImageView photo_view = v.findViewById( R.id.photo_view);

                    GlideApp.with(this).download(DataServer.getInstance().getImageUrl()).into(new SimpleTarget<File>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            // Same as case 0 but starting at scale 1.
                            photo_view.setImage(ImageSource.uri(resource.getAbsolutePath()),new ImageViewState(1f,new PointF(0,0), SubsamplingScaleImageView.ORIENTATION_0));
                            photo_view.setMaxScale(10f);
                        }
                    });

                    photo_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    views.add( v );
                }
                position = DataServer.getInstance().getPosition();
                break;

            case 3:
                View view1 = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                // Case 3: a single PhotoView that Glide loads straight from a resource id, with no
                // file step.
                PhotoView photo_view = view1.findViewById( R.id.photo_view);
                //领取设置大图的资源
                GlideApp.with(this).load(DataServer.getInstance().getImageResId()).into(photo_view);
                photo_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                views.add(view1);

                break;

            case 4:
                // Case 4: one PhotoView page per Uri in DataServer's list.
                List<Uri> imageUriList = DataServer.getInstance().getImageUriList();
                for (int i = 0; i< imageUriList.size(); i++){
                    View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                    PhotoView photoView = view.findViewById( R.id.photo_view);
                    //领取设置大图的资源
                    GlideApp.with(this).load(imageUriList.get(i)).into(photoView);
                    photoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    views.add(view);
                }
                position = DataServer.getInstance().getPosition();
                break;

            case 5://单独的Uri
                // Case 5: a single PhotoView page loaded from one Uri.
                View viewUri = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                PhotoView photo_viewUri = viewUri.findViewById( R.id.photo_view);

                //领取设置大图的资源
                GlideApp.with(this).load(DataServer.getInstance().getImageUri()).into(photo_viewUri);

                photo_viewUri.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                views.add(viewUri);

                break;
        }


        // The adapter keeps this same list, so every page view already exists before the pager
        // asks for it.
        viewPager.setAdapter(new MyPagerAdapter( views ));
        container = findViewById(R.id.container);
        // Touches on the backdrop are forwarded to the pager, so a swipe that starts outside the
        // image still turns the page; the pager's result is returned as the handled flag.
        container.setOnTouchListener((v, event) -> viewPager.dispatchTouchEvent(event));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position is 0-based, so the third of five pages shows "3/5".
                mTextView.setText((position+1)+"/"+mTotal);
            }
        });
        // The listener is in place first, so a start page other than the first updates the label.
        viewPager.setCurrentItem( position );

    }

}
