/*
 * Lists six named crop presets as a package-private enum that holds no other state.
 */
package com.torrevel.seekingarrangement.utils.cropimageviewutills;

enum CropDemoPreset {
  RECT,
  CIRCULAR,
  CUSTOMIZED_OVERLAY,
  MIN_MAX_OVERRIDE,
  SCALE_CENTER_INSIDE,
  CUSTOM
}
