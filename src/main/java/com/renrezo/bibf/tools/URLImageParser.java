/*
 * Supplies images for HTML shown in a TextView. Each source gets an empty placeholder drawable at
 * once, and the image loader fills it in asynchronously.
 */
package com.renrezo.bibf.tools;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class URLImageParser implements Html.ImageGetter
{
  TextView mTextView;
  public URLImageParser(TextView t)
  {
    mTextView = t;
  }

  @Override
  public Drawable getDrawable(String source)
  {
    // The placeholder starts with empty bounds, so it takes no space until a load completes.
    URLDrawable urlDrawable = new URLDrawable();

    // Asynchronously load the image and set the drawable and invalidate the view
    ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener()
    {
      @Override
      public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
      {
        urlDrawable.bitmap = loadedImage;
        // Bounds follow the bitmap, e.g. 120x80 gives 0,0,120,80.
        urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
        mTextView.invalidate();
        // Setting the same text again makes the TextView lay out its image spans with the new
        // bounds.
        mTextView.setText(mTextView.getText());
      }
    });
    return urlDrawable;
  }
}
