/*
 * Declares an empty public class with only Java's implicit no-argument constructor.
 */
package hilt_aggregated_deps;

public class _com_torrevel_seekingarrangement_kotlin_common_nagbars_NagBarViewModel_HiltModules_BindsModule {
}
