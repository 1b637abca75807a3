package com.tencent.kit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.kit.databinding.TrtcActivityAnchorBindingImpl;
import com.tencent.kit.databinding.TrtcActivityAudienceBindingImpl;
import com.tencent.kit.databinding.TrtcActivityAudioCallBindingImpl;
import com.tencent.kit.databinding.TrtcActivityVideoCallBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TRTCACTIVITYANCHOR = 1;

  private static final int LAYOUT_TRTCACTIVITYAUDIENCE = 2;

  private static final int LAYOUT_TRTCACTIVITYAUDIOCALL = 3;

  private static final int LAYOUT_TRTCACTIVITYVIDEOCALL = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.kit.R.layout.trtc_activity_anchor, LAYOUT_TRTCACTIVITYANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.kit.R.layout.trtc_activity_audience, LAYOUT_TRTCACTIVITYAUDIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.kit.R.layout.trtc_activity_audio_call, LAYOUT_TRTCACTIVITYAUDIOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.kit.R.layout.trtc_activity_video_call, LAYOUT_TRTCACTIVITYVIDEOCALL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TRTCACTIVITYANCHOR: {
          if ("layout/trtc_activity_anchor_0".equals(tag)) {
            return new TrtcActivityAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trtc_activity_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_TRTCACTIVITYAUDIENCE: {
          if ("layout/trtc_activity_audience_0".equals(tag)) {
            return new TrtcActivityAudienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trtc_activity_audience is invalid. Received: " + tag);
        }
        case  LAYOUT_TRTCACTIVITYAUDIOCALL: {
          if ("layout/trtc_activity_audio_call_0".equals(tag)) {
            return new TrtcActivityAudioCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trtc_activity_audio_call is invalid. Received: " + tag);
        }
        case  LAYOUT_TRTCACTIVITYVIDEOCALL: {
          if ("layout/trtc_activity_video_call_0".equals(tag)) {
            return new TrtcActivityVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trtc_activity_video_call is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/trtc_activity_anchor_0", com.tencent.kit.R.layout.trtc_activity_anchor);
      sKeys.put("layout/trtc_activity_audience_0", com.tencent.kit.R.layout.trtc_activity_audience);
      sKeys.put("layout/trtc_activity_audio_call_0", com.tencent.kit.R.layout.trtc_activity_audio_call);
      sKeys.put("layout/trtc_activity_video_call_0", com.tencent.kit.R.layout.trtc_activity_video_call);
    }
  }
}
