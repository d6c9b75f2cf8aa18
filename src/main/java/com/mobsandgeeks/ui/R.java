package com.mobsandgeeks.ui;

public final class R {
    private R() { }

    public static final class attr {
        private attr() { }
        public static final int customTypeface = 2130968695;
    }

    public static final class drawable {
        private drawable() { }
        public static final int ic_launcher = 2131230957;
    }

    public static final class mipmap {
        private mipmap() { }
        public static final int ic_launcher = 2131492864;
    }

    public static final class string {
        private string() { }
        public static final int app_name = 2131558432;
    }

    public static final class styleable {
        private styleable() { }

        public static final int[] TypefaceTextView = { 2130968695 };
        public static final int TypefaceTextView_customTypeface = 0;
    }
}
