/*
 * Declares this app's C2D_MESSAGE permission name as a string constant.
 */
package com.dordatro.ramitahealthbeauty;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.dordatro.ramitahealthbeauty.permission.C2D_MESSAGE";
    }
}
