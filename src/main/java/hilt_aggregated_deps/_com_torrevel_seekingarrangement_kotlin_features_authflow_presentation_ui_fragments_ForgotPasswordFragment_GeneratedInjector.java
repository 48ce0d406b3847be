/*
 * Declares an empty public class with only Java's implicit no-argument constructor.
 */
package hilt_aggregated_deps;

public class _com_torrevel_seekingarrangement_kotlin_features_authflow_presentation_ui_fragments_ForgotPasswordFragment_GeneratedInjector {
}
