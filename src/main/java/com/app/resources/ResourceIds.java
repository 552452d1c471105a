/*
 * Holds integer identifiers as public static final constants in the nested Id class, so other code
 * can refer to them by name.
 */
package com.app.resources;

public final class ResourceIds {

    /**
     * The values are all distinct and rise in step with the alphabetical order of the names,
     * dataBinding included.
     */
    public static final class Id {
        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_text = 2131296279;
        public static final int actions = 2131296280;
        public static final int async = 2131296286;
        public static final int blocking = 2131296289;
        public static final int chronometer = 2131296297;
        /**
         * This is a blank final assigned in the static block, so it is not a compile-time
         * constant. Other classes read it at run time instead of inlining it, and it cannot serve
         * as a switch case label.
         */
        public static final int dataBinding;
        public static final int forever = 2131296328;
        public static final int icon = 2131296333;
        public static final int icon_group = 2131296335;
        public static final int info = 2131296338;
        public static final int italic = 2131296339;
        public static final int line1 = 2131296343;
        public static final int line3 = 2131296344;
        public static final int normal = 2131296359;
        public static final int notification_background = 2131296360;
        public static final int notification_main_column = 2131296361;
        public static final int notification_main_column_container = 2131296362;
        public static final int right_icon = 2131296381;
        public static final int right_side = 2131296382;
        public static final int text = 2131296433;
        public static final int text2 = 2131296434;
        public static final int time = 2131296441;
        public static final int title = 2131296442;

        static {
            dataBinding = 2131296306;
        }
    }
}
