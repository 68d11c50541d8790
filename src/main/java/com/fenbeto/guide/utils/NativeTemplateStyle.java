package com.fenbeto.guide.utils;

/**
 * Styling for a TemplateView; the app builds it with no overrides, so the template keeps its own
 * look.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
