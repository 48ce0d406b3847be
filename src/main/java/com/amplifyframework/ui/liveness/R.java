package com.amplifyframework.ui.liveness;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int amplify_ui_liveness_face_oval_good_fit = 2131230872;
        public static final int amplify_ui_liveness_face_oval_too_far = 2131230873;

        private drawable() {
        }
    }

    public static final class string {
        public static final int amplify_ui_liveness_challenge_a11y_cancel_content_description = 2131951738;
        public static final int amplify_ui_liveness_challenge_connecting = 2131951739;
        public static final int amplify_ui_liveness_challenge_instruction_hold_face_during_freshness = 2131951740;
        public static final int amplify_ui_liveness_challenge_instruction_move_face = 2131951741;
        public static final int amplify_ui_liveness_challenge_instruction_move_face_closer = 2131951742;
        public static final int amplify_ui_liveness_challenge_instruction_move_face_further = 2131951743;
        public static final int amplify_ui_liveness_challenge_instruction_multiple_faces_detected = 2131951744;
        public static final int amplify_ui_liveness_challenge_recording_indicator_label = 2131951745;
        public static final int amplify_ui_liveness_challenge_verifying = 2131951746;
        public static final int amplify_ui_liveness_get_ready_a11y_photosensitivity_icon_content_description = 2131951747;
        public static final int amplify_ui_liveness_get_ready_begin_check = 2131951748;
        public static final int amplify_ui_liveness_get_ready_center_face_label = 2131951749;
        public static final int amplify_ui_liveness_get_ready_photosensitivity_description = 2131951750;
        public static final int amplify_ui_liveness_get_ready_photosensitivity_dialog_description = 2131951751;
        public static final int amplify_ui_liveness_get_ready_photosensitivity_dialog_dismiss = 2131951752;
        public static final int amplify_ui_liveness_get_ready_photosensitivity_dialog_title = 2131951753;
        public static final int amplify_ui_liveness_get_ready_photosensitivity_title = 2131951754;

        private string() {
        }
    }
}
