/*
 * Wraps the view tree of the video call layout so callers reach each widget through a typed final
 * field instead of looking it up by id. Either inflate overload builds the tree and hands its root
 * to bind. bind finds every required child, stops at the first one that is absent, and otherwise
 * passes them all to the private constructor. The included busy-message section is exposed as its
 * own MsgUserBusyBinding, built from the child found under lay_busy. Once built, the object only
 * holds references and has no other state or call order.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

import org.webrtc.SurfaceViewRenderer;

public final class VideoCallActivtyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also held in the parent
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityMain;

  @NonNull
  public final RelativeLayout endCall;

  @NonNull
  public final ImageView ivCam;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layActions;

  /**
   * Binding for the included section, so its inner views are reached through this object rather
   * than by a second lookup.
   */
  @NonNull
  public final MsgUserBusyBinding layBusy;

  @NonNull
  public final RelativeLayout layMuteSwitch;

  @NonNull
  public final RelativeLayout laySettings;

  @NonNull
  public final RelativeLayout laySwitchCam;

  @NonNull
  public final RelativeLayout layVideoSwitch;

  @NonNull
  public final SurfaceViewRenderer localGlSurfaceView;

  @NonNull
  public final ImageView muteAudio;

  /**
   * Same view as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ImageView pauseVid;

  @NonNull
  public final SurfaceViewRenderer remoteGlSurfaceView;

  @NonNull
  public final TextView tvCalledUsername;

  @NonNull
  public final TextView tvRemoteSettingshow;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private VideoCallActivtyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityMain, @NonNull RelativeLayout endCall, @NonNull ImageView ivCam,
      @NonNull ImageView ivMic, @NonNull ImageView ivVideo, @NonNull LinearLayout layActions,
      @NonNull MsgUserBusyBinding layBusy, @NonNull RelativeLayout layMuteSwitch,
      @NonNull RelativeLayout laySettings, @NonNull RelativeLayout laySwitchCam,
      @NonNull RelativeLayout layVideoSwitch, @NonNull SurfaceViewRenderer localGlSurfaceView,
      @NonNull ImageView muteAudio, @NonNull RelativeLayout parent, @NonNull ImageView pauseVid,
      @NonNull SurfaceViewRenderer remoteGlSurfaceView, @NonNull TextView tvCalledUsername,
      @NonNull TextView tvRemoteSettingshow) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.endCall = endCall;
    this.ivCam = ivCam;
    this.ivMic = ivMic;
    this.ivVideo = ivVideo;
    this.layActions = layActions;
    this.layBusy = layBusy;
    this.layMuteSwitch = layMuteSwitch;
    this.laySettings = laySettings;
    this.laySwitchCam = laySwitchCam;
    this.layVideoSwitch = layVideoSwitch;
    this.localGlSurfaceView = localGlSurfaceView;
    this.muteAudio = muteAudio;
    this.parent = parent;
    this.pauseVid = pauseVid;
    this.remoteGlSurfaceView = remoteGlSurfaceView;
    this.tvCalledUsername = tvCalledUsername;
    this.tvRemoteSettingshow = tvRemoteSettingshow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so bind receives the same root whether or
    // not attachToParent is set. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.video_call_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Any listed child id that cannot be found ends in a
   * NullPointerException, and a root that is not a RelativeLayout fails the cast.
   */
  @NonNull
  public static VideoCallActivtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id before searching, so after a break the variable still names the
    // view that was not found. For example, if end_call is absent, the block exits with id equal
    // to R.id.end_call, and the message below reports that name.
    missingId: {
      id = R.id.activity_main;
      // findChildViewById searches the root's descendants, not the root itself.
      FrameLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.end_call;
      RelativeLayout endCall = ViewBindings.findChildViewById(rootView, id);
      if (endCall == null) {
        break missingId;
      }

      id = R.id.iv_cam;
      ImageView ivCam = ViewBindings.findChildViewById(rootView, id);
      if (ivCam == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.lay_actions;
      LinearLayout layActions = ViewBindings.findChildViewById(rootView, id);
      if (layActions == null) {
        break missingId;
      }

      id = R.id.lay_busy;
      View layBusy = ViewBindings.findChildViewById(rootView, id);
      if (layBusy == null) {
        break missingId;
      }
      // The included view is bound right after its null check, so a missing lay_busy is reported
      // here before MsgUserBusyBinding.bind ever runs on it.
      MsgUserBusyBinding binding_layBusy = MsgUserBusyBinding.bind(layBusy);

      id = R.id.lay_mute_switch;
      RelativeLayout layMuteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layMuteSwitch == null) {
        break missingId;
      }

      id = R.id.lay_settings;
      RelativeLayout laySettings = ViewBindings.findChildViewById(rootView, id);
      if (laySettings == null) {
        break missingId;
      }

      id = R.id.lay_switch_cam;
      RelativeLayout laySwitchCam = ViewBindings.findChildViewById(rootView, id);
      if (laySwitchCam == null) {
        break missingId;
      }

      id = R.id.lay_video_switch;
      RelativeLayout layVideoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layVideoSwitch == null) {
        break missingId;
      }

      id = R.id.local_gl_surface_view;
      SurfaceViewRenderer localGlSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (localGlSurfaceView == null) {
        break missingId;
      }

      id = R.id.mute_audio;
      ImageView muteAudio = ViewBindings.findChildViewById(rootView, id);
      if (muteAudio == null) {
        break missingId;
      }

      // No lookup is made because findChildViewById would not match the root. If the root is
      // another type, this cast throws ClassCastException rather than the missing-view exception.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.pause_vid;
      ImageView pauseVid = ViewBindings.findChildViewById(rootView, id);
      if (pauseVid == null) {
        break missingId;
      }

      id = R.id.remote_gl_surface_view;
      SurfaceViewRenderer remoteGlSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (remoteGlSurfaceView == null) {
        break missingId;
      }

      id = R.id.tv_called_username;
      TextView tvCalledUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvCalledUsername == null) {
        break missingId;
      }

      id = R.id.tv_remote_settingshow;
      TextView tvRemoteSettingshow = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteSettingshow == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no field of the new object is null.
      return new VideoCallActivtyBinding((RelativeLayout) rootView, activityMain, endCall, ivCam,
          ivMic, ivVideo, layActions, binding_layBusy, layMuteSwitch, laySettings, laySwitchCam,
          layVideoSwitch, localGlSurfaceView, muteAudio, parent, pauseVid, remoteGlSurfaceView,
          tvCalledUsername, tvRemoteSettingshow);
    }
    // Converts the numeric id left by the break into its full resource name, such as one ending in
    // id/end_call, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
