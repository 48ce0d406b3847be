/*
 * Exposes one permission name string as a compile-time constant, reached through a nested class.
 */
package ti.modules.titanium.ui;

    public final class Manifest {
        public static final class permission {
            public static final java.lang.String C2D_MESSAGE = "com.example.app.permission.C2D_MESSAGE";
        } 
    }
